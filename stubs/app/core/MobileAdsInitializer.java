/* Stand-in for the ads SDK (not servable here): it keeps the start-up state and shows no ads. */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitListener> listeners = new ArrayList<>();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();
    public SettingManager settingManager;

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    public final void loadSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    public final void getStatus() {
    }

    /**
     * Marks start-up done and drops queued listeners without calling them, whereas the real SDK
     * reports a status to them.
     */
    public final void start(Context context) {
        synchronized (lock) {
            initialized = true;
            initializing = false;
            listeners.clear();
        }
    }
}
