/* Stand-in for the consent SDK's instance provider (bundled library piece, no job reaches it). */
package app.core;

public final class InstanceHolder implements ValueProvider {
    public final Object instance;

    private InstanceHolder(Object instance) {
        this.instance = instance;
    }

    public static InstanceHolder of(Object instance) {
        return new InstanceHolder(instance);
    }

    @Override
    public final Object get() {
        return instance;
    }
}
