/* Stand-in for the media library's extractor interface (bundled library piece, no job reaches it). */
package app.core;

import java.util.List;

public interface Extractor {
    List getEmptyTrackList();

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder position) throws MediaParseException;

    void seek(long position, long timeUs);

    boolean sniff(ExtractorInput input);
}
