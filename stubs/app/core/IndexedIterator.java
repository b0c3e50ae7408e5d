/* Stand-in for the collections library's list iterator (bundled library piece, no job reaches it). */
package app.core;

import java.util.NoSuchElementException;

public final class IndexedIterator extends ReadOnlyListIterator {
    public final ImmutableList list;
    public int position;

    /**
     * Any starting position is accepted here, unlike the collections library, which throws for a
     * position below zero or above the size.
     */
    public IndexedIterator(ImmutableList list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return position < list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
