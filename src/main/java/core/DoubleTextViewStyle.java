package core;

import phonecall.contactsdialer.R;

/** DoubleTextView's attributes, by the indices it reads (ids ascend in this order). */
public final class DoubleTextViewStyle {
    public static final int[] ATTRS = {
            R.attr.keyColorSubtitle, R.attr.keyColorTitle, R.attr.keySizeSubtitle,
            R.attr.keySizeTitle, R.attr.keySubtitle, R.attr.keyTitle
    };
}
