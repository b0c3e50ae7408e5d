/* Stand-in for the consent SDK's request parameters (bundled library piece, no job reaches it). */
package app.core;

public final class ConsentRequest {
    public boolean gaiEnabled;
    public Object gmsVersion;
    public Object version;
}
