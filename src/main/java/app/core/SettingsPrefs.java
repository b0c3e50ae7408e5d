package app.core;

import androidx.appcompat.app.AppCompatDelegate;

public final class SettingsPrefs {
    /** Applies a saved AppCompat night mode; -1 follows the system. */
    public static void applyNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
