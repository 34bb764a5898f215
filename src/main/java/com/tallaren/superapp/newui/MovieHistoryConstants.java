/*
 * Holds the SQL text for the movie history table: its schema, its column names and the queries the
 * data source runs. Every statement is built by concatenating the column constants, so renaming a
 * column here changes every query at once.
 */
package com.tallaren.superapp.newui;

public class MovieHistoryConstants {

    /**
     * CREATE_TABLE names TABLE_NAME and the columns before they are declared. This works because
     * every part is a compile-time constant, so Java folds the whole string at compile time rather
     * than reading fields that are not set yet. Column order matters here, because the data source
     * reads rows by index 1 to 8 in exactly this order.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + MovieHistoryConstants.TABLE_NAME
            + "("
            + MovieHistoryConstants.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + MovieHistoryConstants.COLUMN_MOVIE_ID + " TEXT, "
            + MovieHistoryConstants.COLUMN_MOVIE_NAME + " TEXT,"
            + MovieHistoryConstants.COLUMN_USER_ID + " TEXT, "
            + MovieHistoryConstants.COLUMN_CATE_ID + " LONG, "
            + MovieHistoryConstants.COLUMN_TIME_SAVE + " LONG, "
            + MovieHistoryConstants.COLUMN_WATCHED_TIME + " LONG, "
            + MovieHistoryConstants.COLUMN_WATCHED_PROGRESS + " LONG, "
            + MovieHistoryConstants.COLUMN_AVATAR_URL + " TEXT )";

    public static final String TABLE_NAME = "MOVIE_HISTORY";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_MOVIE_ID = "movieId";
    public static final String COLUMN_MOVIE_NAME = "movieName";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_CATE_ID = "cateId";
    public static final String COLUMN_TIME_SAVE = "timeSave";
    public static final String COLUMN_WATCHED_TIME = "watchedTime";
    public static final String COLUMN_WATCHED_PROGRESS = "watchedProgress";
    public static final String COLUMN_AVATAR_URL = "avatarUrl";

    /**
     * The subquery picks the movieId of the row with the smallest timeSave, and the outer delete
     * then removes every row with that movieId. If that movie has two rows, both are deleted.
     */
    public static final String DELETE_MOVIE = "DELETE FROM " + MovieHistoryConstants.TABLE_NAME + " WHERE " + MovieHistoryConstants.COLUMN_MOVIE_ID + " in (SELECT " + MovieHistoryConstants.COLUMN_MOVIE_ID
            + " FROM " + MovieHistoryConstants.TABLE_NAME + " ORDER By " + MovieHistoryConstants.COLUMN_TIME_SAVE + " ASC LIMIT 1)";

    public static final String SELECT_MOVIE_ID = "SELECT * FROM " + MovieHistoryConstants.TABLE_NAME
            + " WHERE " + MovieHistoryConstants.COLUMN_MOVIE_ID + " =?";

    public static final String SELECT_PROGRESS = "SELECT * FROM " + MovieHistoryConstants.TABLE_NAME
            + " WHERE " + MovieHistoryConstants.COLUMN_WATCHED_PROGRESS + " =?";

    public static final String SELECT_COUNT = "SELECT COUNT (*)" + " FROM " + MovieHistoryConstants.TABLE_NAME;

    public static final String SELECT_ALL_MOVIE = "SELECT * FROM " + MovieHistoryConstants.TABLE_NAME;

    public static final String SELECT_USER_ID = "SELECT * FROM " + MovieHistoryConstants.TABLE_NAME
            + " WHERE " + MovieHistoryConstants.COLUMN_USER_ID + " =?";
    /**
     * Uses the same filter as SELECT_USER_ID but orders the rows newest first by timeSave.
     */
    public static final String SELECT_MY_PHONE = "SELECT * FROM " + MovieHistoryConstants.TABLE_NAME
            + " WHERE " + MovieHistoryConstants.COLUMN_USER_ID + " =?" + " ORDER BY "+ COLUMN_TIME_SAVE +" DESC ";
}
