/* Stand-in for the consent SDK's configuration (bundled library piece, no job reaches it). */
package app.core;

public final class ConsentConfig {
    public String key;
    public Object upValue;
}
