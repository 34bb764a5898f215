/*
 * Wraps an InputStream so that available() reports a large fixed count until a read returns -1,
 * and 0 after that. Reads, skip and close go straight to the wrapped stream.
 */
package image.decode;

import java.io.IOException;
import java.io.InputStream;

public final class EofAwareInputStream extends InputStream {
    public final InputStream wrapped;
    /**
     * Volatile, so a reset to 0 made on the reading thread is seen by other threads calling
     * available.
     */
    public volatile int remaining;

    public EofAwareInputStream(InputStream inputStream) {
        wrapped = inputStream;
        // Starts at 1073741824 (2^30), so callers see a non-zero count until end of stream.
        remaining = 1073741824;
    }

    @Override
    public final int available() {
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        wrapped.close();
    }

    @Override
    public final int read() throws IOException {
        int readVal = wrapped.read();
        if (readVal == -1) {
            remaining = 0;
        }
        return readVal;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {

        int v = wrapped.read(buffer, offset, length);
        if (v == -1) remaining = 0;
        return v;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int readVal = wrapped.read(buffer);
        if (readVal == -1) {
            remaining = 0;
        }
        return readVal;
    }

    @Override
    public final long skip(long count) throws IOException {
        // A skip that reaches the end does not reset remaining; only a read returning -1 does.
        return wrapped.skip(count);
    }
}
