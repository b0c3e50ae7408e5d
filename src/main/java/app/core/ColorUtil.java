package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorUtil {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
