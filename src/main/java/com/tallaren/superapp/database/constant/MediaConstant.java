/*
 * Describes media_table, its columns, and the SQL to create, extend, read, empty and drop it.
 */
package com.tallaren.superapp.database.constant;

public class MediaConstant {

    public static final String TABLE = "media_table";

    public static final String SONG_ID = "song_id";

    public static final String NAME = "name";

    public static final String SINGER = "singer";

    public static final String IMAGE = "image_url";

    public static final String MEDIA_URL = "media_url";

    public static final String URL = "url";

    public static final String TYPE = "type";

    public static final String CRBT_CODE = "crbt_code";

    public static final String CRBT_PRICE = "crbt_price";

    /**
     * Where clause on song_id with a ? placeholder. song_id is not declared a primary key, so a
     * match may cover more than one row.
     */
    public static final String WHERE_ID = "song_id = ?";

    public static final String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS media_table (song_id INTEGER, name TEXT, singer TEXT, image_url TEXT, media_url TEXT, url TEXT, type INTEGER, crbt_code TEXT, crbt_price TEXT)";

    /**
     * These two statements add the crbt columns to a table created without them; SQLite rejects
     * each one if its column already exists.
     */
    public static final String ALTER_COLUMN_CRBT_CODE = "ALTER TABLE media_table ADD COLUMN crbt_code TEXT;";

    public static final String ALTER_COLUMN_CRBT_PRICE = "ALTER TABLE media_table ADD COLUMN crbt_price TEXT;";

    public static final String SELECT_ALL_STATEMENT = "SELECT * FROM media_table";

    /**
     * The caller appends the song id after the equals sign; song_id is INTEGER, so for example 12
     * gives WHERE song_id = 12.
     */
    public static final String SELECT_MEDIA_BY_ID_STATEMENT = "SELECT * FROM media_table WHERE song_id = ";

    public static final String DROP_STATEMENT = "DROP TABLE IF EXISTS media_table";

    public static final String DELETE_ALL_STATEMENT = "DELETE FROM media_table";
}
