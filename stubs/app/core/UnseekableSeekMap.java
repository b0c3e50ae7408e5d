/* Stand-in for the media library's unseekable seek map (bundled library piece, no job reaches it). */
package app.core;

public final class UnseekableSeekMap {
    public final long durationUs;
    public final long startPosition;

    public UnseekableSeekMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }
}
