/*
 * Builds the delete confirmation in its constructor from DetailActivity's display name and
 * strings, and acts as its own button listener. The provider delete runs only on the positive
 * button.
 */
package app.core;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import phonecall.contactsdialer.R;
import phonecall.contactsdialer.activities.DetailActivity;

/** Asks before deleting the shown contact; yes deletes it through the provider and closes the screen. */
public final class ActionDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public final DetailActivity activity;

    public ActionDialog(DetailActivity activity) {
        super(activity);
        this.activity = activity;
        setTitle(R.string.detail_delete_title);
        setMessage(activity.getString(R.string.detail_delete_message, activity.displayName));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.detail_delete), this);
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), this);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cancel or dismissing the dialog leaves the contact as it is; the dialog closes itself
        // either way.
        if (which == BUTTON_POSITIVE) {
            // Deletes by the activity's contactUri without a selection, then finishes the screen
            // so it no longer shows the removed contact.
            activity.getContentResolver().delete(activity.contactUri, null, null);
            activity.finish();
        }
    }
}
