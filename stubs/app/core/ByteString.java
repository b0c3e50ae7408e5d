/* Stand-in for protobuf-lite's byte string (bundled library piece, no job reaches it). */
package app.core;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }
}
