/* Stand-in for the consent SDK's combining provider (bundled library piece, no job reaches it). */
package app.core;

/** Gives its parts as given: no SDK object is built from them here. */
public final class CompositeProvider implements ValueProvider {
    public final Object[] parts;

    public CompositeProvider(ValueProvider first, ValueProvider second, Object third) {
        parts = new Object[] {first, second, third};
    }

    @Override
    public final Object get() {
        return parts;
    }
}
