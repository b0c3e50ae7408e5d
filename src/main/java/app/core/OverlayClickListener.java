/*
 * Handles the buttons of the overlay permission screen. Mode 0 closes the screen, and any other
 * mode sends the user to the system overlay settings.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import phonecall.contactsdialer.activities.OverlayPermissionActivity;

/** 0: close the overlay permission screen; 1: allow, opening the system overlay settings for this app. */
public final class OverlayClickListener implements View.OnClickListener {
    public final OverlayPermissionActivity activity;
    public final int mode;

    public OverlayClickListener(OverlayPermissionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            activity.finish();
        } else {
            // The package: uri points the settings screen at this app. Launching through the
            // activity's overlayPermissionLauncher sends the return from settings to that launcher
            // rather than to a plain startActivity.
            activity.overlayPermissionLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
