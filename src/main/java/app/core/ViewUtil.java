package app.core;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

/** View helpers shared by the screens. */
public class ViewUtil {
    /** For the bundled ads SDK pieces: a dependency must be provided. */
    public static void checkNotNull(Dependency dependency) {
        java.util.Objects.requireNonNull(dependency);
    }

    /** For the bundled ads SDK pieces: a new report named name. */
    public static AdShowReport createReport(Context context, String name) {
        return new AdShowReport(name);
    }

    /** The first descendant of root (not root itself) with the given id, or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The saved contact with this number, or null. */
    public static Uri findContact(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup._ID}, null, null, null)) {
            return cursor != null && cursor.moveToFirst()
                    ? ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0)) : null;
        }
    }

    /** The name of the contact with this number; "" when none is found or contacts can't be read. */
    public static String getContactName(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (SecurityException e) {
            // No contacts permission: the number alone is shown.
        }
        return "";
    }

    /** A round drawable in color with the letter (upper-cased) in textColor. */
    public static android.graphics.drawable.Drawable createLetterDrawable(String letter, int color, int textColor) {
        return new LetterDrawable(letter.toUpperCase(), color, textColor);
    }

    /** Colours the first case-insensitive match of query in text, shown in view; an empty query or no match leaves view as it is. */
    public static void highlightMatches(String text, String query, androidx.appcompat.widget.AppCompatTextView view, android.content.res.ColorStateList colors) {
        int start = text == null || query.isEmpty() ? -1 : text.toLowerCase(java.util.Locale.getDefault()).indexOf(query);
        if (start < 0) return;
        android.text.SpannableString span = new android.text.SpannableString(text);
        span.setSpan(new android.text.style.ForegroundColorSpan(colors.getDefaultColor()), start, start + query.length(), 0);
        view.setText(span);
    }
}
