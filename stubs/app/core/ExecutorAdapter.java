/* Stand-in for the consent SDK's handler executor (bundled library piece, no job reaches it). */
package app.core;

import android.os.Handler;
import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int mode;
    public final Handler handler;

    public ExecutorAdapter(int mode, Handler handler) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
