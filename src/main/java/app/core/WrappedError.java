package app.core;

/**
 * Unchecked Error carrying a cause, so callers need not declare it.
 */
public final class WrappedError extends Error {
    public WrappedError(String str, Throwable th) {
        super(str, th);
    }

    public WrappedError(Throwable th) {
        super(th);
    }
}
