/*
 * Stores, updates, reads and deletes rows of the contact table, keyed by contact_id, through one
 * shared instance holding the readable and writable SQLiteDatabase handles from ReengSQLiteHelper.
 * Every write goes through setValues, which also fills the contact's name_unicode from its name.
 * Every read maps a row back with getContactFromCursor, so the two must agree on the four columns.
 * The list methods run all their statements in one transaction on the writable handle. Errors are
 * caught and logged, so callers see a failure only as a null or missing result.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.Contact;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ContactDataSource {
    private static ContactDataSource mInstance = null;
    private SQLiteDatabase databaseRead;
    private SQLiteDatabase databaseWrite;


    private static String TAG = "ContactDataSource";

    /**
     * The ApplicationController is not used here; the handles come from ReengSQLiteHelper's static
     * getters and are kept for the singleton's lifetime.
     */
    private ContactDataSource(ApplicationController mApplication) {
        databaseRead = ReengSQLiteHelper.getMyReadableDatabase();
        databaseWrite = ReengSQLiteHelper.getMyWritableDatabase();
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * singleton pattern to make available to other classes call function in
     * this class
     */
    public static synchronized ContactDataSource getInstance(ApplicationController mApplication) {
        if (mInstance == null) {
            mInstance = new ContactDataSource(mApplication);
        }
        return mInstance;
    }

    /**
     * create ContentValues for contact
     *
     * @param contact contact to store
     * @return ContentValues
     */
    private ContentValues setValues(Contact contact) {
        ContentValues values = new ContentValues();
        values.put("contact_id", contact.getContactId());
        values.put("name", contact.getName());
        values.put("favorite", contact.getFavorite());
        // This changes the passed contact: its nameUnicode is replaced by TextHelper's
        // convertUnicodeToAscci of its current name. A stored name_unicode is therefore derived
        // from name, and any value the caller set earlier is overwritten.
        contact.setNameUnicode(TextHelper.getInstant().convertUnicodeToAscci(contact.getName()));
        values.put("name_unicode", contact.getNameUnicode());
        return values;
    }

    /**
     * delete all contact in table CONTACT
     */
    public void deleteAllTable() {
        try {
            // Empties the table but keeps it, unlike dropTable.
            databaseWrite.execSQL("DELETE FROM contact");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllTable", e);
        }
    }

    /**
     * delete contact in table contact
     *
     * @param contactId contact id
     */
    public void deleteContact(String contactId) {

        try {
            // contactId is bound as given; it is not passed through String.valueOf as in
            // deleteListContact.
            databaseWrite.delete("contact",
                    "contact_id" + " = ?"
                    , new String[]{contactId});
        } catch (Exception e) {
            Log.e(TAG, "deleteContact", e);
        }
    }

    /**
     * delete contact in table contact
     *
     * @param contactId contact id
     */
    public void deleteContactFromContactID(String contactId) {

        try {
            // Runs the same delete statement as deleteContact.
            databaseWrite.delete("contact",
                    "contact_id" + " = ?"
                    , new String[]{contactId});
        } catch (Exception e) {
            Log.e(TAG, "deleteContactFromContactID", e);
        }
    }

    /**
     * delete List Contact in Table Contact
     *
     * @param listContact contacts to delete
     */
    public void deleteListContact(ArrayList<Contact> listContact) {
        if (listContact != null && listContact.size() > 0) {
            try {
                if (databaseWrite == null) return;
                // All deletes share one transaction, so if any delete throws, endTransaction rolls
                // back the whole batch. For example, with five contacts and the fourth delete
                // failing, all five rows stay.
                databaseWrite.beginTransaction();
                try {
                    for (Contact contact : listContact) {
                        databaseWrite.delete("contact",
                                "contact_id" + " = ?"
                                , new String[]{String.valueOf(contact.getContactId())});
                    }
                    databaseWrite.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.e(TAG, "transaction", e);
                } finally {
                    databaseWrite.endTransaction();
                }
            } catch (Exception e) {
                Log.e(TAG, "deleteListContact", e);
            }
        }
    }

    /**
     * Drop table Contact
     */
    public void dropTable() {
        try {
            // Removes the table itself, so later statements against contact fail, and are logged
            // by these methods, until the table exists again.
            databaseWrite.execSQL("DROP TABLE IF EXISTS contact");
        } catch (Exception e) {
            Log.e(TAG, "dropTable", e);
        }
    }

    /**
     * get all contacts in table contact
     *
     * @return ArrayList<Contact>, or null if the table is empty
     */
    public ArrayList<Contact> getAllContact() {
        // Stays null for an empty table, a missing read handle or a failed query.
        ArrayList<Contact> list = null;
        Cursor cursor = null;
        try {
            if (databaseRead == null) return null;
            cursor = databaseRead.rawQuery("SELECT * FROM " + "contact", null);
            if (cursor != null && cursor.getCount() > 0) {
                list = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        Contact item = getContactFromCursor(cursor);
                        list.add(item);
                    } while (cursor.moveToNext());
                }
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "getAllContact", e);
        } catch (Exception e) {
            Log.e(TAG, "getAllContact", e);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    /**
     * get contact in table contact by contact id
     *
     * @param id contact id
     * @return Contact
     */
    public Contact getContactFromId(String id) {
        // Trimmed before the try, so id must be non-null; an id of " 12 " looks up contact_id
        // "12".
        id = id.trim();
        Contact contact = null;
        Cursor cursor = null;
        try {
            if (databaseRead == null) return contact;
            cursor = databaseRead.rawQuery("SELECT * FROM " + "contact" + " WHERE " + "contact_id" + " = ?", new String[]{id});
            if (cursor != null && cursor.moveToFirst()) {
                // If several rows share the id, each pass overwrites contact, so the last row read
                // is returned; null means no row matched.
                do {
                    contact = getContactFromCursor(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Log.e(TAG, "getContactFromId", ex);
        } finally {
            closeCursor(cursor);
        }

        return contact;
    }

    /**
     * get contact from cursor
     *
     * @param cursor cursor positioned on a contact row
     * @return Contact
     */
    private Contact getContactFromCursor(final Cursor cursor) {
        Contact item = new Contact();
        // Indices 0 to 3 assume SELECT * yields contact_id, name, favorite and name_unicode in
        // that order, the same columns setValues writes.
        item.setContactID(cursor.getString(0));
        item.setName(cursor.getString(1));
        item.setFavorite(cursor.getInt(2));
        item.setNameUnicode(cursor.getString(3));
        return item;
    }

    /**
     * insert contact to table
     *
     * @param item contact
     */
    public void insertContact(Contact item) {
        try {
            ContentValues contentValues = setValues(item);
            // The row id returned by insert is not kept, because contacts are looked up by
            // contact_id.
            databaseWrite.insert("contact", null, contentValues);
        } catch (Exception ex) {
            Log.e(TAG, "insertContact", ex);
        }
    }

    /**
     * insert list contact to table
     *
     * @param listContact contacts to insert
     */
    public void insertListContact(ArrayList<Contact> listContact) {
        if (listContact != null && !listContact.isEmpty()) {
            try {
                // Batch inserts commit together only if no insert throws; each setValues call also
                // rewrites that contact's nameUnicode.
                databaseWrite.beginTransaction();
                try {
                    for (Contact contact : listContact) {
                        ContentValues contentValues = setValues(contact);
                        databaseWrite.insert("contact", null, contentValues);
                    }
                    databaseWrite.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.e(TAG, "insertListContact", e);
                } finally {
                    databaseWrite.endTransaction();
                }
            } catch (Exception e) {
                Log.e(TAG, "insertListContact", e);
            }
        }
    }

    /**
     * update contact in table contact
     *
     * @param contact contact to update
     */
    public void updateContact(Contact contact) {

        try {
            // setValues recomputes name_unicode, so renaming a contact keeps the two name columns
            // consistent.
            ContentValues values = setValues(contact);
            databaseWrite.update("contact"
                    , values
                    , "contact_id" + " = ?"
                    , new String[]{contact.getContactId()});
        } catch (Exception ex) {
            Log.e(TAG, "updateContact", ex);
        }
    }

    /**
     * Updates each contact by contact_id inside one transaction. A null or empty list, or a
     * missing writable handle, does nothing, and a throw from any update rolls back all of them.
     */
    public void updateListContact(ArrayList<Contact> listContact) {
        if (listContact == null || listContact.isEmpty()) return;
        try {
            if (databaseWrite == null) return;
            databaseWrite.beginTransaction();
            try {
                for (Contact contact : listContact) {
                    ContentValues values = setValues(contact);
                    databaseWrite.update("contact"
                            , values
                            , "contact_id" + " = ?"
                            , new String[]{contact.getContactId()});
                }
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "transaction updateListContact", e);
            } finally {
                // Always ends the transaction, committing only if setTransactionSuccessful was
                // reached.
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "updateListContact", e);
        }
    }

}
