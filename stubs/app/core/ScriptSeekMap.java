/* Stand-in for the media library's seek map from FLV metadata (bundled library piece, no job reaches it). */
package app.core;

public final class ScriptSeekMap {
    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public ScriptSeekMap(long durationUs, long[] positions, long[] timesUs) {
        this.durationUs = durationUs;
        this.positions = positions;
        this.timesUs = timesUs;
    }
}
