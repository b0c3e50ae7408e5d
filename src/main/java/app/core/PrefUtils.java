package app.core;

import android.content.Context;

/** The app's preferences, the file named after the package that MyApp and MainActivity read. */
public final class PrefUtils {
    public static void saveInt(int value, Context context, String key) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
