/*
 * Reads and writes rows of the LOGKQI table through one shared instance that holds the readable
 * and writable database handles taken from the application's SQLite helper at construction.
 * Callers get it with getInstance, then insert single entries or whole lists, read every row back
 * as LogKQI objects, or clear the table. Every operation logs and swallows exceptions, so a
 * failure shows up only as a null result or a missing row.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.LogKQI;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class LogDataSource {
    private static LogDataSource mInstance;
    private ApplicationController mApp;
    private static String TAG = LogDataSource.class.getSimpleName();
    /**
     * Both handles come from the same helper; the read handle serves queries and the write handle
     * serves inserts and deletes.
     */
    private SQLiteDatabase databaseWrite;
    private SQLiteDatabase databaseRead;

    private LogDataSource(ApplicationController application) {
        mApp = application;
        databaseRead = application.getReengSQLiteHelper().getMyReadableDatabase();
        databaseWrite = application.getReengSQLiteHelper().getMyWritableDatabase();
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the application passed
     * on any later call is ignored.
     */
    public static synchronized LogDataSource getInstance(ApplicationController application) {
        if (mInstance == null)
            mInstance = new LogDataSource(application);
        return mInstance;
    }

    /**
     * xoa all cac phan tu trong bang LOGKQI
     */
    public void deleteTable() {
        try {
            String sql = "DELETE FROM LOGKQI";
            databaseWrite.execSQL(sql);
        } catch (Exception e) {
            Log.e(TAG,"deleteAllTable", e);
        }
    }

    /**
     * Returns null, not an empty list, when the read handle is missing, the table has no rows, or
     * the query throws before any row is read; a failure partway through returns the rows read so
     * far.
     */
    public ArrayList<LogKQI> getAllLog() {
        ArrayList<LogKQI> listLog = null;
        Cursor cursor = null;
        try {
            if (databaseRead == null) {
                return null;
            }
            cursor = databaseRead.rawQuery("SELECT * FROM LOGKQI", null);
            if (cursor != null && cursor.getCount() > 0) {
                listLog = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        // Column 0 is skipped and columns 1 to 4 are read by position, so this
                        // depends on the table's column order rather than on column names.
                        String timeString = cursor.getString(1);
                        String content = cursor.getString(2);
                        String info = cursor.getString(3);
                        String comment = cursor.getString(4);
                        LogKQI log = new LogKQI(content, timeString, info, comment);
                        listLog.add(log);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e(TAG,"getAllLog", e);
        } finally {
            closeCursor(cursor);
        }
        return listLog;
    }

    public void insertListLog(ArrayList<LogKQI> list) {
        // A null or empty list returns before any transaction is opened.
        if (list == null || list.isEmpty()) return;
        try {
            databaseWrite.beginTransaction();
            try {
                for (LogKQI kqiLog : list) {
                    ContentValues cv = new ContentValues();
                    cv.put("content", kqiLog.getContent());
                    cv.put("type", kqiLog.getType());
                    cv.put("info", kqiLog.getInfo());
                    cv.put("comment", kqiLog.getComment());
                    databaseWrite.insert("LOGKQI", null, cv);
                }
                // Reached only if no insert threw; otherwise endTransaction rolls back every row
                // of this batch. SQLiteDatabase.insert returns -1 for a failed row instead of
                // throwing, so such a row is simply skipped.
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG,"Transaction", e);
            } finally {
                // Runs on both the success and the error path to close the transaction begun
                // above.
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG,"insertListLog", e);
        }
    }

    /**
     * Unlike the list insert, this writes outside any transaction and returns early when the write
     * handle is missing.
     */
    public void insertLog(LogKQI log) {
        if (databaseWrite == null) {
            return;
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put("content", log.getContent());
            cv.put("type", log.getType());
            cv.put("info", log.getInfo());
            cv.put("comment", log.getComment());
            databaseWrite.insert("LOGKQI", null, cv);
        } catch (Exception ex) {
            Log.e(TAG, "insertLog fail", ex);
        }

    }
}
