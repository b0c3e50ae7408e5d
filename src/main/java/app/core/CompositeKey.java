/*
 * Bundles glyph parts with a character, size, style and family; its hash code draws only on
 * character, family and style.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class CompositeKey {
    public final List parts;
    public final char character;
    public final double size;
    public final String style;
    public final String family;

    public CompositeKey(ArrayList parts, char character, double size, String style, String family) {
        this.parts = parts;
        this.character = character;
        this.size = size;
        this.style = style;
        this.family = family;
    }

    /**
     * Computes (family hash + 31 * character) * 31 + style hash; for 'A' (65) that is (f + 2015) *
     * 31 + s, wrapping on int overflow. A null family or style throws.
     */
    public static int hashFor(char character, String family, String style) {
        return style.hashCode() + ((family.hashCode() + (character * 31)) * 31);
    }

    @Override
    public final int hashCode() {
        return hashFor(this.character, this.family, this.style);
    }
}
