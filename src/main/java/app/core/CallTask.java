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
        CallActivity a = activity;
        switch (mode) {
            case 0:
                // counter is the whole seconds since the call became active: 0 on the first run.
                if (!a.isOnHold) {
                    a.binding.status.setText(DateUtils.formatElapsedTime(a.counter));
                }
                a.counter++;
                a.handler.postDelayed(this, a.timeoutMillis);
                break;
            case 1:
                a.call.stopDtmfTone();
                break;
        }
    }
}
