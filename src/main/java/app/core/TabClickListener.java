/*
 * One instance per keypad key, all sharing MainActivity's vibrator and the same number field.
 */
package app.core;

import android.os.Build;
import android.os.VibrationEffect;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import phonecall.contactsdialer.activities.MainActivity;
import phonecall.contactsdialer.mores.DoubleTextView;

/** A keypad key: appends its title to the number and vibrates briefly. */
public final class TabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AppCompatEditText numberEdit;
    public final DoubleTextView key;

    public TabClickListener(MainActivity activity, AppCompatEditText numberEdit, DoubleTextView key) {
        this.activity = activity;
        this.numberEdit = numberEdit;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        // The text is appended first, so the key still types on devices with no vibrator or a null
        // one.
        numberEdit.append(key.getTitle());
        if (activity.vibrator == null || !activity.vibrator.hasVibrator()) return;
        // API 26 and later take a VibrationEffect, and older ones use the millisecond overload.
        // Both give a 30 ms pulse at default strength.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            activity.vibrator.vibrate(30);
        }
    }
}
