/*
 * Runs a job chosen by mode. Mode 15 flips the torch of the shared FlashController every
 * BLINK_MILLIS while LayoutUtil's current call is ringing, then turns the torch off. It blocks in
 * Thread.sleep, so it has to run on its own thread and not the UI thread.
 */
package app.core;

import android.hardware.camera2.CameraAccessException;
import android.telecom.Call;

/** Background runnables; 15 blinks the torch while the current call rings. */
public final class BackgroundTask implements Runnable {
    public static final long BLINK_MILLIS = 300;

    public final int mode;
    public final FlashController flash;

    public BackgroundTask(int mode, FlashController flash) {
        this.mode = mode;
        this.flash = flash;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 15:
                try {
                    // Checked before every flip: when flash.ready is cleared, the camera id is
                    // missing or the call stops ringing, the loop ends within one sleep of 300 ms.
                    while (flash.ready && flash.cameraId != null && isRinging()) {
                        flash.torchOn = !flash.torchOn;
                        flash.cameraManager.setTorchMode(flash.cameraId, flash.torchOn);
                        Thread.sleep(BLINK_MILLIS);
                    }
                    // Stopping after an odd number of flips from off leaves torchOn true, so it is
                    // switched off here.
                    if (flash.torchOn) {
                        flash.torchOn = false;
                        flash.cameraManager.setTorchMode(flash.cameraId, false);
                    }
                } catch (CameraAccessException | InterruptedException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private static boolean isRinging() {
        // Reads the shared call once, so the null check and the state check see the same object.
        Call call = LayoutUtil.call;
        return call != null && call.getState() == Call.STATE_RINGING;
    }
}
