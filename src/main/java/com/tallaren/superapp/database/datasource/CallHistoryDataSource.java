/*
 * Stores call records in two tables: call_history holds one summary row per entry with a count
 * field, and call_history_detail holds individual calls linked to a summary through history_id.
 * Cursor rows are mapped to CallHistory and CallHistoryDetail objects by column position, while
 * objects are written back as ContentValues by column name. The table column order and the mapper
 * indexes must therefore stay in step. For a detail to be listed or deleted with its summary, its
 * call id must equal the id that insertCallHistory wrote back into the summary. Errors are caught
 * and logged, leaving empty lists, null results or unchanged rows.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.call.CallHistory;
import com.tallaren.superapp.database.model.call.CallHistoryDetail;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class CallHistoryDataSource {
    private SQLiteDatabase databaseWrite;
    private SQLiteDatabase databaseRead;
    private static String TAG = "CallHistoryDataSource";
    private static CallHistoryDataSource mInstance;

    private CallHistoryDataSource(ApplicationController application) {
        databaseWrite = application.getReengSQLiteHelper().getMyWritableDatabase();
        databaseRead = application.getReengSQLiteHelper().getMyReadableDatabase();
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Reads columns by position after SELECT *: 0 id, 1 history_id into call id, 2 friend number,
     * 3 owner number, 4 direction, 5 state, 6 call type, 7 time, 8 duration.
     */
    private CallHistoryDetail getCallHistoryDetailFromCursor(Cursor result) {
        CallHistoryDetail history = new CallHistoryDetail();
        history.setId(result.getLong(0));
        history.setCallId(result.getLong(1));
        history.setFriendNumber(result.getString(2));
        history.setOwnerNumber(result.getString(3));
        history.setCallDirection(result.getInt(4));
        history.setCallState(result.getInt(5));
        history.setCallType(result.getInt(6));
        history.setCallTime(result.getLong(7));
        history.setDuration(result.getInt(8));
        return history;
    }

    /**
     * Mirrors the detail mapper without the history_id column, so every index after 0 is one
     * lower, and column 8 holds the count.
     */
    private CallHistory getCallHistoryFromCursor(Cursor result) {
        CallHistory history = new CallHistory();
        history.setId(result.getLong(0));
        history.setFriendNumber(result.getString(1));
        history.setOwnerNumber(result.getString(2));
        history.setCallDirection(result.getInt(3));
        history.setCallState(result.getInt(4));
        history.setCallType(result.getInt(5));
        history.setCallTime(result.getLong(6));
        history.setDuration(result.getInt(7));
        history.setCount(result.getInt(8));
        return history;
    }

    /**
     * Leaves out the id, so insert lets SQLite assign it and update keeps the existing key. The
     * call type goes into the call_out column.
     */
    private ContentValues getContentValuesCallHistory(CallHistory history) {
        ContentValues values = new ContentValues();
        values.put("friend_number", history.getFriendNumber());
        values.put("owner_number", history.getOwnerNumber());
        values.put("direction", history.getCallDirection());
        values.put("state", history.getCallState());
        values.put("call_out", history.getCallType());
        values.put("time", history.getCallTime());
        values.put("duration", history.getDuration());
        values.put("count", history.getCount());
        return values;
    }

    /**
     * The detail's call id is written to history_id, the link that getCallHistoryDetailByCallId
     * and deleteHistory follow.
     */
    private ContentValues getContentValuesCallHistoryDetail(CallHistoryDetail data) {
        ContentValues values = new ContentValues();
        values.put("history_id", data.getCallId());
        values.put("friend_number", data.getFriendNumber());
        values.put("owner_number", data.getOwnerNumber());
        values.put("direction", data.getCallDirection());
        values.put("state", data.getCallState());
        values.put("call_out", data.getCallType());
        values.put("time", data.getCallTime());
        values.put("duration", data.getDuration());
        return values;
    }

    /**
     * Synchronized so that only one instance is built; the app argument matters only on the first
     * call.
     */
    public static synchronized CallHistoryDataSource getInstance(ApplicationController app) {
        if (mInstance == null) {
            mInstance = new CallHistoryDataSource(app);
        }
        return mInstance;
    }

    /**
     * Clears only the detail table, while deleteAllTable clears only the summary table, so a full
     * wipe needs both calls.
     */
    public void deleteAllDetailTable() {
        try {
            databaseWrite.execSQL("DELETE FROM call_history_detail");
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    public void deleteAllTable() {
        try {
            databaseWrite.execSQL("DELETE FROM call_history");
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Removes the summary row and all of its detail rows in one transaction. Either both deletes
     * take effect or, if one throws, neither does.
     */
    public void deleteHistory(CallHistory history) {
        try {
            if (databaseWrite == null) {
                return;
            }
            databaseWrite.beginTransaction();
            try {

                databaseWrite.delete("call_history", "id = " + history.getId(), null);
                databaseWrite.delete("call_history_detail", "history_id = " + history.getId(),
                        null);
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

    /**
     * Lists summaries with the highest id first. Returns an empty list, never null, when the table
     * is empty or the query fails; if an exception occurs mid-read, the rows mapped before it are
     * still returned.
     */
    public ArrayList<CallHistory> getAllCallHistory() {
        Cursor cursor = null;
        ArrayList<CallHistory> callHistories = new ArrayList<>();
        try {
            cursor = databaseRead.rawQuery("SELECT * FROM call_history ORDER BY id DESC", null);
            if (cursor.moveToFirst()) {
                do {
                    CallHistory item = getCallHistoryFromCursor(cursor);
                    Log.i(TAG, "getCallHistoryFromCursor: " + item.toString());
                    callHistories.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "getLimitMessagesOfThread", e);
        } finally {
            closeCursor(cursor);
        }
        return callHistories;
    }

    /**
     * Lists the detail rows whose history_id equals callId, highest id first. An unknown id gives
     * an empty list.
     */
    public ArrayList<CallHistoryDetail> getCallHistoryDetailByCallId(long callId) {
        String sql = "SELECT * FROM call_history_detail WHERE history_id = " + callId + " ORDER BY id DESC";
        ArrayList<CallHistoryDetail> callHistoryDetails = new ArrayList<>();
        Cursor cursor = null;
        try {

            cursor = databaseRead.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    CallHistoryDetail callHistoryDetail = getCallHistoryDetailFromCursor(cursor);
                    callHistoryDetails.add(callHistoryDetail);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        } finally {
            closeCursor(cursor);
        }
        return callHistoryDetails;
    }

    /**
     * Has no ORDER BY, so SQLite decides which row comes back rather than the id. Returns null
     * when the table is empty or the query fails.
     */
    public CallHistory getFirstCallHistory() {
        Cursor cursor = null;
        CallHistory callHistory = null;
        try {
            cursor = databaseRead.rawQuery("SELECT * FROM call_history LIMIT 1", null);
            if (cursor.moveToFirst()) {
                callHistory = getCallHistoryFromCursor(cursor);
            }
        } catch (Exception e) {
            Log.e(TAG, "getLimitMessagesOfThread", e);
        } finally {
            closeCursor(cursor);
        }
        return callHistory;
    }

    /**
     * Writes the new row id back into the object so that later updateCallHistory and deleteHistory
     * calls target this row. SQLiteDatabase.insert returns -1 on failure, and that value is stored
     * as the id as well.
     */
    public void insertCallHistory(CallHistory callHistory) {
        try {
            ContentValues values = getContentValuesCallHistory(callHistory);
            long rowId = databaseWrite.insert("call_history", null, values);
            callHistory.setId(rowId);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Sets the detail's own id from the new row. Its call id must already hold the summary's id
     * for the link to work.
     */
    public void insertCallHistoryDetail(CallHistoryDetail callHistoryDetail) {
        try {
            ContentValues values = getContentValuesCallHistoryDetail(callHistoryDetail);
            long rowId = databaseWrite.insert("call_history_detail", null, values);
            callHistoryDetail.setId(rowId);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Overwrites every mapped column of the row whose id matches the object's id. If no row has
     * that id, nothing changes.
     */
    public void updateCallHistory(CallHistory callHistory) {
        String whereClause = "id = " + callHistory.getId();
        try {
            ContentValues values = getContentValuesCallHistory(callHistory);
            databaseWrite.update("call_history", values, whereClause, null);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }
}
