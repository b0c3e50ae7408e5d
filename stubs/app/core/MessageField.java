/* Stand-in for protobuf-lite's sub-message (bundled library piece, no job reaches it). */
package app.core;

public final class MessageField {
    public static final MessageField DEFAULT_INSTANCE = new MessageField();

    public static MessageField getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
