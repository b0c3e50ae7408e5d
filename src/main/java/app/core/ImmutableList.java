/*
 * Read-only, random-access list base. Every mutator declared here throws
 * UnsupportedOperationException, and search, equality, hashing, iteration and sub-ranges are all
 * built on size() and get(int). Empty lists share one iterator, and empty sub-ranges share the
 * empty array list.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract
class ImmutableList
extends ReadOnlyCollection
implements List, RandomAccess
{
    /**
     * Shared iterator returned for every empty list. Its list is made here, not read from
     * ImmutableObjectArray.EMPTY, which is still null while that subclass's own init runs this.
     */
    public static final IndexedIterator EMPTY_ITERATOR = new IndexedIterator(new ImmutableObjectArray(0, new Object[0]), 0);

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always false for null, because indexOf rejects null before searching.
     */
    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * target must hold at least size() elements. Returns the count written.
     */
    @Override
    public int copyTo(Object[] target) {
        // Fills target from index 0 using get(i). The method is not final, so subclasses can
        // replace it.
        int size = size();
        for (int i = 0; i < size; i++) {
            target[i] = get(i);
        }
        return size;
    }

    @Override 
    public final boolean equals(Object obj) {
        // Equal to any List, mutable or not, with the same size and equal elements in the same
        // order. A null element matches only null.
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // RandomAccess lists are compared by index; other lists are walked with iterators.
                // The final hasNext check returns true only if the other list has nothing left
                // after ours ends.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        Object element = get(i);
                        Object otherElement = list.get(i);

                        if (element != otherElement && (element == null || !element.equals(otherElement))) {
                            return false;
                        }
                    }
                    return true;
                }
                ReadOnlyListIterator own = listIterator(0);
                Iterator it = list.iterator();
                while (own.hasNext()) {
                    if (!it.hasNext()) {
                        return false;
                    }
                    Object element = own.next();
                    Object otherElement = it.next();
                    if (element != otherElement && (element == null || !element.equals(otherElement))) {
                        return false;
                    }
                }
                if (!it.hasNext()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override 
    public final int hashCode() {
        // Uses the same 31-based formula as List.hashCode, so equal lists of either kind hash
        // alike. Example: elements with hash codes 2 and 5 give (1 * 31 + 2) * 31 + 5 = 1028.
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Example with size 5: (0, 5) returns this list, (2, 2) returns the shared empty list, and
        // (1, 3) returns a view of the 2 elements starting at index 1 without copying them.
        IndexChecks.checkRange(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ImmutableObjectArray.EMPTY;
        }
        return new SubListView(this, fromIndex, length);
    }

    @Override
    public final int indexOf(Object obj) {
        int found = -1;
        // Null is never found, so an empty list or a null argument gives -1. Otherwise the first
        // matching index is returned.
        if (obj == null) {
            return -1;
        }
        int size = size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            } else if (obj.equals(get(i))) {
                found = i;
                break;
            } else {
                i++;
            }
        }
        return found;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int found = -1;
        // Scans from the end, so the highest matching index is returned.
        for (int index = size() - 1; index >= 0; index--) {
            if (obj.equals(get(index))) {
                found = index;
                break;
            }
        }
        return found;
    }

    /**
     * index may equal size(), placing the cursor after the last element.
     */
    @Override
    public final IndexedIterator listIterator(int index) {
        int size = size();
        // On an empty list only index 0 passes this check, and it returns the shared
        // EMPTY_ITERATOR.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexChecks.formatIndexError(index, size, "index"));
        } else if (isEmpty()) {
            return EMPTY_ITERATOR;
        } else {
            return new IndexedIterator(this, index);
        }
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
