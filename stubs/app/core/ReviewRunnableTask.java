// Stand-in for Play Core's review request runnables: mode 0 runs a request on the connection's
// thread, mode 2 is the request itself, which fails here for want of a Play Store service.
package app.core;

import com.google.android.gms.common.api.Status;

public final class ReviewRunnableTask implements Runnable {
    public final Object owner;
    public final ReviewTaskSource source;
    public final Object next;
    public final int mode;

    public ReviewRunnableTask(ReviewClient client, ReviewTaskSource source, ReviewTaskSource result, int mode) {
        this.owner = client;
        this.source = source;
        this.next = result;
        this.mode = mode;
    }

    public ReviewRunnableTask(ReviewServiceConnection connection, ReviewTaskSource source, ReviewRunnableTask task,
            int mode) {
        this.owner = connection;
        this.source = source;
        this.next = task;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            ((Runnable) next).run();
        } else {
            source.task.setFailure(new ReviewError(new Status(-100, "No review service", null, null)));
        }
    }
}
