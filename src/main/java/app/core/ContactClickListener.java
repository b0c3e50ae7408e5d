/*
 * Opens DetailActivity when a list row is tapped. It passes the row as "detailModel", the avatar
 * colour as "colorBg", and whether the row came from recents as "callRecent". Both constructors
 * store the row as a Parcelable, so onClick does not depend on which row type it holds.
 */
package app.core;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import phonecall.contactsdialer.activities.DetailActivity;

/** A row tap: opens DetailActivity with the row (listType 0/1 ContactItem, 2 ContactRow) and its avatar colour. */
public final class ContactClickListener implements View.OnClickListener {
    public final ContactListAdapter adapter;
    /**
     * Stored as Parcelable so it can go straight into the intent extra, whichever row type was
     * given.
     */
    public final Parcelable item;
    public final int color;
    public final int listType;

    public ContactClickListener(ContactListAdapter adapter, ContactItem item, int color, int listType) {
        this.adapter = adapter;
        this.item = item;
        this.color = color;
        this.listType = listType;
    }

    public ContactClickListener(ContactListAdapter adapter, ContactRow item, int color, int listType) {
        this.adapter = adapter;
        this.item = item;
        this.color = color;
        this.listType = listType;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), DetailActivity.class);
        intent.putExtra("detailModel", item);
        intent.putExtra("colorBg", color);
        // True only for listType 2, which is what DetailActivity's edit action checks before it
        // looks up the contact by number.
        intent.putExtra("callRecent", listType == 2);
        // Started through the adapter's host, not the tapped view's context.
        adapter.host.startActivity(intent);
    }
}
