/* Stand-in for the ads SDK's object wrapper (bundled library piece, no job reaches it). */
package app.core;

import android.os.Binder;
import android.os.IBinder;

public final class ActivityHolder extends Binder implements WrappedObject {
    public final Object wrapped;

    public ActivityHolder(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /** Only wrappers of this process are known here: any other binder gives null. */
    public static WrappedObject asInterface(IBinder binder) {
        return binder instanceof WrappedObject ? (WrappedObject) binder : null;
    }
}
