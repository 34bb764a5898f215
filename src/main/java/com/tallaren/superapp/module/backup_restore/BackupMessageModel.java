/*
 * Holds one message record as Gson binds it to and from JSON, each field under a key spelled
 * exactly like the field. It has no logic: values pass in and out unchanged, so any check on them
 * belongs to the code that fills or reads it.
 */
package com.tallaren.superapp.module.backup_restore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackupMessageModel {

    @SerializedName("sAvatar")
    @Expose
    String sAvatar;

    @SerializedName("sName")
    @Expose
    String sName;

    /**
     * A primitive long, so a key missing from the JSON leaves 0 instead of null; the int fields
     * cMode, status and readState read 0 the same way.
     */
    @SerializedName("t")
    @Expose
    long t;

    @SerializedName("tag")
    @Expose
    String tag;

    @SerializedName("pId")
    @Expose
    String pId;

    @SerializedName("to")
    @Expose
    String to;

    @SerializedName("from")
    @Expose
    String from;

    @SerializedName("reply")
    @Expose
    String reply;

    @SerializedName("body")
    @Expose
    String body;

    @SerializedName("cMode")
    @Expose
    int cMode;

    @SerializedName("svId")
    @Expose
    String svId;

    @SerializedName("status")
    @Expose
    int status;

    @SerializedName("readState")
    @Expose
    int readState;

    /**
     * Getters return the stored value as is, with no copy or null check; a String key absent from
     * the JSON yields null.
     */
    public String getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public int getReadState() {
        return readState;
    }

    public String getReply() {
        return reply;
    }

    public int getStatus() {
        return status;
    }

    public String getSvId() {
        return svId;
    }

    public long getT() {
        return t;
    }

    public String getTag() {
        return tag;
    }

    public String getTo() {
        return to;
    }

    public int getcMode() {
        return cMode;
    }

    public String getpId() {
        return pId;
    }

    public String getsAvatar() {
        return sAvatar;
    }

    public String getsName() {
        return sName;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSvId(String svId) {
        this.svId = svId;
    }

    public void setT(long t) {
        this.t = t;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setcMode(int cMode) {
        this.cMode = cMode;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setsAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }
}
