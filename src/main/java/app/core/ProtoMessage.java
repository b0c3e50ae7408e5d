/*
 * Message class with a string key and a byte-string value. dynamicMethod answers requests by
 * integer index with a constant byte, null, a RawMessageInfo, a new instance, a
 * DefaultInstanceWrapper, the shared default instance, or a lazily created parser.
 */
package app.core;

public final class ProtoMessage extends GeneratedMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private String key_ = "";
    private ByteString value_ = ByteString.EMPTY;

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase argument) {
        if (methodToInvoke == 0) {
            throw null;
        } else {
            // Index n selects case n - 1, so 1 returns the byte 1 and 7 returns the parser.
            // Indexes outside 0 to 7 reach UnsupportedOperationException.
            switch (methodToInvoke - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = new Object[]{"", "", ""};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
                case 3:
                    return new ProtoMessage();
                case 4:
                    return new DefaultInstanceWrapper(26, null);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // PARSER is volatile and is checked again under the class lock, so concurrent
                    // first calls create only one ParserImpl and all callers see it.
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        synchronized (ProtoMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new ParserImpl();
                            }
                        }
                    }
                    return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        // Runs once at class initialization, so DEFAULT_INSTANCE is set and registered before
        // getDefaultInstance or dynamicMethod can return it.
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
