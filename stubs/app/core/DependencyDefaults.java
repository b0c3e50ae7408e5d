/* Stand-in for the ads SDK's component wiring: default dependency (bundled library piece, no job reaches it). */
package app.core;

public final class DependencyDefaults {
    public static final Dependency instance = new Dependency();
}
