/* Stand-in for the collections library's index checks (bundled library piece, no job reaches it). */
package app.core;

public final class IndexChecks {
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(formatIndexError(index, size, "index"));
        }
    }

    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") out of bounds for size " + size);
        }
    }

    /**
     * Guava words these messages differently: "must not be negative" or "must be less than size
     * (n)".
     */
    public static String formatIndexError(int index, int size, String description) {
        return description + " (" + index + ") out of bounds for size " + size;
    }
}
