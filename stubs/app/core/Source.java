/* Stand-in for the library's provider source (bundled library piece, no job reaches it). */
package app.core;

public final class Source {
}
