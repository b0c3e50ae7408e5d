/* Stand-in for the ads SDK's ad session listener (bundled library piece, no job reaches it). */
package app.core;

public interface SessionListener {
    void onSessionStart();
}
