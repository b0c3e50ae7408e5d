package app.core;

import android.view.View;

import phonecall.contactsdialer.R;
import phonecall.contactsdialer.activities.ExitAppActivity;

/**
 * 0: no, back to the app; 1: yes, starts the exit countdown; 2: one countdown tick (a Runnable on
 * the screen's handler) showing the seconds left on the yes button, leaving the app at zero.
 */
public final class ExitClickListener implements View.OnClickListener, Runnable {
    public final ExitAppActivity host;
    public final int mode;

    public ExitClickListener(ExitAppActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            host.handler.removeCallbacksAndMessages(null);
            host.finish();
        } else {
            host.binding.yesView.setEnabled(false);
            host.handler.post(new ExitClickListener(host, 2));
        }
    }

    @Override
    public final void run() {
        if (host.countdownSeconds <= 0) {
            host.finishAffinity();
            return;
        }
        host.binding.yesView.setText(host.getString(R.string.exit_countdown, host.countdownSeconds));
        host.countdownSeconds--;
        host.handler.postDelayed(this, 1000);
    }
}
