/* Stand-in for the media library's extractor input (bundled library piece, no job reaches it). */
package app.core;

public interface ExtractorInput {
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void resetPeekPosition();
}
