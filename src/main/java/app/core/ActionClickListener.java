/*
 * Handles MainActivity's clicks in one class: each instance is bound to a mode when it is built,
 * and onClick switches on that mode. Depending on the mode it dials the typed number, shows or
 * hides the keypad, changes the tab or clears the search. It reads and changes MainActivity's
 * binding, selectedTab and FAB visibility, and calls the activity's own clearing and tab methods.
 * A mode outside 0 to 6 does nothing.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.View;

import phonecall.contactsdialer.R;
import phonecall.contactsdialer.activities.MainActivity;

/**
 * MainActivity's clicks: 0 calls the typed number, 1 closes the keypad, 2 (FAB) opens it,
 * 3/4/5 select favorites/recents/contacts, 6 clears the search.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public ActionClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        KeypadBinding keypad = activity.binding.keypad;
        switch (mode) {
            case 0:
                // Trimmed so a number of only spaces counts as empty; an empty number returns
                // before anything is dialled or changed.
                String number = keypad.numberEdit.getText().toString().trim();
                if (number.isEmpty()) return;
                // As a default dialer: the telecom service places the call and CallService shows it.
                TelecomManager telecom = activity.getSystemService(TelecomManager.class);
                try {
                    telecom.placeCall(Uri.fromParts("tel", number, null), new Bundle());
                } catch (SecurityException e) {
                    Log.w("ActionClickListener", "cannot place call", e);
                }
                break;
            case 1:
                activity.clearKeypad();
                activity.setFabVisible(true);
                break;
            case 2:
                // Any search is cleared before the keypad shows, and focus moves to the number
                // field so typing lands there.
                activity.clearSearch();
                keypad.root.setVisibility(View.VISIBLE);
                keypad.numberEdit.requestFocus();
                activity.setFabVisible(false);
                break;
            case 3:
            case 4:
            case 5:
                // Maps the mode to a menu id (3 favorites, 4 recents, 5 contacts); invalidating
                // the options menu afterwards makes it rebuild for the new tab.
                activity.selectedTab = mode == 3 ? R.id.favorites : mode == 4 ? R.id.recents : R.id.contacts;
                activity.switchTab();
                activity.invalidateOptionsMenu();
                break;
            case 6:
                activity.clearSearch();
                break;
        }
    }
}
