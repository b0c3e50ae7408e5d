/* Stand-in for the ads SDK's network callback (bundled library piece, no job reaches it). */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class AdCallback extends ConnectivityManager.NetworkCallback {
    /** The latest capabilities; read under a lock on AdCallback.class. */
    public NetworkCapabilities capabilities;

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        synchronized (AdCallback.class) {
            this.capabilities = capabilities;
        }
    }
}
