/* Stand-in for the ads SDK's ad web view type (bundled library piece, no job reaches it). */
package app.core;

public final class ContentRenderer {
}
