/*
 * Names the Channel table and its columns. The lookup binds channelId through a ? placeholder, and
 * the create statement keys rows by an integer id and stores timeNew as TEXT.
 */
package com.tallaren.superapp.database.constant;

public interface ChannelDataConstants {
    public static final String TABLE = "Channel";
    public static final String TIME_NEW = "timeNew";
    public static final String CONTENT = "content";
    public static final String CHANNEL_ID = "channelId";
    public static final String ID = "id";
    public static final String SELECT_STATEMENT_BY_CHANNEL_ID = "SELECT * FROM Channel WHERE channelId = ?";
    public static final String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS Channel (id INTEGER PRIMARY KEY, channelId TEXT, content TEXT, timeNew TEXT)";
}
