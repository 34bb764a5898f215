/*
 * Stores records of uploaded message images in the MessageImage table and loads them back as a map
 * keyed by the original file path. One shared instance, built by the synchronized getInstance,
 * holds read and write handles from the application's SQLite helper. The insert returns the new
 * row id, which a caller can later pass to deleteMessageImage to remove that row. Most methods log
 * exceptions and return a fallback value; the single-row delete lets them through.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.message.MessageImageDB;
import com.tallaren.superapp.util.Log;

import java.util.HashMap;

public class MessageImageDataSource {
    private static MessageImageDataSource mInstance;
    private ApplicationController mApp;
    private static String TAG = MessageImageDataSource.class.getSimpleName();
    private SQLiteDatabase databaseWrite;
    private SQLiteDatabase databaseRead;

    private MessageImageDataSource(ApplicationController application) {
        mApp = application;
        databaseRead = application.getReengSQLiteHelper().getMyReadableDatabase();
        databaseWrite = application.getReengSQLiteHelper().getMyWritableDatabase();
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public static synchronized MessageImageDataSource getInstance(ApplicationController application) {
        if (mInstance == null)
            mInstance = new MessageImageDataSource(application);
        return mInstance;
    }

    public void deleteMessageImage(long id) {
        // The long id is concatenated into the where clause; there is no try block here, so a
        // database error reaches the caller.
        String where = "id = " + id;
        databaseWrite.delete("MessageImage", where, null);
    }

    /**
     * xoa all cac phan tu trong bang MessageImage
     */
    public void deleteTable() {
        try {
            String sql = "DELETE FROM MessageImage";
            databaseWrite.execSQL(sql);
        } catch (Exception e) {
            Log.e(TAG,"deleteAllTable", e);
        }
    }

    /**
     * Returns null only when the read handle is missing; an empty table yields an empty map, and a
     * failed query yields whatever entries were read before the failure.
     */
    public HashMap<String, MessageImageDB> getAllMessageImageUpload() {
        HashMap<String, MessageImageDB> mapImage = new HashMap<>();

        Cursor cursor = null;
        try {
            if (databaseRead != null) {
                cursor = databaseRead.rawQuery("SELECT * FROM MessageImage", null);
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            long id = cursor.getLong(0);
                            String pathOri = cursor.getString(1);
                            String pathNew = cursor.getString(2);
                            String dataResponse = cursor.getString(3);
                            String ratio = cursor.getString(4);
                            long timeUpload = cursor.getLong(5);
                            String extraData = cursor.getString(6);
                            MessageImageDB messageImageDB = new MessageImageDB(id, pathOri, pathNew, dataResponse, ratio, timeUpload, extraData);
                            // Keyed by the original path, so when two rows share a path the later
                            // row replaces the earlier one in the map.
                            mapImage.put(pathOri, messageImageDB);
                        } while (cursor.moveToNext());
                    }
                }
            } else return null;
        } catch (Exception e) {
            Log.e(TAG,"getAllLog", e);
        } finally {
            closeCursor(cursor);
        }
        return mapImage;
    }

    /**
     * Returns the new row id, or -1 when the write handle is missing, the insert throws, or
     * SQLiteDatabase.insert itself reports failure.
     */
    public long insertMessageImageUpload(MessageImageDB messageImageUpload) {
        long id = -1;
        if (databaseWrite == null)
            return id;
        try {
            ContentValues values = new ContentValues();
            values.put("path_ori", messageImageUpload.getPathOri());
            values.put("path_new", messageImageUpload.getPathNew());
            values.put("data_response", messageImageUpload.getDataResponse());
            // The upload time is stored as its decimal string, e.g. 1500 becomes "1500", while the
            // reader fetches that field with getLong. The record's extra data is not written by
            // this insert.
            values.put("time_upload", String.valueOf(messageImageUpload.getTimeUpload()));
            values.put("ratio", messageImageUpload.getRatio());
            id = databaseWrite.insert("MessageImage", null, values);
            Log.i(TAG, "insertMessageImageUpload  success " + id);
            return id;
        } catch (Exception e) {
            Log.e(TAG, "insertMessageImageUpload fail", e);
            return -1;
        }
    }
}
