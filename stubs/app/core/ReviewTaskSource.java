// Stand-in for Play Core's TaskCompletionSource: the side that completes its task.
package app.core;

public final class ReviewTaskSource {
    public final ReviewTask task = new ReviewTask();

    // For ConsentController: a task completed with a result, and listeners told once it is done.
    public final java.util.List<ExecutorListener> listeners = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    public Object result;

    public final void setResult(Object value) {
        result = value;
        task.setFailure(null); // completes the task without a failure
        dispatchIfComplete();
    }

    public final Object getResult() {
        return result;
    }

    public final boolean isSuccessful() {
        return task.isSuccessful();
    }

    /** Tells each waiting listener once, if the task is done. */
    public final void dispatchIfComplete() {
        java.util.ArrayList<ExecutorListener> toCall;
        synchronized (listeners) {
            if (!task.complete) return;
            toCall = new java.util.ArrayList<>(listeners);
            listeners.clear();
        }
        for (ExecutorListener listener : toCall) listener.onComplete(this);
    }
}
