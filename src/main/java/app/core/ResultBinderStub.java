package app.core;

import android.os.Parcel;

public abstract class ResultBinderStub extends BinderBase implements BinderInterface {
    public ResultBinderStub(String windowToken) {
        super(windowToken);
    }

    @Override
    public final boolean onTransact(int TRANSACTION_VERSION, Parcel token, Parcel out) {
        if (TRANSACTION_VERSION != 1) {
            return false;
        }
        String value = token.readString();
        WrappedObject first = ActivityHolder.asInterface(token.readStrongBinder());
        WrappedObject second = ActivityHolder.asInterface(token.readStrongBinder());
        ParcelChecks.enforceNoDataAvail(token);
        ((ResultBinderImpl) this).onResult(value, first, second);
        out.writeNoException();
        return true;
    }
}
