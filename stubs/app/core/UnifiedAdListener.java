/* Stand-in for the ads SDK's unified native ad listener (bundled library piece, no job reaches it). */
package app.core;

public interface UnifiedAdListener {
    void onUnifiedAdLoaded(UnifiedAd ad);
}
