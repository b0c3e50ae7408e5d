package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only random-access list. Every mutator throws UnsupportedOperationException.
 */
public abstract
class ImmutableList
extends ReadOnlyCollection
implements List, RandomAccess
{
    /**
     * Shared iterator returned for every empty list. Its list is made here, not read from
     * ImmutableObjectArray.EMPTY2, which is still null while that subclass's own init runs this.
     */
    public static final IndexedIterator EMPTY = new IndexedIterator(new ImmutableObjectArray(0, new Object[0]), 0);

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * objArr must hold at least size() elements. Returns the count written.
     */
    @Override
    public int copyTo(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    /**
     * Equal to any List with the same elements in the same order, per the List contract.
     * RandomAccess lists compare by index; others are walked, and both must run out together.
     */
    @Override 
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        Object obj2 = get(i);
                        Object obj3 = list.get(i);

                        if (obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) {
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
                    Object next = own.next();
                    Object next2 = it.next();
                    if (next != next2 && (next == null || !next.equals(next2))) {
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

    /**
     * Same formula as List.hashCode, so equal lists hash alike. [1, 2] gives (1*31+1)*31+2 = 994.
     */
    @Override 
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    /**
     * A full range returns this and an empty range the shared empty list, so neither builds a new
     * object.
     */
    @Override
    public ImmutableList subList(int i, int i2) {
        IndexChecks.checkRange(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return ImmutableObjectArray.EMPTY2;
        }
        return new SubListView(this, i, i3);
    }

    /**
     * null is never found: returns -1 without scanning.
     */
    @Override
    public final int indexOf(Object obj) {
        int i = -1;
        if (obj == null) {
            return -1;
        }
        int size = size();
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                break;
            } else if (obj.equals(get(i2))) {
                i = i2;
                break;
            } else {
                i2++;
            }
        }
        return i;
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
        int i = -1;
        for (int index = size() - 1; index >= 0; index--) {
            if (obj.equals(get(index))) {
                i = index;
                break;
            }
        }
        return i;
    }

    /**
     * i may equal size(), placing the cursor after the last element.
     */
    @Override
    public final IndexedIterator listIterator(int i) {
        int size = size();
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(IndexChecks.formatIndexError(i, size, "index"));
        } else if (isEmpty()) {
            return EMPTY;
        } else {
            return new IndexedIterator(this, i);
        }
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
