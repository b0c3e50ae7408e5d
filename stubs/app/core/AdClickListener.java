/* Stand-in for the ads SDK's ad click listener (another name than DetailActivity's ClickListener) (bundled library piece, no job reaches it). */
package app.core;

public interface AdClickListener {
    void onAdClicked();
}
