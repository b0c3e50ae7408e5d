/*
 * Acts on the call stored in LayoutUtil when a notification action arrives, picking the action
 * from the "handle_notification" extra; with no stored call it does nothing.
 */
package phonecall.contactsdialer.extra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telecom.Call;
import android.telecom.VideoProfile;

import java.util.Objects;

import app.core.LayoutUtil;

import phonecall.contactsdialer.activities.CallActivity;

public class PhoneBroadcast extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, which answers the call.
        final int request = intent.getIntExtra("handle_notification", 0);
        Call call = LayoutUtil.call;
        if (!Objects.isNull(call)) {
            switch (request){
                case 0:{
                    // Answers audio only, then opens CallActivity in a fresh task; CLEAR_TASK
                    // together with NEW_TASK drops any earlier activities of that task.
                    call.answer(VideoProfile.STATE_AUDIO_ONLY);
                    Intent callActivity = new Intent(context, CallActivity.class);
                    callActivity.putExtra("phone_call_state", 1);
                    callActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    callActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(callActivity);
                    break;
                }
                case 1:{
                    // Value 1 hangs up; any other value is ignored.
                    call.disconnect();
                    break;
                }
            }
        }
    }
}
