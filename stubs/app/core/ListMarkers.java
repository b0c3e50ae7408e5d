/* Stand-in for the media library's list marker holder (bundled library piece, no job reaches it). */
package app.core;

public final class ListMarkers {
    public static final ListMarker marker = new ListMarker();
}
