/* Stand-in for the ads SDK's remote video controller (bundled library piece, no job reaches it). */
package app.core;

import android.os.IBinder;

/** No remote video plays here: it answers as a stopped controller that keeps what it is given. */
public final class VideoControllerProxy implements VideoController {
    public final IBinder remote;
    public boolean muted;
    public VideoLifecycleCallbacks callbacks;

    public VideoControllerProxy(IBinder remote) {
        this.remote = remote;
    }

    public final void play() {
    }

    public final void pause() {
    }

    public final void stop() {
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final boolean isMuted() {
        return muted;
    }

    public final int getPlaybackState() {
        return 0;
    }

    public final float getDuration() {
        return 0f;
    }

    public final float getCurrentTime() {
        return 0f;
    }

    public final float getAspectRatio() {
        return 0f;
    }

    public final boolean isCustomControlsEnabled() {
        return false;
    }

    public final boolean isClickToExpandEnabled() {
        return false;
    }

    public final VideoLifecycleCallbacks getLifecycleCallbacks() {
        return callbacks;
    }

    public final void setLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
