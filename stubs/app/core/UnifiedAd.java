/* Stand-in for the ads SDK's native ad (bundled library piece, no job reaches it). */
package app.core;

public final class UnifiedAd {
}
