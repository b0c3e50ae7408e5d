/* Stand-in for the ads SDK's checks (bundled library piece, no job reaches it). */
package app.core;

import java.util.Objects;

public final class Checks {
    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }
}
