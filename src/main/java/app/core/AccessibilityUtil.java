package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class AccessibilityUtil {
    public static void setAccessibilityPaneTitle(View view, String title) {
        ViewCompat.setAccessibilityPaneTitle(view, title);
    }
}
