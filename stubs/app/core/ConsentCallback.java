/* Stand-in for the consent SDK's consent update callback (bundled library piece, no job reaches it). */
package app.core;

public interface ConsentCallback {
    /** error is null when the form was dismissed with a known status. */
    void onConsentUpdated(Exception error);
}
