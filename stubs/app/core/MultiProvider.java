/* Stand-in for the consent SDK's combining provider (bundled library piece, no job reaches it). */
package app.core;

/** Gives its parts as given (modes 9 and 10): no SDK object is built from them here. */
public final class MultiProvider implements ValueProvider {
    public final Object[] parts;
    public final int mode;

    public MultiProvider(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int mode) {
        parts = new Object[] {first, second, third, fourth, fifth, sixth, seventh};
        this.mode = mode;
    }

    @Override
    public final Object get() {
        return parts;
    }
}
