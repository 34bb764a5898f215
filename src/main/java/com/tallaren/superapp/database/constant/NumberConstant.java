/*
 * Column names and SQL for the phone_number table, plus integer codes for holder, section, contact
 * and permission kinds. The create statement already lists every column that the ALTER statements
 * add. A new table therefore has them all, while an existing one gains them through the ALTER
 * statements. Lookups can bind a value through the WHERE_ fragments or append it to the
 * select-by-contact statement.
 */
package com.tallaren.superapp.database.constant;

public class NumberConstant {
    public static final String TABLE = "phone_number";
    public static final String ID = "number_id";
    public static final String NUMBER = "number";
    public static final String NUMBER_RAW = "number_format_e164";
    public static final String STATUS = "status";
    public static final String LAST_CHANGE_AVATAR = "lc_avatar";
    public static final String STATE = "state";
    public static final String IS_NEW = "is_new";
    public static final String CONTACT_ID = "contact_id";
    public static final String NAME = "name";
    public static final String NAME_UNICODE = "name_unicode";
    public static final String IS_ROSTER = "add_roster";
    public static final String FAVORITE = "favorite";
    public static final String GENDER = "gender";
    public static final String BIRTHDAY = "birthday";
    public static final String BIRTHDAY_STRING = "birthday_string";
    public static final String COVER = "cover";
    /**
     * The column behind this constant is named "albums". SQL must use the constant, not a column
     * called nick name.
     */
    public static final String NICK_NAME = "albums";
    public static final String PERMISSION = "permission";
    public static final String OPERATOR = "operator";
    public static final String PREKEY = "prekey";

    /**
     * The id column is plain TEXT with no primary key or uniqueness, so duplicate number_id rows
     * are not rejected by the schema.
     */
    public static final String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS " + TABLE
            + " (" + ID + " TEXT" + ", " + NUMBER + " TEXT" + ", " + STATUS + " TEXT"
            + ", " + LAST_CHANGE_AVATAR + " TEXT" + ", " + STATE + " INTEGER" + ", "
            + IS_NEW + " INTEGER" + ", " + CONTACT_ID + " TEXT" + ", " + NAME + " TEXT"
            + ", " + IS_ROSTER + " INTEGER" + ", " + NAME_UNICODE + " TEXT"
            + ", " + FAVORITE + " INTEGER" + ", " + GENDER + " INTEGER" + ", "
            + BIRTHDAY + " TEXT" + ", " + NUMBER_RAW + " TEXT" + ", " + BIRTHDAY_STRING
            + " TEXT" + ", " + COVER + " TEXT" + ", " + NICK_NAME + " TEXT" + ", " + PERMISSION
            + " INTEGER" + ", " + OPERATOR + " TEXT" + ", " + PREKEY + " TEXT" + ")";

    public static final String DROP_STATEMENT = "DROP TABLE IF EXISTS " + TABLE;
    public static final String DELETE_ALL_STATEMENT = "DELETE FROM " + TABLE;

    /* add column */
    public static final String ALTER_COLUMN_NUMBER_JID = "ALTER TABLE " + TABLE + " ADD COLUMN " + NUMBER_RAW
            + " TEXT;";
    public static final String ALTER_COLUMN_BIRTHDAY_STRING = "ALTER TABLE " + TABLE + " ADD COLUMN " +
            BIRTHDAY_STRING + " TEXT;";
    public static final String ALTER_COLUMN_COVER = "ALTER TABLE " + TABLE + " ADD COLUMN " +
            COVER + " TEXT;";
    public static final String ALTER_COLUMN_NICK_NAME= "ALTER TABLE " + TABLE + " ADD COLUMN " +
            NICK_NAME + " TEXT;";
    /**
     * Rows present when this runs read -1 for permission. Rows in a table made by CREATE_STATEMENT
     * have no default and stay NULL unless it is set.
     */
    public static final String ALTER_COLUMN_PERMISSION = "ALTER TABLE " + TABLE + " ADD COLUMN " +
            PERMISSION + " INTEGER DEFAULT -1;";
    public static final String ALTER_COLUMN_OPERATOR = "ALTER TABLE " + TABLE + " ADD COLUMN " +
            OPERATOR + " TEXT;";
    public static final String ALTER_COLUMN_PREKEY = "ALTER TABLE " + TABLE + " ADD COLUMN " +
            PREKEY + " TEXT;";

    /**
     * The holder type values 1, 0, 2, 9 and 5 are distinct from one another. Code that compares
     * against them relies on that.
     */
    public static final int TYPE_HOLDER_OFFICER = 1;
    public static final int TYPE_HOLDER_PHONE = 0;
    public static final int TYPE_HOLDER_SECTION = 2;
    public static final int TYPE_HOLDER_DIVIDER = 9;
    public static final int TYPE_OFFICIAL_ONMEDIA = 5;

    public static final int SECTION_TYPE_OFFICIAL = 1;
    public static final int SECTION_TYPE_NEW_FRIENDS = 2;
    public static final int SECTION_TYPE_SOCIAL_REQUEST = 3;
    public static final int SECTION_TYPE_SUGGEST_FRIEND = 4;
    public static final int SECTION_TYPE_CONTACT = 5;

    public static final int TYPE_CONTACT_NOTIFICATION = 2;
    public static final int TYPE_STRANGER_LORDENIX = 4;
    public static final int TYPE_CONTACT = 1;
    public static final int TYPE_STRANGER_EXIST = 3;

    public static final int PERMISSION_BIRTHDAY_ON = 1;
    public static final int PERMISSION_HIDE_STRANGER_HISTORY = 2;
    /**
     * 5m
     */
    public static final long TIME_OUT_GET_NON_CONTACT = 1000 * 60 * 5;
    /**
     * These three fragments use ? placeholders, so values are bound as arguments.
     */
    public static final String WHERE_NUMBER = NUMBER + " = ?";
    public static final String WHERE_ID = ID + " = ?";
    public static final String WHERE_CONTACT_ID = CONTACT_ID + " = ?";

    /**
     * This matches add_roster = 0 only. Rows whose add_roster is NULL do not satisfy the
     * comparison and are left out.
     */
    public static final String SELECT_UNSEND_ROSTER_STATEMENT = "SELECT * FROM "
            + TABLE + " WHERE " + IS_ROSTER + " = " + 0;
    public static final String SELECT_ALL_QUERY_STATEMENT = "SELECT * FROM " + TABLE;

    /**
     * Unlike WHERE_CONTACT_ID, this ends in "= ", and the caller appends the contact id straight
     * into the SQL.
     */
    public static final String SELECT_BY_CONTACT_ID_STATEMENT = "SELECT * FROM " + TABLE + " WHERE " + CONTACT_ID + " = ";

    /**
     * This is neither a column name nor an SQL fragment, unlike the other strings here.
     */
    public static final String CONTACT_DETAIL_TYPE = "CONTACT_DETAIL_TYPE";
}
