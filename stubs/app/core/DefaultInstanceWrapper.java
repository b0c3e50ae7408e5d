/* Stand-in for protobuf-lite's message builder (bundled library piece, no job reaches it). */
package app.core;

public final class DefaultInstanceWrapper {
    public final int kind;
    public final Object instance;

    public DefaultInstanceWrapper(GeneratedMessageBase instance) {
        this(0, instance);
    }

    public DefaultInstanceWrapper(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }
}
