/* Stand-in for the ads SDK's component wiring: provider (bundled library piece, no job reaches it). */
package app.core;

public interface LazyProvider {
    Object get();
}
