/* Stand-in for the consent SDK's consent update callback (bundled library piece, no job reaches it). */
package app.core;

public interface ConsentCallback {
    void onConsentUpdated();
}
