/*
 * Back-press callback that stores its owner as Object and casts it by mode, so each mode must be
 * paired with the constructor of the matching activity. On the main screen one press undoes one
 * layer: the keypad first, then the search, and only then opens ExitAppActivity.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatEditText;

import phonecall.contactsdialer.activities.ExitAppActivity;
import phonecall.contactsdialer.activities.MainActivity;
import phonecall.contactsdialer.activities.OverlayPermissionActivity;

/** Back press: 2 on the main screen, 3 on the overlay permission screen. */
public final class ChangeObserver extends OnBackPressedCallback {
    public final int mode;
    /**
     * Cast to MainActivity for mode 2 and to OverlayPermissionActivity for mode 3. A mismatch
     * throws ClassCastException on the first back press.
     */
    public final Object owner;

    public ChangeObserver(MainActivity activity, boolean enabled, int mode) {
        super(enabled);
        this.mode = mode;
        this.owner = activity;
    }

    public ChangeObserver(OverlayPermissionActivity activity, boolean enabled, int mode) {
        super(enabled);
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (mode) {
            case 2:
                MainActivity main = (MainActivity) owner;
                AppCompatEditText search = main.binding.search;
                // The keypad is checked before the search, so when both are open, one press closes
                // only the keypad.
                if (main.binding.keypad.root.getVisibility() == View.VISIBLE) {
                    main.clearKeypad();
                    main.setFabVisible(true);
                } else if (search.hasFocus() || search.length() > 0) {
                    main.clearSearch();
                } else {
                    main.startActivity(new Intent(main, ExitAppActivity.class));
                }
                break;
            case 3:
                ((OverlayPermissionActivity) owner).finish();
                break;
        }
    }
}
