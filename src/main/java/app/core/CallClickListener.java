package app.core;

import android.telecom.CallAudioState;
import android.view.View;
import android.widget.TextView;

import phonecall.contactsdialer.activities.CallActivity;

/** Call screen buttons: 12 hold, 13 speaker, 14 mute, 15 keypad; each toggles and tints its button. */
public final class CallClickListener implements View.OnClickListener {
    public final CallActivity activity;
    public final int mode;

    public CallClickListener(CallActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        CallActivity a = activity;
        boolean on = false;
        switch (mode) {
            case 12:
                on = a.isOnHold = !a.isOnHold;
                if (on) {
                    a.call.hold();
                } else {
                    a.call.unhold();
                }
                break;
            case 13:
                on = a.isSpeakerOn = !a.isSpeakerOn;
                a.callService.setAudioRoute(on ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_WIRED_OR_EARPIECE);
                break;
            case 14:
                on = a.isMuted = !a.isMuted;
                a.callService.setMuted(on);
                break;
            case 15:
                on = a.isKeypadShown = !a.isKeypadShown;
                // The keypad takes the place of the action buttons.
                a.binding.includeKeypad.root.setVisibility(on ? View.VISIBLE : View.GONE);
                a.binding.includeAction.root.setVisibility(on ? View.GONE : View.VISIBLE);
                break;
        }
        ((TextView) view).setTextColor(on ? a.blueColor : a.textColor);
    }
}
