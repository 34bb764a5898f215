package com.zalrobex.min.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import app.notification.ForegroundNotificationState;
import app.notification.NotificationInfo;
import app.notification.NotificationState;

import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiver;
import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiverCompanion;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MediaHelper implements NotificationController, v2.j_2 {
    public final Context appContext;

    public MediaHelper(Context appContext, short s) {
        this.appContext = appContext;
    }

    public MediaHelper(Activity activity, ef.e0_2 exifCopier) {
        this.appContext = activity;
    }

    @Override
    public void b(v2.k_2 callback) {
        e4.n0_2 EmojiCompatInitializerThreadFactory = new e4.n0_2("EmojiCompatInitializer", 1);
        LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>();
        // Zero core threads, at most one worker, and core timeout allowed, so the thread ends
        // after 15 s idle. The queue is unbounded, so tasks run one at a time.
        ThreadPoolExecutor defaultEmojiConfig = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, workQueue, EmojiCompatInitializerThreadFactory);
        defaultEmojiConfig.allowCoreThreadTimeOut(true);
        defaultEmojiConfig.execute(new o1.n_2(this, callback, defaultEmojiConfig, 18));
    }

    /**
     * Method 6 keeps the application context. All other values keep the given context after a null
     * check.
     */
    public MediaHelper(Context appContext, int method) {
        switch (method) {
            case 2:
                appContext.getClass();
                this.appContext = appContext;
                break;
            case 6:
                this.appContext = appContext.getApplicationContext();
                break;
            default:
                appContext.getClass();
                this.appContext = appContext;
                break;
        }
    }

    public ic.e_2[] createRenderers(Handler handler, ic.i1_2 videoListener, ic.i1_2 audioListenerOutput, ic.i1_2 audioListener, ic.i1_2 metadataListener) {
        ArrayList renderers = new ArrayList();
        Context context = this.appContext;
        renderers.add(new xd.g_2(context, handler, videoListener));
        kc.e_2 audioCapabilities = kc.e_2.c;
        // A null receiver returns the current sticky HDMI plug broadcast without registering, or
        // null if none has been sent.
        Intent intent = context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
        int i = wd.z_2.a;
        // On API 17+ with either listed manufacturer and external surround enabled, the fixed
        // capabilities d are used. Otherwise API 29+ uses kc.d_2.a() with 8 channels, and older
        // versions read the HDMI plug intent.
        if (i < 17 || !(("Amazon".equals(wd.z_2.c) || "Xiaomi".equals(wd.z_2.c)) && Settings.Global.getInt(context.getContentResolver(), "external_surround_sound_enabled", 0) == 1)) {
            if (i >= 29) {
                audioCapabilities = new kc.e_2(kc.d_2.a(), 8);
            } else if (intent == null || intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 0) {
                audioCapabilities = kc.e_2.c;
            } else {
                audioCapabilities = new kc.e_2(intent.getIntArrayExtra("android.media.extra.ENCODINGS"), intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8));
            }
        } else {
            audioCapabilities = kc.e_2.d;
        }
        j8.c_2 audioProcessorChain = new j8.c_2(new kc.h_2[0]);
        kc.x_2 defaultAudioSink = new kc.x_2(audioCapabilities, audioProcessorChain);
        renderers.add(new kc.z_2(context, handler, audioListenerOutput, defaultAudioSink));
        renderers.add(new kd.l(audioListener, handler.getLooper()));
        renderers.add(new ad.g_2(metadataListener, handler.getLooper()));
        renderers.add(new yd.a_2());
        return (ic.e_2[]) renderers.toArray(new ic.e_2[0]);
    }

    public boolean hasLocationPermission() {
        Context context = this.appContext;
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        // True when either coarse or fine location is granted; 0 is PERMISSION_GRANTED.
        return applicationContext.checkPermission("android.permission.ACCESS_COARSE_LOCATION", android.os.Process.myPid(), android.os.Process.myUid()) == 0 || context.getApplicationContext().checkPermission("android.permission.ACCESS_FINE_LOCATION", android.os.Process.myPid(), android.os.Process.myUid()) == 0;
    }

    /**
     * Returns the original path when the bounds can't be read, when nothing limits size or
     * quality, or when the decode fails. Returns null on an IOException.
     */
    public String resizeImage(String path, Double maxWidth, Double maxHeight, int quality) {
        BitmapFactory.Options boundsOutOptions = new BitmapFactory.Options();
        boundsOutOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, boundsOutOptions);
        float outWidth = boundsOutOptions.outWidth;
        float outHeight = boundsOutOptions.outHeight;
        l2.d_2.d("width", outWidth);
        l2.d_2.d("height", outHeight);
        // BitmapFactory reports -1 for both bounds when the file can't be decoded.
        if ((outWidth == -1.0f || outHeight == -1.0f) || (maxWidth == null && maxHeight == null && quality >= 100)) {
            return path;
        }
        try {
            String[] pathParts = path.split("/");
            String filename = pathParts[pathParts.length - 1];
            double originalWidth = outWidth;
            double originalHeight = outHeight;
            double ratio = originalWidth / originalHeight;
            boolean scaleByWidth = maxWidth != null;
            boolean scaleByHeight = maxHeight != null;
            // Each limit is rounded and never exceeds the original size.
            double width = scaleByWidth ? Math.min(originalWidth, Math.round(maxWidth.doubleValue())) : originalWidth;
            double height = scaleByHeight ? Math.min(originalHeight, Math.round(maxHeight.doubleValue())) : originalHeight;
            boolean scale = scaleByWidth && maxWidth.doubleValue() < originalWidth;
            boolean scaleByHeight2 = scaleByHeight && maxHeight.doubleValue() < originalHeight;
            // Keeps the original aspect ratio within the limited size
            if (scale || scaleByHeight2) {
                // Example: 4000×3000 with maxWidth 1000 gives ratio 1.333, newHeight 750 and
                // newWidth 4000. Since 750 ≤ 3000, the height becomes 750, giving 1000×750.
                double newWidth = height * ratio;
                double newHeight = width / ratio;
                if (newHeight > height) {
                    width = Math.round(newWidth);
                } else {
                    height = Math.round(newHeight);
                }
            }
            outWidth = (float) width;
            outHeight = (float) height;
            l2.d_2.d("width", outWidth);
            l2.d_2.d("height", outHeight);
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            int desiredWidth = (int) outWidth;
            int desiredHeight = (int) outHeight;
            int bitmapHeight = bitmapOptions.outHeight;
            int bitmapWidth = bitmapOptions.outWidth;
            int inSampleSize = 1;
            if (bitmapHeight > desiredHeight || bitmapWidth > desiredWidth) {
                int halfHeight = bitmapHeight / 2;
                int halfWidth = bitmapWidth / 2;
                while (halfHeight / inSampleSize >= desiredHeight && halfWidth / inSampleSize >= desiredWidth) {
                    inSampleSize *= 2;
                }
            }
            bitmapOptions.inSampleSize = inSampleSize;
            Bitmap unscaledBitmap = BitmapFactory.decodeFile(path, bitmapOptions);
            if (unscaledBitmap == null) {
                return path;
            }
            File scaledBitmap = saveScaledBitmap(unscaledBitmap, Double.valueOf(outWidth), Double.valueOf(outHeight), quality, filename);
            String imagePath = scaledBitmap.getPath();
            try {
                // A failed Exif copy is only logged, and the scaled file is still returned.
                ef.e0_2.e(new y2.g_2(path), new y2.g_2(imagePath));
            } catch (Exception e) {
                Log.e("ImageResizer", "Error preserving Exif data on selected image: " + e);
            }
            return scaledBitmap.getPath();
        } catch (IOException e2) {
            okhttp3.b_2.f(e2);
            return null;
        }
    }

    /**
     * Writes to the cache dir as "scaled_" plus the file name, so resizing a file with the same
     * name replaces the earlier output. Bitmaps with alpha are written as PNG, where quality has
     * no effect.
     */
    public File saveScaledBitmap(Bitmap bitmap, Double width, Double height, int quality, String filename) throws IOException {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width.intValue(), height.intValue(), false);
        String scaledName = "/scaled_" + filename;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        boolean hasAlpha = scaledBitmap.hasAlpha();
        if (hasAlpha) {
            Log.d("ImageResizer", "image_picker: compressing is not supported for type PNG. Returning the image with original quality");
        }
        scaledBitmap.compress(hasAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, outStream);
        File salt = new File(this.appContext.getCacheDir(), scaledName);
        // Creates the parent directory on first use.
        if (!salt.getParentFile().exists()) {
            salt.getParentFile().mkdirs();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(salt);
        fileOutputStream.write(outStream.toByteArray());
        fileOutputStream.close();
        return salt;
    }

    @Override
    public void setNotificationKind(androidx.fragment.app.l fbMenu) {
        SdkReceiverCompanion companion = SdkReceiver.Companion;
        Context context = this.appContext;
        context.getClass();
        fbMenu.getClass();
        NetworkMetricsUtils.getOrCreateInstance(context).updateNotificationKind(fbMenu);
        Intent intent = SdkReceiverCompanion.createIntent(context);
        // Restricts delivery of the broadcast to this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra("sdkType", SdkReceiver.SdkType.SetNotificationKind.getValue());
        intent.putExtra("notificationType", ((NotificationState) fbMenu.b).getCode());
        if (fbMenu instanceof ForegroundNotificationState) {
            ForegroundNotificationState state = (ForegroundNotificationState) fbMenu;
            intent.putExtra("notificationId", state.notificationId);
            intent.putExtra("notificationInfo", state.notification);
        } else if (fbMenu instanceof MetricsProvider2) {
            intent.putExtra("notificationInfo", new JsonConverter(NotificationInfo.class).toJson(((MetricsProvider2) fbMenu).getMetrics()));
        }
        context.sendBroadcast(intent);
    }
}
