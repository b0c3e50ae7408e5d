/*
 * Exposes one shared default ConfigValues instance, built once when the interface is first used.
 */
package app.core;

public interface ConstantsHolder {
    public static final ConfigValues DEFAULT_CONFIG = new ConfigValues(26);
}
