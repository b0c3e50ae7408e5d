/* Stand-in for the media library's parse error (bundled library piece, no job reaches it). */
package app.core;

import java.io.IOException;

public class MediaParseException extends IOException {
}
