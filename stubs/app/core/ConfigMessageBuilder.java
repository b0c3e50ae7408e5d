/* Stand-in for protobuf-lite's message builder (bundled library piece, no job reaches it). */
package app.core;

public final class ConfigMessageBuilder {
    public final ConfigMessage defaultInstance;

    public ConfigMessageBuilder(ConfigMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
