/*
 * Maps ThreadMessage objects to rows of the "thread" table through one shared instance that holds
 * a writable and a readable SQLiteDatabase. setContentValues turns a thread into named columns,
 * and getThreadFromCursor reads it back by column position. The phone-number and admin lists are
 * stored as comma-joined strings by convertArrayToString and split again by convertStringToArray.
 * The batch update and delete methods wrap their per-row statements in one transaction so that a
 * failure rolls the whole batch back. The narrower "After..." updates write only the one or two
 * columns they name, which leaves the other columns of the row untouched.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThreadMessageDataSource {
	private static String TAG = ThreadMessageDataSource.class.getSimpleName();
	private SQLiteDatabase databaseWrite;
	private SQLiteDatabase databaseRead;
	private ArrayList<ThreadMessage> allThreadMessage;
	/**
	 * Created lazily by getInstance; later calls reuse it and ignore their argument.
	 */
	private static ThreadMessageDataSource threadMessageDataSource;

	private ThreadMessageDataSource(ApplicationController mApplication) {
		databaseWrite = mApplication.getReengSQLiteHelper().getMyWritableDatabase();
		databaseRead = mApplication.getReengSQLiteHelper().getMyReadableDatabase();
	}

	private void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * Joins the items with commas and then drops the trailing comma, so ["0901","0902"] becomes
	 * "0901,0902". Both a null and an empty list give "".
	 */
	private String convertArrayToString(ArrayList<String> arr) {
		String str = "";
		if (arr != null && arr.size() > 0) {
			StringBuilder strBuilder = new StringBuilder();
			for (int i = 0; i < arr.size(); i++) {
				strBuilder.append(arr.get(i));
				strBuilder.append(",");
			}
			strBuilder.deleteCharAt(strBuilder.length() - 1);
			str = strBuilder.toString();
		}
		return str;
	}

	/**
	 * Empty pieces are skipped, so "a,,b" gives [a, b] and null or "" gives an empty list. An item
	 * that itself contained a comma comes back as two items.
	 */
	private ArrayList<String> convertStringToArray(String str) {
		ArrayList<String> list = new ArrayList<>();
		if (!TextUtils.isEmpty(str)) {
			String[] arr = str.split(",");
			for (String item : arr) {
				if (item.length() > 0) {
					list.add(item);
				}
			}
		}
		return list;
	}

	public static synchronized ThreadMessageDataSource getInstance(ApplicationController application) {
		if (threadMessageDataSource == null) {
			threadMessageDataSource = new ThreadMessageDataSource(application);
		}
		return threadMessageDataSource;
	}

	/**
	 * Columns 0 to 19 are read by index and must match the table's order. If any read throws, the
	 * partly filled object is still returned after logging.
	 */
	private ThreadMessage getThreadFromCursor(Cursor cursor) {
		ThreadMessage threadMessage = new ThreadMessage();
		try {
			threadMessage.setId(cursor.getInt(0));
			threadMessage.setName(cursor.getString(1));
			threadMessage.setThreadType(cursor.getInt(2));
			String numbers = cursor.getString(3);
			threadMessage.setServerId(cursor.getString(4));
			threadMessage.setPhoneNumbers(convertStringToArray(numbers));
			// The joined flag is stored as an integer, so any nonzero value reads as true.
			threadMessage.setJoined(cursor.getInt(5) != 0);
			threadMessage.setNumOfUnreadMessage(cursor.getInt(6));
			threadMessage.setTimeOfLast(cursor.getLong(7));
			threadMessage.setDraftMessage(cursor.getString(8));
			threadMessage.setBackground(cursor.getString(9));
			threadMessage.setDhVtt(cursor.getLong(10));
			threadMessage.setLastTimeSaveDraft(cursor.getLong(11));
			threadMessage.setState(cursor.getInt(12));
			threadMessage.setGroupAvatar(cursor.getString(13));
			threadMessage.setLastMessageId(cursor.getInt(14));
			String adminNumbers = cursor.getString(15);
			threadMessage.setAdminNumbers(convertStringToArray(adminNumbers));
			threadMessage.setGroupClass(cursor.getInt(16));
			threadMessage.setPinMessage(cursor.getString(17));
			threadMessage.setLastTimePinThread(cursor.getLong(18));
			threadMessage.setHiddenThread(cursor.getInt(19));
		} catch (Exception e) {
			Log.e(TAG, "getThreadFromCursor", e);
		}
		return threadMessage;
	}

	private ContentValues setContentValues(ThreadMessage threadMessage) {
		ContentValues values = new ContentValues();
		values.put("name", threadMessage.getThreadName());
		values.put("THREAD_IS_GROUP", threadMessage.getThreadType());
		values.put("numbers", convertArrayToString(threadMessage.getPhoneNumbers()));
		values.put("thread_chat_room_id", threadMessage.getServerId());
		// ContentValues stores the boolean, which SQLite keeps as 1 or 0, and that is what the
		// read side's != 0 test expects.
		values.put("thread_is_joined", threadMessage.isJoined());
		values.put("num_unread_msg", threadMessage.getNumOfUnreadMessage());
		values.put("time_last_change", threadMessage.getTimeOfLast());
		values.put("draft_msg", threadMessage.getDraftMessage());
		values.put("background", threadMessage.getBackground());
		values.put("last_time_share_music", threadMessage.getDhVtt());
		values.put("last_time_save_draft", threadMessage.getLastTimeSaveDraft());
		values.put("thread_state", threadMessage.getState());
		values.put("time_last_show_invite", threadMessage.getGroupAvatar());
		values.put("last_message_id", threadMessage.getLastMessageId());
		values.put("admin_numbers", convertArrayToString(threadMessage.getAdminNumbers()));
		values.put("group_class", threadMessage.getGroupClass());
		// A missing pin message is written as "" rather than NULL, and otherwise as the JSON text
		// from toJson.
		values.put("pin_message", threadMessage.getPinMessage() == null ? "" : threadMessage.getPinMessage().toJson());
		values.put("last_time_pin", threadMessage.getLastTimePinThread());
		values.put("thread_hidden", threadMessage.getHiddenThread());
		return values;
	}

	public void deleteAllTable() {
		try {
			databaseWrite.execSQL("DELETE FROM thread");
		} catch (Exception e) {
			Log.e(TAG, "deleteAllTable", e);
		}
	}

	/**
	 * All deletes share one transaction. If any of them throws, setTransactionSuccessful is
	 * skipped and endTransaction rolls back every delete in the batch; a null list fails the same
	 * way.
	 */
	public void deleteListThreadMessage(ArrayList<ThreadMessage> arrayList) {
		try {
			databaseWrite.beginTransaction();
			try {
				for (ThreadMessage threadMessage : arrayList) {
					String whereClause = "id = " + threadMessage.getId();
					databaseWrite.delete("thread", whereClause, null);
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
	 * Unlike the other writers this has no try block, so a database exception reaches the caller.
	 */
	public void deleteThreadMessage(int threadMessageId) {
		String whereClause = "id = " + threadMessageId;
		databaseWrite.delete("thread", whereClause, null);
	}

	/**
	 * If several rows matched, the loop would keep the last one. Returns null when no row matches
	 * or the query fails.
	 */
	public ThreadMessage findThreadById(int threadMessageId) {
		Cursor cursor = null;
		ThreadMessage threadMessage = null;
		try {
			String Query = "SELECT * FROM thread WHERE id = " + threadMessageId;
			cursor = databaseRead.rawQuery(Query, null);
			if (cursor.moveToFirst()) {
				do {
					threadMessage = getThreadFromCursor(cursor);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "findMessageInDBByPacketId", e);
		} finally {
			closeCursor(cursor);
		}
		return threadMessage;
	}

	/**
	 * Returns a fresh list on each call; on an error it holds the rows read before the failure.
	 */
	public CopyOnWriteArrayList<ThreadMessage> getAllThreadMessages() {
		CopyOnWriteArrayList<ThreadMessage> arr = new CopyOnWriteArrayList<>();
		Cursor cursor = null;
		try {
			String Query = "SELECT * FROM thread";
			cursor = databaseRead.rawQuery(Query, null);
			if (cursor.moveToFirst()) {
				do {
					ThreadMessage threadMessage = getThreadFromCursor(cursor);
					arr.add(threadMessage);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.e(TAG, "", e);
		} finally {
			closeCursor(cursor);
		}
		return arr;
	}

	public void insertNewThreadMessage(ThreadMessage threadMessage) {
		try {
			ContentValues values = setContentValues(threadMessage);
			// The long row id is cast to int, and -1 means the insert failed.
			int result = (int) databaseWrite.insert("thread", null, values);
			threadMessage.setId(result);
		} catch (Exception e) {
			Log.e(TAG, "createThread", e);
		}
	}

	/**
	 * Each thread is fully rewritten by its id inside one transaction, and any exception rolls
	 * back the whole batch.
	 */
	public void updateListThreadMessage(ArrayList<ThreadMessage> arrayList) {
		if (arrayList == null || arrayList.isEmpty()) return;
		try {
			databaseWrite.beginTransaction();
			try {
				for (ThreadMessage threadMessage : arrayList) {
					String whereClause = "id = " + threadMessage.getId();
					ContentValues contentValues = setContentValues(threadMessage);
					databaseWrite.update("thread", contentValues, whereClause, null);
				}
				databaseWrite.setTransactionSuccessful();
			} catch (Exception e) {
				Log.e(TAG, "transaction updateListMessage", e);
			} finally {
				databaseWrite.endTransaction();
			}
		} catch (Exception e) {
			Log.e(TAG, "updateListMessage", e);
		}
	}

	/**
	 * Only the background column is written, so the other fields of each row keep their stored
	 * values.
	 */
	public void updateListThreadMessageAfterChangeBackground(ArrayList<ThreadMessage> arrayList) {
		if (arrayList == null || arrayList.isEmpty()) return;
		try {
			databaseWrite.beginTransaction();
			try {
				for (ThreadMessage threadMessage : arrayList) {
					String whereClause = "id = " + threadMessage.getId();
					ContentValues contentValues = new ContentValues();
					contentValues.put("background", threadMessage.getBackground());
					databaseWrite.update("thread", contentValues, whereClause, null);
				}
				databaseWrite.setTransactionSuccessful();
			} catch (Exception e) {
				Log.e(TAG, "transaction updateListMessage", e);
			} finally {
				databaseWrite.endTransaction();
			}
		} catch (Exception e) {
			Log.e(TAG, "updateListMessage", e);
		}
	}

	/**
	 * Writes only last_message_id and num_unread_msg for each thread, all in one transaction.
	 */
	public void updateListThreadMessageAfterChangeLastId(ArrayList<ThreadMessage> arrayList) {
		if (arrayList == null || arrayList.isEmpty()) return;
		try {
			databaseWrite.beginTransaction();
			try {
				for (ThreadMessage threadMessage : arrayList) {
					String whereClause = "id = " + threadMessage.getId();
					ContentValues contentValues = new ContentValues();
					contentValues.put("last_message_id", threadMessage.getLastMessageId());
					contentValues.put("num_unread_msg", threadMessage.getNumOfUnreadMessage());
					databaseWrite.update("thread", contentValues, whereClause, null);
				}
				databaseWrite.setTransactionSuccessful();
			} catch (Exception e) {
				Log.e(TAG, "transaction updateListMessage", e);
			} finally {
				databaseWrite.endTransaction();
			}
		} catch (Exception e) {
			Log.e(TAG, "updateListMessage", e);
		}
	}

	/**
	 * The where clause is built before the try, so a null argument throws to the caller instead of
	 * being logged.
	 */
	public void updateThreadMessage(ThreadMessage threadMessage) {
		String whereClause = "id = " + threadMessage.getId();
		try {
			ContentValues values = setContentValues(threadMessage);
			databaseWrite.update("thread", values, whereClause, null);
		} catch (Exception e) {
			Log.e(TAG, "createThread", e);
		}
	}

	/**
	 * Updates only last_message_id, leaving the unread count as stored.
	 */
	public void updateThreadMessageAfterChangeLastId(ThreadMessage threadMessage) {
		String whereClause = "id = " + threadMessage.getId();
		try {
			ContentValues values = new ContentValues();
			values.put("last_message_id", threadMessage.getLastMessageId());
			databaseWrite.update("thread", values, whereClause, null);
		} catch (Exception e) {
			Log.e(TAG, "createThread", e);
		}
	}

	/**
	 * Takes the id of the final element of the in-memory message list, or -1 when the list is null
	 * or empty; with message ids [5, 8, 12] the stored last id becomes 12.
	 */
	public void updateThreadMessageAfterDeleteMessage(ThreadMessage threadMessage) {
		CopyOnWriteArrayList<ReengMessage> reengMsgArr = threadMessage.getAllMessages();
		int lastId = reengMsgArr == null || reengMsgArr.isEmpty() ? -1 : reengMsgArr.get(reengMsgArr.size() - 1).getId();
		threadMessage.setLastMessageId(lastId);
		updateThreadMessageAfterChangeLastId(threadMessage);
	}
}
