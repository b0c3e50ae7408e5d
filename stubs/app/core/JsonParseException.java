/* Stand-in for the animation library's JSON error (bundled library piece, no job reaches it). */
package app.core;

import java.io.IOException;

public class JsonParseException extends IOException {
}
