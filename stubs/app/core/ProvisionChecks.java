/* Stand-in for the ads SDK's component wiring: provision check (bundled library piece, no job reaches it). */
package app.core;

public final class ProvisionChecks {
    public static void requireProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a provider");
        }
    }
}
