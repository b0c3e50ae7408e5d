/* Stand-in for the ads SDK's native ad listener (bundled library piece, no job reaches it). */
package app.core;

public interface AppInstallAdListener {
}
