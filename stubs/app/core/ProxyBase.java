/* Stand-in for the ads SDK's binder proxy base (bundled library piece, no job reaches it). */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyBase {
    public final IBinder remote;

    public ProxyBase(IBinder remote) {
        this.remote = remote;
    }

    public final Parcel obtainData() {
        return Parcel.obtain();
    }

    /** A one-way call; the data parcel is recycled after it. */
    public final void sendTransaction(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
