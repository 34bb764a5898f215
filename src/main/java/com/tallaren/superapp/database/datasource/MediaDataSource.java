/*
 * Reads music entries from media_table and maps each row, by column position, into a MediaModel;
 * it can also empty the table or drop it. A synchronized getInstance creates one shared instance
 * that holds read and write handles from the application's SQLite helper. Query methods return
 * null when nothing is found, and all methods log exceptions instead of throwing them.
 */
package com.tallaren.superapp.database.datasource;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class MediaDataSource {
    private static final String TAG = MediaDataSource.class.getSimpleName();
    private static MediaDataSource mInstance;
    private SQLiteDatabase databaseRead;
    private SQLiteDatabase databaseWrite;

    private MediaDataSource(ApplicationController application) {
        databaseRead = application.getReengSQLiteHelper().getMyReadableDatabase();
        databaseWrite = application.getReengSQLiteHelper().getMyWritableDatabase();
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null)
            cursor.close();
    }

    public static synchronized MediaDataSource getInstance(ApplicationController application) {
        if (mInstance == null)
            mInstance = new MediaDataSource(application);
        return mInstance;
    }

    /**
     * Reads columns 0 to 8 by index, so the SELECT * queries below must return them in this order;
     * column 6 is the only one read as an integer. The cursor must already sit on a row.
     */
    private MediaModel getMediaFromCursor(Cursor cursor) {
        MediaModel media = new MediaModel();
        media.setId(cursor.getString(0));
        media.setName(cursor.getString(1));
        media.setSinger(cursor.getString(2));
        media.setImage(cursor.getString(3));
        media.setMedia_url(cursor.getString(4));
        media.setUrl(cursor.getString(5));
        media.setType(cursor.getInt(6));
        media.setCrbtCode(cursor.getString(7));
        media.setCrbtPrice(cursor.getString(8));
        return media;
    }

    /**
     * Removes all rows but keeps the table, whereas dropTable removes the table itself.
     */
    public void deleteAllTable() {
        try {
            String sql = "DELETE FROM media_table";
            databaseWrite.execSQL(sql);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * drop media_table neu can
     */
    public void dropTable() {
        try {
            String sql = "DROP TABLE IF EXISTS media_table";
            databaseWrite.execSQL(sql);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Yields null when the read handle is missing, the table has no rows, or the query throws;
     * otherwise a list with one MediaModel per row.
     */
    public ArrayList<MediaModel> getAllMediaFromDb() {
        ArrayList<MediaModel> list = null;
        Cursor cursor = null;
        try {
            if (databaseRead != null) {
                String sql = "SELECT * FROM media_table";
                cursor = databaseRead.rawQuery(sql, null);
                if (cursor != null && cursor.getCount() > 0) {
                    list = new ArrayList<>();
                    if (cursor.moveToFirst()) {
                        do {
                            MediaModel media = getMediaFromCursor(cursor);
                            list.add(media);
                        } while (cursor.moveToNext());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    public MediaModel getMediaFromSongId(String songId) {
        Cursor cursor = null;
        MediaModel media = null;
        try {
            if (databaseRead != null) {
                // The song id is bound as a parameter rather than spliced into the SQL text.
                String sql = "SELECT * FROM media_table WHERE song_id = ?";
                cursor = databaseRead.rawQuery(sql, new String[]{songId});
                if (cursor != null && cursor.moveToFirst()) {
                    // Every matching row is mapped in turn, so when several rows share a song id
                    // the last one the cursor returns is kept.
                    do {
                        media = getMediaFromCursor(cursor);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            closeCursor(cursor);
        }
        return media;
    }

}
