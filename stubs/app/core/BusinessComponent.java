/* Stand-in for the ads SDK's component wiring: component (bundled library piece, no job reaches it). */
package app.core;

public final class BusinessComponent {
    public final Object[] parts;

    public BusinessComponent(Object... parts) {
        this.parts = parts;
    }
}
