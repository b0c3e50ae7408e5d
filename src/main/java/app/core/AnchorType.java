/*
 * Static helpers: one joins three strings into a new StringBuilder, one maps an anchor type to a
 * zero-based kind, one labels a type.
 */
package app.core;

public final class AnchorType {
    public static StringBuilder builderOf(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** For the layout solver piece: anchor types 1-9 have kinds 0-8. */
    public static int kind(int type) {
        // Type 1 gives kind 0 and type 9 gives 8; nothing checks the range.
        return type - 1;
    }

    public static String describe(int type) {
        return "anchor type " + type;
    }
}
