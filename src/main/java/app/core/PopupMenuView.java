/*
 * Menu model that sends its own item selections to the owning ExitBinding's listener, because the
 * constructor registers this object as its MenuBuilder callback.
 */
package app.core;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** The popup's menu; a chosen item goes to its ExitBinding's itemClickListener. */
public final class PopupMenuView extends MenuBuilder implements MenuBuilder.Callback {
    public final ExitBinding owner;

    public PopupMenuView(Context context, ExitBinding owner) {
        super(context);
        this.owner = owner;
        // Without this registration a chosen item reaches no listener.
        setCallback(this);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // A missing listener counts as unhandled and returns false.
        return owner.itemClickListener != null && owner.itemClickListener.onMenuItemClick(item);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }
}
