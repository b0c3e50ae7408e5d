/*
 * Clears the whole number field when the clear key is long-pressed.
 */
package app.core;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/** Long press on the keypad's clear key: clears the whole number. */
public final class ClearLongClickListener implements View.OnLongClickListener {
    public final AppCompatEditText numberEdit;

    public ClearLongClickListener(AppCompatEditText numberEdit) {
        this.numberEdit = numberEdit;
    }

    @Override
    public final boolean onLongClick(View view) {
        Editable text = numberEdit.getText();
        if (text != null) text.clear();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
