package app.core;

import android.telecom.Call;
import android.text.format.DateUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import phonecall.contactsdialer.R;
import phonecall.contactsdialer.activities.CallActivity;

/** Follows the call on the call screen: duration while active, hold, and closing when it ends. */
public final class CallStateCallback extends Call.Callback {
    public final CallActivity activity;

    public CallStateCallback(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(Call call, int state) {
        if (state != Call.STATE_RINGING) {
            activity.flashState.ready = false;
        }
        switch (state) {
            case Call.STATE_ACTIVE:
                // Answered elsewhere (headset, another screen): leave the incoming panel too.
                if (activity.binding.includeIncoming.root.getVisibility() == View.VISIBLE) {
                    activity.onCallAnswered();
                }
                // The duration starts once; after hold it ticks on from where it is.
                if (activity.counter == 0) {
                    activity.handler.removeCallbacks(activity.endCallRunnable);
                    activity.handler.post(activity.endCallRunnable);
                } else {
                    activity.binding.status.setText(DateUtils.formatElapsedTime(activity.counter - 1));
                }
                break;
            case Call.STATE_HOLDING:
                activity.binding.status.setText(R.string.call_on_hold);
                break;
            case Call.STATE_DISCONNECTED:
                call.unregisterCallback(this);
                activity.handler.removeCallbacks(activity.endCallRunnable);
                // The call notification is the only one the app posts.
                NotificationManagerCompat.from(activity).cancelAll();
                activity.finishAffinity();
                break;
        }
    }
}
