/*
 * Message with a single int flags field whose generic behaviour is served through dynamicMethod.
 * The caller passes a selector and gets back the matching object, such as a new instance, the
 * shared default instance, its schema info or a lazily built parser. parseFrom decodes bytes
 * against the default instance.
 */
package app.core;

public final class ProtoMessage2 extends GeneratedMessageBase {
    private int flags;

    /**
     * Created before the static block runs, because static initializers run in source order, so
     * registration receives a non-null instance.
     */
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private static volatile MessageParser PARSER;

    public static ProtoMessage2 parseFrom(ByteString data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return (ProtoMessage2) parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase argument) {
        switch (methodToInvoke) {
            case 0:
                throw null;
            case 1:
                return (byte) 1;
            case 2:
                return null;
            case 3:
                Object[] objects;
                objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new ProtoMessage2();
            case 5:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: PARSER is volatile, so one thread builds the parser, and
                // other threads either see it without locking or check it again inside the lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw  new UnsupportedOperationException();
    }

    public int getFlags() {
        return flags;
    }

    public ProtoMessage2() {
        super();
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }
}
