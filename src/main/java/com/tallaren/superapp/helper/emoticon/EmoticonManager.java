/*
 * Loads emoticon bitmaps from the assets, keeps them in a small cache, and drawing a placeholder
 * circle when an image can't be decoded. The image getter sizes each bitmap for HTML text. A
 * second cache keeps already-built Spanned texts keyed by their raw text. EmoticonUtils.getSpanned
 * reads that cache first and fills it after a miss.
 */
package com.tallaren.superapp.helper.emoticon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.LruCache;

import com.tallaren.superapp.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Emoticon images (assets/emoticons/{key}.png; a plain round placeholder where the asset is
 * missing), the image getter that puts them into HTML text, and the cache of decoded texts.
 */
public class EmoticonManager {
    private static final String TAG = EmoticonManager.class.getSimpleName();
    static final String ASSET_FOLDER = "emoticons/";
    private static EmoticonManager mInstance;
    private final Context mContext;
    /**
     * LruCache counts entries here, so it holds up to 64 bitmaps whatever their size.
     */
    private final LruCache<String, Bitmap> bitmapCache = new LruCache<>(64);
    private final LruCache<String, Spanned> spannedCache = new LruCache<>(200);
    private final Html.ImageGetter imageGetter;

    private EmoticonManager(Context context) {
        // The singleton keeps the application context so it doesn't hold on to the screen that
        // first asked for it.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        imageGetter = source -> {
            // Html passes the src attribute, a key such as "smile", so ".png" is appended before
            // the asset lookup.
            Drawable drawable = new BitmapDrawable(mContext.getResources(), getImageOfEmoticon(source + ".png"));
            // About 20 dp, e.g. 40 px at density 2.0, whatever the bitmap's own size.
            int size = Math.round(20 * mContext.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
            return drawable;
        };
    }

    public static synchronized EmoticonManager getInstance(Context context) {
        if (mInstance == null) mInstance = new EmoticonManager(context);
        return mInstance;
    }

    /** Turns &lt;img src="{key}"/&gt; into the emoticon's image. */
    public Html.ImageGetter getImageGetter() {
        return imageGetter;
    }

    public Bitmap getImageOfEmoticon(String fileName) {
        Bitmap bitmap = bitmapCache.get(fileName);
        if (bitmap != null) return bitmap;
        try (InputStream in = mContext.getAssets().open(ASSET_FOLDER + fileName)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.d(TAG, "no emoticon asset " + fileName);
        }
        // The placeholder is cached under the same name, so a missing asset is looked up only once
        // while it stays cached.
        if (bitmap == null) bitmap = placeholder();
        bitmapCache.put(fileName, bitmap);
        return bitmap;
    }

    private static Bitmap placeholder() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0xFF, 0xC8, 0x3D));
        new Canvas(bitmap).drawCircle(32, 32, 30, paint);
        return bitmap;
    }

    public void addSpannedToEmoticonCache(String rawText, Spanned span) {
        if (rawText != null && span != null) spannedCache.put(rawText, span);
    }

    /**
     * The key is the raw text alone; a text shown at another size gets the same cached Spanned.
     */
    Spanned getSpannedFromEmoticonCache(String rawText) {
        return rawText == null ? null : spannedCache.get(rawText);
    }
}
