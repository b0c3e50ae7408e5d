/* Stand-in for the material date picker's calendar styleable (bundled library piece, no job reaches it). */
package app.core;

import phonecall.contactsdialer.R;

public final class Styleables {
    public static final int[] materialCalendar = R.styleable.MaterialCalendar;
}
