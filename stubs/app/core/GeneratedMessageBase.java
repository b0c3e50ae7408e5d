/* Stand-in for protobuf-lite's generated message base (bundled library piece, no job reaches it). */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageBase {
    public static final ConcurrentHashMap<Class, GeneratedMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, GeneratedMessageBase instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int method, GeneratedMessageBase argument);

    /** No wire format decoder here: parsing always fails. */
    public static GeneratedMessageBase parseFrom(GeneratedMessageBase defaultInstance, MessageInput input, ExtensionRegistry registry) throws InvalidProtocolException {
        throw new InvalidProtocolException("No protocol decoder in this build");
    }

    public static GeneratedMessageBase parseMessage(GeneratedMessageBase defaultInstance, ByteString data, ExtensionRegistry registry) throws InvalidProtocolException {
        throw new InvalidProtocolException("No protocol decoder in this build");
    }
}
