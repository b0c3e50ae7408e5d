package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/** One content query, run by SupportUtils.initLoader off the main thread. */
public final class QueryLoader {
    public final Context context;
    public final Uri uri;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;

    public QueryLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.context = context;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /** The rows, or null when the provider is missing or refuses (e.g. no permission). */
    public final Cursor loadInBackground() {
        try {
            return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (RuntimeException e) {
            Log.w("QueryLoader", "query failed: " + uri, e);
            return null;
        }
    }
}
