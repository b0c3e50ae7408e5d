/* Stand-in for the media library's FLV tag reader (bundled library piece, no job reaches it). */
package app.core;

/** No decoder here: the tag is consumed without producing a sample. */
public final class AudioTagReader {
    public final Object output;

    public AudioTagReader(Object output) {
        this.output = output;
    }

    public final void consumeHeader(ParsableByteArray data) {
    }

    public final boolean consumeBody(long timeUs, ParsableByteArray data) {
        data.setPosition(data.limit);
        return false;
    }
}
