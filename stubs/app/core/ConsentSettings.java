/* Stand-in for the consent SDK's settings (bundled library piece, no job reaches it). */
package app.core;

/** No reporter is set here. */
public final class ConsentSettings {
    public static final ConsentSettings instance = new ConsentSettings();
    public final ConsentConfig config = new ConsentConfig();
    public ConsentReporter reporter;
}
