package com.tallaren.superapp.ui.imageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.util.Log;

public class LixiImageView extends AppCompatImageView {
    private static final String TAG = "LixiImageView";
    public static int ROUNDED;
    private ViewGroup parent;
    private boolean runable;
    private int heightParent;
    private int widthParent;
    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public LixiImageView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public LixiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style from a
     * theme attribute.
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     */
    public LixiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void getParentLayout() {
        try {
            parent = (ViewGroup) getParent();
            parent.post(new Runnable() {
                @Override
                public void run() {
                    makeImage();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(Context context) {
        runable = true;
        // ROUNDED is static, so every instance overwrites it and all tasks read the value set
        // last.
        ROUNDED = context.getResources().getDimensionPixelOffset(AppResources.dimen.corner_radius_bubble_chat);
    }

    private void makeImage() {
        try {
            int heightNew = parent.getHeight();
            int widthNew = parent.getWidth();
            // The parent has not been laid out yet. The next onMeasure posts another attempt.
            if (heightNew <= 0 || widthNew <= 0) {
                return;
            }

            if ((heightNew != heightParent && widthNew != widthParent)) {
                heightParent = heightNew;
                widthParent = widthNew;
                new ImageTask(getResources(), heightParent, widthParent).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        runable = false;
        super.finalize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        com.tallaren.superapp.util.Log.d(TAG, "onMeasure");
        // Deferred so the measure pass finishes before the parent is read. If the view is not
        // attached, getParent gives null, and the cast or post throws inside getParentLayout,
        // where it is caught.
        post(new Runnable() {
            @Override
            public void run() {
                getParentLayout();
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private class ImageTask extends AsyncTask<Void, Void, Bitmap> {
        private int heightParent;
        private int widthParent;
        private Resources resources;

        ImageTask(Resources res, int h, int w) {
            this.resources = res;
            this.heightParent = h;
            this.widthParent = w;
        }

        /**
         * Returns a new bitmap with transparent corners of radius pixels. The input bitmap is left
         * as it is.
         */
        Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                    .getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            // Only this color's opaque alpha shapes the mask; its RGB never appears, because
            // SRC_IN below draws the source over it.
            final int color = 0xffff0000;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);
            final float roundPx = pixels;

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // SRC_IN keeps source pixels only where the rounded rectangle was painted, so
            // everything outside the corners stays transparent.
            paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

            return output;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            try {
                // Sized to the parent, not to this view, so the image fills the parent's area.
                Bitmap bitmap = Bitmap.createBitmap(widthParent, heightParent, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Bitmap bitmapBackground = BitmapFactory.decodeResource(resources, AppResources.drawable.bg_repeat_lixi_new);
                // Rows and columns are rounded up by one so the tiles always cover the whole area.
                // A 1000 px width with 300 px tiles gives 1000 / 300 + 1 = 4 columns, or 1200 px;
                // the extra falls off the bitmap's edge.
                int numberColumn = widthParent / bitmapBackground.getWidth() + 1;
                int numberRow = heightParent / bitmapBackground.getHeight() + 1;
                Paint paint = new Paint();
                paint.setColor(Color.RED);
                // Tile the background image over the whole area
                for (int i = 0; i < numberColumn; i++) {
                    for (int j = 0; j < numberRow; j++) {
                        canvas.drawBitmap(bitmapBackground, i * bitmapBackground.getWidth(), j * bitmapBackground.getHeight(), paint);
                    }
                }

                // The tiles are already drawn into bitmap, so the decoded tile is no longer
                // needed.
                bitmapBackground.recycle();
                return getRoundedCornerBitmap(bitmap, LixiImageView.ROUNDED);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }

            // A null result makes onPostExecute leave the current image in place.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            try {
                // runable is cleared in finalize, and the bitmap is applied only while it is still
                // set.
                if (runable && bitmap != null) {
                    setImageBitmap(bitmap);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
