/* Stand-in for the ads SDK's component wiring: factory (bundled library piece, no job reaches it). */
package app.core;

public final class ClockFactory implements ProviderSource2 {
    public final ClockSource provide() {
        return new ClockSource();
    }

    @Override
    public final Object get() {
        return provide();
    }
}
