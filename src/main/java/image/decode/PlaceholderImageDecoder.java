/*
 * Offers one shared decoder that drains and closes any source it is given. It returns one shared
 * DecodeResult holding an empty ColorDrawable, marked as not sampled. canDecode always returns
 * false, so probing never selects this decoder. The static initializer creates the instance, the
 * result and the discarding sink once.
 */
package image.decode;

import android.graphics.drawable.ColorDrawable;

import app.compat.CompatUtils;

import loader.ImageLoader;

import pool.BitmapPool;

import size.Size;

import stream.BufferedSource;
import stream.DiscardingSink;

/**
 * A decoder that reads the whole source into a discarding sink, closes it and returns a result
 * holding an empty {@link ColorDrawable}.
 */
public final class PlaceholderImageDecoder implements ImageDecoder {
    public static final PlaceholderImageDecoder instance;

    public static final DecodeResult placeholderDrawable;

    public static final DiscardingSink emptyBuffer;

    @Override
    public Object decode(BitmapPool pool, BufferedSource source, Size size, Options options, ImageLoader imageLoader) {
        try {
            try {
                // readAll consumes the whole source into the shared discarding sink, which keeps
                // nothing.
                source.readAll(emptyBuffer);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CompatUtils.closeQuietly(source, th);
                }
            }
            // On success the source is closed directly, so a failure while closing propagates.
            source.close();
            // Every call returns the same instance, so all callers share one drawable.
            return placeholderDrawable;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public boolean canDecode(BufferedSource source) {
        return false;
    }

    // Rethrows checked exceptions from the source without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        PlaceholderImageDecoder decoder = new PlaceholderImageDecoder();
        instance = decoder;
        placeholderDrawable = new DecodeResult(new ColorDrawable(), false);
        emptyBuffer = new DiscardingSink();
    }
}
