package com.tallaren.superapp.helper.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Image files of the app: where avatars, backgrounds and photos go, and bitmaps saved to them. */
public class ImageHelper {
    private static final String TAG = ImageHelper.class.getSimpleName();
    private static ImageHelper mInstance;
    private final Context mContext;

    private ImageHelper(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ImageHelper getInstance(Context context) {
        if (mInstance == null) mInstance = new ImageHelper(context);
        return mInstance;
    }

    private static File folder(String name) {
        File dir = new File(Config.Storage.REENG_STORAGE_FOLDER, name);
        if (!dir.exists() && !dir.mkdirs()) Log.e(TAG, "mkdirs failed: " + dir);
        return dir;
    }

    /** The avatar file of a group thread. */
    public static String getAvatarGroupFilePath(int threadId) {
        return new File(folder(".avatar_group"), "avatar_group_" + threadId + ".png").getAbsolutePath();
    }

    /** The chat background picked for a thread. */
    public String getBackgroundImagePath(String threadId) {
        return new File(folder(".background"), "background_" + threadId + ".jpg").getAbsolutePath();
    }

    /** A new file for a camera photo, named by the time. */
    public File createImageFile(Context context) {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        return new File(folder("Kakoak Images"), name);
    }

    public static void setImageAlpha(ImageView imageView, float alpha) {
        if (imageView != null) imageView.setAlpha(alpha);
    }

    /** Writes the bitmap (JPEG/WEBP at 90, PNG lossless); false when it fails. */
    public static boolean saveBitmapToPath(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /** As saveBitmapToPath, giving the file, or null when it fails. */
    public static File saveBitmapToFile(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return saveBitmapToPath(bitmap, path, format) ? new File(path) : null;
    }

    /** Draws the view at the given size into a PNG file in the cache; its path, or null. */
    public String saveViewToImageFile(View view, int width, int height) {
        if (view == null || width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String path = new File(mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir(),
                "view_" + System.currentTimeMillis() + ".png").getAbsolutePath();
        return saveBitmapToPath(bitmap, path, Bitmap.CompressFormat.PNG) ? path : null;
    }

    /** Shows the image at path (else src) blurred: shrunk to 1/8 and drawn back smoothly. */
    public static void blurAvatar(Context context, Bitmap src, String path, ImageView imageView) {
        if (imageView == null) return;
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) bitmap = src;
        if (bitmap == null) return;
        int w = Math.max(1, bitmap.getWidth() / 8), h = Math.max(1, bitmap.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        imageView.setImageBitmap(Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true));
    }
}
