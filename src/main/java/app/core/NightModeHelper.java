package app.core;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightModeHelper {
    /** -1 follows the system, 1 is light, 2 is dark (AppCompat's night modes). */
    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
