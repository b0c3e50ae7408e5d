/*
 * The constructor used decides the owner's class, and each callback casts owner back to it. A
 * mode-1 instance given a menu click, or a mode-0 instance given a settings result, throws
 * ClassCastException.
 */
package app.core;

import android.provider.CallLog;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import phonecall.contactsdialer.R;
import phonecall.contactsdialer.activities.MainActivity;
import phonecall.contactsdialer.activities.OverlayPermissionActivity;

/** 0: the recents filter popup's item click (MainActivity); 1: the overlay settings result. */
public final class ResultCallback implements ActivityResultCallback<ActivityResult>, MenuItem.OnMenuItemClickListener {
    public final int mode;
    public final Object owner;

    public ResultCallback(int mode, MainActivity activity) {
        this.mode = mode;
        this.owner = activity;
    }

    public ResultCallback(int mode, OverlayPermissionActivity activity) {
        this.mode = mode;
        this.owner = activity;
    }

    /** Mode 0. */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The chosen call type (CallLog.Calls type: 1 in, 2 out, 3 missed, 5 rejected; -1 all).
        int id = item.getItemId();
        // Example: R.id.filterMissed gives 3. Any id that matches none of the four falls through
        // to -1, the fragment's all-types value.
        int type = id == R.id.filterIncoming ? CallLog.Calls.INCOMING_TYPE : id == R.id.filterOutgoing ? CallLog.Calls.OUTGOING_TYPE
                : id == R.id.filterMissed ? CallLog.Calls.MISSED_TYPE : id == R.id.filterRejected ? CallLog.Calls.REJECTED_TYPE : -1;
        // typeFilter is set before onRefresh, which drops the old adapter and starts a new load.
        Fragment fragment = ((MainActivity) owner).currentFragment;
        // While another tab is showing, the click is reported as unhandled and no filter is
        // stored.
        if (!(fragment instanceof RecentCallsFragment)) return false;
        ((RecentCallsFragment) fragment).typeFilter = type;
        ((RecentCallsFragment) fragment).onRefresh();
        return true;
    }

    /** Mode 1. */
    @Override
    public final void onActivityResult(ActivityResult result) {
        // The settings screen answers no result code: the permission itself tells.
        OverlayPermissionActivity activity = (OverlayPermissionActivity) owner;
        // Without the permission the screen stays open after the user comes back from settings.
        if (android.provider.Settings.canDrawOverlays(activity)) {
            activity.finish();
        }
    }
}
