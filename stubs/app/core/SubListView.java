/* Stand-in for the collections library's sub-list (bundled library piece, no job reaches it). */
package app.core;

public final class SubListView extends ImmutableList {
    public final ImmutableList list;
    public final int offset;
    public final int length;

    public SubListView(ImmutableList list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, length);
        return list.get(index + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
