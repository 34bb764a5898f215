/*
 * Holds one record of fourteen fields as Gson binds it to and from JSON, each under a key equal to
 * its field name; there is no logic, only stored values passed through getters and setters.
 */
package com.tallaren.superapp.module.backup_restore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackupThreadMessageModel {

    @SerializedName("svId")
    @Expose
    String svId;

    @SerializedName("state")
    @Expose
    int state;

    @SerializedName("type")
    @Expose
    int type;

    @SerializedName("unread")
    @Expose
    int unread;

    @SerializedName("cls")
    @Expose
    int cls;

    /**
     * Stored as an int, not a boolean, so the JSON must hold a number here; a JSON true or false
     * would not parse into it, and a missing key reads 0.
     */
    @SerializedName("isStranger")
    @Expose
    int isStranger;

    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("draft")
    @Expose
    String draft;

    /**
     * pin is a String, not a number, so a missing key gives null rather than 0.
     */
    @SerializedName("pin")
    @Expose
    String pin;

    /**
     * Primitive longs: absent keys leave 0, never null.
     */
    @SerializedName("tDraft")
    @Expose
    long tDraft;

    @SerializedName("tChange")
    @Expose
    long tChange;

    @SerializedName("avt")
    @Expose
    String avt;

    /**
     * numbers and admins are single Strings; Gson does no splitting, so any inner structure is
     * read and written by the callers.
     */
    @SerializedName("numbers")
    @Expose
    String numbers;

    @SerializedName("admins")
    @Expose
    String admins;

    public int getCls() {
        return cls;
    }

    public int getIsStranger() {
        return isStranger;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getUnread() {
        return unread;
    }

    public long gettChange() {
        return tChange;
    }

    public long gettDraft() {
        return tDraft;
    }

    public String getAdmins() {
        return admins;
    }

    public String getAvt() {
        return avt;
    }

    public String getDraft() {
        return draft;
    }

    public String getName() {
        return name;
    }

    public String getNumbers() {
        return numbers;
    }

    public String getPin() {
        return pin;
    }

    public String getSvId() {
        return svId;
    }

    public void setAdmins(String admins) {
        this.admins = admins;
    }

    public void setAvt(String avt) {
        this.avt = avt;
    }

    public void setCls(int cls) {
        this.cls = cls;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setIsStranger(int isStranger) {
        this.isStranger = isStranger;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSvId(String svId) {
        this.svId = svId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void settChange(long tChange) {
        this.tChange = tChange;
    }

    public void settDraft(long tDraft) {
        this.tDraft = tDraft;
    }
}
