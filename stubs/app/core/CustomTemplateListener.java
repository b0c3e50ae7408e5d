/* Stand-in for the ads SDK's custom template ad listener (bundled library piece, no job reaches it). */
package app.core;

public interface CustomTemplateListener {
    void onCustomTemplateAdLoaded(CustomTemplateAd ad);
}
