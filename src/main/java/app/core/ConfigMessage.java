/*
 * Message class holding a bit field, an optional sub-message and two byte strings. The static
 * initializer creates and registers one shared default instance. parseFrom and dynamicMethod both
 * build on that instance: parsing is passed to GeneratedMessageBase, and dynamicMethod returns
 * metadata, new instances, builders or the parser depending on the method code.
 */
package app.core;

public final class ConfigMessage extends GeneratedMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private MessageField subMessage;
    private ByteString firstBytes = ByteString.EMPTY;
    /**
     * The initializer copies the reference, so both byte strings start as the same
     * ByteString.EMPTY object.
     */
    private ByteString secondBytes = firstBytes;

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    public static ConfigMessage parseFrom(MessageInput input, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return (ConfigMessage) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public final MessageField getSubMessage() {
        MessageField subMessage = this.subMessage;
        // An unset sub-message is read as the shared default instance, so this getter never
        // returns null.
        return subMessage == null ? MessageField.getDefaultInstance() : subMessage;
    }

    public final ByteString getSecondBytes() {
        return this.secondBytes;
    }

    public final ByteString getFirstBytes() {
        return this.firstBytes;
    }
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase generatedMessageBase) {
        if (method != 0) {
            // Codes are shifted down by one before the switch. For example, code 5 reaches case 4
            // and returns a new builder, and codes above 7 throw UnsupportedOperationException.
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
                case 3:
                    return new ConfigMessage();
                case 4:
                    return new ConfigMessageBuilder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // PARSER is volatile and is checked again under the class lock, so concurrent
                    // callers create and share a single ParserImpl.
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ParserImpl();
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        } else {
            throw null;
        }
    }
}
