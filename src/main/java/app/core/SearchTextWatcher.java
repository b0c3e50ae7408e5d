package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import phonecall.contactsdialer.activities.MainActivity;

/**
 * 0: the keypad number filters the shown list; 1: the keypad's clear key and call button follow
 * whether a number is typed; 2: the search text filters the shown list.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;
    public final int mode;

    public SearchTextWatcher(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (mode == 1) {
            KeypadBinding keypad = activity.binding.keypad;
            keypad.clearChar.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            keypad.call.setEnabled(s.length() > 0);
            return;
        }
        // The list may not be loaded yet (or be empty): then there is no adapter to filter.
        Object adapter = null;
        Fragment fragment = activity.currentFragment;
        if (fragment instanceof ContactsFragment) {
            adapter = ((ContactsFragment) fragment).adapter;
        } else if (fragment instanceof CallsFragment) {
            adapter = ((CallsFragment) fragment).listAdapter;
        } else if (fragment instanceof RecentCallsFragment) {
            adapter = ((RecentCallsFragment) fragment).adapter;
        }
        if (adapter != null) {
            ((ContactListAdapter) adapter).filterItems(s.toString());
        }
    }
}
