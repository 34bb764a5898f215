package app.scancommon;

import app.scan.LuminanceSource;

/**
 * State of a binarizer that turns a luminance source into black and white: the source, the
 * matrix once made, and the row and histogram buffers reused between calls.
 */
public final class HybridBinarizer {
    public final LuminanceSource source;
    public BitMatrix matrix;
    public byte[] luminances = new byte[0];
    public final int[] buckets = new int[32];

    public HybridBinarizer(LuminanceSource source) {
        this.source = source;
    }

    /**
     * The black point from a 32-bucket luminance histogram (bucket = luminance >> 3): the valley
     * between the tallest peak and the second peak, which is weighted by its distance from the
     * first so that two neighbouring buckets do not count as two peaks. Returned as a luminance.
     */
    public static int estimateBlackPoint(int[] buckets) {
        int count = buckets.length;
        int firstPeak = 0;
        for (int x = 0; x < count; x++) {
            if (buckets[x] > buckets[firstPeak]) {
                firstPeak = x;
            }
        }
        int secondPeak = 0;
        long secondScore = -1;
        for (int x = 0; x < count; x++) {
            long distance = x - firstPeak;
            long score = buckets[x] * distance * distance;
            if (score > secondScore) {
                secondPeak = x;
                secondScore = score;
            }
        }
        int dark = Math.min(firstPeak, secondPeak);
        int light = Math.max(firstPeak, secondPeak);
        // Peaks too close together give no usable valley: the middle between them is used.
        if (light - dark <= count / 16) {
            return ((dark + light) / 2) << 3;
        }
        int valley = light - 1;
        long valleyScore = -1;
        for (int x = light - 1; x > dark; x--) {
            long fromDark = x - dark;
            long score = fromDark * fromDark * (light - x) * (buckets[dark] - buckets[x]);
            if (score > valleyScore) {
                valley = x;
                valleyScore = score;
            }
        }
        return valley << 3;
    }
}
