/* Stand-in for the ads SDK's ad show listener (bundled library piece, no job reaches it). */
package app.core;

public interface ShowListener {
    void onAdClosed();

    void onAdFailed(AdError error);

    void onAdShown();
}
