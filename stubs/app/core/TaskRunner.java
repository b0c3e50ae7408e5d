/* Stand-in for the consent SDK's task runner (bundled library piece, no job reaches it). */
package app.core;

public final class TaskRunner implements Runnable {
    public final ReviewTaskSource source;
    public final ConsentTask task;

    public TaskRunner(ReviewTaskSource source, ConsentTask task) {
        this.source = source;
        this.task = task;
    }

    @Override
    public final void run() {
        source.setResult(task.call());
    }
}
