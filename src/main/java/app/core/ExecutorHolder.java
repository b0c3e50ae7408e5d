/*
 * Builds two shared executors with named threads when the class loads: a growable pool and a
 * single-thread executor.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {
    public static final ThreadPoolExecutor defaultExecutor;
    public static final ExecutorService singleExecutor;

    static {
        // A SynchronousQueue never holds a task, so each task takes an idle thread or starts a new
        // one; threads beyond the two core ones stop after 10 idle seconds.
        defaultExecutor = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory("ClientDefault"));
        singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ClientSingle"));
    }
}
