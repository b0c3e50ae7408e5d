/*
 * Runs DetailActivity's actions. Each instance is bound to a mode and reads the activity's phone
 * number, display name, contact URI and favorite flag. Most modes build an Intent and hand it to
 * start, which swallows launch failures. Mode 0 only opens the ActionDialog, which does the
 * delete. Mode 5 writes the starred flag to the provider itself and changes the label only after
 * the write succeeds. Every mode above 7 sends an email.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import phonecall.contactsdialer.R;
import phonecall.contactsdialer.activities.DetailActivity;

/**
 * DetailActivity's actions, by mode: 0 delete (after ActionDialog), 1 sms, 2 copy the number,
 * 3 whatsapp, 4 edit or add, 5 toggle favorite, 6 call, 7 share, 8 email.
 */
public final class ClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final int mode;

    public ClickListener(DetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        String number = activity.phoneNumber;
        switch (mode) {
            case 0:
                // Kept on the activity so the screen holds the open dialog.
                activity.actionDialog = new ActionDialog(activity);
                activity.actionDialog.show();
                return;
            case 1:
                start(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)));
                return;
            case 2:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(activity.displayName, number));
                Toast.makeText(activity, R.string.detail_copied, Toast.LENGTH_SHORT).show();
                return;
            case 3:
                // WhatsApp wants the number as digits only, country code first.
                start(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://api.whatsapp.com/send?phone=" + number.replaceAll("[^0-9]", ""))));
                return;
            case 4:
                // DetailActivity labels the action "add" when the number has no name.
                Uri contact = "add".contentEquals(activity.binding.editAddView.getText()) ? null
                        : activity.getIntent().getBooleanExtra("callRecent", false) ? ViewUtil.findContact(activity, number)
                        : activity.contactUri;
                Intent edit;
                if (contact == null) {
                    edit = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                    // The new contact form opens with the number already filled in.
                    edit.putExtra(ContactsContract.Intents.Insert.PHONE, number);
                } else {
                    edit = new Intent(Intent.ACTION_EDIT, contact);
                }
                start(edit);
                return;
            case 5:
                ContentValues values = new ContentValues();
                // The value written is the opposite of the current flag: 1 stars the contact and 0
                // unstars it.
                values.put(ContactsContract.Contacts.STARRED, activity.isFavorite ? 0 : 1);
                // The flag and label change only when the provider reports at least one updated
                // row, so a failed update leaves the screen matching the stored value.
                if (activity.getContentResolver().update(activity.contactUri, values, null, null) > 0) {
                    activity.isFavorite = !activity.isFavorite;
                    activity.binding.favoriteView.setText(activity.isFavorite ? " Remove from Favorite " : " Set as Favorite ");
                }
                return;
            case 6:
                // ACTION_CALL dials without asking the user and needs call permission; when it is
                // refused, start catches the exception.
                start(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
                return;
            case 7:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, activity.displayName + "\n" + number);
                start(Intent.createChooser(share, activity.getString(R.string.detail_share)));
                return;
            // Covers mode 8 and any other unmatched mode. An empty mailto URI leaves the recipient
            // to be filled in the mail app.
            default:
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_SUBJECT, activity.displayName);
                email.putExtra(Intent.EXTRA_TEXT, activity.displayName + "\n" + number);
                start(email);
        }
    }

    /**
     * Catches every exception from startActivity, such as no app handling the intent or a refused
     * permission, so a failed action only prints a stack trace.
     */
    private void start(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // No app here handles it (or calling is not allowed).
            e.printStackTrace();
        }
    }
}
