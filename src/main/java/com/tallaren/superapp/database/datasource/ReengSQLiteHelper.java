/*
 * Opens, creates and upgrades the app's single SQLite file for the datasources. A new file runs
 * every create statement and then the message index; an older file gets any missing table, each
 * listed column only where absent, and the index if absent. The shared instance is made lazily
 * around the application context, and the static getters give datasources a database without
 * passing one.
 */
package com.tallaren.superapp.database.datasource;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.BlockConstant;
import com.tallaren.superapp.database.constant.CallHistoryConstant;
import com.tallaren.superapp.database.constant.ChannelDataConstants;
import com.tallaren.superapp.database.constant.ConfigUserConstant;
import com.tallaren.superapp.database.constant.ContactConstant;
import com.tallaren.superapp.database.constant.EventMessageConstant;
import com.tallaren.superapp.database.constant.ImageProfileConstant;
import com.tallaren.superapp.database.constant.LogConstant;
import com.tallaren.superapp.database.constant.MediaConstant;
import com.tallaren.superapp.database.constant.MessageImageDBConstant;
import com.tallaren.superapp.database.constant.NonContactConstant;
import com.tallaren.superapp.database.constant.NoteMessageContant;
import com.tallaren.superapp.database.constant.NumberConstant;
import com.tallaren.superapp.database.constant.OfficerAccountConstant;
import com.tallaren.superapp.database.constant.PollConstant;
import com.tallaren.superapp.database.constant.ReengDatabaseConstant;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.constant.StickerConstant;
import com.tallaren.superapp.database.constant.StrangerConstant;
import com.tallaren.superapp.database.constant.ThreadMessageConstant;
import com.tallaren.superapp.database.constant.TopSongConstant;
import com.tallaren.superapp.database.constant.VideoConstant;
import com.tallaren.superapp.newui.MovieHistoryConstants;

/**
 * The app's one database (MOCHA.db). The datasources take their handles from the static getters;
 * the instance is made on the first getInstance, or from the running app.
 */
public class ReengSQLiteHelper extends SQLiteOpenHelper {
    /**
     * Set once by getInstance and kept for the life of the process; helper reads it without the
     * lock and calls getInstance only while it is still null.
     */
    private static ReengSQLiteHelper mInstance;

    /**
     * my_account has no schema class; ReengAccountDataSource reads its columns by position 0..17.
     */
    static final String CREATE_ACCOUNT_STATEMENT = "CREATE TABLE IF NOT EXISTS my_account (id INTEGER PRIMARY KEY, "
            + "is_active INTEGER, phone_number TEXT, name TEXT, token TEXT, avatar_last_change TEXT, status TEXT, "
            + "gender INTEGER, birthday TEXT, region_code TEXT, birthday_string TEXT, avatar_path TEXT, "
            + "need_upload INTEGER, permission INTEGER, avno_number TEXT, ic_front TEXT, ic_back TEXT, prekey TEXT)";

    /**
     * onCreate and onUpgrade both run every statement here, the latter against a file that may
     * already hold the tables, so each must tolerate an existing table as the account statement
     * does with IF NOT EXISTS; a table added here is then made by either path.
     */
    private static final String[] CREATE_STATEMENTS = {CREATE_ACCOUNT_STATEMENT,
            BlockConstant.CREATE_STATEMENT, CallHistoryConstant.CREATE_HISTORY_STATEMENT,
            CallHistoryConstant.CREATE_DETAIL_STATEMENT, ChannelDataConstants.CREATE_STATEMENT,
            ConfigUserConstant.CREATE_STATEMENT, ContactConstant.CREATE_STATEMENT,
            EventMessageConstant.CREATE_STATEMENT, ImageProfileConstant.CREATE_STATEMENT,
            LogConstant.CREATE_STATEMENT, MediaConstant.CREATE_STATEMENT, MessageImageDBConstant.CREATE_STATEMENT,
            NonContactConstant.CREATE_STATEMENT, NoteMessageContant.CREATE_STATEMENT, NumberConstant.CREATE_STATEMENT,
            OfficerAccountConstant.CREATE_STATEMENT, PollConstant.CREATE_STATEMENT, ReengMessageConstant.CREATE_STATEMENT,
            StickerConstant.CREATE_COLLECTION_STATEMENT, StickerConstant.CREATE_RECENT_STATEMENT,
            StickerConstant.CREATE_STICKER_STATEMENT, StrangerConstant.CREATE_STRANGER_STATEMENT,
            ThreadMessageConstant.CREATE_STATEMENT, TopSongConstant.CREATE_STATEMENT, VideoConstant.CREATE_STATEMENT,
            MovieHistoryConstants.CREATE_TABLE};

