/*
 * Stores and reads rows of the event_message table, each tying a sender, time, state, packet id,
 * thread id and reaction to a message id. One shared instance, built from the application on the
 * first getInstance call, keeps a readable and a writable handle taken from ReengSQLiteHelper.
 * setValues and getValuesFromCursor map between EventMessage and the columns, and every SELECT *
 * read relies on the column order id, mesage_id, sender, time, state, packet_id, thread_id,
 * reaction. The delete and insert methods that take a list run their loop inside one transaction.
 * Most methods log exceptions instead of throwing, so callers see an empty list, -1, null or no
 * change on failure.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.EventMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class EventMessageDataSource {
    private static String TAG = "EventMessageDataSource";
    /**
     * Created lazily in getInstance and then reused, so every caller shares the same two database
     * handles.
     */
    private static EventMessageDataSource mInstance;
    private SQLiteDatabase databaseWrite;
    private SQLiteDatabase databaseRead;

    /**
     * The helper returned by getReengSQLiteHelper is not kept; both handles come from static
     * getters on ReengSQLiteHelper.
     */
    private EventMessageDataSource(ApplicationController application) {
        application.getReengSQLiteHelper();
        databaseRead = ReengSQLiteHelper.getMyReadableDatabase();
        application.getReengSQLiteHelper();
        databaseWrite = ReengSQLiteHelper.getMyWritableDatabase();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the application passed
     * on later calls is ignored.
     */
    public static synchronized EventMessageDataSource getInstance(ApplicationController application) {
        if (mInstance == null)
            mInstance = new EventMessageDataSource(application);
        return mInstance;
    }


    private void closeCursor(Cursor cursor) {
        if (cursor != null)
            cursor.close();
    }

    /**
     * Removes every row without a transaction; a failure is only logged.
     */
    public void deleteAllTable() {
        try {
            databaseWrite.execSQL("DELETE FROM event_message");
        } catch (Exception e) {
            Log.e(TAG, "deleteAllContact", e);
        }
    }
    /**
     * A null message does nothing; the inner try rolls the delete back through endTransaction if
     * it throws before setTransactionSuccessful, and the outer catch covers beginTransaction
     * itself failing.
     */
    public void deleteEventMessage(EventMessage eventMessage) {
        if(eventMessage==null) return;
        try {
            databaseWrite.beginTransaction();
            try {
                // The numeric id is concatenated into the clause, e.g. id 42 gives "id = 42".
                String sql = "id = " +  eventMessage.getId();
                databaseWrite.delete("event_message",sql, null);
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "transaction deleteListEventMessage", e);
            } finally {
                databaseWrite.endTransaction();
            }

        } catch (Exception e) {
            Log.e(TAG, "deleteListEventMessage", e);
        }
    }
    /**
     * Runs outside a transaction and returns quietly when there is no write handle.
     */
    public void deleteEventMessageByThreadId(int threadId) {
        if(databaseWrite==null) return;
        try {
            String sql = "thread_id = " +  threadId;
            databaseWrite.delete("event_message",sql, null);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }
    /**
     * The column is spelled mesage_id, matching setValues and every query in this class.
     */
    public void deleteEventMessageByMessageId(long mesageId) {
        if(databaseWrite==null) return;
        try {
            String sql = "mesage_id = " +  mesageId;
            databaseWrite.delete("event_message",sql, null);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }
    /**
     * All threads' rows are removed in one transaction: if any delete throws, the loop stops and
     * endTransaction undoes the earlier deletes; a null list throws inside the inner try and is
     * logged, while an empty list commits nothing.
     */
    public void deleteEventMessageOfListThread(ArrayList<ThreadMessage> listThread) {
        try {
            databaseWrite.beginTransaction();
            try {
                for (ThreadMessage threadMessage : listThread) {
                    String sql = "thread_id = " +  threadMessage.getId();
                    databaseWrite.delete("event_message",sql, null);
                }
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
     * Null or empty input returns before a transaction is opened; otherwise the deletes commit
     * together or not at all.
     */
    public void deleteListEventMessage(ArrayList<EventMessage> listEventMessage) {
        if (listEventMessage == null || listEventMessage.isEmpty()) return;
        try {
            databaseWrite.beginTransaction();
            try {
                for (EventMessage eventMessage : listEventMessage) {
                    String sql = "id = " + eventMessage.getId();
                    databaseWrite.delete("event_message",sql, null);
                }
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "transaction deleteListEventMessage", e);
            } finally {
                databaseWrite.endTransaction();
            }

        } catch (Exception e) {
            Log.e(TAG, "deleteListEventMessage", e);
        }
    }

    /**
     * Matches rows of the message whose packet_id contains myNumber anywhere, e.g. myNumber "123"
     * also matches "A1234"; the result is never null and is empty on error.
     */
    public ArrayList<EventMessage> getListEventMessageFromMessageId(long mesageId, String myNumber) {
        ArrayList<EventMessage> listEventMessages = new ArrayList<>();
        EventMessage eventMessage;
        String sql = "SELECT * FROM event_message" +
                " WHERE mesage_id = " + mesageId +
                " AND packet_id LIKE ?";
        Cursor cursor = null;
        try {
            // Only myNumber is bound; a null myNumber becomes the pattern "%null%" through string
            // concatenation.
            cursor = databaseRead.rawQuery(sql, new String[]{"%" + myNumber + "%"});
            if (cursor.moveToFirst()) {
                do {
                    eventMessage = getValuesFromCursor(cursor);
                    // Rows with a null or empty sender are dropped from the result.
                    if (!TextUtils.isEmpty(eventMessage.getSender()))
                        listEventMessages.add(eventMessage);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.e(TAG, "getListEventMessageFromMessageId", e);
        } finally {
            closeCursor(cursor);
        }
        return listEventMessages;
    }

    /**
     * Same matching as getListEventMessageFromMessageId but limited to state -1 and without the
     * sender filter.
     */
    public ArrayList<EventMessage> getListEventMessageReactionFromMessageId(long mesageId, String myNumber) {
        ArrayList<EventMessage> listEventMessages = new ArrayList<>();
        EventMessage eventMessage;
        String sql = "SELECT * FROM event_message" +
                " WHERE mesage_id = " + mesageId +
                " AND packet_id LIKE ?" +
                " AND state = -1";
        Cursor cursor = null;
        try {
            cursor = databaseRead.rawQuery(sql, new String[]{"%" + myNumber + "%"});
            if (cursor.moveToFirst()) {
                do {
                    eventMessage = getValuesFromCursor(cursor);
                    listEventMessages.add(eventMessage);
                } while (cursor.moveToNext());
            }
        }catch (Exception e) {
            Log.e(TAG, "getListEventMessageReactionFromMessageId", e);
        } finally {
            closeCursor(cursor);
        }
        return listEventMessages;
    }

    /**
     * Returns only the sender column of state -1 rows carrying the given reaction value, in the
     * order SQLite returns them, duplicates included.
     */
    public ArrayList<String> getListReactionSenderFromMessageId(long mesageId, String myNumber,int reaction) {
        ArrayList<String> listEventMessages = new ArrayList<>();
        String sql = "SELECT sender" +
                " FROM event_message" +
                " WHERE mesage_id = " + mesageId +
                " AND packet_id LIKE ?" +
                " AND state = -1" +
                " AND reaction = " + reaction;
        Cursor cursor = null;
        try {
            cursor = databaseRead.rawQuery(sql, new String[]{"%" + myNumber + "%"});
            if (cursor.moveToFirst()) {
                do {
                    listEventMessages.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        }catch (Exception e) {
            Log.e(TAG, "getListEventMessageReactionFromMessageId", e);
        } finally {
            closeCursor(cursor);
        }
        return listEventMessages;
    }
    /**
     * Returns the reaction of the first matching row, or -1 when nothing matches or the query
     * fails; number is matched as a substring of sender, and with no ORDER BY the first row is
     * whichever SQLite yields.
     */
    public int getReactionByNumber(long mesageId, String myNumber,String number) {
        int reaction = -1;
        String sql = "SELECT reaction" +
                " FROM event_message" +
                " WHERE mesage_id = " + mesageId +
                " AND packet_id LIKE ?" +
                " AND state = -1" +
                " AND sender LIKE ?";

        Cursor cursor = null;
        try {
            cursor = databaseRead.rawQuery(sql, new String[]{"%" + myNumber + "%", "%" + number + "%"});
            // The early return still closes the cursor through finally.
            if (!cursor.moveToFirst()) {
                return reaction;
            }
            reaction = cursor.getInt(0);
        }catch (Exception e) {
            Log.e(TAG, "getReactionByNumber", e);
        } finally {
            closeCursor(cursor);
        }
        return reaction;
    }

    /**
     * Unlike the LIKE queries above, packet_id and sender must equal the arguments exactly; all
     * four values are bound as strings, and null is returned when no row matches or an error
     * occurs.
     */
    public EventMessage getListEventMessageReaction(long mesageId, String myNumber,String sender) {
        EventMessage eventMessage = null;
        String sql = "SELECT * FROM event_message" +
                " WHERE mesage_id = ?" +
                " AND packet_id = ?" +
                " AND sender = ?" +
                " AND state = ?";

        Cursor cursor = null;
        try {
            cursor = databaseRead.rawQuery(sql,
                new String[]{String.valueOf(mesageId), myNumber, sender, "-1"});
            if (cursor != null && cursor.moveToFirst()) {
                eventMessage = getValuesFromCursor(cursor);
            }
        }catch (Exception e) {
            Log.e(TAG, "getListEventMessageReaction", e);
        } finally {
            closeCursor(cursor);
        }
        return eventMessage;
    }

    /**
     * Reads columns by position, so it works only with SELECT * queries on this table's column
     * order.
     */
    public EventMessage getValuesFromCursor(Cursor cursor) {
        EventMessage eventMessage = new EventMessage();
        eventMessage.setId(cursor.getLong(0));
        eventMessage.setMessageId(cursor.getLong(1));
        eventMessage.setSender(cursor.getString(2));
        eventMessage.setTime(cursor.getLong(3));
        eventMessage.setStatus(cursor.getInt(4));
        eventMessage.setPacketId(cursor.getString(5));
        eventMessage.setThreadId(cursor.getInt(6));
        eventMessage.setReaction(cursor.getInt(7));
        return eventMessage;
    }

    /**
     * The id column is left out, so insert lets the database assign it and update keeps the row's
     * existing id.
     */
    public ContentValues setValues(EventMessage eventMessage) {
        ContentValues values = new ContentValues();
        values.put("mesage_id",eventMessage.getMessageId());
        values.put("sender", eventMessage.getSender());
        values.put("time", eventMessage.getTime());
        values.put("state", eventMessage.getStatus());
        values.put("packet_id", eventMessage.getPacketId());
        values.put("thread_id", eventMessage.getThreadId());
        values.put("reaction", eventMessage.getReaction());
        return values;
    }

    /**
     * SQLiteDatabase.insert returns -1 on failure, which is then stored as the message id; with no
     * write handle the id stays unchanged.
     */
    public void insertEventMessage(EventMessage eventMessage) {
        try {
            if (databaseWrite == null) return;
            ContentValues values = setValues(eventMessage);
            long result = databaseWrite.insert("event_message", null, values);
            eventMessage.setId(result);
        } catch (Exception e) {
            Log.e(TAG, "insertEventMessage", e);
        }
    }

    /**
     * Ids are written to the objects as each insert runs, so after a rollback the objects already
     * processed still hold the ids assigned before it.
     */
    public void insertListEventMessage(ArrayList<EventMessage> listMessages) {
        if (listMessages == null || listMessages.isEmpty()) return;
        try {
            if (databaseWrite == null) return;
            databaseWrite.beginTransaction();
            try {
                for (EventMessage eventMessage : listMessages) {
                    ContentValues values = setValues(eventMessage);
                    long result = databaseWrite.insert("event_message", null, values);
                    eventMessage.setId(result);
                }
                databaseWrite.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, "transaction insertListEventMessage", e);
            } finally {
                databaseWrite.endTransaction();
            }
        } catch (Exception e) {
            Log.e(TAG, "insertListEventMessage", e);
        }
    }

    /**
     * Has no null check or try/catch, so a null message, a missing handle or a database error
     * reaches the caller as an exception.
     */
    public void updateEventMessage(EventMessage eventMessage) {
        ContentValues values = setValues(eventMessage);
        String whereClause = "id = " + eventMessage.getId();
        databaseWrite.update("event_message", values, whereClause, null);
    }
}
