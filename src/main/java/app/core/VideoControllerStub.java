package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VideoControllerStub extends BinderBase implements VideoController {
    public VideoControllerStub() {
        // This descriptor must match the one asInterface queries and the one the remote side uses.
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * Gives null for a null binder, the local object when it lives in this process, and a proxy
     * otherwise.
     */
    public static VideoController asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        if (queryLocalInterface instanceof VideoController) {
            return (VideoController) queryLocalInterface;
        }
        return new VideoControllerProxy(iBinder);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Codes 1 to 13 are a wire contract with the proxy, so renumbering breaks callers. Unknown
        // codes return false.
        switch (i) {
            case 1:
                play();
                // writeNoException always comes before any result, because the reader checks the
                // exception header first.
                parcel2.writeNoException();
                return true;
            case 2:
                pause();
                parcel2.writeNoException();
                return true;
            case 3:
                // Booleans travel as ints, where any nonzero value means true.
                boolean z2 = parcel.readInt() != 0;
                ParcelHelper.enforceNoDataAvail(parcel);
                setMuted(z2);
                parcel2.writeNoException();
                return true;
            case 4:
                // The muted flag is written as 1 or 0 and read back the same way on the other
                // side.
                int muted = isMuted() ? 1 : 0;
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelHelper.classLoader;
                parcel2.writeInt(muted);
                return true;
            case 5:
                int e = getPlaybackState();
                parcel2.writeNoException();
                parcel2.writeInt(e);
                return true;
            case 6:
                float duration = getDuration();
                parcel2.writeNoException();
                parcel2.writeFloat(duration);
                return true;
            case 7:
                float currentTime = getCurrentTime();
                parcel2.writeNoException();
                parcel2.writeFloat(currentTime);
                return true;
            case 8:
                IBinder readStrongBinder = parcel.readStrongBinder();
                VideoLifecycleCallbacks callbacks = null;
                // A null binder clears the callbacks. A local object is used directly, and
                // anything else is wrapped in a proxy.
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    callbacks = queryLocalInterface instanceof VideoLifecycleCallbacks ? (VideoLifecycleCallbacks) queryLocalInterface : new VideoLifecycleCallbacksProxy(readStrongBinder);
                }
                ParcelHelper.enforceNoDataAvail(parcel);
                setLifecycleCallbacks(callbacks);
                parcel2.writeNoException();
                return true;
            case 9:
                float aspectRatio = getAspectRatio();
                parcel2.writeNoException();
                parcel2.writeFloat(aspectRatio);
                return true;
            case 10:
                int customControls = isCustomControlsEnabled() ? 1 : 0;
                parcel2.writeNoException();
                ClassLoader classLoader2 = ParcelHelper.classLoader;
                parcel2.writeInt(customControls);
                return true;
            case 11:
                VideoLifecycleCallbacks currentCallbacks = getLifecycleCallbacks();
                parcel2.writeNoException();
                // Writes the current callbacks as a strong binder, to be unwrapped like case 8
                // does.
                ParcelHelper.writeStrongInterface(parcel2, currentCallbacks);
                return true;
            case 12:
                int clickToExpand = isClickToExpandEnabled() ? 1 : 0;
                parcel2.writeNoException();
                ClassLoader classLoader3 = ParcelHelper.classLoader;
                parcel2.writeInt(clickToExpand);
                return true;
            case 13:
                stop();
                parcel2.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