    /**
     * Each adds a column that the create statements already hold; an upgrade runs one only on a
     * table that lacks its column.
     */
    /**
     * Each adds a column that the create statements already hold; an upgrade runs one only on a
     * table that lacks its column. They stand in the column order of the create statements, so
     * that an upgraded table has its columns where the datasources read them by position.
     */
    private static final String[] ALTER_STATEMENTS = {EventMessageConstant.ALTER_COLUMN_REACTION,
            ImageProfileConstant.ALTER_COLUMN_ID_SERVER_STRING, LogConstant.ALTER_COLUMN_TYPE,
            LogConstant.ALTER_COLUMN_INFO, LogConstant.ALTER_COLUMN_COMMENT, MediaConstant.ALTER_COLUMN_CRBT_CODE,
            MediaConstant.ALTER_COLUMN_CRBT_PRICE, MessageImageDBConstant.ALTER_COLUMN_DIGIT,
            NonContactConstant.ALTER_COLUMN_BIRTHDAY_STRING, NonContactConstant.ALTER_COLUMN_COVER,
            NonContactConstant.ALTER_COLUMN_NICK_NAME, NonContactConstant.ALTER_COLUMN_PERMISSION,
            NonContactConstant.ALTER_COLUMN_OPERATOR, NonContactConstant.ALTER_COLUMN_PREKEY,
            NumberConstant.ALTER_COLUMN_NUMBER_JID, NumberConstant.ALTER_COLUMN_BIRTHDAY_STRING,
            NumberConstant.ALTER_COLUMN_COVER, NumberConstant.ALTER_COLUMN_NICK_NAME,
            NumberConstant.ALTER_COLUMN_PERMISSION, NumberConstant.ALTER_COLUMN_OPERATOR,
            NumberConstant.ALTER_COLUMN_PREKEY, OfficerAccountConstant.ALTER_COLUMN_OFFICER_TYPE,
            OfficerAccountConstant.ALTER_COLUMN_ROOM_STATE, OfficerAccountConstant.ALTER_COLUMN_SERVICE_ACTION,
            ReengMessageConstant.ALTER_COLUMN_STATE_MUSIC, ReengMessageConstant.ALTER_COLUMN_MESSAGE_IMAGE_URL,
            ReengMessageConstant.ALTER_COLUMN_DIRECT_LINK_MEDIA, ReengMessageConstant.ALTER_COLUMN_ROOM_INFO,
            ReengMessageConstant.ALTER_COLUMN_FILE_ID_NEW, ReengMessageConstant.ALTER_COLUMN_MESSAGE_REPLY_DETAIL,
            ReengMessageConstant.ALTER_COLUMN_MESSAGE_EXPIRED, ReengMessageConstant.ALTER_COLUMN_MESSAGE_TAG_CONTENT,
            ReengMessageConstant.ALTER_COLUMN_MESSAGE_REACTION, ReengMessageConstant.ALTER_COLUMN_MESSAGE_TARGET_ID_E2E,
            ReengMessageConstant.ALTER_COLUMN_MESSAGE_MY_REACTION, StickerConstant.ALTER_COLUMN_IS_NEW,
            StickerConstant.ALTER_COLUMN_DEFAULT, StickerConstant.ALTER_COLUMN_UPDATE, StickerConstant.ALTER_COLUMN_PREFIX,
            StickerConstant.ALTER_COLUMN_STICKY, StickerConstant.ALTER_COLUMN_SERVER_UPDATE,
            StickerConstant.ALTER_COLUMN_ITEM_UPDATE, StickerConstant.ALTER_COLUMN_COLLECTION_ORDER,
            StrangerConstant.ALTER_COLUMN_CREATE_DATE, ThreadMessageConstant.ALTER_COLUMN_DRAFT,
            ThreadMessageConstant.ALTER_COLUMN_BACKGROUND, ThreadMessageConstant.ALTER_COLUMN_LAST_TIME_SHARE_MUSTIC,
            ThreadMessageConstant.ALTER_COLUMN_LAST_TIME_SAVE_DRAFT, ThreadMessageConstant.ALTER_COLUMN_THREAD_STATE,
            ThreadMessageConstant.ALTER_COLUMN_THREAD_GROUP_AVATAR, ThreadMessageConstant.ALTER_COLUMN_LAST_MESSAGE_ID,
            ThreadMessageConstant.ALTER_COLUMN_ADMIN_NUMBERS, ThreadMessageConstant.ALTER_COLUMN_GROUP_CLASS,
            ThreadMessageConstant.ALTER_COLUMN_THREAD_PIN_MESSAGE_JSON,
            ThreadMessageConstant.ALTER_COLUMN_THREAD_LAST_TIME_PIN_THREAD, ThreadMessageConstant.ALTER_COLUMN_THREAD_HIDDEN,
            TopSongConstant.ALTER_COLUMN_CRBT_CODE, TopSongConstant.ALTER_COLUMN_CRBT_PRICE};

