/*
 * SQL text and column names for the note_message table, with statements to create it with an
 * auto-increment id, clear it, drop it and select from it. A paged query is built by appending
 * ORDER_BY, then LIMIT, then an offset number to a select statement.
 */
package com.tallaren.superapp.database.constant;

public class NoteMessageContant {
    public static final String TABLE = "note_message";
    public static final String ID = "id";
    public static final String THREAD_TYPE = "thread_type";
    public static final String THREAD_JID = "thread_jid";
    public static final String THREAD_NAME = "thread_name";
    public static final String THREAD_AVATAR = "thread_avatar";
    public static final String TIMESTAMP = "timestamp";
    public static final String CONTENT = "content";
    public static final String STRANGER_ID = "stranger_id";
    /**
     * The placeholder takes the id as a bound argument rather than as text spliced into the SQL.
     */
    public static final String WHERE_ID = ID + " = ?";

    public static final String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", " + THREAD_TYPE
            + " INTEGER" + ", " + THREAD_JID + " TEXT" + ", " + THREAD_NAME + " TEXT" + ", "
            + THREAD_AVATAR + " TEXT" + ", " + CONTENT + " TEXT" + ", " + STRANGER_ID + " INTEGER"
            + ", " + TIMESTAMP + " INTEGER" + ")";

    public static final String DELETE_ALL_STATEMENT = "DELETE FROM " + TABLE;
    public static final String DROP_STATEMENT = "DROP TABLE IF EXISTS " + TABLE;

    public static final String DELETE_ALL_DETAIL_STATEMENT = "DELETE FROM " + TABLE;
    public static final String SELECT_ALL_STATEMENT = "SELECT * FROM " + TABLE;
    /**
     * This ends in "= ", so the caller appends the id value itself.
     */
    public static final String SELECT_BY_ALLMODEL_ID_STATEMENT = "SELECT * FROM " + TABLE + " WHERE " + ID + " = ";

    /***
     * paging
     **/
    public static final int SIZE = 15;
    public static final String ORDER_BY = " ORDER BY " + TIMESTAMP + " DESC";
    /**
     * The caller must append the offset. For example, an offset of 30 after ORDER_BY skips the 30
     * newest rows and returns at most the next 15.
     */
    public static final String LIMIT = " LIMIT " + SIZE + " OFFSET ";
}
