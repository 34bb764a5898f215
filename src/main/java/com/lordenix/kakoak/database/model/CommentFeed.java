/*
 * Holds one feed comment with its like, comment and status counts kept as strings, with getters
 * that hide zero counts for display and helpers that raise the like and comment counts by one.
 */
package com.lordenix.kakoak.database.model;

import com.google.gson.annotations.SerializedName;
import com.lordenix.kakoak.util.Logger;

import java.io.Serializable;

public class CommentFeed implements Serializable {

    private final static String TAG = CommentFeed.class.getSimpleName();

    private static final long serialVersionUID = 1L;
    @SerializedName("_id")
    public String id;
    @SerializedName("comment")
    protected String comment;
    /**
     * The JSON key "id" fills this field, while "_id" fills the public id field.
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

    @Override
    public String toString() {
        return "CommentFeed [id=" + id + ", comment=" + comment + ", count_like_status="
            + count_like_status + ", count_comment_status=" + count_comment_status
            + ", count_status=" + count_status
            + "]";

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * A count of "0" is returned as an empty string so nothing is shown; any other text is
     * returned as it is.
     */
    public String getCount_like_status() {
        if ("0".equals(count_like_status))
            return "";
        return count_like_status;
    }

    public void setCount_like_status(String count_like_status) {
        this.count_like_status = count_like_status;
    }

    /**
     * Parses the stored count and stores it back one higher, so "41" becomes "42"; text that is
     * not a number is logged and left unchanged.
     */
    public void setCountLikeAdd() {
        try {
            long like = Long.parseLong(count_like_status) + 1;
            count_like_status = "" + like;
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
        }
    }

    public void setCountCommentAdd() {
        try {
            long comment = Long.parseLong(count_comment_status) + 1;
            count_comment_status = "" + comment;
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
        }
    }

    public String getCount_comment_status() {
        if ("0".equals(count_comment_status))
            return "";
        return count_comment_status;
    }
    /**
     * Returns the count as a number instead of display text, or 0 when the stored text is null or
     * cannot be parsed.
     */
    public long getCountCommentStatus() {
        try{
            return Long.parseLong(count_comment_status);
        }catch (Exception e){
            Logger.error(TAG, "Exception", e);
        }
        return 0;
    }

    public void setCount_comment_status(String count_comment_status) {
        this.count_comment_status = count_comment_status;
    }

    /**
     * Unlike the other count getters, a zero here becomes a single space rather than an empty
     * string.
     */
    public String getCount_status() {
        if ("0".equals(count_status))
            return " ";
        return count_status;
    }

    public void setCount_status(String count_status) {
        this.count_status = count_status;
    }

}