    public static synchronized ReengSQLiteHelper getInstance(Context context) {
        // Storing the application context means an Activity passed in is never retained; a later
        // call with another context returns the first instance.
        if (mInstance == null) mInstance = new ReengSQLiteHelper(context.getApplicationContext());
        return mInstance;
    }

    private ReengSQLiteHelper(Context context) {
        // Raising DATABASE_VERSION makes the next database request run onUpgrade on an existing
        // file.
        super(context, ReengDatabaseConstant.DATABASE_NAME, null, ReengDatabaseConstant.DATABASE_VERSION);
    }

    public static SQLiteDatabase getMyWritableDatabase() {
        // The first call opens the file and, as SQLiteOpenHelper does, runs onCreate or onUpgrade
        // before returning.
        return helper().getWritableDatabase();
    }

    public static SQLiteDatabase getMyReadableDatabase() {
        return helper().getReadableDatabase();
    }

    private static ReengSQLiteHelper helper() {
        // Uses the existing instance, otherwise makes one from the running app, so datasources
        // need no Context of their own.
        return mInstance != null ? mInstance : getInstance(ApplicationController.self());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : CREATE_STATEMENTS) db.execSQL(statement);
        // The index is made after every table, since an index can only be built on a table that
        // exists.
        db.execSQL(ReengMessageConstant.CREATE_INDEX);
    }

    /**
     * Keeps every row: drops only the tables that LOGKQI and the sticker tables replaced, creates
     * the tables an older file lacks and adds the columns it lacks.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not read: each later step checks the file's actual schema,
        // so any older version ends at the same result.
        db.execSQL(LogConstant.DROP_STATEMENT_OLD);
        db.execSQL(StickerConstant.DROP_ITEM_STATEMENT);
        // Missing tables are created with all their current columns, so the ALTER loop below finds
        // those columns present and skips them.
        for (String statement : CREATE_STATEMENTS) db.execSQL(statement);
        for (String statement : ALTER_STATEMENTS) {
            // Each statement must read ALTER TABLE t ADD COLUMN c type: splitting gives [ALTER,
            // TABLE, t, ADD, COLUMN, c, type], so words[2] is t and words[5] is c; a leading space
            // or ADD without COLUMN would shift these indexes.
            String[] words = statement.split("\\s+");
            // SQLite rejects adding a column that exists, hence the check; the table is there by
            // now because the create loop ran first.
            if (!hasColumn(db, words[2], words[5])) db.execSQL(statement);
        }
        // The name looked up must match the index name in ReengMessageConstant.CREATE_INDEX, or
        // the index counts as missing on every upgrade.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'index' AND name = ?",
                new String[]{"thread_idx"});
        try {
            if (!cursor.moveToFirst()) db.execSQL(ReengMessageConstant.CREATE_INDEX);
        } finally {
            // Closed in finally so the cursor is released even if creating the index throws.
            cursor.close();
        }
    }

    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        // LIMIT 0 returns no rows, yet the cursor still lists the table's column names; the table
        // name is concatenated and here comes only from ALTER_STATEMENTS.
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
        try {
            // getColumnIndex gives -1 for a name the result lacks, so 0 or more means present.
            return cursor.getColumnIndex(column) >= 0;
        } finally {
            cursor.close();
        }
    }
}
