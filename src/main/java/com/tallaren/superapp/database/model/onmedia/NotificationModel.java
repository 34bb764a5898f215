/*
 * Holds one notification about a feed post: an ActionLogApp action, the feed id and its
 * FeedContent, body text, tagged users, a number and UserInfo of the sender, a time, a status, a
 * row id, a sub-comment URL and a reply flag. Every field except active has only a getter. Java
 * serialization of an instance needs each non-null field's type to be Serializable as well.
 */
package com.tallaren.superapp.database.model.onmedia;

import com.tallaren.superapp.database.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationModel implements Serializable {
    private FeedModelOnMedia.ActionLogApp actionType;
    private int active;
    private String base64RowId;
    private String body;
    private FeedContent content;
    private String feedId;
    private ArrayList<TagLordeNix> listTag;
    private String msisdn;
    private boolean reply;
    private String status;
    private long time;
    private String urlSubComment;
    private UserInfo userInfo;

    public FeedModelOnMedia.ActionLogApp getActionType() {
        return actionType;
    }

    public int getActive() {
        return active;
    }

    /**
     * This is the only setter, so active is the one field that callers can change after the values
     * are filled.
     */
    public void setActive(int active) {
        this.active = active;
    }

    public String getBase64RowId() {
        return base64RowId;
    }

    public String getBody() {
        return body;
    }

    public FeedContent getContent() {
        return content;
    }

    public String getFeedId() {
        return feedId;
    }

    /**
     * Returns the stored list itself, or null when no tags were set, so callers check it before
     * iterating.
     */
    public ArrayList<TagLordeNix> getListTag() {
        return listTag;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public boolean isReply() {
        return reply;
    }

    public String getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public String getUrlSubComment() {
        return urlSubComment;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
