/*
 * Handles a keypad click by editing the number field in place. In mode 3 it deletes the field's
 * last character.
 */
package app.core;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import phonecall.contactsdialer.activities.MainActivity;

/** The keypad's clear key: mode 3 removes the last character. */
public final class KeypadClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AppCompatEditText numberEdit;
    public final int mode;

    public KeypadClickListener(MainActivity activity, AppCompatEditText numberEdit, int mode) {
        this.activity = activity;
        this.numberEdit = numberEdit;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        Editable text = numberEdit.getText();
        // The length check keeps delete from getting the range (-1, 0) on an empty field. For
        // example, "123" becomes "12", while an empty or null text is left alone.
        if (mode == 3 && text != null && text.length() > 0) {
            text.delete(text.length() - 1, text.length());
        }
    }
}
