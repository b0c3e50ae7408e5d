package app.core;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.concurrent.Executor;

/** Checks, and the list loader manager: loaderManagerOf(context).initLoader(id, controller). */
public final class SupportUtils {
    /** The cursor each loader id last delivered (main thread only); a newer one closes it. */
    private static final SparseArray<Cursor> delivered = new SparseArray<>();
    public final Context context;

    public SupportUtils(Context context) {
        this.context = context;
    }

    public static void checkNotNull(Executor executor, String message) {
        if (executor == null) throw new NullPointerException(message);
    }

    public static SupportUtils loaderManagerOf(Context context) {
        return new SupportUtils(context);
    }

    /**
     * Loads anew on every call: createLoader runs here on the main thread, the query runs on a
     * background thread and bindCursor gets the cursor back on the main thread. A fragment that
     * is gone by then (modes 8, 9, 10 keep it in extra) gets nothing. As with a CursorLoader, the
     * delivered cursor is observed: when its rows change while the fragment is added, the fragment
     * loads anew as on a pull (same loader id). The cursor a load replaces is closed, and its
     * observer goes with it.
     */
    public final void initLoader(int id, ConsentController controller) {
        QueryLoader loader = controller.createLoader(id);
        if (loader == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        ExecutorHolder.singleExecutor.execute(() -> {
            Cursor cursor = loader.loadInBackground();
            main.post(() -> {
                if (((Fragment) controller.extra).isAdded()) {
                    controller.bindCursor(cursor);
                    if (cursor != null) cursor.registerContentObserver(new ContentObserver(main) {
                        @Override
                        public void onChange(boolean selfChange) {
                            if (((Fragment) controller.extra).isAdded()) ((SwipeRefreshLayout.OnRefreshListener) controller.extra).onRefresh();
                        }
                    });
                    Cursor old = delivered.get(id);
                    delivered.put(id, cursor);
                    if (old != null && old != cursor) old.close();
                } else if (cursor != null) {
                    cursor.close();
                }
            });
        });
    }
}
