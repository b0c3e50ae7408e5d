/* Stand-in for the ads SDK (not servable here): it keeps the start-up state and shows no ads. */
package app.core;

import android.content.Context;

public final class AdsConfig {
    public static final Object backgroundInitFlag = new Object();

    public static void initialize(Context context) {
        ConfigRegistry.instance.flags.put(backgroundInitFlag, false);
    }
}
