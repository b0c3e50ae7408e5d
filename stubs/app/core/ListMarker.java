/* Stand-in for the media library's extractor type (bundled library piece, no job reaches it). */
package app.core;

public final class ListMarker {
}
