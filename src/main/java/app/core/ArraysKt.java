/*
 * Copies the elements from startIndex up to, but not including, endIndex of source into
 * destination at destinationOffset, after a parameter check on both arrays.
 */
package app.core;

public abstract class ArraysKt extends ViewUtil {

    public static final void copyRange(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        Preconditions.checkParam(source, "<this>");
        Preconditions.checkParam(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
