/* Stand-in for the media library's extractor output (bundled library piece, no job reaches it). */
package app.core;

public interface ExtractorOutput {
    Object track(int id, int type);

    void endTracks();

    void seekMap(ScriptSeekMap seekMap);

    void seekMap(UnseekableSeekMap seekMap);
}
