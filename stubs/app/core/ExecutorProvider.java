/* Stand-in for the consent SDK's executor provider (bundled library piece, no job reaches it). */
package app.core;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
    Executor getExecutor();
}
