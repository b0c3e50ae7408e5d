/*
 * Server side of a Binder interface for controlling video playback. asInterface turns a binder
 * into a VideoController: it uses the object directly when the binder is local and wraps it in a
 * proxy otherwise. onTransact decodes each incoming call code, runs the matching abstract method
 * that a subclass supplies, and writes the reply.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VideoControllerStub extends BinderBase implements VideoController {
    public VideoControllerStub() {
        // asInterface looks up local objects by this same descriptor string.
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    public static VideoController asInterface(IBinder binder) {
        // A null binder maps to null rather than to a proxy.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        if (queryLocalInterface instanceof VideoController) {
            return (VideoController) queryLocalInterface;
        }
        return new VideoControllerProxy(binder);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // Each code fixes the method and the order of its arguments and reply values, so callers
        // must use the same numbering.
        switch (code) {
            case 1:
                play();
                // The status is written before any result, so the caller reads the status first
                // and then the value.
                reply.writeNoException();
                return true;
            case 2:
                pause();
                reply.writeNoException();
                return true;
            case 3:
                // Booleans arrive as ints, and any nonzero value means true.
                boolean mute = data.readInt() != 0;
                ParcelHelper.enforceNoDataAvail(data);
                setMuted(mute);
                reply.writeNoException();
                return true;
            case 4:
                // Replies to codes 4, 10 and 12 encode true as 1 and false as 0.
                int muted = isMuted() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.classLoader;
                reply.writeInt(muted);
                return true;
            case 5:
                int playbackState = getPlaybackState();
                reply.writeNoException();
                reply.writeInt(playbackState);
                return true;
            case 6:
                float duration = getDuration();
                reply.writeNoException();
                reply.writeFloat(duration);
                return true;
            case 7:
                float currentTime = getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(currentTime);
                return true;
            case 8:
                // A null binder leaves callbacks null; otherwise a local object is used directly
                // and a remote one is wrapped in a proxy, the same as in asInterface.
                IBinder callbacksBinder = data.readStrongBinder();
                VideoLifecycleCallbacks callbacks = null;
                if (callbacksBinder != null) {
                    IInterface queryLocalInterface = callbacksBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    callbacks = queryLocalInterface instanceof VideoLifecycleCallbacks ? (VideoLifecycleCallbacks) queryLocalInterface : new VideoLifecycleCallbacksProxy(callbacksBinder);
                }
                ParcelHelper.enforceNoDataAvail(data);
                setLifecycleCallbacks(callbacks);
                reply.writeNoException();
                return true;
            case 9:
                float aspectRatio = getAspectRatio();
                reply.writeNoException();
                reply.writeFloat(aspectRatio);
                return true;
            case 10:
                int customControls = isCustomControlsEnabled() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader2 = ParcelHelper.classLoader;
                reply.writeInt(customControls);
                return true;
            case 11:
                VideoLifecycleCallbacks currentCallbacks = getLifecycleCallbacks();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, currentCallbacks);
                return true;
            case 12:
                int clickToExpand = isClickToExpandEnabled() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader3 = ParcelHelper.classLoader;
                reply.writeInt(clickToExpand);
                return true;
            case 13:
                stop();
                reply.writeNoException();
                return true;
            // Unknown codes return false, reporting the transaction as unhandled.
            default:
                return false;
        }
    }
}
