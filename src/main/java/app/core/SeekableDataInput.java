/*
 * A byte-ordered data input that can seek both ways by marking the start of its stream and
 * resetting to it. The start mark is set in each constructor, so a reset always returns to byte 0.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInput extends ByteOrderedDataInputStream {
    public SeekableDataInput(byte[] inputBytes) {
        super(inputBytes);
        mDataInputStream.mark(Integer.MAX_VALUE);
    }

    public SeekableDataInput(InputStream in) {
        super(in);
        if (!in.markSupported()) {
            // Seeking backward depends on reset, so a stream without mark support is rejected
            // here.
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
        // A readlimit of Integer.MAX_VALUE keeps the start mark valid however far the stream is
        // read.
        mDataInputStream.mark(Integer.MAX_VALUE);
    }

    public final void seekTo(long targetPos) throws IOException {
        int position = this.mPosition;
        // Moving backward resets to the start and skips the full target. For example, from 10 to 4
        // it resets and skips 4. Moving forward, from 10 to 25, skips only 15.
        if (position > targetPos) {
            this.mPosition = 0;
            mDataInputStream.reset();
        } else {
            targetPos -= (long) position;
        }
        skipFully((int) targetPos);
    }
}
