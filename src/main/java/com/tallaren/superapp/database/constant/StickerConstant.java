/*
 * Holds the table names, column names and SQL text for three sticker tables: collections, recently
 * used stickers and individual sticker items. Each column constant's string must match the column
 * spelled in the matching CREATE statement, even where the constant's name differs from the
 * column's. The ALTER statements add single columns to an existing collection table, while a
 * freshly created table already has them all. The SELECT, DELETE and DROP strings act on whole
 * tables, except the collection select, which expects a server id appended.
 */
package com.tallaren.superapp.database.constant;

public class StickerConstant {
    /* const value */
    public static final String STICKER_COLLECTION_ID = "collection_id";
    /**
     * These strings match the item_id and type columns of sticker_table in
     * CREATE_STICKER_STATEMENT, not columns of STICKER_COLLECTION.
     */
    public static final String STICKER_ITEM_ID = "item_id";
    public static final String STICKER_TYPE                 = "type";

    /**
     * A value for the sticker_table type column, which is declared TEXT.
     */
    public static final String STICKER_TYPE_GIF             = "gif";

    /**
     * Enabled is 0, and the two negative codes mark disabled and deleted; they are integers,
     * matching the INTEGER column COLLECTION_COLUMN_10 that COLLECTION_STATE names.
     */
    public static final int COLLECTION_STATE_DISABLE        = -1;
    public static final int COLLECTION_STATE_ENABLE         = 0;
    public static final int COLLECTION_STATE_DELETED        = -2;

    public static final String COLLECTION_STICKY = "";
    public static final String COLLECTION_NOT_STICKY = "collection_not_sticky";

    /* table */
    public static final String COLLECTION_TABLE = "STICKER_COLLECTION";
    /**
     * These must equal the table names written inside CREATE_RECENT_STATEMENT and
     * CREATE_STICKER_STATEMENT, which are lower-case, unlike STICKER_COLLECTION.
     */
    public static final String RECENT_TABLE = "sticker_recent_table";
    public static final String STICKER_TABLE = "sticker_table";

    /**
     * Primary key column of sticker_table.
     */
    public static final String STICKER_ID = "sticker_id";

    /* column name */
    public static final String COLLECTION_ID = "COLLECTION_ID";
    public static final String COLLECTION_ICON_PATH         = "COLLECTION_ICON_PATH";
    public static final String COLLECTION_IMAGE_PREVIEW     = "COLLECTION_IMAGE_PREVIEW";
    public static final String COLLECTION_TYPE              = "COLLECTION_TYPE";
    public static final String COLLECTION_NUMBER            = "COLLECTION_NUMBER";
    public static final String COLLECTION_NAME              = "COLLECTION_NAME";
    public static final String COLLECTION_DOWNLOADED        = "COLLECTION_DOWNLOADED";
    /**
     * This constant and COLLECTION_STATE point at the generic columns COLLECTION_COLUMN_9 (TEXT)
     * and COLLECTION_COLUMN_10 (INTEGER), so code must use these constants; the descriptive names
     * do not exist as columns.
     */
    public static final String COLLECTION_LAST_STICKY      = "COLLECTION_COLUMN_9";
    public static final String COLLECTION_SERVER_ID         = "COLLECTION_SERVER_ID";
    public static final String COLLECTION_STATE             = "COLLECTION_COLUMN_10";
    public static final String COLLECTION_LAST_LOCAL_UPDATE = "COLLECTION_LAST_LOCAL_UPDATE";
    public static final String COLLECTION_PREFIX            = "COLLECTION_PREFIX";
    public static final String COLLECTION_IS_STICKY         = "COLLECTION_IS_STICKY";
    public static final String COLLECTION_LAST_SERVER_UPDATE = "COLLECTION_LAST_SERVER_UPDATE";
    public static final String COLLECTION_LAST_ITEM_UPDATE = "COLLECTION_LAST_ITEM_UPDATE";
    public static final String COLLECTION_IS_DEFAULT = "COLLECTION_IS_DEFAULT";
    public static final String COLLECTION_ORDER = "COLLECTION_ORDER";
    /**
     * The column is IS_NEW, without the COLLECTION_ prefix every other collection column carries.
     */
    public static final String COLLECTION_IS_NEW = "IS_NEW";



    /**
     * Primary key of sticker_recent_table.
     */
    public static final String RECENT_ID = "id";
    public static final String RECENT_SERVER_ID = "recent_server_id";
    public static final String RECENT_ITEM_ID = "recent_item_id";
    public static final String RECENT_COLLECTION_ID = "recent_collection_id";
    public static final String RECENT_TIME = "recent_time";

    /**
     * The string is spelled exactly as in CREATE_STICKER_STATEMENT (sticer_column_9, INTEGER);
     * changing only one of the two spellings would point at a column that the table does not have.
     */
    public static final String STCIKER_COLUMS_9 = "sticer_column_9";
    public static final String STICKER_IS_DOWNLOAD_VOICE = "is_download_voice";
    public static final String STICKER_IS_DOWNLOAD_IMAGE = "is_download_image";
    public static final String STICKER_VOICE_PATH = "voice_path";
    public static final String STICKER_IMAGE_PATH = "image_path";
    /**
     * Generic TEXT column of sticker_table.
     */
    public static final String STICKER_COLUMN_8 = "sticker_column_8";

