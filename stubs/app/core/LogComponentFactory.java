/* Stand-in for the ads SDK's component wiring: factory (bundled library piece, no job reaches it). */
package app.core;

public final class LogComponentFactory implements LazyProvider {
    public final LogComponent provide() {
        return new LogComponent();
    }

    @Override
    public final Object get() {
        return provide();
    }
}
