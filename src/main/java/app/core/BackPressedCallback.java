package app.core;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/** Back-press handlers; 1 (call screen) sends the screen to the background and keeps the call. */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int mode;

    public BackPressedCallback(Activity activity, boolean enabled, int mode) {
        super(enabled);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (mode) {
            case 1:
                activity.moveTaskToBack(true);
                break;
        }
    }
}
