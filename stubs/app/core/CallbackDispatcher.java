/* Stand-in for the consent SDK's report callback (bundled library piece, no job reaches it). */
package app.core;

public final class CallbackDispatcher {
    public final int mode;
    public final ConsentReporter reporter;

    public CallbackDispatcher(int mode, ConsentReporter reporter) {
        this.mode = mode;
        this.reporter = reporter;
    }
}
