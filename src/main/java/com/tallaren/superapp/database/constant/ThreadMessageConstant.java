/*
 * Holds names, integer codes and SQL for the thread table, which covers person, group, officer,
 * room and broadcast chats. Column constants must match the spelling in CREATE_STATEMENT, not
 * their own names. The ALTER statements add single columns to an existing table that lacks them,
 * while a newly created table already has every one. Queries ending in "= " expect the caller to
 * append a thread id.
 */
package com.tallaren.superapp.database.constant;

public class ThreadMessageConstant {
    /* const variable */
    /* Thread member enum */
    public final static int TYPE_THREAD_PERSON_CHAT             = 0;
    public final static int TYPE_THREAD_GROUP_CHAT              = 1;
    public final static int TYPE_THREAD_OFFICER_CHAT            = 2;
    public final static int TYPE_THREAD_ROOM_CHAT               = 3;
    public final static int TYPE_THREAD_BROADCAST_CHAT          = 4;

    public static final int GROUP_TYPE_NORMAL = 0;
    public static final int GROUP_TYPE_CLASS = 1;
    /* Thread state */
    public final static int STATE_NEED_GET_INFO                 = -1;
    /**
     * ALTER_COLUMN_THREAD_STATE defaults thread_state to 0, the value of STATE_SHOW, so threads
     * already present when that column is added get code 0.
     */
    public final static int STATE_SHOW                          = 0;
    public final static int STATE_HIDE                          = 1;
    public final static int STATE_PRIVATE_SHOW                  = 2;
    public final static int STATE_PRIVATE_HIDE                  = 3;
    /**
     * These are two distinct negative markers. The ALTER default of -2 equals
     * LAST_MESSAGE_ID_NOT_SYNC, so rows already present when last_message_id is added hold -2, not
     * LAST_MESSAGE_ID_DEFAULT (-1).
     */
    public final static int LAST_MESSAGE_ID_NOT_SYNC            = -2;
    public final static int LAST_MESSAGE_ID_DEFAULT            = -1;

    public final static int   THREAD_ENCRYPT                      = 2;

