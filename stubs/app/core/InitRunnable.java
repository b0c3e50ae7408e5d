/* Stand-in for the ads SDK (not servable here): it keeps the start-up state and shows no ads. */
package app.core;

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final MobileAdsInitializer sdk;
    public final Context context;
    public final int mode;

    public InitRunnable(MobileAdsInitializer sdk, Context context, int mode) {
        this.sdk = sdk;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final void run() {
        sdk.start(context);
    }
}
