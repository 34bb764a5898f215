/*
 * Keeps NonContact records in non_contact_table: setValues turns a record into column values for
 * inserts and updates, and getNonContactFromCursor turns a row back into a record by column
 * position. Inserts write the generated row id back into each NonContact, and updates and single
 * deletes later find the row by that id in non_contact_id. List inserts and list updates each run
 * inside one transaction, and every method logs exceptions rather than throwing them. A
 * synchronized getInstance creates the single shared instance with read and write handles from the
 * application's SQLite helper.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class NonContactDataSource {
    private static NonContactDataSource mNonContactDataSource;
    private SQLiteDatabase databaseWrite;
    private SQLiteDatabase databaseRead;
    private static String TAG = NonContactDataSource.class.getSimpleName();

    private NonContactDataSource(ApplicationController application) {
        databaseWrite = application.getReengSQLiteHelper().getMyWritableDatabase();
        databaseRead = application.getReengSQLiteHelper().getMyReadableDatabase();
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public static synchronized NonContactDataSource getInstance(ApplicationController application) {
        if (mNonContactDataSource == null)
            mNonContactDataSource = new NonContactDataSource(application);
        return mNonContactDataSource;
    }

    /**
     * Used by both insert and update, so a column added here is written on both paths; the id is
     * not among the values, so an update never changes non_contact_id.
     */
    private ContentValues setValues(NonContact contact) {
        ContentValues values = new ContentValues();
        values.put("non_contact_number", contact.getJidNumber());
        values.put("non_contact_state", contact.getState());
        values.put("non_contact_status", contact.getStatus());
        values.put("non_contact_last_avatar", contact.getLAvatar());
        values.put("non_contact_gender", contact.getGender());
        // The last-online time is stored as its decimal string in this column;
        // getNonContactFromCursor does not read it back.
        values.put("non_contact_unknown_column_1", String.valueOf(contact.getLastOnline()));
        values.put("non_contact_birthday_string", contact.getBirthDayString());
        // The nick name is written to non_contact_albums, and getNonContactFromCursor reads the
        // nick name from column 11.
        values.put("non_contact_albums", contact.getNickName());
        values.put("non_contact_permission", contact.getPermission());
        values.put("non_contact_operator", contact.getOperator());
        values.put("non_contact_prekey", contact.getPreKey());
        return values;
    }

    /**
     * xoa all cac phan tu trong bang non contact
     */
    public void deleteAllTable() {
        try {
            String sql = "DELETE FROM non_contact_table";
            databaseWrite.execSQL(sql);
        } catch (Exception e) {
            Log.e(TAG,"Exception", e);
        }
    }

    /**
     * xoa 1 phan tu trong bang non contact
     */
    public void deleteNonContact(NonContact client) {
        // A null client is ignored; otherwise the row is matched on the id set when the contact
        // was inserted.
        if (client == null) return;
        try {
            String where = "non_contact_id = " + client.getId();
            databaseWrite.delete("non_contact_table", where, null);
        } catch (Exception e) {
            Log.e(TAG,"Exception", e);
        }
    }

    /**
     * Returns an empty list, never null, when the read handle is missing or the table is empty; a
     * failed query returns the contacts read before the failure.
     */
    public List<NonContact> getAllNonContact() {
        Cursor cursor = null;
        List<NonContact> nonContactList = new ArrayList<>();
        try {
            if (databaseRead != null) {
                String sql = "SELECT * FROM non_contact_table";
                cursor = databaseRead.rawQuery(sql, null);
                if (cursor != null && cursor.getCount() > 0) {
                    nonContactList = new ArrayList<>();
                    if (cursor.moveToFirst()) {
                        do {
                            NonContact client = getNonContactFromCursor(cursor);
                            nonContactList.add(client);
                        } while (cursor.moveToNext());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG,"Exception", e);
        } finally {
            closeCursor(cursor);
        }
        return nonContactList;
    }

    /**
     * Columns are read by index, with 6, 7, 8 and 10 skipped, and last-online and last-seen are
     * set to -1 instead of being read from the row. The cursor must already sit on a row.
     */
    public NonContact getNonContactFromCursor(Cursor cursor) {
        NonContact userInfo = new NonContact();
        userInfo.setId(cursor.getLong(0));
        userInfo.setJidNumber(cursor.getString(1));
        userInfo.setState(cursor.getInt(2));
        userInfo.setStatus(cursor.getString(3));
        userInfo.setLAvatar(cursor.getString(4));
        userInfo.setGender(cursor.getInt(5));
        userInfo.setLastOnline(-1L);
        userInfo.setLastSeen(-1L);
        userInfo.setBirthDayString(cursor.getString(9));
        userInfo.setNickName(cursor.getString(11));
        userInfo.setPermission(cursor.getInt(12));
        userInfo.setOperator(cursor.getString(13));
        userInfo.setPreKey(cursor.getString(14));
        return userInfo;
    }

    public NonContact getNonContactFromNumber(String number) {
        Cursor cursor = null;
        NonContact nonContact = null;
        try {
            if (databaseRead != null) {
                // Only the first matching row is mapped; null is returned when the number is
                // absent or the query fails.
                String sql = "SELECT * FROM non_contact_table WHERE non_contact_number =?";
                cursor = databaseRead.rawQuery(sql, new String[]{number});
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        nonContact = getNonContactFromCursor(cursor);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG,"Exception", e);
        } finally {
            closeCursor(cursor);
        }
        return nonContact;
    }

    /**
     * insert list phone number
     */
    public void insertListNonContact(ArrayList<NonContact> listNonCContact) {
        if (listNonCContact == null || listNonCContact.isEmpty()) {
            return;
        }
        try {
            // All inserts share one transaction; an exception skips setTransactionSuccessful, so
            // endTransaction rolls back the whole batch, although ids already set on earlier
            // contacts stay on those objects in memory.
            databaseWrite.beginTransaction();

            try {
                for (NonContact contact : listNonCContact) {
                    ContentValues values = setValues(contact);
                    long contactId = databaseWrite.insert("non_contact_table", null, values);
                    // SQLiteDatabase.insert returns -1 for a row it could not insert, so such a
                    // contact gets id -1, and later updates or deletes by id match no row.
                    contact.setId(contactId);
                }
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            } finally {
                databaseWrite.endTransaction();
            }

        } catch (Exception e) {
            Log.e(TAG,"Exception", e);
        }
    }

    /**
     * There is no null check here: a null contact throws inside setValues, and the exception is
     * only logged.
     */
    public void insertNonContact(NonContact contact) {
        try {
            ContentValues values = setValues(contact);
            contact.setId(databaseWrite.insert("non_contact_table", null, values));
        } catch (Exception e) {
            Log.e(TAG,"Exception", e);
        }
    }

    /**
     * update list so dien thoai
     */
    public void updateListNonContact(ArrayList<NonContact> listNonCContact) {
        // Each contact must already carry the id from its insert, since the where clause below
        // matches on non_contact_id; an exception in any update rolls back all of them.
        if (listNonCContact == null || listNonCContact.isEmpty()) return;
        try {
            databaseWrite.beginTransaction();
            try {
                for (NonContact contact : listNonCContact) {
                    String where = "non_contact_id = " + contact.getId();
                    ContentValues values = setValues(contact);
                    databaseWrite.update("non_contact_table", values, where, null);
                }
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG,"Exception", e);
            } finally {
                databaseWrite.endTransaction();
            }

        } catch (Exception e) {
            Log.e(TAG,"Exception", e);
        }
    }

    /**
     * Rewrites every column produced by setValues for the row whose non_contact_id equals the
     * client's id; if no row matches, nothing changes.
     */
    public void updateNonContact(NonContact client) {
        if (client == null) return;
        try {
            String where = "non_contact_id = " + client.getId();
            ContentValues values = setValues(client);
            databaseWrite.update("non_contact_table", values, where, null);
        } catch (Exception e) {
            Log.e(TAG,"Exception", e);
        }
    }
}
