/* Stand-in for the consent SDK's executors (bundled library piece, no job reaches it). */
package app.core;

import java.util.concurrent.Executor;

public final class ConsentExecutors {
    public final Executor background;

    public ConsentExecutors(Executor background) {
        this.background = background;
    }
}
