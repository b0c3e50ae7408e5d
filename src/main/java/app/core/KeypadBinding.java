/*
 * Holds the keypad views inside activity_main as final fields, stored exactly as they are passed
 * to the constructor.
 */
package app.core;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import phonecall.contactsdialer.mores.DoubleTextView;

/** View binding of the keypad inside activity_main. */
public final class KeypadBinding {
    /**
     * FocusListener checks this container's visibility. While it is VISIBLE, the FAB stays hidden
     * even after the search box loses focus.
     */
    public final LinearLayoutCompat root;
    public final AppCompatImageButton call;
    /**
     * digit0 through digit9, together with asterisk and hash, make the twelve keys of a phone
     * keypad, each a DoubleTextView.
     */
    public final DoubleTextView digit0;
    public final DoubleTextView digit1;
    public final DoubleTextView digit2;
    public final DoubleTextView digit3;
    public final DoubleTextView digit4;
    public final DoubleTextView digit5;
    public final DoubleTextView digit6;
    public final DoubleTextView digit7;
    public final DoubleTextView digit8;
    public final DoubleTextView digit9;
    public final DoubleTextView asterisk;
    public final DoubleTextView hash;
    public final AppCompatImageButton clearChar;
    public final AppCompatImageButton close;
    /**
     * The text field for the number. KeypadClickListener works on an AppCompatEditText like this
     * one, deleting from its end.
     */
    public final AppCompatEditText numberEdit;

    /**
     * No lookup happens here, so every view must already be found. A null passed in stays null,
     * and because the fields are final, one binding serves only one inflated keypad.
     */
    public KeypadBinding(LinearLayoutCompat root, AppCompatImageButton call, DoubleTextView digit0,
            DoubleTextView digit1, DoubleTextView digit2, DoubleTextView digit3, DoubleTextView digit4,
            DoubleTextView digit5, DoubleTextView digit6, DoubleTextView digit7, DoubleTextView digit8,
            DoubleTextView digit9, DoubleTextView asterisk, DoubleTextView hash,
            AppCompatImageButton clearChar, AppCompatImageButton close, AppCompatEditText numberEdit) {
        this.root = root;
        this.call = call;
        this.digit0 = digit0;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
        this.digit7 = digit7;
        this.digit8 = digit8;
        this.digit9 = digit9;
        this.asterisk = asterisk;
        this.hash = hash;
        this.clearChar = clearChar;
        this.close = close;
        this.numberEdit = numberEdit;
    }
}
