/* Stand-in for the ads SDK's remote video lifecycle callbacks (bundled library piece, no job reaches it). */
package app.core;

import android.os.IBinder;

public final class VideoLifecycleCallbacksProxy implements VideoLifecycleCallbacks {
    public final IBinder remote;

    public VideoLifecycleCallbacksProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
