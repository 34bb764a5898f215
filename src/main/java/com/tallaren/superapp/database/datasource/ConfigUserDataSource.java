/*
 * Reads and writes key/value rows of the config_user table through one shared instance that holds
 * a readable and a writable SQLiteDatabase from ReengSQLiteHelper. Writes build ContentValues with
 * setValues, which leaves the id column for the database to assign. Reads turn each cursor row
 * into a KeyValueModel with getValuesFromCursor. The list methods wrap their per-row statements in
 * one transaction on the writable handle, and most methods catch and log exceptions instead of
 * passing them to the caller.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.KeyValueModel;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ConfigUserDataSource {
    private static ConfigUserDataSource mInstance = null;
    private SQLiteDatabase databaseRead;
    private SQLiteDatabase databaseWrite;


    private static String TAG = "ConfigUserDataSource";

    /**
     * Both handles are fetched once here from ReengSQLiteHelper's static getters and reused for
     * every call, so they live as long as the singleton does.
     */
    private ConfigUserDataSource(ApplicationController mApplication) {
        mApplication.getReengSQLiteHelper();
        databaseRead = ReengSQLiteHelper.getMyReadableDatabase();
        mApplication.getReengSQLiteHelper();
        databaseWrite = ReengSQLiteHelper.getMyWritableDatabase();
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Synchronized so two threads making the first call cannot each build an instance; the
     * argument is used only on that first call and ignored afterwards.
     */
    public static synchronized ConfigUserDataSource getInstance(ApplicationController mApplication) {
        if (mInstance == null) {
            mInstance = new ConfigUserDataSource(mApplication);
        }
        return mInstance;
    }

    /**
     * Delete All records from table CONFIG_USER
     *
     */
    public void deleteAllTable() {
        try {
            // Removes every row but keeps the table, so later inserts still work.
            databaseWrite.execSQL("DELETE FROM config_user");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllContact", e);
        }
    }

    /**
     * Delete record from table CONFIG_USER with KEY field
     *
     * @param id key
     */
    public void deleteConfigUserByKey(String id) {

        try {
            if (databaseWrite == null) return;

            // String.valueOf turns a null id into the text "null", so a null argument deletes only
            // rows whose key is that text rather than failing.
            databaseWrite.delete("config_user",
                    "key = ?"
                    , new String[]{String.valueOf(id)});
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
    }

    /**
     * Delete list records from table CONFIG_USER
     *
     * @param listValue list KeyValueModel
     */
    public void deleteListConfigUser(ArrayList<KeyValueModel> listValue) {
        if (listValue != null && !listValue.isEmpty()) {
            try {
                // All deletes run in one transaction. If any delete throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back the ones
                // already done. For example, with three keys where the second delete throws, none
                // of the three rows is removed.
                databaseWrite.beginTransaction();
                try {

                    for (KeyValueModel value : listValue) {
                        databaseWrite.delete("config_user",
                                "key = ?"
                                , new String[]{String.valueOf(value.getKey())});
                    }
                    databaseWrite.setTransactionSuccessful();

                } catch (Exception e) {
                    Log.e(TAG, "transaction deleteListKeyValueModel", e);
                } finally {
                    // Runs even after a failure, so the writable connection is not left inside an
                    // open transaction.
                    databaseWrite.endTransaction();
                }
            } catch (Exception err) {
                // Reached when beginTransaction or endTransaction itself throws.
                Log.e(TAG, "deleteListKeyValueModel", err);
            }
        }
    }


    /**
     * get all records from table ConfigUsers
     *
     * @return list KeyValueModel, or null if the table is empty
     */
    public ArrayList<KeyValueModel> getAllConfigUser() {
        // Stays null when the table is empty, the read handle is missing or the query throws, so
        // callers must check for null, unlike getListConfigUserFromKey, which returns an empty
        // list.
        ArrayList<KeyValueModel> list = null;
        Cursor cursor = null;

        try {
            if (databaseRead == null) return null;
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT * FROM ").append("config_user");

            cursor = databaseRead.rawQuery(builder.toString(),
                    null);

            // If reading throws partway through, the rows already added are still returned.
            if (cursor != null && cursor.getCount() > 0) {
                list = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        KeyValueModel item = getValuesFromCursor(cursor);
                        list.add(item);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getAllConfigUser", e);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    /**
     * get list records from table CONFIG_USER by key
     *
     * @param key key
     * @return list KeyValueModel
     */
    public ArrayList<KeyValueModel> getListConfigUserFromKey(String key) {
        // Starts empty, so a missing key or a failed query yields an empty list rather than null.
        ArrayList<KeyValueModel> list = new ArrayList<>();
        Cursor cursor = null;

        try {
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT * FROM ");
            builder.append("config_user");
            builder.append(" WHERE ");
            builder.append("key").append(" = ?");

            cursor = databaseRead.rawQuery(builder.toString(), new String[]{String.valueOf(key)});

            if (cursor.moveToFirst()) {
                do {
                    KeyValueModel item = getValuesFromCursor(cursor);
                    list.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "getListKeyValueModelFromMessageId", e);
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    /**
     * get values of KeyValueModel from database  cursor
     *
     * @param cursor cursor positioned on a config_user row
     * @return KeyValueModel
     */
    public KeyValueModel getValuesFromCursor(Cursor cursor) {
        KeyValueModel item = new KeyValueModel();
        // The indices assume SELECT * returns the columns in the order id, key, value.
        item.setId(cursor.getLong(0));
        item.setKey(cursor.getString(1));
        item.setValue(cursor.getString(2));
        return item;
    }

    /**
     * insert record to table ConfigUser
     *
     * @param item KeyValueModel
     */
    public void insertConfigUser(KeyValueModel item) {
        try {
            if (databaseWrite == null) return;
            ContentValues contentValues = setValues(item);
            // insert returns the new row id, or -1 when SQLiteDatabase reports a failure, and that
            // value is copied into the model either way.
            long id = databaseWrite.insert("config_user", null,
                    contentValues);
            item.setId(id);
        } catch (Exception e) {
            Log.e(TAG, "insertKeyValueModel", e);
        }
    }

    /**
     * insert list records to table CONFIG_USER
     *
     * @param listValue list KeyValueModel
     */
    public void insertListConfigUser(ArrayList<KeyValueModel> listValue) {
        if (listValue != null && !listValue.isEmpty()) {
            try {
                if (databaseWrite == null) return;
                // One transaction for the whole batch, committed only if every insert finishes
                // without throwing; each model receives its row id as it is inserted.
                databaseWrite.beginTransaction();
                try {
                    for (KeyValueModel keyValueModel : listValue) {
                        ContentValues contentValues = setValues(keyValueModel);
                        long id = databaseWrite.insert("config_user", null,
                                contentValues);
                        keyValueModel.setId(id);
                    }
                    databaseWrite.setTransactionSuccessful();

                } catch (Exception e) {
                    Log.e(TAG, "transaction insertListKeyValueModel", e);
                } finally {
                    databaseWrite.endTransaction();
                }
            } catch (Exception err) {
                Log.e(TAG, "insertListKeyValueModel", err);
            }
        }
    }

    /**
     * set values for inserting or updating to database
     *
     * @param item KeyValueModel
     * @return ContentValues
     */
    public ContentValues setValues(KeyValueModel item) {
        ContentValues values = new ContentValues();
        // No id is put, so the database assigns one on insert, and an update leaves the existing
        // id unchanged.
        values.put("key", item.getKey());
        values.put("value", item.getValue());
        return values;
    }

    /**
     * UPDATE a record in table CONFIG_USER
     *
     * @param item KeyValueModel
     */
    public void updateConfigUser(KeyValueModel item) {

        // Matches on key and writes the same key back, so only value actually changes, and every
        // row sharing that key gets the new value. Unlike the other writers, this method has no
        // try block, so exceptions reach the caller.
        ContentValues values = new ContentValues();
        values.put("key", item.getKey());
        values.put("value", item.getValue());

        databaseWrite.update("config_user",
                values,
                "key = ?",
                new String[]{String.valueOf(item.getKey())});
    }
}
