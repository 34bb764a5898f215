/*
 * Works out the pixel size for decoding an image, given a requested Size and Scale. resolveSize
 * keeps the original dimensions for OriginalSize. For PixelSize it scales both sides by one factor
 * from computeScale, so the aspect ratio is kept up to rounding. When the class loads, the static
 * initializer passes each listed header tag to v4_2.g once.
 */
package image.decode;

import com.google.android.gms.internal.measurement.v4_2;

import math.Rounding;

import size.OriginalSize;
import size.PixelSize;
import size.Scale;
import size.Size;

import stream.ByteString;

import util.LogUtils;

public abstract class ImageFormats {

    public static final int headerOffset = 0;

    public static final PixelSize resolveSize(int width, int height, Size size, Scale scale) {
        Size sizeScaleSwitch = size;
        double computeScale;
        if (sizeScaleSwitch instanceof OriginalSize) {
            // OriginalSize ignores the scale.
            return new PixelSize(width, height);
        }
        if (sizeScaleSwitch instanceof PixelSize) {
            PixelSize pixelSize = (PixelSize) sizeScaleSwitch;
            // Example: a 4000x3000 image into 1000x1000 with FIT gives min(0.25, 0.333) = 0.25, so
            // 1000x750. With FILL it gives 0.333, so 1333x1000.
            computeScale = computeScale(width, height, pixelSize.width, pixelSize.height, scale);

            int elementIndex = Rounding.roundToInt(width * computeScale);
            int sizeScaleSwitch2 = Rounding.roundToInt(computeScale * height);
            PixelSize sizeLoader = new PixelSize(elementIndex, sizeScaleSwitch2);
            return sizeLoader;
        }
        // Any other Size type yields null, after LogUtils.isAlive is called.
        LogUtils.isAlive();
        return null;
    }

    public static final double computeScale(int width, int height, int targetWidth, int targetHeight, Scale scale) {

        // Ratios are computed in double, so a zero width or height gives Infinity, or NaN when the
        // target is also zero.
        double d10 = (double) targetWidth / width;
        double d11 = (double) targetHeight / height;

        double max;
        switch (scale) {
            case FILL:
                // FILL takes the larger ratio, so the result covers the target on both sides.
                max = Math.max(d10, d11);
                break;
            case FIT:
                // FIT takes the smaller ratio, so the result fits inside the target.
                max = Math.min(d10, d11);
                break;
            // Any other scale returns 0.0, which makes resolveSize produce 0x0.
            default:
                LogUtils.isAlive();
                return 0.0;
        }
        return max;

    }

    static {
        // The encoded header signatures are not kept.
        ByteString empty = ByteString.EMPTY;
        v4_2.g("GIF87a");
        v4_2.g("GIF89a");
        v4_2.g("RIFF");
        v4_2.g("WEBP");
        v4_2.g("VP8X");
        v4_2.g("ftyp");
        v4_2.g("msf1");
        v4_2.g("hevc");
        v4_2.g("hevx");
    }
}
