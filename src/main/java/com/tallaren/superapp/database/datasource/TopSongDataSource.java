/*
 * Caches a list of media items in the SQLite table allmodel and reads them back, either all at
 * once or by id. A single shared instance keeps a readable and a writable database handle taken
 * from the application's helper. Reads go through getTopSongFromCursor, which maps columns by
 * position, while writes go through setValues, which maps them by name. Bulk inserts and deletes
 * run inside one transaction each. Every operation catches and logs its exceptions rather than
 * throwing, so callers see null or no effect on failure.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class TopSongDataSource {
    private static String TAG = TopSongDataSource.class.getSimpleName();
    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static TopSongDataSource mInstance;
    private SQLiteDatabase databaseRead;
    private SQLiteDatabase databaseWrite;

    /**
     * Synchronized so that concurrent first callers build only one instance. Later calls ignore
     * their argument and return the instance built from the first application passed in.
     */
    public static synchronized TopSongDataSource getInstance(ApplicationController application) {
        if (mInstance == null) {
            mInstance = new TopSongDataSource(application);
        }
        return mInstance;
    }

    private TopSongDataSource(ApplicationController application) {
        databaseRead = application.getReengSQLiteHelper().getMyReadableDatabase();
        databaseWrite = application.getReengSQLiteHelper().getMyWritableDatabase();
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Returns null, not an empty list, when the table has no rows, when there is no read handle,
     * or when the query throws. Otherwise it returns one MediaModel per row, in the order the
     * cursor yields them.
     */
    public ArrayList<MediaModel> getListTopSong() {
        Cursor cursor = null;
        ArrayList<MediaModel> result = null;
        try {
            if (databaseRead == null) return null;
            cursor = databaseRead.rawQuery("SELECT * FROM allmodel", null);
            // The list is created only once at least one row exists, which is why an empty table
            // gives null.
            if (cursor != null && cursor.getCount() > 0) {
                result = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        MediaModel mediaModel = getTopSongFromCursor(cursor);
                        result.add(mediaModel);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            // Runs even after the early return or an exception, so the cursor is closed on every
            // path.
            closeCursor(cursor);
        }
        return result;
    }

    /**
     * Binds id as a query argument rather than joining it into the SQL text.
     */
    public MediaModel getTopSongFromId(String id) {
        Cursor cursor = null;
        MediaModel result = null;
        try {
            if (databaseRead == null) return null;
            String query = "SELECT * FROM allmodel WHERE id = ?";
            cursor = databaseRead.rawQuery(query, new String[]{id});
            if (cursor != null && cursor.moveToFirst()) {
                // Walks every matching row and overwrites result each time, so with duplicate ids
                // the last row returned wins.
                do {
                    result = getTopSongFromCursor(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    // Column order: id, name, singer, image, media_url, url, type, crbt_code, crbt_price
    private MediaModel getTopSongFromCursor(Cursor cursor) {
        MediaModel mediaModel = new MediaModel();
        // Indices are positions in the SELECT * result, so they only hold while the table's column
        // order matches the comment above.
        mediaModel.setId(cursor.getString(0));
        mediaModel.setName(cursor.getString(1));
        mediaModel.setSinger(cursor.getString(2));
        mediaModel.setImage(cursor.getString(3));
        mediaModel.setMedia_url(cursor.getString(4));
        mediaModel.setUrl(cursor.getString(5));
        mediaModel.setType(cursor.getInt(6));
        mediaModel.setCrbtCode(cursor.getString(7));
        mediaModel.setCrbtPrice(cursor.getString(8));
        return mediaModel;
    }

    /**
     * Keys are column names, so unlike the reader this does not depend on column order.
     */
    private ContentValues setValues(MediaModel mediaModel) {
        ContentValues values = new ContentValues();
        values.put("id", mediaModel.getId());
        values.put("name", mediaModel.getName());
        values.put("singer", mediaModel.getSinger());
        values.put("media_url", mediaModel.getMedia_url());
        values.put("url", mediaModel.getUrl());
        values.put("image", mediaModel.getImage());
        values.put("type", mediaModel.getType());
        values.put("crbt_code", mediaModel.getCrbtCode());
        values.put("crbt_price", mediaModel.getCrbtPrice());
        return values;
    }

    /**
     * Empties the table but keeps its schema, so later inserts and reads still work.
     */
    public void deleteAllTable() {
        try {
            databaseWrite.execSQL("DELETE FROM allmodel");
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Removes the table itself. Until something recreates it, reads and writes here fail inside
     * their catch blocks and are only logged.
     */
    public void dropTable() {
        try {
            databaseWrite.execSQL("DROP TABLE IF EXISTS allmodel");
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    public void insertListTopSong(ArrayList<MediaModel> allModels) {
        if (allModels == null || allModels.isEmpty()) return;
        try {
            // Nothing is committed unless setTransactionSuccessful runs. An exception part-way
            // through the loop skips it, and endTransaction then rolls back every insert of this
            // batch.
            databaseWrite.beginTransaction();
            try {
                for (MediaModel mediaModel : allModels) {
                    ContentValues content = setValues(mediaModel);
                    databaseWrite.insert("allmodel", null, content);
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

    public void deleteTopSongFromID(String id) {
        try {
            databaseWrite.delete("allmodel", "id = ?", new String[]{id});
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Deletes by each model's id only; other fields of the models are not consulted. A null or
     * empty list returns before any transaction starts.
     */
    public void deleteListTopSong(ArrayList<MediaModel> allModels) {
        if (allModels == null || allModels.size() <= 0) return;
        try {
            if (databaseWrite == null) return;
            databaseWrite.beginTransaction();
            try {
                for (MediaModel model : allModels) {
                    databaseWrite.delete("allmodel", "id = ?", new String[]{model.getId()});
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
