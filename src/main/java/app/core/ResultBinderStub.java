/*
 * Binder stub that answers transaction code 1 by reading a string and two binder objects from the
 * Parcel. It then passes them to onResult on the concrete ResultBinderImpl and writes a
 * no-exception reply.
 */
package app.core;

import android.os.Parcel;

public abstract class ResultBinderStub extends BinderBase implements BinderInterface {
    public ResultBinderStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            // Any other code returns false, meaning this stub did not handle it.
            return false;
        }
        // The reads must follow the order the sender wrote them: the string first, then two strong
        // binders.
        String value = data.readString();
        WrappedObject first = ActivityHolder.asInterface(data.readStrongBinder());
        WrappedObject second = ActivityHolder.asInterface(data.readStrongBinder());
        // This step checks that nothing is left unread before onResult is called. The cast below
        // requires every subclass to be a ResultBinderImpl.
        ParcelChecks.enforceNoDataAvail(data);
        ((ResultBinderImpl) this).onResult(value, first, second);
        reply.writeNoException();
        return true;
    }
}
