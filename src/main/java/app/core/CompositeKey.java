package app.core;

import java.util.ArrayList;
import java.util.List;

public final class CompositeKey {
    public final List parts;
    public final char character;
    public final double size;
    public final String style;
    public final String family;

    public CompositeKey(ArrayList arrayList, char c, double d, String str, String str2) {
        this.parts = arrayList;
        this.character = c;
        this.size = d;
        this.style = str;
        this.family = str2;
    }

    /**
     * Mixes the char, family and style with factor 31. The parts and size are left out, so keys
     * that differ only there share a hash.
     */
    public static int hashFor(char c, String str, String str2) {
        return str2.hashCode() + ((str.hashCode() + (c * 31)) * 31);
    }

    @Override
    public final int hashCode() {
        return hashFor(this.character, this.family, this.style);
    }
}
