/*
 * Checks the dialer role itself instead of reading the result code. When this app holds the role,
 * it switches MainActivity's tab and rebuilds its options menu.
 */
package app.core;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import phonecall.contactsdialer.activities.MainActivity;

/** 27: SetDefaultDialerActivity's result; the tab shows once this app is the default dialer. */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final MainActivity activity;

    public ResultHandler(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A declined or cancelled request leaves the screen and menu unchanged.
        if (LayoutUtil.isDefaultDialer(activity.getPackageManager(), activity.getPackageName())) {
            activity.switchTab();
            activity.invalidateOptionsMenu();
        }
    }
}
