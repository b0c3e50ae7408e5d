/* Stand-in for the maps library's argument check (bundled library piece, no job reaches it). */
package app.core;

public final class ArgumentChecks {
    public static void checkArgument(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
