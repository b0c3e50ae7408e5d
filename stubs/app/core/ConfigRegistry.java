/* Stand-in for the ads SDK (not servable here): it keeps the start-up state and shows no ads. */
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class ConfigRegistry {
    public static final ConfigRegistry instance = new ConfigRegistry();
    public final Map<Object, Boolean> flags = new HashMap<>();
}
