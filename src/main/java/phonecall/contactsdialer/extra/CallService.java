/*
 * Receives calls from the system telecom service and stores the call and this service in shared
 * static fields of LayoutUtil, where other screens and receivers read them. It then opens a screen
 * for the call.
 */
package phonecall.contactsdialer.extra;

import android.content.Intent;
import android.telecom.Call;
import android.telecom.InCallService;

import app.core.LayoutUtil;

import phonecall.contactsdialer.activities.CallActivity;
import phonecall.contactsdialer.activities.SimActivity;

public class CallService extends InCallService {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCallAdded(Call call) {
        super.onCallAdded(call);
        LayoutUtil.call = call;
        LayoutUtil.service = this;
        int state = call.getState();
        // A call waiting for a phone account goes to SimActivity to pick one; every other state
        // opens CallActivity.
        if (state == Call.STATE_SELECT_PHONE_ACCOUNT) {
            Intent callActivity = new Intent(this, SimActivity.class);
            callActivity.putExtra("phone_call_state", state);
            // Needed because the activity is started from a service, outside any task.
            callActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callActivity);
        } else {
            Intent callActivity = new Intent(this, CallActivity.class);
            callActivity.putExtra("phone_call_state", state);
            callActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callActivity);
        }
    }

    @Override
    public final void onCallRemoved(Call call) {
        super.onCallRemoved(call);
    }

}
