/* Stand-in for the consent SDK's task completion callback (bundled library piece, no job reaches it). */
package app.core;

/** Mode 24 keeps the completed task. */
public final class CompletionCallback {
    public final int mode;
    public final ConsentController controller;
    public ReviewTaskSource completed;

    public CompletionCallback(int mode, ConsentController controller) {
        this.mode = mode;
        this.controller = controller;
    }

    public final void onComplete(ReviewTaskSource source) {
        completed = source;
    }
}
