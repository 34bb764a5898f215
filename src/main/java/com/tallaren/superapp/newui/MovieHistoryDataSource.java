/*
 * Reads and writes the movie watch history in the app's SQLite database through one shared
 * instance. insertMovie first calls checkCount, and when the table holds 20 or more rows it calls
 * deleteMovie before adding the new row, which keeps the table near 20 entries across all users.
 * updateMovie rewrites the progress fields of an existing movie. The read methods rebuild
 * MovieHistory objects from cursor columns by index, so they depend on the column order in
 * CREATE_TABLE.
 */
package com.tallaren.superapp.newui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.newui.model.MovieHistory;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class MovieHistoryDataSource {
    private static String TAG = MovieHistoryDataSource.class.getSimpleName();
    private static MovieHistoryDataSource mInstance;
    private ApplicationController mApp;
    private SQLiteDatabase databaseRead;
    private SQLiteDatabase databaseWrite;

    /**
     * Synchronized so that two threads cannot each build an instance; the app argument is used
     * only on the first call and ignored after that.
     */
    public static synchronized MovieHistoryDataSource getInstance(ApplicationController app) {
        if (mInstance == null) mInstance = new MovieHistoryDataSource(app);
        return mInstance;
    }

    /**
     * The read and write handles are fetched once and kept for the life of the instance. Several
     * methods return early when a handle is null.
     */
    private MovieHistoryDataSource(ApplicationController application) {
        mApp = application;
        databaseRead = mApp.getReengSQLiteHelper().getMyReadableDatabase();
        databaseWrite = mApp.getReengSQLiteHelper().getMyWritableDatabase();

    }

    /**
     * Returns true only when the table holds 20 or more rows, counted across every user: with 19
     * rows the test count > 19 fails, and with 20 it passes. A null database, an empty result or
     * an exception all give false.
     */
    public Boolean checkCount() {
        Cursor cursor = null;
        try {
            if (databaseRead == null) {
                return false;
            }
            cursor = databaseRead.rawQuery(MovieHistoryConstants.SELECT_COUNT, null);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    int count = 0;
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    }
                    if (count > 19) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "getAllMovieHistory", ex);
        } finally {
            closeCursor(cursor);
        }
        return false;
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * True when at least one row has this movie's id; the id is passed as text, which matches the
     * TEXT movieId column.
     */
    public Boolean checkMovie(MovieHistory movieHistory) {
        Cursor cursor = databaseRead.rawQuery(MovieHistoryConstants.SELECT_MOVIE_ID, new String[]{String.valueOf(movieHistory.getMovieId())});
        if (cursor.getCount() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Runs the same lookup as checkMovie, starting from a bare id.
     */
    public Boolean checkMovieById(int movieID) {
        Cursor cursor = databaseRead.rawQuery(MovieHistoryConstants.SELECT_MOVIE_ID, new String[]{String.valueOf(movieID)});
        if (cursor.getCount() > 0) {
            return true;
        }
        return false;
    }
    /**
     * Checks whether any row belongs to the current account, using the account's JID number as the
     * userId value.
     */
    public Boolean checkMyPhone() {
        Cursor cursor = databaseRead.rawQuery(MovieHistoryConstants.SELECT_USER_ID, new String[]{ ApplicationController.self().getReengAccountBusiness().getJidNumber()});
        if (cursor.getCount() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Matches rows whose watchedProgress equals this value exactly, whatever movie or user they
     * belong to.
     */
    public Boolean checkProgress(long watchedProgress) {
        Cursor cursor = databaseRead.rawQuery(MovieHistoryConstants.SELECT_PROGRESS, new String[]{String.valueOf(watchedProgress)});
        if (cursor.getCount() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Removes the oldest movie by timeSave, including all of its rows. A failure is logged and
     * swallowed, so insertMovie still goes on to insert.
     */
    public void deleteMovie() {
        try {
            databaseWrite.execSQL(MovieHistoryConstants.DELETE_MOVIE);
        } catch (Exception e) {
            Log.e(TAG, "deleteMovie21", e);
        }
    }

    /**
     * Returns the last matching row the cursor reads, because each loop pass replaces
     * movieHistory. It returns null when the database is missing, when no row matches, or when the
     * query itself throws.
     */
    public MovieHistory getMovieWatchedTime(long movieId) {
        Cursor cursor = null;
        MovieHistory movieHistory = null;
        try {
            if (databaseRead == null) {
                return null;
            }
            cursor = databaseRead.rawQuery(MovieHistoryConstants.SELECT_MOVIE_ID, new String[]{String.valueOf(movieId)});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    movieHistory = new MovieHistory();
                    if (cursor.moveToFirst()) {
                        do {
                            // Index 0 is the autoincrement id and is skipped; indexes 1 to 8
                            // follow the CREATE_TABLE order, and the TEXT movieId is converted to
                            // an int as it is read.
                            int movie_id = cursor.getInt(1);
                            String movie_name = cursor.getString(2);
                            String userId = cursor.getString(3);
                            long cateId = cursor.getLong(4);
                            long timeSave = cursor.getLong(5);
                            long watchedTime = cursor.getLong(6);
                            long watchedProgress = cursor.getLong(7);
                            String avatarUrl = cursor.getString(8);
                            movieHistory = new MovieHistory(movie_id, movie_name, userId, cateId, timeSave, watchedTime, watchedProgress, avatarUrl);
                        } while (cursor.moveToNext());
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "getMovieByMovieId", ex);
        } finally {
            closeCursor(cursor);
        }
        return movieHistory;
    }
    /**
     * Lists the current account's rows, newest first. It returns null rather than an empty list
     * when there are none, so callers have to check for null.
     */
    public ArrayList<MovieHistory> getMovieTimeSave() {
        Cursor cursor = null;
        ArrayList<MovieHistory> listHistory = null;
        String userId = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        try {
            if (databaseRead == null) {
                return null;
            }
            cursor = databaseRead.rawQuery(MovieHistoryConstants.SELECT_MY_PHONE, new String[]{userId});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    listHistory = new ArrayList<>();
                    if (cursor.moveToFirst()) {
                        do {
                            int movie_id = cursor.getInt(1);
                            String movie_name = cursor.getString(2);
                            String user_id = cursor.getString(3);
                            long cate_id = cursor.getLong(4);
                            long timeSave = cursor.getLong(5);
                            long watchedTime = cursor.getLong(6);
                            long watchedProgress = cursor.getLong(7);
                            String avatar = cursor.getString(8);
                            MovieHistory movieHistory = new MovieHistory(movie_id, movie_name, user_id, cate_id, timeSave, watchedTime, watchedProgress, avatar);
                            listHistory.add(movieHistory);
                        } while (cursor.moveToNext());
                    }
                }
            }
            return listHistory;
        } catch (Exception ex) {
            Log.e(TAG, "getAllMovieHistory", ex);
        } finally {
            closeCursor(cursor);
        }
        return listHistory;
    }
    /**
     * The trim runs before the insert, so at 20 rows the oldest movie is removed first and the
     * table ends at 20 again, or at fewer if that movie had several rows. Nothing checks for an
     * existing movieId here, so inserting a movie that is already present adds a second row.
     */
    public void insertMovie(MovieHistory movieHistory) {
        try {
            if (databaseWrite == null) {
                return;
            }

            Boolean check = checkCount();
            if (check) {
                deleteMovie();
            }
            ContentValues contentValues = new ContentValues();
            // The movieId column has TEXT affinity, so SQLite stores the id as text, and later
            // lookups with String.valueOf(id) compare text with text.
            contentValues.put(MovieHistoryConstants.COLUMN_MOVIE_ID, movieHistory.getMovieId());
            contentValues.put(MovieHistoryConstants.COLUMN_MOVIE_NAME, movieHistory.getMovieName());
            contentValues.put(MovieHistoryConstants.COLUMN_USER_ID, movieHistory.getUserId());
            contentValues.put(MovieHistoryConstants.COLUMN_CATE_ID, movieHistory.getCateId());
            contentValues.put(MovieHistoryConstants.COLUMN_TIME_SAVE, movieHistory.getTimeSave());
            contentValues.put(MovieHistoryConstants.COLUMN_WATCHED_TIME, movieHistory.getWatchedTime());
            contentValues.put(MovieHistoryConstants.COLUMN_WATCHED_PROGRESS, movieHistory.getWatchedProgress());
            contentValues.put(MovieHistoryConstants.COLUMN_AVATAR_URL, movieHistory.getAvatarUrl());
            databaseWrite.insert(MovieHistoryConstants.TABLE_NAME, null, contentValues);
        } catch (Exception e) {
            Log.e(TAG, "insertLog fail", e);
        }
    }

    /**
     * Rewrites timeSave, watchedTime and watchedProgress for every row with this movieId, across
     * all users. The name, category and avatar keep the values they had when the row was first
     * inserted.
     */
    public void updateMovie(MovieHistory movieHistory) {
        String mWhereClause = MovieHistoryConstants.COLUMN_MOVIE_ID + " = " + movieHistory.getMovieId();
        ContentValues initialValues = new ContentValues();
        initialValues.put(MovieHistoryConstants.COLUMN_TIME_SAVE, movieHistory.getTimeSave());
        initialValues.put(MovieHistoryConstants.COLUMN_WATCHED_TIME, movieHistory.getWatchedTime());
        initialValues.put(MovieHistoryConstants.COLUMN_WATCHED_PROGRESS, movieHistory.getWatchedProgress());
        databaseWrite.update(MovieHistoryConstants.TABLE_NAME, initialValues, mWhereClause, null);
    }
}
