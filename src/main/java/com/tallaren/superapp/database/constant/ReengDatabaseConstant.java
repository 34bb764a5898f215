/*
 * Names the SQLite database file and its schema version number.
 */
package com.tallaren.superapp.database.constant;

public class ReengDatabaseConstant {

    public static final String DATABASE_NAME = "MOCHA.db";

    public static final int DATABASE_VERSION = 67;
}
