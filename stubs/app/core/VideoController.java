/* Stand-in for the ads SDK's video controller interface (bundled library piece, no job reaches it). */
package app.core;

public interface VideoController {
    void play();

    void pause();

    void stop();

    void setMuted(boolean muted);

    boolean isMuted();

    int getPlaybackState();

    float getDuration();

    float getCurrentTime();

    float getAspectRatio();

    boolean isCustomControlsEnabled();

    boolean isClickToExpandEnabled();

    VideoLifecycleCallbacks getLifecycleCallbacks();

    void setLifecycleCallbacks(VideoLifecycleCallbacks callbacks);
}
