// Stand-in for the consent SDK (UMP) request parameters.
package app.core;

/** Options of a consent info update. */
public final class LoadOptions {
    public boolean underAge;
    public Object appId;
    public Object debugSettings;
}
