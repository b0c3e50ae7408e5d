package app.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;

/** Shows a PopupMenuView as a drop-down at anchor. */
public final class PopupMenuHelper extends MenuPopupHelper {
    public final View anchor;

    public PopupMenuHelper(Context context, PopupMenuView menu, View anchor) {
        super(context, menu, anchor, false, phonecall.contactsdialer.R.attr.popupMenuStyle);
        this.anchor = anchor;
    }

    /** Shows at (x, y) from the anchor when useOffsets, else at the anchor; showTitle is not used (no title). */
    public final void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        if (useOffsets) {
            show(x, y);
        } else {
            show();
        }
    }
}
