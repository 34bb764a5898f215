/*
 * Persists ImageProfile records in TABLE_IMAGE_PROFILE through one shared instance holding
 * ReengSQLiteHelper's readable and writable handles. setValues writes type, local path, URL, the
 * upload flag as 1 or 0, time and the server id string, and getImageProfileFromCursor reads a row
 * back by column position. getAllImageProfile lists rows with TYPE_IMAGE 2 and IS_UPLOADED 1,
 * newest ID_IMAGE first, and getImageCover fetches the newest row with TYPE_IMAGE 1. Errors are
 * logged and swallowed, so the read methods fall back to an empty list or null.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class ImageProfileDataSource {
	private static String TAG = "ImageProfileDataSource";
	private SQLiteDatabase databaseRead;
	private SQLiteDatabase databaseWrite;
	/**
	 * Built lazily by getInstance and shared by every caller afterwards.
	 */
	private static ImageProfileDataSource mImageProfileDataSource;
	
	private ImageProfileDataSource(ApplicationController app) {
		app.getReengSQLiteHelper();
		databaseWrite = ReengSQLiteHelper.getMyWritableDatabase();
		app.getReengSQLiteHelper();
		databaseRead = ReengSQLiteHelper.getMyReadableDatabase();
	}
	
	public static synchronized ImageProfileDataSource getInstance(ApplicationController app) {
		if (mImageProfileDataSource == null)
			mImageProfileDataSource = new ImageProfileDataSource(app);
		return mImageProfileDataSource;
	}
	
	/**
	 * ID_IMAGE is omitted so inserts get a database-assigned id and updates keep the row's id; the
	 * flag is stored as 1 or 0 to suit the == 0 test when reading.
	 */
	private ContentValues setValues(ImageProfile imageprf) {
		ContentValues values = new ContentValues();
		values.put("TYPE_IMAGE",
				imageprf.getTypeImage());
		values.put("IMAGE_PATH",
				imageprf.getImagePathLocal());
		values.put("IMAGE_URL",
				imageprf.getImageUrl());
		if (imageprf.isUploaded()) {
			values.put("IS_UPLOADED", 1);
		} else {
			values.put("IS_UPLOADED", 0);
		}
		values.put("TIME",
				imageprf.getTime());
		values.put("ID_SERVER_STRING",
			imageprf.getIdServerString());
		return values;

	}

	public void deleteAllTable() {
		try {
			databaseWrite.execSQL("DELETE FROM TABLE_IMAGE_PROFILE");
		} catch (Exception e) {
			Log.e(TAG, "deleteAllTable", e);
		}
	}
	
	/**
	 * Deletes the single row whose ID_IMAGE equals the profile's id; a null profile is ignored.
	 */
	public void deleteImageProfile(final ImageProfile imageProfile) {
		if (imageProfile == null) return;
		try {
			String sql = "ID_IMAGE = "+ imageProfile.getId();
			databaseWrite.delete("TABLE_IMAGE_PROFILE", sql,
					null);
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
	}
	
	/**
	 * Never returns null: with no read handle, no rows or an error the result is empty or holds
	 * the rows read before the failure.
	 */
	public ArrayList<ImageProfile> getAllImageProfile() {
		ArrayList<ImageProfile> listImageProfile = new ArrayList<ImageProfile>();
		String SQL = "SELECT * FROM TABLE_IMAGE_PROFILE"
				+ " WHERE TYPE_IMAGE = 2 AND IS_UPLOADED = 1"
				+ " ORDER BY ID_IMAGE DESC ";
		Cursor cursor = null;
		try {
			if (databaseRead == null) return listImageProfile;
			cursor = databaseRead.rawQuery(SQL, null);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					listImageProfile = new ArrayList<ImageProfile>();
					if (cursor.moveToFirst()) {
						do {
							listImageProfile
									.add(getImageProfileFromCursor(cursor));
						} while (cursor.moveToNext());
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		} finally {
			closeCursor(cursor);
		}
		return listImageProfile;
	}
	private void closeCursor(Cursor cursor) {
		if (cursor != null) {
			cursor.close(); 
		}
	}

	/**
	 * Returns null when there is no read handle, no row or an error before any row was found.
	 */
	public ImageProfile getImageCover() {
		Cursor cursor = null;
		ImageProfile imageProfile = null;
		String sql = "SELECT * FROM TABLE_IMAGE_PROFILE"
				+ " WHERE TYPE_IMAGE = 1 ORDER BY"
				+ " ID_IMAGE DESC LIMIT 1";
		try {
			if (databaseRead == null) return null;
			cursor = databaseRead.rawQuery(sql, null);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					imageProfile = new ImageProfile();
					// The fresh ImageProfile is kept only if moveToFirst fails, or if reading the
					// row throws, in which case that empty profile is returned.
					imageProfile = cursor.moveToFirst() ? getImageProfileFromCursor(cursor): imageProfile;
				}
			}
		} catch (Exception ex) {
			Log.e(TAG, "Exception", ex);
		} finally {
			closeCursor(cursor);
		}
		return imageProfile;

	}

	/**
	 * Expects ID_IMAGE at position 0, TYPE_IMAGE at 1, path at 2, URL at 3, the upload flag at 4,
	 * time at 5, a long at 6 and a string at 7.
	 */
	public ImageProfile getImageProfileFromCursor(Cursor cursor) {
		ImageProfile result = new ImageProfile();
		result.setId(cursor.getLong(0));
		result.setTypeImage(cursor.getInt(1));
		result.setImagePathLocal(cursor.getString(2));
		result.setImageUrl(cursor.getString(3));
		if (cursor.getInt(4) == 0) {
			result.setUpload(false);
		} else {
			result.setUpload(true);
		}
		// Time is read as text and parsed, so a null or non-numeric value throws
		// NumberFormatException, which the calling method catches.
		result.setTime(Long.valueOf(cursor.getString(5)));
		// When the string at position 7 is null or empty, the long at position 6 is used instead,
		// e.g. 57 becomes "57".
		String idServerString = cursor.getString(7);
		if (TextUtils.isEmpty(idServerString)) {
			idServerString = String.valueOf(cursor.getLong(6));
		}
		result.setIdServerString(idServerString);
		return result;
	}

	/**
	 * An insert failure returns -1, which becomes the profile id; a missing write handle throws
	 * and is logged, leaving the id unchanged.
	 */
	public void insertImageProfile(ImageProfile imageProfile) {
		try {
			ContentValues values = setValues(imageProfile);
			long id = databaseWrite.insert("TABLE_IMAGE_PROFILE", null,
					values);
			imageProfile.setId(id);
			Log.d(TAG, "insertImageProfile id=" + imageProfile.getId());
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
	}

	/**
	 * Null or empty input returns early; the inserts commit together, and a throw inside the loop
	 * rolls all of them back through endTransaction.
	 */
	public void insertListImageProfile(ArrayList<ImageProfile> listImageProfile) {
		if (listImageProfile == null || listImageProfile.isEmpty()) return;
		try {
			if (databaseWrite == null) return;
			databaseWrite.beginTransaction();
			try {
				for (ImageProfile imageProfile : listImageProfile) {
					ContentValues values = setValues(imageProfile);
					long result = databaseWrite.insert(
							"TABLE_IMAGE_PROFILE", null, values);
					imageProfile.setId(result);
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
	 * Overwrites every column written by setValues, including the upload flag, in the row whose
	 * ID_IMAGE equals the profile's id.
	 */
	public void updateImageProfile(final ImageProfile imageProfile) {
		if (imageProfile == null) return;
		try {
			// Set value
			ContentValues values = setValues(imageProfile);
			// Set condition for update
			String sql = "ID_IMAGE = "+ imageProfile.getId();
			// update
			databaseWrite.update("TABLE_IMAGE_PROFILE", values,
					sql, null);
			Log.d(TAG, "updateImageProfile id=" + imageProfile.getId());
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
	}
}
