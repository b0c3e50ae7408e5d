/* Stand-in for the media library's FLV tag reader (bundled library piece, no job reaches it). */
package app.core;

/** No decoder here: the tag is consumed without producing a sample. */
public final class VideoTagReader {
    public final Object output;

    public VideoTagReader(Object output) {
        this.output = output;
    }

    public final boolean consumeHeader(ParsableByteArray data) {
        return true;
    }

    public final boolean consumeBody(long timeUs, ParsableByteArray data) {
        data.setPosition(data.limit);
        return false;
    }
}
