package imaging;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

/** Hands decoded bitmaps on to a sink. */
public final class BitmapRelay {
    public final Consumer<Bitmap> sink;

    public BitmapRelay(Consumer<Bitmap> sink) {
        this.sink = sink;
    }
}
