/* Stand-in for the ads SDK (not servable here): it keeps the start-up state and shows no ads. */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitFlags {
    public static final AtomicBoolean background = new AtomicBoolean(false);
    public static final AtomicBoolean secondary = new AtomicBoolean(false);
}
