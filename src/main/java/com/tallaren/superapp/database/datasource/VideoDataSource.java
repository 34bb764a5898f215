/*
 * Stores Video objects as JSON in the SQLite table VIDEO, tagged with a type string, and uses it
 * for two per-user lists: watch later and saved. A single shared instance holds a readable and a
 * writable handle from the application's helper. Each list goes through the same generic get,
 * insert and delete methods, keyed by videoId and type. Inserting into a list is always preceded
 * by deleteVideoLast, which keeps each type at no more than LIMIT_DATA rows. Reads first purge
 * rows stored with an empty videoId.
 */
package com.tallaren.superapp.database.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.VideoConstant;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public final class VideoDataSource {

    private static final String TAG = VideoDataSource.class.getSimpleName();
    /**
     * Row cap per type. deleteVideoLast removes the oldest row only once this many are stored, so
     * the insert that follows leaves at most this many.
     */
    private static final int LIMIT_DATA = 50;
    private static VideoDataSource mInstance;
    private SQLiteDatabase databaseRead;
    private SQLiteDatabase databaseWrite;
    /**
     * Serializes whole Video objects into the content column and parses them back on read.
     */
    private Gson gson = new Gson();

    private VideoDataSource(ApplicationController application) {
        databaseRead = application.getReengSQLiteHelper().getMyReadableDatabase();
        databaseWrite = application.getReengSQLiteHelper().getMyWritableDatabase();
    }

    public static synchronized VideoDataSource getInstance(ApplicationController application) {
        if (mInstance == null) {
            mInstance = new VideoDataSource(application);
        }
        return mInstance;
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public ArrayList<Video> getAllVideoByType(String type) {
        return getVideosByType(type);
    }

    /**
     * Purges rows with an empty videoId before reading. Rows come back newest first because of
     * ORDER BY ID DESC. Returns null only when there is no read handle. An exception is swallowed
     * and yields whatever was collected so far.
     */
    private ArrayList<Video> getVideosByType(String type) {
        ArrayList<Video> videos = new ArrayList<>();
        Cursor cursor = null;
        deleteAllVideoEmpty();
        try {
            if (databaseRead == null) {
                return null;
            }
            cursor = databaseRead.rawQuery("SELECT * FROM VIDEO WHERE type = ? ORDER BY ID DESC", new String[]{type});
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String content = (cursor.getString(cursor.getColumnIndex("content")));
                        Video video = gson.fromJson(content, Video.class);
                        // A stored row whose JSON has an empty id is deleted by its id and type
                        // while the cursor is still open, and is left out of the result. Rows
                        // whose JSON parses to null are skipped.
                        if (video != null && TextUtils.isEmpty(video.getId())) {
                            deleteVideo(video, type);
                        } else if (video != null) {
                            videos.add(video);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
        return videos;
    }

    private Video getVideo(Video video, VideoConstant.Type type) {
        return getVideo(video, type.VALUE);
    }

    /**
     * Reads only the first, newest matching row, so it returns a single Video even if duplicates
     * exist. A missing row gives null.
     */
    private Video getVideo(Video video, String type) {
        Cursor cursor = null;
        Video result = null;
        try {
            if (databaseRead == null) {
                return null;
            }
            cursor = databaseRead.rawQuery("SELECT * FROM VIDEO WHERE videoId = ? AND type = ? ORDER BY ID DESC",
                    new String[]{video.getId(), type});
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    String content = (cursor.getString(cursor.getColumnIndex("content")));
                    result = gson.fromJson(content, Video.class);
                }
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    private void insertVideo(Video video, VideoConstant.Type type) {
        insertVideo(video, type.VALUE);
    }

    /**
     * Stores the video's id separately in videoId so lookups and deletes can match on it without
     * parsing the JSON.
     */
    private void insertVideo(Video video, String type) {
        try {
            if (databaseWrite == null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("videoId", video.getId());
            values.put("type", type);
            values.put("content", gson.toJson(video));
            databaseWrite.insert("VIDEO", null, values);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void deleteVideo(Video video, VideoConstant.Type type) {
        deleteVideo(video, type.VALUE);
    }

    private void deleteVideo(Video video, String type) {
        try {
            if (databaseWrite == null) {
                return;
            }
            databaseWrite.delete("VIDEO", "videoId = ? AND type = ?",
                    new String[]{video.getId(), type});
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void deleteAllVideoEmpty() {
        try {
            if (databaseWrite == null) {
                return;
            }
            // Binds an empty string, so only rows whose videoId is exactly empty are removed, not
            // rows where it is NULL.
            databaseWrite.delete("VIDEO", "videoId = ? ", new String[]{""});
        } catch (Exception e) {
        }
    }

    // Removes the oldest row of this type once LIMIT_DATA rows are stored
    private void deleteVideoLast(String type) {
        try {
            if (databaseWrite == null) {
                return;
            }
            // The delete runs only when the type's count has reached the limit. For example, with
            // 50 LATER rows, the row with the smallest id is removed, leaving 49, and the caller's
            // insert brings the count back to 50. With 49 rows, nothing is deleted.
            String sql = "DELETE FROM VIDEO WHERE id = (SELECT MIN(id) FROM VIDEO WHERE type" +
                    " = ? ) AND (SELECT COUNT(id) FROM VIDEO WHERE type = ?) >= ? ;";
            databaseWrite.execSQL(sql, new Object[]{type, type, LIMIT_DATA});
        } catch (Exception e) {
        }
    }

    /*Video watch later*/
    private Video getVideoWatchLater(Video video) {
        return getVideo(video, VideoConstant.Type.LATER);
    }

    private void insertVideoWatchLater(Video video) {
        insertVideo(video, VideoConstant.Type.LATER);
    }

    private void deleteVideoWatchLater(Video video) {
        deleteVideo(video, VideoConstant.Type.LATER);
    }

    public boolean isWatchLater(Video video) {
        // True as soon as any stored row matches this video's id with the LATER type.
        return getVideoWatchLater(video) != null ? true : false;
    }

    /**
     * Acts on the flag already set on the Video rather than on what is stored. When the flag is
     * set it trims then inserts; otherwise it deletes the LATER row.
     */
    public void addOrRemoveWatchLater(Video video) {
        if (video.isWatchLater()) {
            deleteVideoLast(VideoConstant.Type.LATER.VALUE);
            insertVideoWatchLater(video);
        } else {
            deleteVideoWatchLater(video);
        }
    }

    /**
     * Checks the database first, so a video already in the list is not inserted again.
     */
    public void watchLaterVideoFromMenu(Video video) {
        if (!isWatchLater(video)) {
            deleteVideoLast(VideoConstant.Type.LATER.VALUE);
            insertVideoWatchLater(video);
        }
    }

    /*Video save*/
    private Video getVideoSave(Video video) {
        return getVideo(video, VideoConstant.Type.SAVED);
    }

    private void insertVideoSave(Video video) {
        insertVideo(video, VideoConstant.Type.SAVED);
    }

    private void deleteVideoSave(Video video) {
        deleteVideo(video, VideoConstant.Type.SAVED);
    }

    public boolean isSave(Video video) {
        return getVideoSave(video) != null ? true : false;
    }

    /**
     * Same flow as addOrRemoveWatchLater, but with the SAVED type and driven by the video's isSave
     * flag.
     */
    public void saveOrUnSaveVideo(Video video) {
        if (video.isSave()) {
            deleteVideoLast(VideoConstant.Type.SAVED.VALUE);
            insertVideoSave(video);
        } else {
            deleteVideoSave(video);
        }
    }

    /**
     * Inserts only when no SAVED row exists for this video, trimming the oldest saved row first if
     * the limit is reached.
     */
    public void saveVideoFromMenu(Video video) {
        if (!isSave(video)) {
            deleteVideoLast(VideoConstant.Type.SAVED.VALUE);
            insertVideoSave(video);
        }
    }
}
