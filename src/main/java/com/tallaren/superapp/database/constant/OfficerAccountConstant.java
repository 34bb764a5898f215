/*
 * Schema and queries for the official-account table stored as "offical", plus integer codes for
 * account type, state, onmedia type, officer type and room state. The create statement already
 * includes officer_type, room_state and service_action. The ALTER statements add those columns to
 * older tables.
 */
package com.tallaren.superapp.database.constant;

public class OfficerAccountConstant {
    public static final String OFFICER_TABLE = "offical";
    public static final String ID = "id";
    public static final String SERVER_ID = "offical_id";
    public static final String NAME = "name";
    public static final String AVATAR_URL = "avatar_url";
    public static final String OFFICER_STATE = "state";
    public static final String OFFICER_TYPE = "officer_type";
    public static final String ROOM_STATE = "room_state";
    public static final String SERVICE_ACTION = "service_action";

    public static final String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS "
            + OFFICER_TABLE + "(" + ID + " INTEGER PRIMARY KEY, " + SERVER_ID + " TEXT, "
            + NAME + " TEXT, " + AVATAR_URL + " TEXT, " + OFFICER_STATE + " INTEGER, " + OFFICER_TYPE + " INTEGER" + ", " +
            ROOM_STATE + " INTEGER" + ", " + SERVICE_ACTION + " TEXT);";

    /**
     * DEFAULT 0 gives rows present when this runs the same value as OFFICER_TYPE_NORMAL.
     */
    public static final String ALTER_COLUMN_OFFICER_TYPE = "ALTER TABLE " + OFFICER_TABLE + " ADD COLUMN " +
            OFFICER_TYPE + " INTEGER DEFAULT 0;";

    /**
     * DEFAULT 0 gives rows present when this runs the same value as ROOM_STATE_NONE.
     */
    public static final String ALTER_COLUMN_ROOM_STATE = "ALTER TABLE " + OFFICER_TABLE + " ADD COLUMN " +
            ROOM_STATE + " INTEGER DEFAULT 0;";

    public static final String ALTER_COLUMN_SERVICE_ACTION = "ALTER TABLE " + OFFICER_TABLE + " ADD COLUMN " +
            SERVICE_ACTION + " TEXT;";

    public static final String DROP_STATEMENT = "DROP TABLE IF EXISTS " + OFFICER_TABLE;
    public static final String DELETE_ALL_STATEMENT = "DELETE FROM " + OFFICER_TABLE;
    public static final String OFFICAL_SELECT_ALL_QUERY = "SELECT * FROM "
            + OFFICER_TABLE;
    /**
     * The select, delete and server-id queries all end in "= ", so the caller appends the value
     * directly into the SQL.
     */
    public static final String OFFICAL_SELECT_BY_ID_QUERY = "SELECT * FROM "
            + OFFICER_TABLE + " WHERE " + ID + " = ";
    public static final String OFFICAL_DELETE_QUERY = "DELETE FROM "
            + OFFICER_TABLE + " WHERE " + ID + " = ";
    public static final String OFFICAL_SELECT_BY_SERVER_ID_QUERY = "SELECT * FROM "
            + OFFICER_TABLE + " WHERE " + SERVER_ID + " = ";

    public static final int TYPE_OFFICER = 0;
    public static final int TYPE_STAR_ROOM = 1;

    public static final int OFFICER_STATE_NONE = 1;
    public static final int OFFICER_STATE_STICKY = 2;

    public static final int ONMEDIA_TYPE_NONE = 0;
    public static final int ONMEDIA_TYPE_VERIFIED = 4;

    public static final int OFFICER_TYPE_NORMAL = 0;
    public static final int OFFICER_TYPE_BUSSINESS = 1;
    /**
     * The divider code -2 cannot collide with the stored officer types 0 and 1.
     */
    public static final int OFFICER_TYPE_DIVIDER = -2;

    public static final int ROOM_STATE_NONE = 0;
    public static final int ROOM_STATE_SUCCESS = 1;
    public static final int ROOM_STATE_FOLLOW = 2;
}
