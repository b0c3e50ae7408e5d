/* Stand-in for the ads SDK's remote native ad listener (bundled library piece, no job reaches it). */
package app.core;

import android.os.IBinder;

public final class ContentAdListenerProxy extends ProxyBase implements ContentAdListener {
    public ContentAdListenerProxy(IBinder remote) {
        super(remote);
    }
}
