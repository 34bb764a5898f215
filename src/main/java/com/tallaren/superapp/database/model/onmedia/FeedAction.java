/*
 * Serializable record of a user action on a feed item: comment text, local comment id, like flag,
 * like and comment counts, a tag list, a reply flag, two timestamps and the acting user. The
 * four-argument constructor builds a fresh UserInfo carrying only the msisdn. The empty
 * constructor leaves userInfo null, so callers of getUserInfo must handle both cases.
 */
package com.tallaren.superapp.database.model.onmedia;

import com.tallaren.superapp.database.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedAction implements Serializable {
    private String base64RowId;
    private String comment;
    private String idCmtLocal;
    /**
     * An int flag rather than a boolean; this class does not limit it to 0 or 1.
     */
    private int isLike;
    private ArrayList<TagLordeNix> listTag;
    private int numberCmt;
    private int numberLike;
    private boolean replyCmt;
    /**
     * Write-only in this class: setTimeServer exists but no method reads timeServer back.
     */
    private long timeServer;
    private long timeStamp;
    private UserInfo userInfo;

    /**
     * Other UserInfo fields keep whatever its no-arg constructor gives them; counts and flags here
     * start at 0 and false.
     */
    public FeedAction(String msisdn, String comment, long timeStamp, long timeServer) {
        this.userInfo = new UserInfo();
        this.userInfo.setMsisdn(msisdn);
        this.comment = comment;
        this.timeStamp = timeStamp;
        this.timeServer = timeServer;
    }

    public FeedAction() {
    }

    public String getBase64RowId() {
        return base64RowId;
    }

    public void setBase64RowId(String base64RowId) {
        this.base64RowId = base64RowId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getIdCmtLocal() {
        return idCmtLocal;
    }

    public void setIdCmtLocal(String idCmtLocal) {
        this.idCmtLocal = idCmtLocal;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public ArrayList<TagLordeNix> getListTag() {
        return listTag;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible through
     * getListTag.
     */
    public void setListTag(ArrayList<TagLordeNix> listTag) {
        this.listTag = listTag;
    }

    public int getNumberCmt() {
        return numberCmt;
    }

    public void setNumberCmt(int numberCmt) {
        this.numberCmt = numberCmt;
    }

    public int getNumberLike() {
        return numberLike;
    }

    public void setNumberLike(int numberLike) {
        this.numberLike = numberLike;
    }

    public boolean isReplyCmt() {
        return replyCmt;
    }

    public void setReplyCmt(boolean replyCmt) {
        this.replyCmt = replyCmt;
    }

    public void setTimeServer(long timeServer) {
        this.timeServer = timeServer;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
