/* Stand-in for the ads SDK's component wiring: component (bundled library piece, no job reaches it). */
package app.core;

public final class ComponentInstance {
    public final Object[] parts;

    public ComponentInstance(Object... parts) {
        this.parts = parts;
    }
}
