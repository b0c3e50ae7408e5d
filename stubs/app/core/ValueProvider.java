/* Stand-in for the consent SDK's provider (bundled library piece, no job reaches it). */
package app.core;

public interface ValueProvider {
    Object get();
}
