/* Stand-in for the consent SDK's statics and the material theme attribute lookup (bundled library piece, no job reaches it). */
package app.core;

import android.content.Context;
import android.util.TypedValue;

public final class AppStatics {
    public static final StaticProvider defaultProvider = new StaticProvider();

    /** The theme's value of attr; a theme without it is an error of the component named. */
    public static TypedValue resolveAttribute(int attr, Context context, String component) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(component + " requires a value for attribute " + attr + " in the theme");
        }
        return value;
    }
}
