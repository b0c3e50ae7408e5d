/*
 * Two named constants, TINK and NO_PREFIX; instances compare by identity and print as their name.
 */
package app.core;

public final class PrefixVariant {
    public static final PrefixVariant TINK = new PrefixVariant("TINK");
    public static final PrefixVariant NO_PREFIX = new PrefixVariant("NO_PREFIX");
    public final String name;

    public PrefixVariant(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
