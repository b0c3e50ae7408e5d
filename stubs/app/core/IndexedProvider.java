/* Stand-in for the consent SDK's merged provider (bundled library piece, no job reaches it). */
package app.core;

/** Gives its source's value (mode 9 is the only one used). */
public final class IndexedProvider implements ValueProvider {
    public final ValueProvider source;
    public final int mode;

    public IndexedProvider(ValueProvider source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final Object get() {
        return source.get();
    }
}
