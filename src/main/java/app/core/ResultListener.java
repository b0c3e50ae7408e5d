package app.core;

import android.util.Log;

import phonecall.contactsdialer.activities.DetailActivity;

/** Listens for the end of a task; mode 3: the in-app review request of DetailActivity. */
public final class ResultListener implements ReviewTask.Listener {
    public final int mode;
    public final DetailActivity activity;

    public ResultListener(int mode, DetailActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(ReviewTask task) {
        // Without a review flow the screen simply goes on.
        if (mode == 3 && !task.isSuccessful()) {
            Log.d("DetailActivity", "In-app review unavailable", task.failure);
        }
    }
}
