/*
 * Stores and loads OfficerAccount records in the SQLite table offical, through one shared instance
 * that holds the helper's writable and readable databases. Rows become accounts by reading columns
 * by position 0 to 7, and accounts become rows through one ContentValues map that leaves out the
 * id, so the database assigns it on insert. Inserts write the new row id back into the account,
 * and updates and deletes match on that id, so an account must be inserted before it can be
 * updated. Most methods log and swallow exceptions, returning zero, null or an empty list instead
 * of throwing.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class OfficerDataSource {
    private static String TAG = OfficerDataSource.class.getSimpleName();
    /**
     * Lazily created single instance, assigned only inside the synchronized getInstance.
     */
    private static OfficerDataSource officerDataSource;
    /**
     * Both handles are taken from the helper once in the constructor, reused by every call and
     * never closed here.
     */
    private SQLiteDatabase databaseWrite;
    private SQLiteDatabase databaseRead;

    private OfficerDataSource(ApplicationController applicationController) {
        this.databaseWrite = applicationController.getReengSQLiteHelper().getMyWritableDatabase();
        this.databaseRead = applicationController.getReengSQLiteHelper().getMyReadableDatabase();
    }

    private void closeCursor(Cursor c) {
        if (c != null) {
            c.close();
        }
    }

    /**
     * Synchronized so two threads calling at once cannot each build an instance; once it exists,
     * the app argument of later calls is ignored.
     */
    public static synchronized OfficerDataSource getInstance(ApplicationController app) {
        if (officerDataSource == null) {
            officerDataSource = new OfficerDataSource(app);
        }
        return officerDataSource;
    }

    /**
     * Maps the current cursor row by column position, so it depends on the table's column order:
     * id, server id, name, avatar url, state, type, room state, service action. Id and state are
     * read as strings and parsed. If a read or parse throws, the error is logged and the account
     * is returned with only the fields set before the failure.
     */
    private OfficerAccount getOfficalAccontFromCursor(Cursor c) {
        OfficerAccount offAccount = new OfficerAccount();
        try {
            offAccount.setId(Integer.parseInt(c.getString(0)));
            offAccount.setServerId(c.getString(1));
            offAccount.setName(c.getString(2));
            offAccount.setAvatarUrl(c.getString(3));
            offAccount.setState(Integer.parseInt(c.getString(4)));
            offAccount.setType(c.getInt(5));
            offAccount.setRoomState(c.getInt(6));
            offAccount.setServiceAction(c.getString(7));
        } catch (Exception e) {
            Log.e(TAG, "getOfficalAccontFromCursor", e);
        }
        return offAccount;
    }

    /**
     * Shared by single and batch inserts and updates. Leaving out id lets inserts get a fresh row
     * id and lets updates keep the existing one.
     */
    private ContentValues setContentValues(OfficerAccount officerAccount) {
        ContentValues values = new ContentValues();
        values.put("offical_id", officerAccount.getServerId());
        values.put("name", officerAccount.getName());
        values.put("avatar_url", officerAccount.getAvatarUrl());
        values.put("state", Integer.valueOf(officerAccount.getState()));
        values.put("officer_type", Integer.valueOf(officerAccount.getType()));
        values.put("room_state", Integer.valueOf(officerAccount.getRoomState()));
        values.put("service_action", officerAccount.getServiceAction());
        return values;
    }

    /**
     * Service action is never set here, so the inserted row gets whatever value a new
     * OfficerAccount holds for it.
     */
    public OfficerAccount createAccount(String serverId, String name, String avatarUrl, int state, int type, int roomState) {
        OfficerAccount officerAccount = new OfficerAccount();
        officerAccount.setServerId(serverId);
        officerAccount.setName(name);
        officerAccount.setAvatarUrl(avatarUrl);
        officerAccount.setState(state);
        officerAccount.setType(type);
        officerAccount.setRoomState(roomState);
        // The long row id is narrowed to int. It is 0 when createRow caught an exception and -1
        // when SQLiteDatabase.insert reports a failed insert.
        officerAccount.setId((int) createRow(officerAccount));
        return officerAccount;
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, or 0 if building the values or inserting
     * threw.
     */
    public long createRow(OfficerAccount officerAccount) {
        long row = 0;
        try {
            ContentValues values = setContentValues(officerAccount);
            return this.databaseWrite.insert("offical", null, values);
        } catch (Exception e) {
            Log.e(TAG, "createThread", e);
            return row;
        }
    }

    public void deleteAllTable() {
        try {
            // Removes every row but keeps the table itself; failures are only logged.
            this.databaseWrite.execSQL("DELETE FROM offical");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllTable", e);
        }
    }

    public void deleteOfficerAccount(int id) {
        // Exceptions are not caught here and reach the caller, unlike most methods in this class.
        this.databaseWrite.delete("offical", "id = " + id, null);
    }

    public OfficerAccount findOfficerByChatServerId(String idSearch) {
        OfficerAccount offAcc = null;
        Cursor c = null;
        try {
            c = this.databaseRead.rawQuery("SELECT * FROM offical WHERE offical_id = ?", new String[]{"%" + idSearch + "%"});
            // When several rows match, the loop keeps overwriting the result, so the last row read
            // is returned; no match returns null.
            if (c.moveToFirst()) {
                do {
                    offAcc = getOfficalAccontFromCursor(c);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "findMessageInDBByPacketId", e);
        } finally {
            closeCursor(c);
        }
        return offAcc;
    }

    public ArrayList<OfficerAccount> getAllOfficalAccount() {
        ArrayList<OfficerAccount> officerAccounts = new ArrayList();
        Cursor c = null;
        try {
            c = this.databaseRead.rawQuery("SELECT * FROM offical", null);
            // The null and count checks make an empty table return an empty list, never null.
            if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                do {
                    officerAccounts.add(getOfficalAccontFromCursor(c));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "", e);
        } finally {
            closeCursor(c);
        }
        return officerAccounts;
    }

    public void insertListOfficerAccount(ArrayList<OfficerAccount> datas) {
        if (datas != null && !datas.isEmpty()) {
            try {
                // All inserts share one transaction. setTransactionSuccessful is reached only if
                // no insert in the loop threw, so an exception rolls back the whole batch in
                // endTransaction.
                this.databaseWrite.beginTransaction();
                try {
                    for (OfficerAccount officerAccount : datas) {
                        ContentValues values = setContentValues(officerAccount);
                        // Each account gets its new row id as it is inserted; after a rollback
                        // those ids stay set on the objects even though the rows are gone.
                        officerAccount.setId((int) this.databaseWrite.insert("offical", null, values));
                    }
                    this.databaseWrite.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.e(TAG, "transaction updateListOfficerAccount", e);
                } finally {
                    // In finally so the transaction is always closed: it commits if marked
                    // successful and rolls back otherwise. Leaving it open would keep the database
                    // locked.
                    this.databaseWrite.endTransaction();
                }
            } catch (Exception e2) {
                Log.e(TAG, "updateListOfficerAccount", e2);
            }
        }
    }

    /**
     * Same transaction pattern as the batch insert, with each account matched on its id. An id
     * that matches no row changes nothing and does not throw, so the rest of the batch still
     * commits.
     */
    public void updateListOfficerAccount(ArrayList<OfficerAccount> datas) {
        if (datas != null && !datas.isEmpty()) {
            try {
                this.databaseWrite.beginTransaction();
                try {
                    for (OfficerAccount officerAccount : datas) {
                        ContentValues values = setContentValues(officerAccount);
                        this.databaseWrite.update("offical", values, "id = " + officerAccount.getId(), null);
                    }
                    this.databaseWrite.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.e(TAG, "transaction updateListOfficerAccount", e);
                } finally {
                    this.databaseWrite.endTransaction();
                }
            } catch (Exception e2) {
                Log.e(TAG, "updateListOfficerAccount", e2);
            }
        }
    }

    public void updateOfficalAccount(OfficerAccount officerAccount) {
        // Only the row whose id equals the account's id is rewritten; every column in
        // setContentValues is replaced.
        String where = new StringBuilder().append("id = ").append(officerAccount.getId()).toString();
        try {
            this.databaseWrite.update("offical", setContentValues(officerAccount), where, null);
        } catch (Exception e) {
            Log.e(TAG, "updateOfficalAccount", e);
        }
    }
}
