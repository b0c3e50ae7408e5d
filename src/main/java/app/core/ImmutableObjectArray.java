/*
 * An immutable list backed by an Object array. Only the first length slots of the array count as
 * elements, and they always start at offset 0.
 */
package app.core;

import java.util.Objects;

public final class ImmutableObjectArray extends ImmutableList {
    /**
     * A single shared empty instance, with length 0 and a zero-size array.
     */
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(0, new Object[0]);
    public final transient Object[] values;
    public final transient int length;

    /**
     * The array is stored as given, not copied, and may be longer than length. Callers must not
     * change it afterwards.
     */
    public ImmutableObjectArray(int length, Object[] array) {
        this.values = array;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        Object element = this.values[index];
        // A null element throws NullPointerException rather than being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int copyTo(Object[] target) {
        // The target must hold at least length slots. The return value is the number of elements
        // copied.
        System.arraycopy(this.values, 0, target, 0, this.length);
        return this.length;
    }

    @Override
    public final Object[] getValues() {
        // This returns the backing array itself, including any slots past length.
        return this.values;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
