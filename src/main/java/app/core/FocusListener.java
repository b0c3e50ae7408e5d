package app.core;

import android.view.View;

import phonecall.contactsdialer.activities.MainActivity;

/** The search box: the FAB hides while it has focus, and comes back after unless the keypad is open. */
public final class FocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public FocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        activity.setFabVisible(!hasFocus && activity.binding.keypad.root.getVisibility() != View.VISIBLE);
    }
}
