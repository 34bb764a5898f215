/*
 * Stores sticker collections, sticker items and recently used stickers in three SQLite tables
 * (STICKER_COLLECTION, sticker_table, sticker_recent_table) and maps rows to and from
 * StickerCollection and StickerItem objects. A single lazily built instance holds one writable and
 * one readable database handle, and every method uses them. Writes turn a model into ContentValues
 * through one of three private builders. Reads walk a raw SELECT * cursor and rebuild each object
 * by column position. Failures are logged rather than thrown, so callers see an empty list, a -1
 * id or an unchanged table instead of an exception.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.StickerCollection;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StickerDataSource {

    /**
     * Log tag shared by every error message in this class.
     */
    private static String TAG = "StickerDataSource";
    /**
     * The single instance handed out by getInstance; it is created on the first call and then
     * reused.
     */
    private static StickerDataSource stickerDataSource;
    /**
     * Handle used by the three getAll queries.
     */
    private SQLiteDatabase databaseRead;
    /**
     * Handle used by every insert, update and delete; most write methods return early when it is
     * null.
     */
    private SQLiteDatabase databaseWrite;

    /**
     * Both handles are fetched once, through static methods of ReengSQLiteHelper, and kept for the
     * instance's whole life.
     */
    private StickerDataSource(ApplicationController application) {
        application.getReengSQLiteHelper();
        databaseWrite = ReengSQLiteHelper.getMyWritableDatabase();
        application.getReengSQLiteHelper();
        databaseRead = ReengSQLiteHelper.getMyReadableDatabase();
    }

    /**
     * Lets the finally blocks close a cursor even when the query threw before one was assigned.
     */
    private void closeCursor(Cursor c) {
        if (c != null) {
            c.close();
        }
    }

    /**
     * Builds the STICKER_COLLECTION row for both insert and update. No local id is put, so an
     * insert gets a new row id, and an update leaves the matched row's id unchanged.
     */
    private ContentValues fromObjectToValue(StickerCollection stickerCollection) {
        ContentValues values = new ContentValues();
        values.put("COLLECTION_SERVER_ID", stickerCollection.getServerId());
        values.put("COLLECTION_NUMBER", stickerCollection.getNumberSticker());
        // Booleans are stored as 1 or 0; getStickerCollectionFromCursor turns any nonzero value
        // back into true.
        if (stickerCollection.isDownloaded()) {
            values.put("COLLECTION_DOWNLOADED", 1);
        } else {
            values.put("COLLECTION_DOWNLOADED", 0);
        }
        values.put("COLLECTION_ICON_PATH", stickerCollection.getCollectionIconPath());
        values.put("COLLECTION_TYPE", stickerCollection.getCollectionType());
        values.put("COLLECTION_NAME", stickerCollection.getCollectionName());
        values.put("COLLECTION_COLUMN_10", stickerCollection.getCollectionState());
        values.put("COLLECTION_IMAGE_PREVIEW", stickerCollection.getCollectionPreviewPath());
        // The long lastSticky is stored as text, and the reader parses it back with a fallback of
        // 0, so 1700 is written as "1700" and read back as 1700.
        values.put("COLLECTION_COLUMN_9", String.valueOf(stickerCollection.getLastSticky()));
        if (stickerCollection.isNew()) {
            values.put("IS_NEW", 1);
        } else {
            values.put("IS_NEW", 0);
        }
        values.put("COLLECTION_IS_DEFAULT", stickerCollection.isDefault());
        // A last local update of 0 is skipped, so an update keeps the stored value and an insert
        // leaves that column unset.
        if (stickerCollection.getLastLocalUpdate() != 0) {
            values.put("COLLECTION_LAST_LOCAL_UPDATE", stickerCollection.getLastLocalUpdate());
        }
        values.put("COLLECTION_PREFIX", stickerCollection.getCollectionPrefix());
        values.put("COLLECTION_IS_STICKY", stickerCollection.isSticky());
        values.put("COLLECTION_LAST_SERVER_UPDATE", stickerCollection.getLastServerUpdate());
        values.put("COLLECTION_LAST_ITEM_UPDATE", stickerCollection.getLastInfoUpdate());
        values.put("COLLECTION_ORDER", stickerCollection.getOrder());
        return values;
    }

    /**
     * Synchronized so that two threads calling at the same time cannot build two instances; the
     * application argument only matters on the first call.
     */
    public static synchronized StickerDataSource getInstance(ApplicationController application) {
        if (stickerDataSource == null) {
            stickerDataSource = new StickerDataSource(application);
        }
        return stickerDataSource;
    }

    /**
     * Row for sticker_recent_table: it holds only the item id, collection id and recent time, not
     * the paths or download flags.
     */
    private ContentValues getValuesFromStickerItemRecent(StickerItem stickerItem) {
        ContentValues values = new ContentValues();
        values.put("recent_item_id", stickerItem.getItemId());
        values.put("recent_collection_id", stickerItem.getCollectionId());
        values.put("recent_time", stickerItem.getRecentTime());
        return values;
    }

    /**
     * Row for sticker_table. The item's own id is not put, so an insert gets a new id and an
     * update keeps the row's id.
     */
    private ContentValues getValuesStickerItem(StickerItem stickerItem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("item_id", stickerItem.getItemId());
        contentValues.put("collection_id", stickerItem.getCollectionId());
        contentValues.put("type", stickerItem.getType());
        contentValues.put("image_path", stickerItem.getImagePath());
        contentValues.put("voice_path", stickerItem.getVoicePath());
        if (stickerItem.isDownloadImg()) {
            contentValues.put("is_download_image", 1);
        } else {
            contentValues.put("is_download_image", 0);
        }
        if (stickerItem.isDownloadVoice()) {
            contentValues.put("is_download_voice", 1);
        } else {
            contentValues.put("is_download_voice", 0);
        }
        return contentValues;
    }

    /**
     * Each bulk delete below runs its own DELETE and logs any failure instead of throwing it.
     */
    public void deleteAllStickerCollection() {
        try {
            databaseWrite.execSQL("DELETE FROM STICKER_COLLECTION");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllTable", e);
        }
    }

    public void deleteAllStickerItem() {
        try {
            databaseWrite.execSQL("DELETE FROM sticker_table");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllTable", e);
        }
    }

    public void deleteAllStickerRecent() {
        try {
            databaseWrite.execSQL("DELETE FROM sticker_recent_table");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllTable", e);
        }
    }

    /**
     * Clears all three sticker tables. Each step catches its own errors, so a failure in one table
     * does not stop the other two from being cleared.
     */
    public void deleteAllTabelStickers() {
        deleteAllStickerCollection();
        deleteAllStickerRecent();
        deleteAllStickerItem();
    }

    /**
     * Clears collections and items, but not the recent table. Both statements share one try, so if
     * the first DELETE throws, the second is skipped.
     */
    public void deleteAllTable() {
        try {
            databaseWrite.execSQL("DELETE FROM STICKER_COLLECTION");
            databaseWrite.execSQL("DELETE FROM sticker_table");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllTable", e);
        }
    }

    /**
     * Deletes by the id each item got from insert or from column 0 of a read. All deletes share
     * one transaction, so an exception on any item skips setTransactionSuccessful and
     * endTransaction rolls back every delete in the batch.
     */
    public void deleteListStickerItem(List<StickerItem> stickerItemList) {
        if (stickerItemList != null && !stickerItemList.isEmpty() && databaseWrite != null) {
            try {
                databaseWrite.beginTransaction();
                try {
                    for (StickerItem stickerItem : stickerItemList) {
                        String where = "sticker_id = " + stickerItem.getId();
                        databaseWrite.delete("sticker_table", where, null);
                    }
                    databaseWrite.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                } finally {
                    databaseWrite.endTransaction();
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
    }

    /**
     * Single delete without a transaction; the where clause holds the numeric id directly, for
     * example "sticker_id = 42".
     */
    public void deleteStickerItem(StickerItem stickerItem) {
        if (stickerItem == null || databaseWrite == null) {
            return;
        }
        try {
            String where = "sticker_id = " + stickerItem.getId();
            databaseWrite.delete("sticker_table", where, null);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Returns an empty list when the handle is null, the table is empty or the query throws; an
     * exception partway through the loop returns the collections read so far.
     */
    public List<StickerCollection> getAllStickerCollection() {
        Cursor c = null;
        List<StickerCollection> mStickerCollectionList = new ArrayList<>();
        int count = 0;
        try {
            if (databaseRead == null) {
                return mStickerCollectionList;
            }
            c = databaseRead.rawQuery("SELECT * FROM STICKER_COLLECTION", null);
            if (c != null) {
                count = c.getCount();
            }
            if (count > 0) {
                mStickerCollectionList = new ArrayList<>();
                // count > 0 already means a first row exists; moveToFirst positions the cursor
                // there before the do-while reads it.
                if (c.moveToFirst()) {
                    do {
                        StickerCollection stickerCollection = getStickerCollectionFromCursor(c);
                        mStickerCollectionList.add(stickerCollection);
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getAllStrangerPhoneNumber ", e);
        } finally {
            closeCursor(c);
        }
        return mStickerCollectionList;
    }

    /**
     * Same pattern as getAllStickerCollection, but for sticker_table rows, each decoded by
     * getStickerItemFromCursor.
     */
    public ArrayList<StickerItem> getAllStickerItem() {
        Cursor c = null;
        int count = 0;
        ArrayList<StickerItem> mStickerItemList = new ArrayList<>();
        try {
            if (databaseRead == null) {
                return mStickerItemList;
            }
            c = databaseRead.rawQuery("SELECT * FROM sticker_table", null);
            if (c != null) {
                count = c.getCount();
            }
            if (count > 0) {
                if (c.moveToFirst()) {
                    do {
                        StickerItem stickerItem = getStickerItemFromCursor(c);
                        mStickerItemList.add(stickerItem);
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            closeCursor(c);
        }
        return mStickerItemList;
    }

    /**
     * Reads recent entries as StickerItem objects that carry only id, item id, collection id and
     * recent time.
     */
    public ArrayList<StickerItem> getAllStickerRecent() {
        Cursor c = null;
        int count = 0;
        ArrayList<StickerItem> mStickerRecentList = new ArrayList<>();
        try {
            if (databaseRead == null) {
                return mStickerRecentList;
            }
            c = databaseRead.rawQuery("SELECT * FROM sticker_recent_table", null);
            if (c != null) {
                count = c.getCount();
            }
            if (count > 0) {
                if (c.moveToFirst()) {
                    do {
                        StickerItem stickerItem = getStickerRecentFromCursor(c);
                        mStickerRecentList.add(stickerItem);
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            closeCursor(c);
        }
        return mStickerRecentList;
    }

    /**
     * Columns are read by position, not by name, so this depends on the table's column order
     * rather than the order of keys in fromObjectToValue. For example, the name is read from index
     * 5 and the type from index 6, although the builder puts type before name.
     */
    public StickerCollection getStickerCollectionFromCursor(Cursor cursor) {
        StickerCollection stickerCollection = new StickerCollection();
        // Index 0 holds the row id that insertListStickerCollection and insertStickerCollection
        // also set as the local id.
        stickerCollection.setLocalId(cursor.getInt(0));
        stickerCollection.setServerId(cursor.getInt(1));
        stickerCollection.setNumberSticker(cursor.getInt(2));
        if (cursor.getInt(3) == 0) {
            stickerCollection.setDownloaded(false);
        } else {
            stickerCollection.setDownloaded(true);
        }
        stickerCollection.setCollectionIconPath(cursor.getString(4));
        stickerCollection.setCollectionName(cursor.getString(5));
        stickerCollection.setCollectionType(cursor.getInt(6));
        stickerCollection.setCollectionPreviewPath(cursor.getString(7));
        // Parses the text written by fromObjectToValue and falls back to 0 when it cannot be
        // parsed.
        stickerCollection.setLastSticky(TextHelper.parserLongFromString(cursor.getString(8), 0L));
        stickerCollection.setCollectionState(cursor.getInt(9));
        if (cursor.getInt(10) == 0) {
            stickerCollection.setIsNew(false);
        } else {
            stickerCollection.setIsNew(true);
        }
        // isDefault and isSticky are copied as raw ints, not turned into booleans like the
        // downloaded and new flags.
        stickerCollection.setIsDefault(cursor.getInt(11));
        stickerCollection.setLastLocalUpdate(cursor.getLong(12));
        stickerCollection.setCollectionPrefix(cursor.getString(13));
        stickerCollection.setIsSticky(cursor.getInt(14));
        stickerCollection.setLastServerUpdate(cursor.getLong(15));
        stickerCollection.setLastInfoUpdate(cursor.getLong(16));
        stickerCollection.setOrder(cursor.getInt(17));
        return stickerCollection;
    }

    /**
     * Decodes a sticker_table row by position. Index 0 becomes the id that updateStickerItem and
     * the deletes match on as sticker_id.
     */
    public StickerItem getStickerItemFromCursor(Cursor cursor) {
        StickerItem stickerItem = new StickerItem();
        stickerItem.setId(cursor.getLong(0));
        stickerItem.setItemId(cursor.getInt(1));
        stickerItem.setCollectionId(cursor.getInt(2));
        stickerItem.setType(cursor.getString(3));
        stickerItem.setImagePath(cursor.getString(4));
        stickerItem.setVoicePath(cursor.getString(5));

        // Any nonzero value means downloaded, matching the 1 written by getValuesStickerItem.
        if (cursor.getInt(6) == 0) {
            stickerItem.setDownloadImg(false);
        } else {
            stickerItem.setDownloadImg(true);
        }
        if (cursor.getInt(7) == 0) {
            stickerItem.setDownloadVoice(false);
        } else {
            stickerItem.setDownloadVoice(true);
        }
        return stickerItem;
    }

    /**
     * Index 2 is not read; the collection id comes from index 3 and the recent time from index 4.
     */
    public StickerItem getStickerRecentFromCursor(Cursor cursor) {
        StickerItem stickerItem = new StickerItem();
        stickerItem.setId(cursor.getLong(0));
        stickerItem.setItemId(cursor.getInt(1));
        stickerItem.setCollectionId(cursor.getInt(3));
        stickerItem.setRecentTime(cursor.getLong(4));
        return stickerItem;
    }

    /**
     * Inserts every collection in one transaction and writes each new row id back into its object,
     * so callers can use the local id at once. SQLiteDatabase.insert returns -1 for a row it could
     * not insert, and that -1 is stored as the local id.
     */
    public void insertListStickerCollection(List<StickerCollection> stickerCollections) {
        if (stickerCollections == null || stickerCollections.isEmpty()) {
            return;
        }
        if (databaseWrite == null) {
            return;
        }
        try {
            databaseWrite.beginTransaction();
            try {
                for (StickerCollection stickerCollection : stickerCollections) {
                    ContentValues values = fromObjectToValue(stickerCollection);
                    long localId = databaseWrite.insert("STICKER_COLLECTION", null, values);
                    stickerCollection.setLocalId(localId);
                }
                // Reached only if no insert threw; without it endTransaction would roll back the
                // whole batch.
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Same batch pattern for sticker_table: each item's id is set from insert, -1 if that row
     * failed.
     */
    public void insertListStickerItem(List<StickerItem> stickerItemList) {
        if (stickerItemList == null || stickerItemList.isEmpty() || databaseWrite == null) {
            return;
        }
        try {
            databaseWrite.beginTransaction();
            try {
                for (StickerItem stickerItem : stickerItemList) {
                    ContentValues contentValues = getValuesStickerItem(stickerItem);
                    long id = databaseWrite.insert("sticker_table", null, contentValues);
                    stickerItem.setId(id);
                }
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Wraps the single insert in a transaction; on an exception endTransaction rolls back, and the
     * local id may be left as it was.
     */
    public void insertStickerCollection(StickerCollection stickerCollection) {
        if (stickerCollection == null) {
            return;
        }
        if (databaseWrite == null) {
            return;
        }
        try {
            databaseWrite.beginTransaction();
            try {
                ContentValues values = fromObjectToValue(stickerCollection);
                long localId = databaseWrite.insert("STICKER_COLLECTION", null, values);
                stickerCollection.setLocalId(localId);
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Unlike the list version, this insert has no transaction and no null check on the handle. A
     * null handle throws inside the try and is logged, and the item keeps its old id.
     */
    public void insertStickerItem(StickerItem stickerItem) {
        ContentValues contentValues = this.getValuesStickerItem(stickerItem);
        try {
            long id = databaseWrite.insert("sticker_table", null, contentValues);
            stickerItem.setId(id);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Returns the new recent row id, or -1 if the insert failed or threw. The id is not written
     * back into the item, so callers must keep the returned value if they want to update or remove
     * the entry later.
     */
    public long insertStickerRecent(StickerItem stickerItem) {
        long id = -1;
        ContentValues contentValues = this.getValuesFromStickerItemRecent(stickerItem);

        try {
            id = databaseWrite.insert("sticker_recent_table", null, contentValues);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return id;
    }

    /**
     * Removes recent entries matched on their id column against each item's id, all in one
     * transaction that is rolled back if any delete throws.
     */
    public void removeListStickerRecent(List<StickerItem> stickerItemList) {
        if (stickerItemList == null || stickerItemList.isEmpty() || databaseWrite == null) {
            return;
        }
        try {
            databaseWrite.beginTransaction();
            try {
                for (StickerItem stickerItem : stickerItemList) {
                    String where = "id = " + stickerItem.getId();
                    databaseWrite.delete("sticker_recent_table", where, null);
                }
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Single recent delete with no transaction; a null write handle throws inside the try and is
     * logged.
     */
    public void removeStickerRecent(StickerItem stickerItem) {
        if (stickerItem == null) {
            return;
        }
        try {
            String where = "id = " + stickerItem.getId();
            databaseWrite.delete("sticker_recent_table", where, null);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Rows are matched on the server id, not the local id, so every row sharing that server id is
     * overwritten. There is no null check on the handle: a null handle throws at beginTransaction
     * and the outer catch logs it.
     */
    public void updateListStickerCollection(List<StickerCollection> stickerCollections) {
        if (stickerCollections == null || stickerCollections.isEmpty()) {
            return;
        }
        try {
            databaseWrite.beginTransaction();
            try {
                for (StickerCollection stickerCollection : stickerCollections) {
                    String where = "COLLECTION_SERVER_ID = "
                            + stickerCollection.getServerId();
                    databaseWrite.update("STICKER_COLLECTION",
                            fromObjectToValue(stickerCollection), where, null);
                }
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Matches each item on sticker_id and rewrites all its fields in one transaction; the id
     * column is not in the values, so it stays the same.
     */
    public void updateListStickerItem(List<StickerItem> stickerItemList) {
        if (stickerItemList == null || stickerItemList.isEmpty() || databaseWrite == null) {
            return;
        }
        try {
            databaseWrite.beginTransaction();
            try {
                for (StickerItem stickerItem : stickerItemList) {
                    ContentValues contentValues = getValuesStickerItem(stickerItem);
                    String where = "sticker_id = " + stickerItem.getId();
                    databaseWrite.update("sticker_table", contentValues, where, null);
                }
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Updates by server id without a transaction. A last local update of 0 leaves the stored value
     * as it is, as described in fromObjectToValue.
     */
    public void updateStickerCollection(StickerCollection stickerCollection) {
        if (stickerCollection == null) {
            return;
        }
        try {
            String where = "COLLECTION_SERVER_ID = " + stickerCollection.getServerId();
            databaseWrite.update("STICKER_COLLECTION", fromObjectToValue(stickerCollection),
                    where, null);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);

        }
    }

    /**
     * Updates a single item row matched on its sticker_id. Nothing happens when the item or the
     * write handle is null.
     */
    public void updateStickerItem(StickerItem stickerItem) {
        if (stickerItem == null || databaseWrite == null) {
            return;
        }
        try {
            String where = "sticker_id = " + stickerItem.getId();
            ContentValues contentValues = getValuesStickerItem(stickerItem);
            databaseWrite.update("sticker_table", contentValues, where, null);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Rewrites the item id, collection id and recent time of the recent row whose id equals the
     * item's id, so the id passed in must be the value returned by insertStickerRecent or read
     * from column 0.
     */
    public void updateStickerRecent(StickerItem stickerItem) {
        if (stickerItem == null) {
            return;
        }
        try {
            String where = "id = " + stickerItem.getId();
            databaseWrite.update("sticker_recent_table",
                    getValuesFromStickerItemRecent(stickerItem), where, null);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }
}
