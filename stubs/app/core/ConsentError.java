/* Stand-in for the consent SDK's form error (bundled library piece, no job reaches it). */
package app.core;

public final class ConsentError {
    public final String message;
    public final int code;

    public ConsentError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public final Exception toThrowable() {
        return new Exception(message);
    }
}
