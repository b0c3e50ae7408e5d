// Stand-in for Play Core's Task: completes once, then tells its listeners (at once when added later).
package app.core;

import java.util.ArrayList;

/**
 * Listeners run on the calling thread, unlike Play Core, which calls them on the main thread.
 */
public final class ReviewTask {
    public interface Listener {
        void onComplete(ReviewTask task);
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();
    public boolean complete;
    public Exception failure;

    public final boolean isSuccessful() {
        return complete && failure == null;
    }

    public final void addListener(Listener listener) {
        synchronized (listeners) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }

    public final void setFailure(Exception error) {
        ArrayList<Listener> toCall;
        synchronized (listeners) {
            if (complete) {
                return;
            }
            complete = true;
            failure = error;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Listener listener : toCall) {
            listener.onComplete(this);
        }
    }
}
