/*
 * Unchecked Error that carries another throwable as its cause, with or without a message.
 */
package app.core;

public final class WrappedError extends Error {
    public WrappedError(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedError(Throwable cause) {
        super(cause);
    }
}
