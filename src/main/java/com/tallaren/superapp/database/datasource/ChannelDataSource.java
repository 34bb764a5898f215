/*
 * Caches one JSON snapshot per video channel in the Channel table, keyed by channelId, with the
 * channel's last publish time stored as text in timeNew. saveTimeNewChannel reads the stored time
 * through getTimeNewChannel, then replaces the row by deleting and reinserting it. All exceptions
 * are swallowed without logging, so a failure leaves the previous row or no row.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ChannelDataConstants;
import com.tallaren.superapp.model.tab_video.Channel;

final public class ChannelDataSource implements ChannelDataConstants {

    private SQLiteDatabase databaseWrite;
    private SQLiteDatabase databaseRead;
    private Gson gson;

    private static ChannelDataSource mInstance;

    /**
     * Gson and both database handles are set only if the application instance exists. Otherwise
     * they stay null, and every public method returns early or returns 0.
     */
    private ChannelDataSource() {
        if (ApplicationController.self() != null) {
            this.gson = new Gson();
            this.databaseRead = ReengSQLiteHelper.getMyReadableDatabase();
            this.databaseWrite = ReengSQLiteHelper.getMyWritableDatabase();
        }
    }

    public static synchronized ChannelDataSource getInstance() {
        if (mInstance == null) mInstance = new ChannelDataSource();
        return mInstance;
    }

    public void deleteChannel(String id) {
        try {
            if (databaseWrite == null) return;
            String whereClause = "channelId = ?";
            String[] whereArgs = new String[]{id};
            databaseWrite.delete("Channel", whereClause, whereArgs);
        } catch (Exception e) {
        }
    }

    /**
     * Returns 0 when the channel has no row, when the database is unavailable, or when the stored
     * text cannot be parsed as a long, so 0 means no known time.
     */
    public long getTimeNewChannel(String id) {
        long timeNews = 0;
        Cursor cursor = null;
        try {
            if (databaseRead == null) return 0;
            cursor = databaseRead.rawQuery("SELECT * FROM Channel WHERE channelId = ?", new String[]{id});
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                timeNews = Long.valueOf(cursor.getString(cursor.getColumnIndex("timeNew")));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return timeNews;
    }

    public void saveTimeNewChannel(Channel channel) {
        try {
            if (channel == null || databaseWrite == null) return;
            String id = channel.getId();
            long timeOld = getTimeNewChannel(id);
            // Skips an unfollowed channel whose publish time is older than the stored one, and
            // always writes a followed channel. For example, with 200 stored, an unfollowed
            // channel at 150 returns here, while one at 200 goes on, since 200 < 200 is false.
            if (!channel.isFollow() && channel.getLastPublishVideo() < timeOld) return;
            // Removing the old row first leaves a single row for getTimeNewChannel to read for
            // this channel.
            deleteChannel(id);

            ContentValues values = new ContentValues();
            values.put("channelId", id);
            values.put("content", gson.toJson(channel));
            // Stored as text; getTimeNewChannel parses it back with Long.valueOf.
            values.put("timeNew", channel.getLastPublishVideo() + "");
            databaseWrite.insert("Channel", null, values);
        } catch (Exception e) {
        }
    }
}
