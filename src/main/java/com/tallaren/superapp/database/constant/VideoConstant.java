/*
 * Holds the names and SQL for the VIDEO table, whose entries are grouped by a type string taken
 * from the Type enum. The queries use ? placeholders bound in order and return the highest id
 * first. One statement removes the lowest-id entry of a type once a size limit is reached.
 */
package com.tallaren.superapp.database.constant;

public final class VideoConstant {

    public final static String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS VIDEO (" +
            "id INTEGER PRIMARY KEY, " +
            "videoId TEXT, " +
            "type TEXT, " +
            "content TEXT" +
            ")";
    public final static String DROP_STATEMENT = "DROP TABLE IF EXISTS VIDEO";
    public final static String SELECT_ALL_STATEMENT = "SELECT * FROM VIDEO";
    public final static String SELECT_STATEMENT_BY_ID_AND_TYPE = "SELECT * FROM VIDEO WHERE videoId = ? AND type = ? ORDER BY ID DESC";
    public final static String SELECT_STATEMENT_BY_TYPE = "SELECT * FROM VIDEO WHERE type = ? ORDER BY ID DESC";
    /**
     * Binds type, type and limit in that order. It deletes the smallest-id row of that type only
     * when the type already has at least limit rows. For example, with limit 3 and Later rows 4, 7
     * and 9, it deletes 4; with only two rows, it deletes nothing.
     */
    public final static String DELETE_LAST_STATEMENT_BY_TYPE = "DELETE FROM VIDEO WHERE id = (SELECT MIN(id) FROM VIDEO WHERE type = ? ) AND (SELECT COUNT(id) FROM VIDEO WHERE type = ?) >= ? ;";
    public final static String DELETE_ALL_STATEMENT = "DELETE FROM VIDEO";
    public final static String SELECT_STATEMENT_COUNT_BY_TYPE = "SELECT COUNT(videoId) AS count FROM VIDEO WHERE type = ? ";

    public final static String TABLE = "VIDEO";

    public final static String ID = "id";
    public final static String VIDEO_ID = "videoId";
    public final static String CONTENT = "content";
    public final static String TYPE = "type";
    /**
     * Matches the alias in SELECT_STATEMENT_COUNT_BY_TYPE, so the count is read from the column
     * named count.
     */
    public final static String COUNT = "count";

    /**
     * VALUE, not the enum constant's name, is the string stored in the type column and bound to
     * the type placeholders; SAVED is stored as "Save".
     */
    public enum Type {
        LATER("Later"),
        SAVED("Save");

        public String VALUE;

        Type(String value) {
            VALUE = value;
        }
    }

}
