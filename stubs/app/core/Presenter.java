// Stand-in for Play Core's review manager (target: the client) merged with the listener that drops
// a finished request from its connection (mode 15).
package app.core;

public final class Presenter implements ReviewTask.Listener {
    public final Object target;
    public final ReviewTaskSource source;
    public final int mode;

    public Presenter(ReviewClient client) {
        this.target = client;
        this.source = null;
        this.mode = 0;
    }

    public Presenter(ReviewServiceConnection connection, ReviewTaskSource source, int mode) {
        this.target = connection;
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final void onComplete(ReviewTask task) {
        if (mode == 15) {
            ReviewServiceConnection connection = (ReviewServiceConnection) target;
            synchronized (connection.lock) {
                connection.pendingSources.remove(source);
            }
        }
    }
}
