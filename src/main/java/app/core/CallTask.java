package app.core;

import android.text.format.DateUtils;

import phonecall.contactsdialer.activities.CallActivity;

/** Call screen runnables: 0 ticks the call duration every second, 1 stops the DTMF tone after a key. */
public final class CallTask implements Runnable {
    public final CallActivity activity;
    public final int mode;

    public CallTask(CallActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // counter is the whole seconds since the call became active: 0 on the first run.
                if (!activity.isOnHold) {
                    activity.binding.status.setText(DateUtils.formatElapsedTime(activity.counter));
                }
                activity.counter++;
                activity.handler.postDelayed(this, activity.timeoutMillis);
                break;
            case 1:
                activity.call.stopDtmfTone();
                break;
        }
    }
}
