/*
 * A forwarding source whose read and close depend on which constructor set the kind. Kind 0 reads
 * from the delegate and keeps the last exception in target. Kind 1 reads normally but closes the
 * attached resource before the delegate. Kind 2 reads through the superclass and records
 * IOExceptions on an ExceptionHolder.
 */
package image.decode;

import java.io.IOException;

import failure.ExceptionHolder;

import resource.CloseableResource;

import stream.Buffer;
import stream.BufferedSource;
import stream.ForwardingSource;
import stream.Source;

public final class TrackingSource extends ForwardingSource {
    public final int kind;
    public Object target;

    public TrackingSource(Source source) {
        super(source);
        this.kind = 0;
    }

    public TrackingSource(Source source, CloseableResource resource) {
        super(source);
        this.kind = 1;
        this.target = resource;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        switch (this.kind) {
            case 0:
                try {
                    // The requested byteCount is ignored, and 8192 bytes are always asked for.
                    return delegate.read(sink, 8192L);
                } catch (Exception e) {
                    // The exception is stored and then rethrown, so the caller still sees it and
                    // target keeps the latest one.
                    this.target = e;
                    throw e;
                }
            case 1:
                return super.read(sink, byteCount);
            case 2:
                try {
                    // Kind 2 also ignores byteCount and asks for 8192 bytes.
                    return super.read(sink, 8192L);
                } catch (Exception e) {
                    // Only I/O failures are recorded on the holder.
                    if (e instanceof IOException) {
                        ((ExceptionHolder) this.target).exception = (IOException) e;
                    }
                    throw e;
                }
            default:
                return super.read(sink, byteCount);
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                super.close();
                return;
            case 1:
                ((CloseableResource) this.target).close();
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }

    /**
     * The holder becomes the target, and read writes I/O failures into its exception field.
     */
    public TrackingSource(ExceptionHolder holder, BufferedSource source) {
        super(source);
        this.kind = 2;
        this.target = holder;
    }
}
