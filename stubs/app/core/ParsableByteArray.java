/* Stand-in for the media library's byte array reader (bundled library piece, no job reaches it). */
package app.core;

/** Big-endian reads from data between position and limit. */
public final class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray() {
        this(0);
    }

    public ParsableByteArray(int size) {
        data = new byte[size];
        limit = size;
    }

    public final void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public final void setLimit(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException("limit " + limit);
        }
        this.limit = limit;
    }

    public final void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position);
        }
        this.position = position;
    }

    public final void skipBytes(int count) {
        setPosition(position + count);
    }

    public final int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public final int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public final int readUnsignedInt24() {
        return readUnsignedShort() << 8 | readUnsignedByte();
    }

    public final int readInt() {
        return readUnsignedInt24() << 8 | readUnsignedByte();
    }
}
