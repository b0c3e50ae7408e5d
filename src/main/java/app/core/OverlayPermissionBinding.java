/*
 * Holds the three views of the overlay permission screen as final fields, exactly as they are
 * passed to the constructor.
 */
package app.core;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of activity_overlay_permission. */
public final class OverlayPermissionBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView allow;
    public final AppCompatImageButton close;

    /**
     * No lookup happens here, so each view must be found beforehand, and a null passed in stays
     * null.
     */
    public OverlayPermissionBinding(LinearLayoutCompat root, AppCompatTextView allow, AppCompatImageButton close, int unused) {
        this.root = root;
        this.allow = allow;
        this.close = close;
    }
}
