/*
 * Stores and reads note messages in the note_message table, through one shared instance that holds
 * a writable and a readable database handle from the application's SQLite helper. Items become
 * ContentValues for insert and update, and query rows are turned back into items by column
 * position, so the table's column order must match the indexes the reader uses. Each public method
 * catches and logs its own exceptions rather than throwing them. A failed query therefore returns
 * whatever part of the list was built before the failure.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.message.NoteMessageItem;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class NoteMessageDataSource {
    private static String TAG = "NoteMessageDataSource";
    /**
     * Created lazily by getInstance and kept for the life of the process, so every caller shares
     * the same two database handles.
     */
    private static NoteMessageDataSource mInstance;
    private SQLiteDatabase databaseWrite;
    private SQLiteDatabase databaseRead;

    /**
     * Private so that instances come only from getInstance. Both handles are fetched once here and
     * reused by every later call.
     */
    private NoteMessageDataSource(ApplicationController applicationController) {
        databaseWrite = applicationController.getReengSQLiteHelper().getMyWritableDatabase();
        databaseRead = applicationController.getReengSQLiteHelper().getMyReadableDatabase();
    }

    /**
     * Synchronized on the class, so two threads calling it at the same time cannot build two
     * instances. The argument is used only on the first call.
     */
    public static synchronized NoteMessageDataSource getInstance(ApplicationController applicationController) {
        if (mInstance == null) {
            mInstance = new NoteMessageDataSource(applicationController);
        }
        return mInstance;
    }

    /**
     * The id column is left out. An insert lets the database assign the id, and an update never
     * changes a row's id.
     */
    private ContentValues getContentValuesNoteMessageItem(NoteMessageItem noteMessageItem) {
        ContentValues noteMessage = new ContentValues();
        noteMessage.put("thread_type", noteMessageItem.getThread_type());
        noteMessage.put("thread_jid", noteMessageItem.getThread_jid());
        noteMessage.put("thread_name", noteMessageItem.getThread_name());
        noteMessage.put("thread_avatar", noteMessageItem.getThread_avatar());
        noteMessage.put("content", noteMessageItem.getContent());
        noteMessage.put("stranger_id", noteMessageItem.getStranger_id());
        noteMessage.put("timestamp", noteMessageItem.getTimestamp());
        return noteMessage;
    }

    /**
     * Reads by position: 0 id, 1 thread type, 2 jid, 3 name, 4 avatar, 5 content, 6 stranger id, 7
     * timestamp. This holds only for a SELECT * over note_message with that column order.
     */
    private NoteMessageItem getNoteMessageItemFromCursor(Cursor c) {
        NoteMessageItem noteMessageItem = new NoteMessageItem();
        Log.i(TAG, "getfromcusor=-----------------------="+c.getColumnName(4));
        Log.i(TAG, "getfromcusor=-----------------------="+c.getString(4));
        noteMessageItem.setId(c.getLong(0));
        noteMessageItem.setThread_type(c.getInt(1));
        noteMessageItem.setThread_jid(c.getString(2));
        noteMessageItem.setThread_name(c.getString(3));
        noteMessageItem.setThread_avatar(c.getString(4));
        noteMessageItem.setContent(c.getString(5));
        noteMessageItem.setStranger_id(c.getString(6));
        noteMessageItem.setTimestamp(c.getLong(7));
        return noteMessageItem;
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * The row is matched on the item's numeric id, built into the where clause. If no row has that
     * id, nothing is removed.
     */
    public void deleteNoteMessage(NoteMessageItem noteMessageItem) {
        try {
            if (databaseWrite == null){
                return;
            }
            try {
                try {
                    databaseWrite.delete("note_message", "id = " + noteMessageItem.getId(), null);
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
     * Empties the table but keeps it, so later inserts work without recreating it.
     */
    public void deleteAllDetailTable() {
        try {
            databaseWrite.execSQL("DELETE FROM note_message");
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }
    public void insertNoteMessageItem(NoteMessageItem noteMessageItem) {
        try {
            ContentValues noteMessage = getContentValuesNoteMessageItem(noteMessageItem);
            Log.i(TAG, "insert------------" + noteMessageItem.getId());
            // insert returns the row id the database assigned, or -1 if the insert failed.
            long id = databaseWrite.insert("note_message", null, noteMessage);
            // Writing the id back lets a later update or delete of this same item target the new
            // row.
            noteMessageItem.setId(id);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    public void updateNoteMessageItem(NoteMessageItem noteMessageItem) {
        // Only the row whose id equals the item's id is changed. An item whose id matches no row
        // changes nothing, and nothing is inserted.
        String where = "id = " + noteMessageItem.getId();
        try {
            ContentValues noteMessage = getContentValuesNoteMessageItem(noteMessageItem);
            databaseWrite.update("note_message", noteMessage, where, null);
            Log.i(TAG, "update------------------" + noteMessageItem.getId());
            Log.i(TAG, "update------------------" + noteMessageItem.getContent());
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Returns every note, newest timestamp first. On an empty table the list is empty and never
     * null.
     */
    public ArrayList<NoteMessageItem> getAllNoteMessageItem() {
        ArrayList<NoteMessageItem> listNote = new ArrayList<>();
        Cursor c = null;
        try {
            String query = "SELECT * FROM note_message ORDER BY timestamp DESC";
            c = databaseRead.rawQuery(query, null);


            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    NoteMessageItem item = getNoteMessageItemFromCursor(c);
                    Log.i(TAG, "get all------------------" + item.getId());
                    Log.i(TAG, "getNoteMessageItemFromCursor: "+item.getContent());
                    listNote.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "getLimitMessagesOfThread", e);
        } finally {
            closeCursor(c);
        }
        return listNote;
    }
    /**
     * get 15 note
     */
    public ArrayList<NoteMessageItem> getListNote(int currentPage){
        // Pages are numbered from 1 and hold 15 rows each. Page 1 gives offset 0, which is rows 1
        // to 15. Page 3 gives (3-1)*15 = 30, which is rows 31 to 45.
        int startItem = (currentPage-1)*15;
        ArrayList<NoteMessageItem> listNote = new ArrayList<>();
        Cursor c = null;
        try {
            // Sorting by timestamp before LIMIT and OFFSET keeps pages in the same newest-first
            // order as getAllNoteMessageItem. A page past the end returns an empty list.
            String query = "SELECT * FROM note_message ORDER BY timestamp DESC LIMIT 15 OFFSET "+startItem;
            c = databaseRead.rawQuery(query, null);


            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    NoteMessageItem item = getNoteMessageItemFromCursor(c);
                    Log.i(TAG, "get all------------------" + item.getId());
                    Log.i(TAG, "getNoteMessageItemFromCursor: "+item.getContent());
                    listNote.add(item);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "getLimitMessagesOfThread", e);
        } finally {
            closeCursor(c);
        }
        return listNote;
    }
}
