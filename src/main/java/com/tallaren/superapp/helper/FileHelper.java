/*
 * Static file utilities built on java.io and on Android's content, media store and metadata APIs.
 * getRealPath turns a picked URI into a path in three steps: the path of a file URI, then the
 * media store path, then a copy in the cache. copyFile and getRealPath share the private copy
 * loop, and their streams close through try-with-resources. deleteFile and saveImageToGallery call
 * refreshGallery so that the media store sees the change. I/O failures are logged and returned as
 * null or false instead of being thrown.
 */
package com.tallaren.superapp.helper;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tallaren.superapp.BuildConfig;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.images.ImageInfo;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/** Files of the app: names, sizes, copies, the gallery, and paths and content URIs of shared files. */
public class FileHelper {
    private static final String TAG = FileHelper.class.getSimpleName();
    /**
     * getUriForFile needs this authority to find the app's FileProvider. It is the application id
     * followed by .provider.
     */
    private static final String AUTHORITY = BuildConfig.APPLICATION_ID + ".provider";

    public interface CompressImageListener {
        void onCompressSuccess(String filePath, String ratio);

        void onCompressFail();
    }

    /** A content URI other apps may read (the app's FileProvider); a file URI when the provider can't serve the file. */
    public static Uri fromFile(Context context, File file) {
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths. That case falls back to a plain file URI.
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e);
            return Uri.fromFile(file);
        }
    }

    public static boolean deleteFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        // A missing file counts as not deleted, and the gallery is left alone.
        boolean deleted = file.exists() && file.delete();
        if (deleted) refreshGallery(context, file);
        return deleted;
    }

    /** The extension in lower case without the dot; "" when there is none. */
    public static String getExtensionFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) return "";
        // Only the last path part is searched, so a dot in a folder name is ignored. For example,
        // /a.b/photo.JPG gives jpg, /a.b/readme gives "", and archive. gives "".
        String name = getFileNameFromPath(fileName);
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    public static String getFileNameFromPath(String path) {
        if (path == null) return "";
        // Only '/' separates path parts. A path with no '/' is returned whole, and a path ending
        // in '/' gives "".
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** The file name at the end of a URL, without its query or fragment. */
    public static String getNameFileFromURL(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String path = url;
        // The query is cut off before the fragment. For example, a URL ending in /clip.mp4?t=1#a
        // gives clip.mp4.
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        return getFileNameFromPath(path);
    }

    /** "name.ext" -> "name(n).ext". */
    public static String addNameFileDuplicate(String filePath, int number) {
        int slash = filePath.lastIndexOf('/');
        int dot = filePath.lastIndexOf('.');
        // When the last dot lies at or before the last slash there is no extension, so the number
        // goes at the end: dir.v/readme with 1 gives dir.v/readme(1), and photo.jpg with 2 gives
        // photo(2).jpg. filePath must not be null.
        if (dot <= slash) return filePath + "(" + number + ")";
        return filePath.substring(0, dot) + "(" + number + ")" + filePath.substring(dot);
    }

    /** Bytes as "512 B", "1.5 KB", "2.3 MB", "1.1 GB". */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // The loop stops at TB, so a larger value stays above 1024 in TB and never indexes past
        // the array. unit starts at -1 because any size of 1024 or more divides at least once.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // The size is formatted with one decimal, then a trailing .0 is dropped. For example, 1536
        // gives 1.5 KB, and 2048 gives 2.0 KB, which becomes 2 KB.
        return String.format(Locale.US, "%.1f %s", value, units[unit]).replace(".0 ", " ");
    }

    /**
     * Sizes the image view to the screen width less margin (px) and the ratio (height / width,
     * or width / height when ratioIsWidthOverHeight), so that the image can load at that size.
     */
    public static ImageView caculateImageViewAware(Context context, ImageView imageView, float ratio,
                                                   boolean ratioIsWidthOverHeight, int margin) {
        int width = context.getResources().getDisplayMetrics().widthPixels - margin;
        // Every ratio is turned into height over width. A width-over-height ratio of 0 is taken as
        // 1 (square), while a height-over-width ratio of 0 gives a height of 0.
        float heightOverWidth = ratioIsWidthOverHeight ? (ratio == 0 ? 1 : 1 / ratio) : ratio;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A view with no layout params is returned unchanged.
        if (params != null) {
            params.width = width;
            // Example: a screen 1080 px wide, margin 0, and a width-over-height ratio of 16/9 give
            // 1080 × 0.5625 = 607.5, rounded to 608.
            params.height = Math.round(width * heightOverWidth);
            imageView.setLayoutParams(params);
        }
        return imageView;
    }

    public static double getSizeInMbFromByte(long bytes) {
        return bytes / (1024.0 * 1024.0);
    }

    public static void refreshGallery(Context context, String path) {
        // With null mime types the scanner infers the type from the extension, and with a null
        // callback nothing is reported back. The call returns before the scan ends.
        if (context != null && !TextUtils.isEmpty(path)) MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void refreshGallery(Context context, File file) {
        if (file != null) refreshGallery(context, file.getAbsolutePath());
    }

    /** Copies the file to dstPath (folders made as needed); the copy, or null when it fails. */
    public static File copyFile(String srcPath, String dstPath) {
        File dst = new File(dstPath);
        File parent = dst.getParentFile();
        // Missing folders are created first, and an existing file at dstPath is overwritten.
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
            return dst;
        } catch (IOException e) {
            Log.e(TAG, e);
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // This uses an 8 KB buffer, and read returns -1 at the end of the stream, which ends the
        // loop. Neither stream is closed here, because the callers own them.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }

    /** Writes the text to a new file name_time.txt in the app's files; its path, or null. */
    public static String writeToFile(Context context, String name, String content) {
        // The millisecond suffix gives each call a new name, for example name_<millis>.txt.
        // FileWriter uses the platform's default charset.
        File file = new File(context.getFilesDir(), name + "_" + System.currentTimeMillis() + ".txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, e);
            return null;
        }
    }

    private static File videoFolder() {
        File dir = new File(Config.Storage.REENG_STORAGE_FOLDER, "Kakoak Videos");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File createVideoFile() {
        return createVideoFile("VID_" + System.currentTimeMillis());
    }

    public static File createVideoFile(String name) {
        // This only builds the File and writes nothing, though videoFolder creates the folder if
        // it is missing.
        return new File(videoFolder(), name + ".mp4");
    }

    public static String detectMimeType(File file) {
        // The lookup uses the lower-case extension. An unknown or missing extension gives the
        // generic binary type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtensionFile(file.getName()));
        return type == null ? "application/octet-stream" : type;
    }

    /** A file picked from Google Drive (its documents provider). */
    public static boolean isDriveFile(Uri uri) {
        return uri != null && uri.getAuthority() != null && uri.getAuthority().startsWith("com.google.android.apps.docs");
    }

    /**
     * The file path of a picked URI: the path of a file URI, the media store's path of a content
     * URI, else a copy of the content in the cache.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        String path = queryData(context, uri);
        // The media store path is used only when the file can be read, since that column may be
        // empty or point to storage this app can't open.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) return path;
        String name = null;
        // The display name, when the provider gives one, names the cache copy. A failed query just
        // leaves it null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        // Copies with the same display name overwrite each other in the cache. Without a name,
        // file_ followed by the milliseconds is used.
        File out = new File(context.getCacheDir(), TextUtils.isEmpty(name) ? "file_" + System.currentTimeMillis() : name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            // A null stream from the resolver gives null. A missing source raises
            // FileNotFoundException, which is an IOException, so that also gives null.
            if (in == null) return null;
            copy(in, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, e);
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    private static String queryData(Context context, Uri uri) {
        // Any failure, such as a provider without the DATA column or a permission error, is logged
        // and gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    public static String getRealPathVideoFromURI(Context context, Uri uri) {
        return getRealPath(context, uri);
    }

    /** The media store's content URI of a video file, as text; null when it isn't indexed. */
    @SuppressWarnings("deprecation")
    public static String getVideoContentUri(Context context, String filePath) {
        // The query matches the DATA column exactly, so filePath must be written the same way the
        // media store holds it.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=?", new String[]{filePath}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The result is the external video content URI with the row id appended as its
                // last path segment.
                return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString();
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    /** A video file with its size, duration and resolution read from the file. */
    public static ImageInfo getMediaInfo(Context context, String filePath) {
        File file = new File(filePath);
        long durationMs = 0;
        String resolution = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A missing or unreadable file throws here. The catch leaves the duration at 0 and the
            // resolution null, and the info is still built.
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = duration == null ? 0 : Long.parseLong(duration);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // The resolution is set only when both sizes are present. For example, 1920 and 1080
            // give 1920x1080.
            if (w != null && h != null) resolution = w + "x" + h;
        } catch (Exception e) {
            Log.e(TAG, e);
        } finally {
            try {
                // Released in finally, so the retriever's resources are freed even when reading
                // fails.
                retriever.release();
            } catch (IOException e) {
                Log.e(TAG, e);
            }
        }
        // The duration is passed in whole seconds, rounded (2500 ms gives 3), and the milliseconds
        // are then set separately. For a missing file, length and lastModified give 0.
        ImageInfo info = new ImageInfo(filePath, file.length(), Math.round(durationMs / 1000f),
                getVideoContentUri(context, filePath), file.lastModified(), resolution);
        info.setDuration(durationMs);
        return info;
    }

    /** Copies the message's image into the app's gallery folder and tells the user. */
    public static void saveImageToGallery(Activity activity, ApplicationController application, ReengMessage message) {
        // The copy runs on the calling thread and the method shows toasts, so call it from the
        // main thread.
        String path = message.getFilePath();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Toast.makeText(application, R.string.core_save_image_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The copy keeps the source's file name, so saving the same image again overwrites the
        // earlier copy.
        File copy = copyFile(path, Config.Storage.GALLERY_Kakoak + "/" + getFileNameFromPath(path));
        // Only a successful copy is scanned into the gallery, and the toast reports the result
        // either way.
        if (copy != null) refreshGallery(application, copy);
        Toast.makeText(application, copy != null ? R.string.core_save_image_done : R.string.core_save_image_failed,
                Toast.LENGTH_SHORT).show();
    }
}
