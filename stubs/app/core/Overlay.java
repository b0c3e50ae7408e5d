/* Stand-in for the UI library's overlay interface (bundled library piece, no job reaches it). */
package app.core;

public interface Overlay {
}
