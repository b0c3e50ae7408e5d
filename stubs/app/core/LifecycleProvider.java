/* Stand-in for the ads SDK's component wiring: part (bundled library piece, no job reaches it). */
package app.core;

public final class LifecycleProvider {
}
