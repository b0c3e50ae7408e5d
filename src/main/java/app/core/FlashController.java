package app.core;

import android.hardware.camera2.CameraManager;

/** Torch state for flash on call; BackgroundTask(15) blinks it while ready. */
public final class FlashController {
    /** Cleared to stop the blinking (call answered or ended). */
    public volatile boolean ready;
    public boolean torchOn;
    public boolean hasFlash;
    public boolean flashOnCall;
    public String cameraId;
    public CameraManager cameraManager;
}
