/*
 * Persists StrangerPhoneNumber records in STRANGER_TABLE through one shared instance that keeps a
 * writable and a readable SQLiteDatabase from the application's helper. Writes go through
 * setValues, which maps the model to named columns. Reads rebuild models by column position in
 * getStrangerPhoneNumberFromCursor, so the two must agree with the table's column order. The
 * insert, update, delete and list methods catch and log their own exceptions, so callers see
 * failure only as an empty list or an unchanged object.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StrangerDataSource {
	private static String TAG = StrangerDataSource.class.getSimpleName();
	/**
	 * Created lazily by getInstance and kept for the life of the process, holding the database
	 * handles taken from the first ApplicationController passed in.
	 */
	private static StrangerDataSource mStrangerDataSource;
	private SQLiteDatabase databaseWrite;
	private SQLiteDatabase databaseRead;

	private StrangerDataSource(ApplicationController mApplication) {
		this.databaseWrite = mApplication.getReengSQLiteHelper()
				.getMyWritableDatabase();
		this.databaseRead = mApplication.getReengSQLiteHelper()
				.getMyReadableDatabase();
	}

	private void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance; once it exists, the
	 * argument is ignored.
	 */
	public static synchronized StrangerDataSource getInstance(
			ApplicationController mApplication) {
		if (mStrangerDataSource == null) {
			mStrangerDataSource = new StrangerDataSource(mApplication);
		}
		return mStrangerDataSource;
	}

	/**
	 * The strangerId is not put into the values, so insert leaves the key to the database and
	 * update never changes it.
	 */
	private ContentValues setValues(StrangerPhoneNumber strangerPhoneNumber) {
		ContentValues values = new ContentValues();
		values.put("STRANGER_PHONE_NUMBER",
				strangerPhoneNumber.getPhoneNumber());
		values.put("STRANGER_PHONE_MY_NAME",
				strangerPhoneNumber.getMyName());
		values.put("STRANGER_PHONE_FRIEND_NAME",
				strangerPhoneNumber.getFriendName());
		values.put("STRANGER_APP_ID",
				strangerPhoneNumber.getAppId());
		values.put("STRANGER_UNKNOWN_COLUMN_1",
				strangerPhoneNumber.getFriendAvatarUrl());
		values.put("STRANGER_UNKNOWN_COLUMN_2",
				strangerPhoneNumber.getStateString());
		values.put("STRANGER_CREATE_DATE",
				strangerPhoneNumber.getCreateDate());
		return values;
	}

	public void deleteAllTable() {
		try {
			databaseWrite.execSQL("DELETE FROM STRANGER_TABLE");
		} catch (Exception e) {
			Log.e(TAG, "deleteAllTable", e);
		}
	}

	/**
	 * A null argument is ignored; the numeric strangerId is concatenated into the where clause, so
	 * no bind arguments are passed.
	 */
	public void deleteStrangerPhoneNumber(StrangerPhoneNumber strangerPhoneNumber) {
		if (strangerPhoneNumber == null) return;
		try {
			String whereClause = "STRANGER_TABLE = " + strangerPhoneNumber.getStrangerId();
			databaseWrite.delete("STRANGER_TABLE", whereClause, null);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
	}

	/**
	 * Returns an empty list when there is no readable handle or no rows. If an exception occurs
	 * partway, the rows read before it are still returned, and the cursor is closed in every case.
	 */
	public List<StrangerPhoneNumber> getAllStrangerPhoneNumber() {
		Cursor cursor = null;
		List<StrangerPhoneNumber> listStranger = new ArrayList<>();
		try {
			if (databaseRead == null) return listStranger;
			cursor = databaseRead.rawQuery("SELECT * FROM STRANGER_TABLE", null);
			if (cursor != null && cursor.getCount() > 0) {
				listStranger = new ArrayList<>();
				if (cursor.moveToFirst()) {
					do {
						StrangerPhoneNumber strangerPhoneNumber = getStrangerPhoneNumberFromCursor(cursor);
						listStranger.add(strangerPhoneNumber);
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		} finally {
			closeCursor(cursor);
		}
		return listStranger;
	}

	/**
	 * Reads columns 0 to 7 by index, so it relies on SELECT * yielding id, number, my name, friend
	 * name, app id, the two unknown columns and create date in that order; the caller must already
	 * have positioned the cursor.
	 */
	public StrangerPhoneNumber getStrangerPhoneNumberFromCursor(Cursor cursor) {
		StrangerPhoneNumber strangerPhoneNumber = new StrangerPhoneNumber();
		strangerPhoneNumber.setStrangerId(cursor.getLong(0));
		strangerPhoneNumber.setPhoneNumber(cursor.getString(1));
		strangerPhoneNumber.setMyName(cursor.getString(2));
		strangerPhoneNumber.setFriendName(cursor.getString(3));
		strangerPhoneNumber.setAppId(cursor.getString(4));
		strangerPhoneNumber.setFriendAvatarUrl(cursor.getString(5));
		strangerPhoneNumber.setStateString(cursor.getString(6));
		strangerPhoneNumber.setCreateDate(cursor.getLong(7));
		return strangerPhoneNumber;
	}

	/**
	 * The create date is stamped before the values are built, so the stored row and the caller's
	 * object carry the same time. SQLiteDatabase.insert returns -1 on failure, and that value
	 * becomes the strangerId. A null argument throws inside the try and is only logged.
	 */
	public void insertStrangerPhoneNumber(StrangerPhoneNumber strangerPhoneNumber) {
		try {
			strangerPhoneNumber.setCreateDate(TimeHelper.getCurrentTime());
			ContentValues values = setValues(strangerPhoneNumber);
			long result = databaseWrite.insert("STRANGER_TABLE", null, values);
			strangerPhoneNumber.setStrangerId(result);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
	}

	/**
	 * Rewrites every mapped column of the matched row, including the create date the object
	 * already holds.
	 */
	public void updateStrangerPhoneNumber(StrangerPhoneNumber strangerPhoneNumber) {
		if (strangerPhoneNumber == null) return;
		try {
			String whereClause = "STRANGER_TABLE = " + strangerPhoneNumber.getStrangerId();
			ContentValues values = setValues(strangerPhoneNumber);
			databaseWrite.update("STRANGER_TABLE", values, whereClause, null);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
	}
}
