/* Stand-in for the consent SDK's task listener (bundled library piece, no job reaches it). */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorListener {
    public final Executor executor;
    public final CompletionCallback callback;

    public ExecutorListener(Executor executor, CompletionCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    /** Hands the completed task to the callback on the executor. */
    public final void onComplete(ReviewTaskSource source) {
        executor.execute(() -> callback.onComplete(source));
    }
}
