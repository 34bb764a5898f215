/*
 * Holds one comment on a status as mapped by Gson, with its author, creation time, channel, status
 * value and total comment, like and share counters. The counters start at 0 and channel at
 * "android" until JSON or a setter replaces them. getAvatar and getUserName read through the
 * embedded UserInfo and return fixed placeholders when no user is attached, so callers can display
 * them without a null check.
 */
package com.tallaren.superapp.database.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Lưu thông tin bình luận status
 */
public class CommentStatusFeed implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    public String id;

    @SerializedName("comment")
    public String comment;

    /**
     * Defaults to "android", so a comment built locally reports that channel unless setChannel is
     * called.
     */
    @SerializedName("channel")
    public String channel = "android";

    @SerializedName("user")
    private UserInfo user;

    @SerializedName("created_at")
    public String created_at;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("status")
    private String status;

    @SerializedName("total_comment")
    private int total_comment = 0;

    @SerializedName("total_like")
    private int total_like = 0;

    public int getTotal_comment() {
        return total_comment;
    }

    public void setTotal_comment(int total_comment) {
        this.total_comment = total_comment;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getTotal_like() {
        return total_like;
    }

    public void setTotal_like(int total_like) {
        this.total_like = total_like;
    }

    public int getTotal_share() {
        return total_share;
    }

    public void setTotal_share(int total_share) {
        this.total_share = total_share;
    }

    /**
     * Declared after its accessors; like the other totals it starts at 0 and is filled from the
     * "total_share" key.
     */
    @SerializedName("total_share")
    private int total_share = 0;


    public CommentStatusFeed(){

    }

    /**
     * Returns an empty string when user is null, otherwise whatever UserInfo.getAvatar returns.
     */
    public String getAvatar(){
        if(user == null){
            return "";
        }
        return user.getAvatar();
    }
    /**
     * Returns "***" as the displayed name when no user is attached.
     */
    public String getUserName(){
        if(user == null){
            return "***";
        }
        return user.getNameUser();
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    /**
     * Lists every field except status.
     */
    @Override
    public String toString() {
        return "CommentStatusFeed{" +
                "id='" + id + '\'' +
                ", comment='" + comment + '\'' +
                ", channel='" + channel + '\'' +
                ", created_at='" + created_at + '\'' +
                ", user=" + user +
                ", total_comment=" + total_comment +
                ", total_like=" + total_like +
                ", total_share=" + total_share +
                '}';
    }
}
