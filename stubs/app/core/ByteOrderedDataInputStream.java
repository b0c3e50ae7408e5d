/* Stand-in for the image metadata library's byte-ordered input (bundled library piece, no job reaches it). */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * This stub only skips bytes and counts them; unlike the library class, it keeps no byte order and
 * has no read methods.
 */
public class ByteOrderedDataInputStream {
    public final DataInputStream mDataInputStream;
    public int mPosition;

    public ByteOrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public ByteOrderedDataInputStream(InputStream in) {
        mDataInputStream = new DataInputStream(in);
    }

    public final void skipFully(int count) throws IOException {
        if (mDataInputStream.skipBytes(count) != count) {
            throw new EOFException("Could not skip " + count + " bytes");
        }
        mPosition += count;
    }
}
