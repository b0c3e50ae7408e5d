/* Stand-in for the ads SDK's component wiring: factory (bundled library piece, no job reaches it). */
package app.core;

public final class KeyComponentFactory implements ProviderSource2 {
    public final KeyComponent provide() {
        return new KeyComponent();
    }

    @Override
    public final Object get() {
        return provide();
    }
}
