/*
 * Holds a comment on a status together with like, comment and status counters, kept as strings as
 * they arrive from JSON. The numeric helpers parse these strings, and the display getters turn a
 * count of "0" into an empty string so that nothing is shown. Increments work in place by parsing,
 * adding one and writing the string back.
 */
package com.tallaren.superapp.database.model;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.util.Log;

import java.io.Serializable;

/**
 * Lưu thông tin bình luận status
 */
public class CommentFeed implements Serializable {
    private final static String TAG = CommentFeed.class.getSimpleName();
    private static final long serialVersionUID = 1L;
    @SerializedName("comment")
    protected String comment;
    /**
     * Mapped from the "id" key, while getId and setId work on the separate id field mapped from
     * "_id".
     */
    @SerializedName("id")
    protected String st_id = "";
    @SerializedName("count_like_status")
    private String count_like_status = "0";
    @SerializedName("count_comment_status")
    private String count_comment_status = "0";
    @SerializedName("count_status")
    private String count_status = "0";
    public CommentFeed() {

    }

    @SerializedName("_id")
    public String id;

    public String getComment() {
        return comment;
    }

    /**
     * Returns 0 and logs the exception when the stored string is null or not a whole number.
     */
    public long getCountCommentStatus() {
        try {
            return Long.parseLong(count_comment_status);
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
        return 0;
    }

    public String getCount_comment_status() {
        if("0".equals(count_comment_status)) {
            return "";
        }
        return count_comment_status;
    }

    public String getCount_like_status() {
        if("0".equals(count_like_status)) {
            return "";
        }
        return count_like_status;
    }

    /**
     * Unlike the other display getters, a zero count here yields a single space rather than an
     * empty string.
     */
    public String getCount_status() {
        if("0".equals(count_status)) {
            return " ";
        }
        return count_status;
    }

    public String getId() {
        return id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Parses, adds one and stores the result back as text, so "41" becomes "42"; if parsing fails
     * the counter is left unchanged and the error is logged.
     */
    public void setCountCommentAdd() {
        try {
            long currentComment = Long.parseLong(count_comment_status)+1;
            count_comment_status = currentComment+"";
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
    }

    public void setCountLikeAdd() {
        try {
            long currentLike = Long.parseLong(count_like_status)+1;
            count_like_status = currentLike+"";
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
    }

    public void setCount_comment_status(String count_comment_status) {
        this.count_comment_status = count_comment_status;
    }

    public void setCount_like_status(String count_like_status) {
        this.count_like_status = count_like_status;
    }

    public void setCount_status(String count_status) {
        this.count_status = count_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "CommentFeed [id=" + id + ", comment=" + comment + ", count_like_status=" + count_like_status + ", " +
                "count_comment_status=" + count_comment_status + ", count_status=" + count_status + "]";
    }

}
