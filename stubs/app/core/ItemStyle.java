/* Stand-in for the material date picker's calendar item style (bundled library piece, no job reaches it). */
package app.core;

import android.content.Context;

public final class ItemStyle {
    public final int styleResId;

    private ItemStyle(int styleResId) {
        this.styleResId = styleResId;
    }

    public static ItemStyle fromResource(Context context, int styleResId) {
        return new ItemStyle(styleResId);
    }
}
