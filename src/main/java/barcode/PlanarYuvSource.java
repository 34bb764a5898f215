/*
 * Wraps a YUV frame with its crop origin and rejects frame data shorter than width times height
 * bytes.
 */
package barcode;

import android.graphics.Rect;

import app.text.SessionCodeFormatter;

public final class PlanarYuvSource {
    public final BitSource bitSource;
    public final int top;
    public final int left;

    public Rect cropRect;
    public boolean reverseHorizontal;

    /**
     * @param yuvData image data containing at least width*height bytes
     */
    public PlanarYuvSource(byte[] yuvData, int width, int height, int left, int top) {
        this.bitSource = new BitSource(yuvData, width, height);
        this.top = top;
        this.left = left;
        int size = width * height;
        // A 640x480 frame needs at least 307200 bytes; longer arrays pass.
        if (size > yuvData.length) {
            throw new IllegalArgumentException(SessionCodeFormatter.pairBuilder("Image data does not match the resolution. ", width, height, "x", " > ")
                    .append(yuvData.length).toString());
        }
    }
}
