/* Stand-in for the consent SDK's caching provider (bundled library piece, no job reaches it). */
package app.core;

/** Asks its source once and keeps the value. */
public final class CachedProvider implements ValueProvider {
    public final ValueProvider source;
    private boolean done;
    private Object value;

    private CachedProvider(ValueProvider source) {
        this.source = source;
    }

    public static ValueProvider wrap(ValueProvider source) {
        return source instanceof CachedProvider ? source : new CachedProvider(source);
    }

    @Override
    public final synchronized Object get() {
        if (!done) {
            value = source.get();
            done = true;
        }
        return value;
    }
}
