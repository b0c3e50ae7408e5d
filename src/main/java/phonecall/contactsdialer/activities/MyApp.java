/*
 * At process start, applies the saved night mode and then drives one-time start-up of the
 * singleton MobileAdsInitializer. The SDK's lock lets only the first caller mark it as
 * initializing; later callers just queue a listener or, once initialized, query the status. Under
 * a second lock the setting manager is loaded and configured. Initialization then runs on the
 * default executor, the single executor or the calling thread, chosen from InitFlags and a
 * ConfigRegistry flag.
 */
package phonecall.contactsdialer.activities;

import android.app.Application;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatDelegate;

import app.core.AdLog;
import app.core.AdsConfig;
import app.core.ConfigRegistry;
import app.core.ExecutorHolder;
import app.core.InitFlags;
import app.core.InitListener;
import app.core.InitRunnable;
import app.core.InitializationAction;
import app.core.MobileAdsInitializer;
import app.core.OpenAdapter;
import app.core.RequestConfigParcel;
import app.core.RequestConfiguration;

public class MyApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // The system's mode is followed when no mode has been saved.
        int mode = getSharedPreferences(getPackageName(), MODE_PRIVATE)
                .getInt("mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setDefaultNightMode(mode);
        InitListener listener = new InitListener();
        MobileAdsInitializer sdk = MobileAdsInitializer.getInstance();
        synchronized (sdk.lock) {
            // While another start-up is in progress, the listener is only queued, and the method
            // returns without starting a second one.
            if (sdk.initializing) {
                sdk.listeners.add(listener);
                return;
            }
            if (sdk.initialized) {
                sdk.getStatus();
                return;
            }
            sdk.initializing = true;
            sdk.listeners.add(listener);
        }
        synchronized (sdk.settingManagerLock) {
            try {
                sdk.loadSettingManager(this);
                sdk.settingManager.setInitializationListener(new InitializationAction(sdk));
                sdk.settingManager.setAdapterCreator(new OpenAdapter());

                RequestConfiguration config = sdk.requestConfiguration;
                // The configuration parcel is sent only when either tag differs from -1; a failure
                // to send it is logged and does not stop initialization.
                if (config.childDirectedTag != -1 || config.underAgeTag != -1) {
                    try {
                        sdk.settingManager.setRequestConfiguration(new RequestConfigParcel(config));
                    } catch (RemoteException e) {
                        AdLog.error("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                AdLog.warn("MobileAdsSettingManager initialization failed", e);
            }
            AdsConfig.initialize(this);

            // Both off-thread paths also require backgroundInitFlag, and the secondary flag is
            // checked only when the background flag is false. With neither path taken, start runs
            // synchronously inside onCreate.
            if ((Boolean) InitFlags.background.get()
                    && ConfigRegistry.instance.flags.get(AdsConfig.backgroundInitFlag)) {
                AdLog.info("Initializing on bg thread");
                ExecutorHolder.defaultExecutor.execute(new InitRunnable(sdk, this, 0));
            } else if ((Boolean) InitFlags.secondary.get()
                    && ConfigRegistry.instance.flags.get(AdsConfig.backgroundInitFlag)) {
                ExecutorHolder.singleExecutor.execute(new InitRunnable(sdk, this, 1));
            } else {
                AdLog.info("Initializing on calling thread");
                sdk.start(this);
            }
        }
    }
}
