/* Stand-in for the ads SDK's ad web view part (bundled library piece, no job reaches it). */
package app.core;

public interface Hostable {
    VersionInfo getVersionInfo();
}
