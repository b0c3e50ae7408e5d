/* Stand-in for the ads SDK's component wiring: factory (bundled library piece, no job reaches it). */
package app.core;

public final class StateFactory implements LazyProvider {
    public final StateComponent provide() {
        return new StateComponent();
    }

    @Override
    public final Object get() {
        return provide();
    }
}
