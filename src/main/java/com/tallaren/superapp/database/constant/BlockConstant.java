/*
 * Names the block_number table, its single TEXT column number, and the SQL that creates, queries,
 * empties and drops it.
 */
package com.tallaren.superapp.database.constant;

public class BlockConstant {

    public static final String TABLE = "block_number";

    public static final String NUMBER = "number";

    /**
     * The ? placeholder is bound to the number being looked up, so the value goes in as a query
     * argument, not as text joined into the SQL.
     */
    public static final String SELECT_NUMBER_STATEMENT = "SELECT * FROM block_number WHERE number =?";

    public static final String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS block_number (number TEXT)";

    public static final String SELECT_ALL_STATEMENT = "SELECT * FROM block_number";

    public static final String DROP_STATEMENT = "DROP TABLE IF EXISTS block_number";

    public static final String DELETE_ALL_STATEMENT = "DELETE FROM block_number";
}
