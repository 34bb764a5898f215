/*
 * Crops a bitmap to a centred circle on a new ARGB_8888 bitmap of the same size, so pixels outside
 * the circle stay transparent.
 */
package com.tallaren.superapp.newui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

public class ImageFilterUtils {

    public static Bitmap generateCircularBitmap(Bitmap in) {
        final int w = in.getWidth(), h = in.getHeight();

        final Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Path path = new Path();
        // Halving happens in integer math before the float cast, so a 101x60 bitmap gives a centre
        // of (50, 30) and a radius of 30.
        path.addCircle((float) (w / 2), (float) (h / 2),
                (float) (Math.min(w, h) / 2),
                Path.Direction.CCW);

        final Canvas canvas = new Canvas(out);
        canvas.clipPath(path);
        canvas.drawBitmap(in, 0, 0, null);
        return out;
    }
}
