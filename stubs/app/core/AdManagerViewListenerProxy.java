/* Stand-in for the ads SDK's remote native ad listener (bundled library piece, no job reaches it). */
package app.core;

import android.os.IBinder;

public final class AdManagerViewListenerProxy extends ProxyBase implements AdManagerViewListener {
    public AdManagerViewListenerProxy(IBinder remote) {
        super(remote);
    }
}
