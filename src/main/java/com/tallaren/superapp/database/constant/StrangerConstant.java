/*
 * Holds the names and SQL for a single table of stranger contacts. The column constants must match
 * the CREATE statement text, and one ALTER adds the creation-date column to a table that lacks it.
 */
package com.tallaren.superapp.database.constant;

public class StrangerConstant {
    /* const value */
    public static final String CREATE_STRANGER_STATEMENT = "CREATE TABLE IF NOT EXISTS STRANGER_TABLE (" +
            "STRANGER_TABLE INTEGER PRIMARY KEY, " +
            "STRANGER_PHONE_NUMBER TEXT, " +
            "STRANGER_PHONE_MY_NAME TEXT, " +
            "STRANGER_PHONE_FRIEND_NAME TEXT, " +
            "STRANGER_APP_ID TEXT, " +
            "STRANGER_UNKNOWN_COLUMN_1 TEXT, " +
            "STRANGER_UNKNOWN_COLUMN_2 TEXT, " +
            "STRANGER_CREATE_DATE INTEGER" +
            ")";

    public static final String DELETE_ALL_STATEMENT = "DELETE FROM STRANGER_TABLE";
    public static final String SELECT_ALL_STRANGER_QUERY = "SELECT * FROM STRANGER_TABLE";



    /* const variable */
    public final static String STRANGER_TABLE = "STRANGER_TABLE";
    /**
     * The primary key column is itself named STRANGER_TABLE, the same string as the table name.
     */
    public final static String STRANGER_ID = "STRANGER_TABLE";
    public final static String STRANGER_JID_NUMBER = "STRANGER_PHONE_NUMBER";
    public final static String STRANGER_MY_NAME = "STRANGER_PHONE_MY_NAME";
    public final static String STRANGER_FRIEND_NAME = "STRANGER_PHONE_FRIEND_NAME";
    public final static String STRANGER_APP_ID = "STRANGER_APP_ID";
    public final static String STRANGER_CREATE_DATE = "STRANGER_CREATE_DATE";


    /**
     * Avatar and state live in the two generic STRANGER_UNKNOWN_COLUMN columns, both declared
     * TEXT, so a state is stored and read back as text.
     */
    public final static String STRANGER_FRIEND_AVATAR = "STRANGER_UNKNOWN_COLUMN_1";
    public final static String STRANGER_STATE = "STRANGER_UNKNOWN_COLUMN_2";

    /**
     * DEFAULT 0 fills the date for rows already present when the column is added.
     */
    public static final String ALTER_COLUMN_CREATE_DATE     = "ALTER TABLE STRANGER_TABLE ADD COLUMN STRANGER_CREATE_DATE INTEGER DEFAULT 0;";
}
