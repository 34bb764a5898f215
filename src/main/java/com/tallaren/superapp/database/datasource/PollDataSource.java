/*
 * Caches poll content in the SQLite table POLL keyed by a server id, through one shared instance
 * holding the helper's readable and writable databases. Each row stores a raw content string next
 * to its serverId. Reading a row hands column 2 to PollRequestHelper, which parses it into a
 * PollObject, so stored content must be in the form that parser accepts. Nothing here checks for
 * an existing row before inserting, so callers can use isExistPollId to choose between
 * insertPollObject and updatePollObject. Errors are logged and turned into null or false results.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PollObject;
import com.tallaren.superapp.helper.httprequest.PollRequestHelper;
import com.tallaren.superapp.util.Log;

public class PollDataSource {
    private static String TAG = PollDataSource.class.getSimpleName();
    private static PollDataSource mInstance;
    /**
     * Kept so that row parsing can reach PollRequestHelper.
     */
    private ApplicationController mApp;
    private SQLiteDatabase databaseRead;
    private SQLiteDatabase databaseWrite;

    private PollDataSource(ApplicationController mApp) {
        this.mApp = mApp;
        this.databaseRead = mApp.getReengSQLiteHelper().getMyReadableDatabase();
        this.databaseWrite = mApp.getReengSQLiteHelper().getMyWritableDatabase();
    }

    private void closeCursor(Cursor c) {
        if (c != null) {
            c.close();
        }
    }

    /**
     * Both the synchronized method and the inner block lock the PollDataSource class object, so
     * the lock is simply re-entered and the instance is created once.
     */
    public static synchronized PollDataSource getInstance(ApplicationController app) {
        PollDataSource pollDataSource;
        synchronized (PollDataSource.class) {
            if (mInstance == null) {
                mInstance = new PollDataSource(app);
            }
            pollDataSource = mInstance;
        }
        return pollDataSource;
    }

    /**
     * Only column 2 is read. Its string is parsed by PollRequestHelper every time a row is loaded,
     * so the result depends entirely on that parser.
     */
    private PollObject getPollObjectFromCursor(Cursor c) {
        return PollRequestHelper.getInstance(this.mApp).parserPollObjectFromMessage(c.getString(2));
    }

    /**
     * Insert and update use the same pair of columns, so an update also rewrites serverId with the
     * value it matched on.
     */
    private ContentValues setValues(String serverId, String content) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("serverId", serverId);
        return values;
    }

    public void deleteTable() {
        try {
            this.databaseWrite.execSQL("DELETE FROM POLL");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllTable", e);
        }
    }

    public PollObject findPollObject(String serverId) {
        PollObject pollObject = null;
        // A null or empty id returns null without querying the database.
        if (TextUtils.isEmpty(serverId)) {
            return null;
        }
        Cursor c = null;
        try {
            // The id is bound as a LIKE pattern, so any % or _ in it act as wildcards. If several
            // rows match, the last one read is returned.
            c = this.databaseRead.rawQuery("SELECT * FROM POLL WHERE serverId LIKE ?", new String[]{serverId});
            if (c.moveToFirst()) {
                do {
                    pollObject = getPollObjectFromCursor(c);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            closeCursor(c);
        }
        return pollObject;
    }

    public boolean insertPollObject(String serverId, String content) {
        try {
            if (this.databaseWrite == null) {
                return false;
            }
            // The logged value is the new row id, or -1 if SQLite rejects the row. The method
            // still returns true in that case, because only a thrown exception leads to false.
            Log.i(TAG, "index: " + this.databaseWrite.insert("POLL", null, setValues(serverId, content)));
            return true;
        } catch (Exception e) {
            Log.e(TAG, "insertLog fail", e);
            return false;
        }
    }

    /**
     * True when at least one row's serverId matches the id as a LIKE pattern; an empty id or a
     * query error gives false.
     */
    public boolean isExistPollId(String serverId) {
        if (TextUtils.isEmpty(serverId)) {
            return false;
        }
        Cursor c = null;
        boolean isExist = false;
        try {
            c = this.databaseRead.rawQuery("SELECT * FROM POLL WHERE serverId LIKE ?", new String[]{serverId});
            if (c == null || !c.moveToFirst()) {
                return false;
            }
            isExist = true;
            return isExist;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return isExist;
        } finally {
            closeCursor(c);
        }
    }

    /**
     * Rejects an empty id or empty content with a log before writing. Returns true whenever update
     * does not throw, even when no row matched and zero rows changed. The where clause here uses
     * equality, unlike the LIKE lookups.
     */
    public boolean updatePollObject(String serverId, String content) {
        if (TextUtils.isEmpty(serverId)) {
            Log.f(TAG, "updatePollObject empty server id");
            return false;
        } else if (TextUtils.isEmpty(content)) {
            Log.f(TAG, "updatePollObject empty content");
            return false;
        } else {
            try {
                Log.i(TAG, "numb: " + this.databaseWrite.update("POLL", setValues(serverId, content), "serverId = ?", new String[]{serverId}));
                return true;
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                return false;
            }
        }
    }
}
