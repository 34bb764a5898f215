/*
 * Compresses an image file on a background single-thread executor and reports the outcome on the
 * main thread through a callback. A file already within the size limit is handed back unchanged. A
 * larger file is re-encoded as JPEG at falling quality until it fits or the quality floor is
 * reached. The executor is returned to the caller, and each main-thread post is skipped once that
 * executor is shut down, which suppresses the callback.
 */
package com.tallaren.superapp.newui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tallaren.superapp.util.compressor.Compressor;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BVImageUtils {

    public static ExecutorService compressImageAsync(Context context, File inputFile,
                                                     long maxFileSize,
                                                     BVCompressImageResultCallback callback) {
        ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mExecutorService.execute(() -> {
            //Background work here
            File compressedImageFile = new File(inputFile.getAbsolutePath());
            try {
                if (inputFile.length() > maxFileSize) {
                    int quality = 80;
                    // Each pass re-compresses the original inputFile, not the previous output,
                    // into the "compressing" subfolder. Quality runs 80, 75, ... 15, so there are
                    // at most 14 passes, and the last result is delivered even if it is still over
                    // maxFileSize.
                    while (compressedImageFile.length() > maxFileSize && quality > 10) {
                        compressedImageFile = new Compressor(context)
                                .setQuality(quality)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(inputFile.getParent() + "/compressing")
                                .compressToFile(inputFile);
                        quality = quality - 5;
                    }

                    if (!mExecutorService.isShutdown()) {
                        File resultFile = compressedImageFile;
                        mainHandler.post(() -> {
                            //UI Thread work here
                            callback.onImageFileCompressed(resultFile);
                        });
                    }

                } else {
                    if (!mExecutorService.isShutdown()) {
                        mainHandler.post(() -> {
                            //UI Thread work here
                            callback.onImageFileCompressed(inputFile);
                        });
                    }

                }
            } catch (Exception e) {
                // Any exception in the background work, including one from the compressor, is
                // routed to onCompressImageError on the main thread.
                if (!mExecutorService.isShutdown()) {
                    mainHandler.post(() -> {
                        //UI Thread work here
                        callback.onCompressImageError(e);
                    });
                }

            }

        });
        return mExecutorService;
    }

    public interface BVCompressImageResultCallback {
        void onImageFileCompressed(File file);

        void onCompressImageError(Exception e);
    }
}
