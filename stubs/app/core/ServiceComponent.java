/* Stand-in for the consent SDK's component (bundled library piece, no job reaches it). */
package app.core;

public final class ServiceComponent {
    public InstanceHolder applicationProvider;
    public ValueProvider clockProvider;
    public ValueProvider executorProvider;
    public ValueProvider storeProvider;
    public Object configProvider;
    public ScopedProvider scopedProvider;
}
