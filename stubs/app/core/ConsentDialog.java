/* Stand-in for the consent SDK's consent form (bundled library piece, no job reaches it). */
package app.core;

public interface ConsentDialog {
    void onFormLoaded(ConsentStore store);
}
