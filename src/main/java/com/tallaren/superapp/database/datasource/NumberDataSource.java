/*
 * Keeps contact phone numbers in the phone_number table, through one lazily created shared
 * instance holding readable and writable handles from the application's SQLite helper. Numbers are
 * written through setValues, which maps each field to a named column. They are read back through
 * getValuesFromCursor by column position, so the two must stay in step with the table layout. The
 * add_roster column works as a flag: rows with 0 are listed by getPhoneNumberUnSendRoster and
 * later set to 1 by updateListStateSendRoster or updateAllStateSendRoster. Batch writes each run
 * in one transaction, and every failure is logged rather than thrown.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class NumberDataSource {
    private static String TAG = "NumberDataSource";
    private SQLiteDatabase databaseRead;
    private SQLiteDatabase databaseWrite;
    private static NumberDataSource mInstance;

    private NumberDataSource(ApplicationController applicationController) {
        databaseRead = applicationController.getReengSQLiteHelper().getMyReadableDatabase();
        databaseWrite = applicationController.getReengSQLiteHelper().getMyWritableDatabase();
    }

    /**
     * Synchronized on the class, so only one instance is ever built. The argument is used only on
     * that first call.
     */
    public static synchronized NumberDataSource getInstance(ApplicationController applicationController) {
        if (mInstance == null) {
            mInstance = new NumberDataSource(applicationController);
        }
        return mInstance;
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Removes every row but keeps the table, unlike dropTable.
     */
    public void deleteAllTable() {
        try {
            databaseWrite.execSQL("DELETE FROM phone_number");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllContact", e);
        }
    }

    /**
     * Deletes every number row that belongs to the given contact. A null contact id returns before
     * the database is touched.
     */
    public void deleteListPhoneNumberByContactId(String contactId) {
        if (contactId == null) return;
        try {
            String[] args = {contactId};
            databaseWrite.delete("phone_number", "contact_id = ?", args);
        } catch (Exception e) {
            Log.e(TAG, "deleteListPhoneNumber", e);
        }
    }

    /**
     * Each entry's row is matched by number_id. setTransactionSuccessful is reached only when the
     * whole loop finishes. An exception part-way through skips it, so endTransaction rolls back
     * the deletions already made.
     */
    public void deleteListPhoneNumber(ArrayList<PhoneNumber> phones) {
        try {
            if (phones == null || phones.isEmpty()) return;
            databaseWrite.beginTransaction();
            try {
                try {
                    for (PhoneNumber acc : phones) {
                        String[] args = {acc.getId()};
                        databaseWrite.delete("phone_number", "number_id = ?", args);
                    }
                    databaseWrite.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.e(TAG, "transaction deleteListPhoneNumber", e);
                }
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "deleteListPhoneNumber", e);
        }
    }

    /**
     * Returns null, not an empty list, in three cases: the read handle is missing, the query gives
     * no rows, or an exception occurs before the list exists. Callers must check for null, unlike
     * with getPhoneNumberUnSendRoster.
     */
    public ArrayList<PhoneNumber> getAllPhoneNumber() {
        ArrayList<PhoneNumber> listResult = null;
        Cursor c = null;
        try {
            String query = "SELECT * FROM phone_number";
            if (databaseRead == null)
                return null;
            c = databaseRead.rawQuery(query, null);
            if (c == null || c.getCount() <= 0) {
                return listResult;
            }
            listResult = new ArrayList<>();
            if (c.moveToFirst()) {
                do {
                    PhoneNumber entry = getValuesFromCursor(c);
                    listResult.add(entry);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "getAllPhoneNumber", e);
        } finally {
            closeCursor(c);
        }
        return listResult;
    }

    /**
     * Expects a cursor over phone_number in its stored column order. Positions 12 and 15 are not
     * read.
     */
    public PhoneNumber getValuesFromCursor(Cursor c) {
        PhoneNumber phone = new PhoneNumber();
        phone.setId(c.getString(0));
        phone.setJidNumber(c.getString(1));
        phone.setStatus(c.getString(2));
        phone.setLastChangeAvatar(c.getString(3));
        phone.setState(c.getInt(4));
        phone.setRegister(c.getInt(5));
        phone.setContactId(c.getString(6));
        phone.setName(c.getString(7));
        phone.setAddRoster(c.getInt(8));
        phone.setNameUnicode(c.getString(9));
        phone.setFavorite(c.getInt(10));
        phone.setGender(c.getInt(11));
        // The raw number falls back to the jid number when column 13 is null or empty. For
        // example, a row with number "x" and an empty raw column yields raw number "x".
        String rawNumber = c.getString(13);
        if (TextUtils.isEmpty(rawNumber)) {
            phone.setRawNumber(phone.getJidNumber());
        } else {
            phone.setRawNumber(rawNumber);
        }
        phone.setBirthdayString(c.getString(14));
        phone.setNickName(c.getString(16));
        phone.setPermission(c.getInt(17));
        phone.setOperator(c.getString(18));

            phone.setPreKey(c.getString(19));

        return phone;
    }

    /**
     * Removes the table itself. Later reads and writes on phone_number then fail and are only
     * logged, until the table is created again.
     */
    public void dropTable() {
        try {
            databaseWrite.execSQL("DROP TABLE IF EXISTS phone_number");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllContact", e);
        }
    }

    /**
     * The whole list is inserted in one transaction, so an exception on any entry rolls back the
     * entries inserted before it. An empty or null list, or a missing write handle, returns
     * without starting a transaction.
     */
    public void insertListPhoneNumber(ArrayList<PhoneNumber> listPhoneNumber, PhoneNumberUtil phoneUtil, String regionCode) {
        try {
            if (listPhoneNumber == null || listPhoneNumber.isEmpty() || databaseWrite == null) return;
            databaseWrite.beginTransaction();
            try {
                try {
                    for (PhoneNumber phoneNumber : listPhoneNumber) {
                        ContentValues initialValues = setValues(phoneNumber);
                        // setValues leaves add_roster out, so it is added here to store each
                        // number's current flag.
                        initialValues.put("add_roster", phoneNumber.getAddRoster());
                        databaseWrite.insert("phone_number", null, initialValues);
                    }
                    databaseWrite.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Builds the column values shared by insert and update. add_roster is not included, so an
     * update that does not add it leaves the stored flag unchanged.
     */
    public ContentValues setValues(PhoneNumber phoneNumber) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("number_id", phoneNumber.getId());
        initialValues.put("number", phoneNumber.getJidNumber());
        initialValues.put("status", phoneNumber.getStatus());
        initialValues.put("lc_avatar", phoneNumber.getLastChangeAvatar());
        initialValues.put("state", phoneNumber.getState());
        initialValues.put("is_new", phoneNumber.getRegister());
        initialValues.put("contact_id", phoneNumber.getContactId());
        initialValues.put("name", phoneNumber.getName());
        // Also changes the passed object, copying its name into its avatar name, as a side effect
        // of building the values.
        phoneNumber.setAvatarName(phoneNumber.getName());
        initialValues.put("name_unicode", phoneNumber.getNameUnicode());
        initialValues.put("favorite", phoneNumber.getFavorite());
        initialValues.put("gender", phoneNumber.getGender());
        initialValues.put("number_format_e164", phoneNumber.getRawNumber());
        initialValues.put("birthday_string", phoneNumber.getBirthdayString());
        // the nick name is stored in the "albums" column
        initialValues.put("albums", phoneNumber.getNickName());
        initialValues.put("permission", phoneNumber.getPermission());
        initialValues.put("operator", phoneNumber.getOperator());

            initialValues.put("prekey", phoneNumber.getPreKey());

        return initialValues;
    }

    /**
     * update danh ba
     */
    public void updateListPhoneNumber(ArrayList<PhoneNumber> listContact, boolean isNeedSynRoster) {
        try {
            if (listContact == null || listContact.isEmpty()) return;
            databaseWrite.beginTransaction();
            try {
                try {
                    for (PhoneNumber entry : listContact) {
                        // The ASCII form of the name is recomputed before setValues runs, so the
                        // stored name_unicode always follows the current name. This also changes
                        // the entry passed in.
                        entry.setNameUnicode(TextHelper.getInstant().convertUnicodeToAscci(entry.getName()));
                        ContentValues initialValues = setValues(entry);
                        if (isNeedSynRoster)
                            initialValues.put("add_roster", entry.getAddRoster());
                        databaseWrite.update("phone_number", initialValues, "number_id = ?", new String[]{entry.getId()});
                    }
                    databaseWrite.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.e(TAG, "transaction updateListPhoneNumber", e);
                }
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "updateListPhoneNumber", e);
        }
    }

    /**
     * Get tat ca danh ba moi
     */
    public ArrayList<PhoneNumber> getPhoneNumberUnSendRoster() {
        ArrayList<PhoneNumber> listPhoneNumber = new ArrayList<>();
        Cursor c = null;
        try {
            String query = "SELECT * FROM phone_number WHERE add_roster = 0";
            c = databaseRead.rawQuery(query, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    PhoneNumber entry = getValuesFromCursor(c);
                    listPhoneNumber.add(entry);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "getPhoneNumberUnSendRoster", e);
        } finally {
            closeCursor(c);
        }
        return listPhoneNumber;
    }

    public void updateAllStateSendRoster() {
        try {
            Log.d(TAG, " update all state roster: ");
            ContentValues updateValues = new ContentValues();
            updateValues.put("add_roster", 1);
            // A null where clause makes the update apply to every row in the table.
            databaseWrite.update("phone_number", updateValues, null, null);
            Log.d(TAG, " update all state roster end: ");
        } catch (Exception e) {
            Log.e(TAG, "updateListPhoneNumber", e);
        }
    }

    /**
     * Rows are matched on the number column, the jid number, rather than number_id. Every row that
     * shares an entry's number is therefore flagged, and the in-memory entries are set to 1 as
     * well.
     */
    public void updateListStateSendRoster(ArrayList<PhoneNumber> listPhoneUnSendRoster) {
        try {
            if (listPhoneUnSendRoster == null || listPhoneUnSendRoster.isEmpty()) return;
            databaseWrite.beginTransaction();
            try {
                try {
                    // One ContentValues is reused for every entry, since each update writes the
                    // same single value.
                    ContentValues updateValues = new ContentValues();
                    for (PhoneNumber entry : listPhoneUnSendRoster) {
                        entry.setAddRoster(1);
                        updateValues.put("add_roster", 1);
                        databaseWrite.update("phone_number", updateValues, "number = ?", new String[]{entry.getJidNumber()});
                    }
                    databaseWrite.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.e(TAG, "transaction updateListPhoneNumber", e);
                }
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "updateListPhoneNumber", e);
        }
    }
}
