/* Stand-in for the ads SDK's cancellable future (bundled library piece, no job reaches it). */
package app.core;

public interface CancellableFuture {
    boolean cancel(boolean mayInterruptIfRunning);
}
