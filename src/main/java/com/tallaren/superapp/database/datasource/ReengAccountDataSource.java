/*
 * Persists the user's own account in the SQLite table my_account, through one shared instance
 * holding the helper's writable and readable databases. The table is kept to a single row:
 * createReengAccount clears it before inserting, and getAccount reads one row back by column
 * position. Updates match on the id that the insert wrote back into the ReengAccount, so the
 * object passed to updateReengAccount, or the id passed to updateToken, should come from
 * createReengAccount or getAccount. Apart from deleteAllTable and getAccount, database errors are
 * not caught and reach the caller.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.util.Log;

public class ReengAccountDataSource {
    private static String TAG = ReengAccountDataSource.class.getSimpleName();
    private static ReengAccountDataSource reengAccountDataSource;
    private SQLiteDatabase databaseWrite;
    private SQLiteDatabase databaseRead;

    private ReengAccountDataSource(ApplicationController application) {
        this.databaseWrite = application.getReengSQLiteHelper().getMyWritableDatabase();
        this.databaseRead = application.getReengSQLiteHelper().getMyReadableDatabase();
    }

    /**
     * Synchronized lazy creation of the single instance; the argument is ignored after the first
     * call.
     */
    public static synchronized ReengAccountDataSource getInstance(ApplicationController application) {
        if (reengAccountDataSource == null) {
            reengAccountDataSource = new ReengAccountDataSource(application);
        }
        return reengAccountDataSource;
    }

    /**
     * Returns null for a missing or empty cursor, so getAccount yields null when no account is
     * stored. The cursor must already be on a row. Column 0 is the id, and columns 1 to 17 are
     * read in the order the create and update methods list their values. Column 1 counts as active
     * when positive, and column 12 means upload is needed when non-zero. A non-numeric gender
     * string throws NumberFormatException, which getAccount catches.
     */
    private ReengAccount getReengAccountFromCursor(Cursor cursor) {
        if (cursor == null || cursor.getCount() <= 0) {
            return null;
        }
        ReengAccount reengAccount = new ReengAccount();
        reengAccount.setId(cursor.getLong(0));
        if (cursor.getInt(1) > 0) {
            reengAccount.setActive(true);
        } else {
            reengAccount.setActive(false);
        }
        reengAccount.setNumberJid(cursor.getString(2));
        reengAccount.setName(cursor.getString(3));
        reengAccount.setToken(cursor.getString(4));
        reengAccount.setLastChangeAvatar(cursor.getString(5));
        reengAccount.setStatus(cursor.getString(6));
        reengAccount.setGender(Integer.parseInt(cursor.getString(7)));
        reengAccount.setBirthday(cursor.getString(8));
        reengAccount.setRegionCode(cursor.getString(9));
        reengAccount.setBirthdayString(cursor.getString(10));
        reengAccount.setAvatarPath(cursor.getString(11));
        if (cursor.getInt(12) == 0) {
            reengAccount.setNeedUpload(false);
        } else {
            reengAccount.setNeedUpload(true);
        }
        reengAccount.setPermission(cursor.getInt(13));
        reengAccount.setAvnoNumber(cursor.getString(14));
        reengAccount.setAvnoICFront(cursor.getString(15));
        reengAccount.setAvnoICBack(cursor.getString(16));
        reengAccount.setPreKey(cursor.getString(17));
        return reengAccount;
    }

    public ReengAccount createReengAccount(ReengAccount reengAccount) {
        ContentValues values = new ContentValues();
        // The Boolean overload of ContentValues is stored by SQLite as 1 or 0, which is what the
        // integer checks in the reader expect.
        values.put("is_active", Boolean.valueOf(reengAccount.isActive()));
        values.put("name", reengAccount.getName());
        values.put("phone_number", reengAccount.getJidNumber());
        values.put("token", reengAccount.getToken());
        values.put("avatar_last_change", reengAccount.getLastChangeAvatar());
        values.put("status", reengAccount.getStatus());
        values.put("gender", Integer.valueOf(reengAccount.getGender()));
        values.put("birthday", reengAccount.getBirthday());
        values.put("region_code", reengAccount.getRegionCode());
        values.put("birthday_string", reengAccount.getBirthdayString());
        values.put("avatar_path", reengAccount.getAvatarPath());
        values.put("need_upload", Boolean.valueOf(reengAccount.getNeedUpload()));
        values.put("permission", Integer.valueOf(reengAccount.getPermission()));
        values.put("avno_number", reengAccount.getAvnoNumber());
        values.put("ic_front", reengAccount.getAvnoICFront());
        values.put("ic_back", reengAccount.getAvnoICBack());
        values.put("prekey", reengAccount.getPreKey());
        // Clearing first keeps at most one stored account. This runs before the insert, so if the
        // insert fails, the old row is already gone and the account's id becomes -1.
        deleteReengAccount();
        reengAccount.setId(this.databaseWrite.insert("my_account", null, values));
        return reengAccount;
    }

    public void deleteAllTable() {
        try {
            this.databaseWrite.execSQL("DELETE FROM my_account");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllTable", e);
        }
    }

    public void deleteReengAccount() {
        this.databaseWrite.delete("my_account", null, null);
    }

    public ReengAccount getAccount() {
        ReengAccount result = null;
        Cursor cursor = null;
        try {
            // The limit of "1" returns a single row, matching the one-row table kept by
            // createReengAccount.
            cursor = this.databaseRead.query("my_account", null, null, null, null, null, null + " DESC", "1");
            if (cursor == null) {
                return null;
            }
            // The result of moveToFirst is ignored; an empty cursor is handled by the count check
            // in getReengAccountFromCursor.
            cursor.moveToFirst();
            result = getReengAccountFromCursor(cursor);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Rewrites every column except id on the row with the matching id. Here need_upload is written
     * as an explicit 1 or 0, which the reader treats the same as the Boolean written on create.
     */
    public void updateReengAccount(ReengAccount reengAccount) {
        Log.d(TAG, "updateDb : " + reengAccount.toString());
        long id = reengAccount.getId();
        ContentValues values = new ContentValues();
        values.put("is_active", Boolean.valueOf(reengAccount.isActive()));
        values.put("name", reengAccount.getName());
        values.put("phone_number", reengAccount.getJidNumber());
        values.put("token", reengAccount.getToken());
        values.put("avatar_last_change", reengAccount.getLastChangeAvatar());
        values.put("status", reengAccount.getStatus());
        values.put("gender", Integer.valueOf(reengAccount.getGender()));
        values.put("birthday", reengAccount.getBirthday());
        values.put("region_code", reengAccount.getRegionCode());
        values.put("birthday_string", reengAccount.getBirthdayString());
        values.put("avatar_path", reengAccount.getAvatarPath());
        if (reengAccount.getNeedUpload()) {
            values.put("need_upload", Integer.valueOf(1));
        } else {
            values.put("need_upload", Integer.valueOf(0));
        }
        values.put("permission", Integer.valueOf(reengAccount.getPermission()));
        values.put("avno_number", reengAccount.getAvnoNumber());
        values.put("ic_front", reengAccount.getAvnoICFront());
        values.put("ic_back", reengAccount.getAvnoICBack());
        values.put("prekey", reengAccount.getPreKey());
        this.databaseWrite.update("my_account", values, "id = " + id, null);
    }

    /**
     * Changes only the token and sets is_active to 1, leaving all other columns as they are; an id
     * that matches no row updates nothing.
     */
    public void updateToken(long id, String token) {
        ContentValues values = new ContentValues();
        values.put("token", token);
        values.put("is_active", Integer.valueOf(1));
        this.databaseWrite.update("my_account", values, "id = " + id, null);
    }
}
