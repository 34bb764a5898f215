/*
 * Keeps a list of phone number strings in the block_number table, behind one lazily created
 * instance that holds a writable and a readable database handle taken from the application's
 * SQLite helper. Callers add numbers one at a time or in a batch, remove them the same way, list
 * them, or test one number for membership. Every public method catches exceptions and logs them
 * instead of throwing. A failed write or read therefore shows up only as a missing row, a null
 * list or a false result.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class BlockDataSource {
    /**
     * Both handles are fetched once in the constructor and reused for the life of the singleton.
     * The methods that check them for null return early rather than reopening the database.
     */
    private SQLiteDatabase databaseWrite;
    private SQLiteDatabase databaseRead;
    private static String TAG = ContactDataSource.class.getSimpleName();
    private static BlockDataSource mInstance;

    private BlockDataSource(ApplicationController application) {
        databaseWrite = application.getReengSQLiteHelper().getMyWritableDatabase();
        databaseRead = application.getReengSQLiteHelper().getMyReadableDatabase();
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. The app argument is
     * used only on that first call and is ignored afterwards.
     */
    public static synchronized BlockDataSource getInstance(ApplicationController app) {
        if (mInstance == null) {
            mInstance = new BlockDataSource(app);
        }
        return mInstance;
    }

    public void deleteAllTable() {
        try {
            databaseWrite.execSQL("DELETE FROM block_number");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllTable", e);
        }
    }

    /**
     * Deletes every listed number inside one transaction. setTransactionSuccessful runs only after
     * the loop finishes, so an exception from any delete makes endTransaction roll back the
     * deletions already made. A null or empty list returns without touching the database.
     */
    public void deleteListNumber(ArrayList<String> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        try {
            if (databaseWrite == null) {
                return;
            }
            databaseWrite.beginTransaction();
            try {
                for (String number : list) {
                    String whereClause = "number =? ";
                    String[] whereArgs = new String[]{number};
                    databaseWrite.delete("block_number", whereClause, whereArgs);
                }
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "transaction", e);
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "deleteListNumber", e);
        }
    }

    public void deleteNumber(String phone) {
        try {
            if (databaseWrite == null) {
                return;
            }
            String whereClause = "number =? ";
            String[] whereArgs = new String[]{phone};
            databaseWrite.delete("block_number", whereClause, whereArgs);
        } catch (Exception e) {
            Log.e(TAG, "deleteNumber", e);
        }
    }

    /**
     * Returns null, not an empty list, when the table has no rows, when the read handle is null,
     * or when the query throws, so callers must test for null. Each number is taken from the first
     * column of its row.
     */
    public ArrayList<String> getAllNumber() {
        Cursor cursor = null;
        ArrayList<String> result = null;
        try {
            if (databaseRead == null) {
                return null;
            }
            cursor = databaseRead.rawQuery("SELECT * FROM block_number", null);
            if (cursor != null && cursor.getCount() > 0) {
                result = new ArrayList<String>();
                if (cursor.moveToFirst()) {
                    do {
                        String phone = cursor.getString(0);
                        result.add(phone);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getAllContact", e);
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    /**
     * Uses the same all-or-nothing transaction as deleteListNumber: an exception escaping any
     * insert skips setTransactionSuccessful, and the whole batch is rolled back. A null or empty
     * list returns at once.
     */
    public void insertListNumber(ArrayList<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            databaseWrite.beginTransaction();
            try {
                for (String number : list) {
                    ContentValues values = new ContentValues();
                    values.put("number", number);
                    databaseWrite.insert("block_number", null, values);
                }
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "Transaction", e);
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "insertListNumber", e);
        }
    }

    /**
     * Inserts without consulting isExistNumber. A caller that wants one row per number has to
     * check before calling.
     */
    public void insertNumber(String phone) {
        try {
            if (databaseWrite == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("number", phone);
            databaseWrite.insert("block_number", null, values);
        } catch (Exception e) {
            Log.e(TAG, "insertNumber", e);
        }
    }

    /**
     * Matches with a bound parameter, then compares column 0 of the first returned row to the
     * argument with equals. It returns true only on an exact string match, and any error is logged
     * and reported as false.
     */
    public boolean isExistNumber(String number) {
        Cursor cursor = null;
        try {
            if (databaseRead == null) {
                return false;
            }
            cursor = databaseRead.rawQuery("SELECT * FROM block_number WHERE number =?", new String[]{number});
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                String phone = cursor.getString(0);
                if (phone != null && phone.equals(number)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "isExistNumber", e);
        } finally {
            closeCursor(cursor);
        }
        return false;
    }

}
