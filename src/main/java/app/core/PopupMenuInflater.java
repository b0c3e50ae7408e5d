package app.core;

import androidx.appcompat.view.SupportMenuInflater;

import phonecall.contactsdialer.activities.MainActivity;

/** Inflates a menu resource into a PopupMenuView. */
public final class PopupMenuInflater extends SupportMenuInflater {
    public PopupMenuInflater(MainActivity activity) {
        super(activity);
    }
}
