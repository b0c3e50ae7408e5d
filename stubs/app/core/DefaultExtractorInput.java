/* Stand-in for the media library's extractor input (bundled library piece, no job reaches it). */
package app.core;

/** Input from a byte array, with a peek position running ahead of the read position. */
public final class DefaultExtractorInput implements ExtractorInput {
    public final byte[] data;
    public int position;
    public int peekPosition;

    public DefaultExtractorInput(byte[] data) {
        this.data = data;
    }

    @Override
    public final boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!has(position, length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, position, target, offset, length);
        peekPosition = position += length;
        return true;
    }

    public final void skipFully(int length) {
        has(position, length, false);
        peekPosition = position += length;
    }

    public final void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (has(peekPosition, length, allowEndOfInput)) {
            System.arraycopy(data, peekPosition, target, offset, length);
            peekPosition += length;
        }
    }

    public final void advancePeekPosition(int length, boolean allowEndOfInput) {
        if (has(peekPosition, length, allowEndOfInput)) {
            peekPosition += length;
        }
    }

    @Override
    public final void resetPeekPosition() {
        peekPosition = position;
    }

    /** False when the input ends right at from and that is allowed; a short input throws. */
    private boolean has(int from, int length, boolean allowEndOfInput) {
        if (from + length <= data.length) {
            return true;
        }
        if (allowEndOfInput && from == data.length) {
            return false;
        }
        throw new IndexOutOfBoundsException("End of input at " + data.length + ", wanted " + (from + length));
    }
}