    /* thread statement */
    public final static String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS thread(" +
            "id INTEGER PRIMARY KEY, " +
            "name TEXT, " +
            "THREAD_IS_GROUP INTEGER, " +
            "numbers TEXT, " +
            "thread_chat_room_id TEXT, " +
            "thread_is_joined INTEGER, " +
            "num_unread_msg INTEGER, " +
            "time_last_change TEXT, " +
            "draft_msg TEXT, " +
            "background TEXT, " +
            "last_time_share_music INTEGER, " +
            "last_time_save_draft INTEGER, " +
            "thread_state INTEGER, " +
            "time_last_show_invite TEXT, " +
            "last_message_id INTEGER, " +
            "admin_numbers TEXT, " +
            "group_class INTEGER, " +
            "pin_message TEXT, " +
            "last_time_pin TEXT, " +
            "thread_hidden INTEGER" +
            ");";

    /**
     * Removes the table and its data; the DELETE queries below keep the schema.
     */
    public final static String DROP_STATEMENT = "DROP TABLE IF EXISTS thread";

    /**
     * The filter value 0 equals TYPE_THREAD_PERSON_CHAT, and the column is the upper-case
     * THREAD_IS_GROUP.
     */
    public final static String THREAD_SELECT_ONE_PERSON_QUERY   = "SELECT * FROM thread WHERE THREAD_IS_GROUP = 0";
    /**
     * THREAD_DELETE_QUERY and THREAD_SELECT_BY_ID_QUERY end with "id = ", so the caller appends
     * the thread id. For example, appending 42 gives "DELETE FROM thread WHERE id = 42".
     */
    public final static String THREAD_DELETE_QUERY              = "DELETE FROM thread WHERE id = ";
    /**
     * THREAD_TRUNCATE_QUERY and DELETE_ALL_STATEMENT hold the same text, and both remove every
     * row.
     */
    public final static String THREAD_TRUNCATE_QUERY            = "DELETE FROM thread";
    public final static String THREAD_SELECT_ALL_QUERY          = "SELECT * FROM thread";
    public final static String THREAD_SELECT_BY_ID_QUERY        = "SELECT * FROM thread WHERE id = ";
    public final static String DELETE_ALL_STATEMENT             = "DELETE FROM thread";

    /* const name */
    public final static String THREAD_TABLE = "thread";
    public final static String THREAD_ID = "id";
    public final static String THREAD_NAME = "name";
    public final static String THREAD_IS_GROUP = "THREAD_IS_GROUP";
    public final static String THREAD_NUMBERS = "numbers";
    /**
     * Several constants point at columns with unrelated names: the server id lives in
     * thread_chat_room_id, and THREAD_GROUP_AVATAR in time_last_show_invite (TEXT). The column
     * strings, not the constant names, must match CREATE_STATEMENT.
     */
    public final static String THREAD_SERVER_ID = "thread_chat_room_id";
    public final static String THREAD_IS_JOINED = "thread_is_joined";
    public final static String THREAD_NUMBER_OF_UNREAD_MESSAGES = "num_unread_msg";
    public final static String THREAD_LAST_MESSAGE_ID = "last_message_id";
    /**
     * time_last_change and last_time_pin are TEXT, while last_time_share_music and
     * last_time_save_draft are INTEGER, so the two groups are stored differently.
     */
    public final static String THREAD_TIME_LAST_CHANGE = "time_last_change";
    public final static String THREAD_DRAFT_MESSAGE = "draft_msg";
    public final static String THREAD_BACKGROUND = "background";
    public final static String THREAD_LAST_TIME_SHARE_MUSIC = "last_time_share_music";
    public final static String THREAD_LAST_TIME_SAVE_DRAFT = "last_time_save_draft";
    public final static String THREAD_STATE = "thread_state";
    public final static String THREAD_GROUP_AVATAR = "time_last_show_invite";
    public final static String THREAD_GROUP_CLASS   = "group_class";
    public final static String THREAD_PIN_MESSAGE_JSON = "pin_message";
    public final static String THREAD_LAST_TIME_PIN_THREAD = "last_time_pin";
    public final static String THREAD_HIDDEN    = "thread_hidden";

    public final static String THREAD_ADMIN_NUMBERS = "admin_numbers";

    /* Alter column */
    public static final String ALTER_COLUMN_GROUP_CLASS = "ALTER TABLE thread ADD COLUMN group_class INTEGER;";
    /**
     * CREATE_STATEMENT gives last_message_id no default, so only rows filled in by this ALTER get
     * -2 automatically; inserts into a newly created table must supply the value themselves to
     * match.
     */
    public static final String ALTER_COLUMN_LAST_MESSAGE_ID = "ALTER TABLE thread ADD COLUMN last_message_id INTEGER DEFAULT -2;";
    public static final String ALTER_COLUMN_DRAFT = "ALTER TABLE thread ADD COLUMN draft_msg TEXT;";
    public static final String ALTER_COLUMN_BACKGROUND = "ALTER TABLE thread ADD COLUMN background TEXT;";
    public static final String ALTER_COLUMN_LAST_TIME_SAVE_DRAFT = "ALTER TABLE thread ADD COLUMN last_time_save_draft INTEGER;";
    public static final String ALTER_COLUMN_LAST_TIME_SHARE_MUSTIC = "ALTER TABLE thread ADD COLUMN last_time_share_music INTEGER;";
    public static final String ALTER_COLUMN_THREAD_STATE = "ALTER TABLE thread ADD COLUMN thread_state INTEGER DEFAULT 0;";
    public static final String ALTER_COLUMN_THREAD_GROUP_AVATAR = "ALTER TABLE thread ADD COLUMN time_last_show_invite TEXT;";
    public static final String ALTER_COLUMN_ADMIN_NUMBERS = "ALTER TABLE thread ADD COLUMN admin_numbers TEXT;";
    public static final String ALTER_COLUMN_THREAD_PIN_MESSAGE_JSON = "ALTER TABLE thread ADD COLUMN pin_message TEXT;";
    public static final String ALTER_COLUMN_THREAD_LAST_TIME_PIN_THREAD = "ALTER TABLE thread ADD COLUMN last_time_pin TEXT;";
    public static final String ALTER_COLUMN_THREAD_HIDDEN   = "ALTER TABLE thread ADD COLUMN thread_hidden INTEGER;";
}
