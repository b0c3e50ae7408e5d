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
        CallActivity a = activity;
        if (state != Call.STATE_RINGING) {
            a.flashState.ready = false;
        }
        switch (state) {
            case Call.STATE_ACTIVE:
                // Answered elsewhere (headset, another screen): leave the incoming panel too.
                if (a.binding.includeIncoming.root.getVisibility() == View.VISIBLE) {
                    a.onCallAnswered();
                }
                // The duration starts once; after hold it ticks on from where it is.
                if (a.counter == 0) {
                    a.handler.removeCallbacks(a.endCallRunnable);
                    a.handler.post(a.endCallRunnable);
                } else {
                    a.binding.status.setText(DateUtils.formatElapsedTime(a.counter - 1));
                }
                break;
            case Call.STATE_HOLDING:
                a.binding.status.setText(R.string.call_on_hold);
                break;
            case Call.STATE_DISCONNECTED:
                call.unregisterCallback(this);
                a.handler.removeCallbacks(a.endCallRunnable);
                // The call notification is the only one the app posts.
                NotificationManagerCompat.from(a).cancelAll();
                a.finishAffinity();
                break;
        }
    }
}
