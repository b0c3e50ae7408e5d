/* Stand-in for the ads SDK's remote service proxy (bundled library piece, no job reaches it). */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends ProxyBase implements RemoteService {
    public RemoteServiceProxy(IBinder remote) {
        super(remote);
    }

    public final void transact(Parcel data, int code) throws RemoteException {
        sendTransaction(data, code);
    }
}