    /* const statement */
    public static final String CREATE_COLLECTION_STATEMENT = "CREATE TABLE IF NOT EXISTS STICKER_COLLECTION(" +
            "COLLECTION_ID INTEGER PRIMARY KEY, " +
            "COLLECTION_SERVER_ID INTEGER, " +
            "COLLECTION_NUMBER INTEGER, " +
            "COLLECTION_DOWNLOADED INTEGER, " +
            "COLLECTION_ICON_PATH TEXT, " +
            "COLLECTION_NAME TEXT, " +
            "COLLECTION_TYPE INTEGER, " +
            "COLLECTION_IMAGE_PREVIEW TEXT, " +
            "COLLECTION_COLUMN_9 TEXT, " +
            "COLLECTION_COLUMN_10 INTEGER, " +
            "IS_NEW INTEGER, " +
            "COLLECTION_IS_DEFAULT INTEGER, " +
            "COLLECTION_LAST_LOCAL_UPDATE LONG, " +
            "COLLECTION_PREFIX TEXT, " +
            "COLLECTION_IS_STICKY INTEGER, " +
            "COLLECTION_LAST_SERVER_UPDATE LONG, " +
            "COLLECTION_LAST_ITEM_UPDATE LONG, " +
            "COLLECTION_ORDER INTEGER" +
            ")";

    public static final String CREATE_RECENT_STATEMENT = "CREATE TABLE IF NOT EXISTS sticker_recent_table(" +
            "id INTEGER PRIMARY KEY, " +
            "recent_item_id INTEGER, " +
            "recent_server_id INTEGER, " +
            "recent_collection_id INTEGER, " +
            "recent_time INTEGER " +
            ");";

    public static final String CREATE_STICKER_STATEMENT = "CREATE TABLE IF NOT EXISTS sticker_table(" +
            "sticker_id INTEGER PRIMARY KEY, " +
            "item_id INTEGER, " +
            "collection_id INTEGER, " +
            "type TEXT, " +
            "image_path TEXT, " +
            "voice_path TEXT, " +
            "is_download_image INTEGER, " +
            "is_download_voice INTEGER, " +
            "sticker_column_8 TEXT, " +
            "sticer_column_9 INTEGER" +
            ")";

    public static final String COLLECTION_SELECT_ALL_QUERY     = "SELECT * FROM STICKER_COLLECTION";
    /**
     * The query ends with "= ", so the caller appends the server id as text. For example,
     * appending 12 yields "SELECT * FROM STICKER_COLLECTION WHERE COLLECTION_SERVER_ID = 12".
     */
    public static final String COLLECTION_SELLECT_QUERY = "SELECT * FROM STICKER_COLLECTION WHERE COLLECTION_SERVER_ID = ";

    /**
     * The DELETE statements empty a table but keep its schema, unlike the DROP statements below,
     * which remove the table itself.
     */
    public static final String DELETE_ALL_RECENT_STATEMENT= "DELETE FROM sticker_recent_table";
    public static final String DELETE_ALL_COLLECTION_STATEMENT = "DELETE FROM STICKER_COLLECTION";

    public static final String SELECT_RECENT_ALL_QUERY  = "SELECT * FROM sticker_recent_table";

    public static final String SELECT_STICKER_ITEM_ALL_QUERY  = "SELECT * FROM sticker_table";
    public static final String DELETE_ALL_STICKER_ITEM_STATEMENT = "DELETE FROM sticker_table";


    public static final String DROP_COLLECTION_STATEMENT = "DROP TABLE IF EXISTS STICKER_COLLECTION";
    public static final String DROP_RECENT_STATEMENT = "DROP TABLE IF EXISTS sticker_recent_table";
    public static final String DROP_STICKER_ITEM_STATEMENT = "DROP TABLE IF EXISTS sticker_table";
    /**
     * Drops STICKER_ITEM_TABLE, a name none of the CREATE statements here builds; IF EXISTS makes
     * the statement do nothing when that table is absent.
     */
    public static final String DROP_ITEM_STATEMENT = "DROP TABLE IF EXISTS STICKER_ITEM_TABLE";

    /// alter statement
    public static final String ALTER_COLUMN_PREFIX = "ALTER TABLE STICKER_COLLECTION ADD COLUMN COLLECTION_PREFIX TEXT;";
    /**
     * Each ALTER adds one column that CREATE_COLLECTION_STATEMENT already declares. Adding a
     * column that already exists is an error in SQLite, so these statements fit only collection
     * tables that lack the column.
     */
    public static final String ALTER_COLUMN_STICKY = "ALTER TABLE STICKER_COLLECTION ADD COLUMN COLLECTION_IS_STICKY INTEGER;";
    public static final String ALTER_COLUMN_UPDATE = "ALTER TABLE STICKER_COLLECTION ADD COLUMN COLLECTION_LAST_LOCAL_UPDATE LONG;";
    public static final String ALTER_COLUMN_SERVER_UPDATE = "ALTER TABLE STICKER_COLLECTION ADD COLUMN COLLECTION_LAST_SERVER_UPDATE LONG;";
    public static final String ALTER_COLUMN_ITEM_UPDATE = "ALTER TABLE STICKER_COLLECTION ADD COLUMN COLLECTION_LAST_ITEM_UPDATE LONG;";
    public static final String ALTER_COLUMN_DEFAULT = "ALTER TABLE STICKER_COLLECTION ADD COLUMN COLLECTION_IS_DEFAULT INTEGER;";
    /**
     * DEFAULT 0 gives rows already in the table an order value of 0 when the column is added; the
     * other ALTERs leave those rows NULL.
     */
    public static final String ALTER_COLUMN_COLLECTION_ORDER = "ALTER TABLE STICKER_COLLECTION ADD COLUMN COLLECTION_ORDER INTEGER DEFAULT 0;";
    public static final String ALTER_COLUMN_IS_NEW = "ALTER TABLE STICKER_COLLECTION ADD COLUMN IS_NEW INTEGER;";
}
