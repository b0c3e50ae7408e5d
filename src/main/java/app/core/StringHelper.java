package app.core;

public final class StringHelper {
    /** builder + a + b, as a string. */
    public static String join(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
