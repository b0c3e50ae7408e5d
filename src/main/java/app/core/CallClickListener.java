/*
 * Handles the call screen's toggle buttons. Each instance is bound to a mode and flips the
 * matching flag on CallActivity. It applies the new value to the call, to the call service's audio
 * or to the panel visibility, then tints the clicked button blue when on and in text colour when
 * off.
 */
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
        // An unknown mode leaves on false, so the button is tinted as off and nothing else
        // changes.
        boolean on = false;
        switch (mode) {
            case 12:
                // The flag is flipped first, and its new value decides both the call request and
                // the tint.
                on = activity.isOnHold = !activity.isOnHold;
                if (on) {
                    activity.call.hold();
                } else {
                    activity.call.unhold();
                }
                break;
            case 13:
                on = activity.isSpeakerOn = !activity.isSpeakerOn;
                // Turning speaker off routes to a wired headset or the earpiece.
                activity.callService.setAudioRoute(on ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_WIRED_OR_EARPIECE);
                break;
            case 14:
                on = activity.isMuted = !activity.isMuted;
                activity.callService.setMuted(on);
                break;
            case 15:
                on = activity.isKeypadShown = !activity.isKeypadShown;
                // The keypad takes the place of the action buttons.
                activity.binding.includeKeypad.root.setVisibility(on ? View.VISIBLE : View.GONE);
                activity.binding.includeAction.root.setVisibility(on ? View.GONE : View.VISIBLE);
                break;
        }
        ((TextView) view).setTextColor(on ? activity.blueColor : activity.textColor);
    }
}
