/*
 * Resolves where a sticker collection lives on disk and on the server. Folders are created on
 * demand under the storage root, and the zip path sits beside them. URLs are built from the
 * collection's prefix and ids, then made absolute against the API domain. extractZipFile unpacks
 * such a zip into a folder and removes the zip.
 */
package com.tallaren.superapp.helper.sticker;

import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Sticker files: each collection's folder ({storage}/.Sticker/{collection id}), its downloaded
 * zip, and the server URLs of collections and items (under the collection's path prefix).
 */
public class StickerHelper {
    private static final String TAG = StickerHelper.class.getSimpleName();

    private static File stickerRoot() {
        return new File(Config.Storage.REENG_STORAGE_FOLDER, ".Sticker");
    }

    public static File findOrCreateSubFileSticker(int collectionId) {
        File dir = new File(stickerRoot(), String.valueOf(collectionId));
        // A failed mkdirs is only logged; the directory is returned anyway, so callers must not
        // assume it exists.
        if (!dir.exists() && !dir.mkdirs()) Log.e(TAG, "mkdirs failed: " + dir);
        return dir;
    }

    public static File createSubFileSticker(StickerCollection collection) {
        return findOrCreateSubFileSticker(collection.getServerId());
    }

    public static String createStickerZipFilePath(StickerCollection collection) {
        File root = stickerRoot();
        // Unlike the folder methods, a root that cannot be created yields null here.
        if (!root.exists() && !root.mkdirs()) return null;
        return new File(root, collection.getServerId() + ".zip").getAbsolutePath();
    }

    private static String absolute(String path) {
        // Empty or null paths give "" and absolute URLs pass through. Anything else is joined to
        // the API domain, with one slash added when the path lacks a leading one.
        if (TextUtils.isEmpty(path)) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return ConfigLocalized.DOMAIN_KAKOAK_API + (path.startsWith("/") ? "" : "/") + path;
    }

    private static String prefix(StickerCollection collection) {
        String prefix = collection == null ? null : collection.getCollectionPrefix();
        // The literal string "null" is treated as missing. Trailing slashes are stripped so the
        // caller's join adds exactly one: "stickers/p12//" becomes "stickers/p12", giving
        // "stickers/p12/12.zip".
        return TextUtils.isEmpty(prefix) || "null".equals(prefix) ? null : prefix.replaceAll("/+$", "");
    }

    /** The zip of a collection: {prefix}/{server id}.zip on the API host; "" without a prefix. */
    public static String getUrlDownloadStickerPacket(StickerCollection collection, ApplicationController application) {
        String prefix = prefix(collection);
        return prefix == null ? "" : absolute(prefix + "/" + collection.getServerId() + ".zip");
    }

    /** An item's image: its own URL when known, else {prefix}/{item id}.png; "" when neither is known. */
    public static String getUrlStickerItem(ApplicationController application, int collectionId, int itemId) {
        StickerItem item = application.getStickerBusiness().getStickerItem(collectionId, itemId);
        // The item's own image URL wins over the prefix-built one, even when the collection has a
        // prefix.
        if (item != null && !TextUtils.isEmpty(item.getUrlImg())) return absolute(item.getUrlImg());
        String prefix = prefix(application.getStickerBusiness().getStickerCollectionById(collectionId));
        return prefix == null ? "" : absolute(prefix + "/" + itemId + ".png");
    }

    /** Unpacks the collection's zip into its folder (entries outside it are skipped) and deletes the zip. */
    public static boolean extractZipFile(ApplicationController application, int collectionId, String zipPath, String destFolder) {
        File dest = new File(destFolder);
        // When the folder cannot be made, the zip is left in place, because this return comes
        // before the try whose finally deletes it.
        if (!dest.exists() && !dest.mkdirs()) return false;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            // The trailing separator stops a sibling folder from passing the prefix test: with
            // destination /s/12, an entry resolving to /s/123/a.png does not start with "/s/12/"
            // and is skipped.
            String destCanonical = dest.getCanonicalPath() + File.separator;
            byte[] buf = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destCanonical)) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                // Each entry is copied in 8 KB chunks; read returns the end of the current entry,
                // and getNextEntry then moves on.
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buf)) > 0) os.write(buf, 0, n);
                }
            }
            Log.i(TAG, "extracted sticker collection " + collectionId);
            return true;
        } catch (IOException e) {
            Log.e(TAG, e);
            return false;
        } finally {
            // Runs on success and on failure, including a missing zip or a broken entry, so a
            // failed unpack needs the zip fetched again.
            new File(zipPath).delete();
        }
    }
}
