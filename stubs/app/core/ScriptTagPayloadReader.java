/* Stand-in for the media library's FLV script tag reader (bundled library piece, no job reaches it). */
package app.core;

public final class ScriptTagPayloadReader {
    public final ScriptDataReader reader;
    public long durationUs;
    public long[] keyframeTimesUs;
    public long[] keyframePositions;

    public ScriptTagPayloadReader(ScriptDataReader reader) {
        this.reader = reader;
    }

    /** No script data decoder here: the tag is consumed and duration and keyframes stay as set. */
    public final void parseTag(long timeUs, ParsableByteArray data) {
        data.setPosition(data.limit);
    }
}
