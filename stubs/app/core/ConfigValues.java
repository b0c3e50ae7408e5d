/* Stand-in for the crypto library's configuration values (bundled library piece, no job reaches it). */
package app.core;

public final class ConfigValues {
    public final int value;

    public ConfigValues(int value) {
        this.value = value;
    }
}
