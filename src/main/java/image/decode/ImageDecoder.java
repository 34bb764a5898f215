package image.decode;

import loader.ImageLoader;

import pool.BitmapPool;

import size.Size;

import stream.BufferedSource;

/**
 * An interface supported by objects that know how to decode raw input {@link BufferedSource} to a {@code Drawable}.
 */
public interface ImageDecoder {
    /**
     * Return true if this decoder is capable of decoding the image data within {@code source}.
     */
   boolean canDecode(BufferedSource source);

    /**
     * Decode the image.
     */

    Object decode(BitmapPool pool, BufferedSource source, Size size, Options options, ImageLoader imageLoader);
}
