/*
 * Holds one ad entry that Gson reads from JSON, with each field bound to its key through
 * @SerializedName. A single integer code decides how the ad is acted on. Callers branch on isSMS()
 * or isDeeplink(), which read that code, rather than on the raw number. They then use either the
 * SMS fields or the deeplink string. Implementing Serializable lets a whole instance pass through
 * Java serialization.
 */
package com.tallaren.superapp.model.tab_video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdsRegisterVip implements Serializable {

    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("command")
    private String command;
    @SerializedName("confirmString")
    private String confirmString;
    @SerializedName("content")
    private String content;
    @SerializedName("countClick")
    private int countClick;
    @SerializedName("dateLastClick")
    private long dateLastClick;
    @SerializedName("deeplink")
    private String deeplink;
    /**
     * The JSON key is numClick, but the Java name and its accessors say numberShowDialog, so
     * renaming either side breaks the binding. It is a separate value from countClick, which reads
     * the key countClick.
     */
    @SerializedName("numClick")
    private int numberShowDialog;
    @SerializedName("smsCodes")
    private String smsCodes;
    @SerializedName("smsCommand")
    private String smsCommand;
    @SerializedName("title")
    private String title;
    @SerializedName("titleButton")
    private String titleButton;

    // Type of ads
    @SerializedName("isSMS")
    private int isSMS;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCommand() {
        return command;
    }

    public String getConfirmString() {
        return confirmString;
    }

    public String getContent() {
        return content;
    }

    public int getCountClick() {
        return countClick;
    }

    public long getDateLastClick() {
        return dateLastClick;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public int getNumberShowDialog() {
        return numberShowDialog;
    }

    public String getSmsCodes() {
        return smsCodes;
    }

    public String getSmsCommand() {
        return smsCommand;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleButton() {
        return titleButton;
    }

    /**
     * True only for code 2, and any other code gives false. It tests the type code, not whether
     * the deeplink string is set.
     */
    public boolean isDeeplink() {
        return isSMS == 2;
    }

    public boolean isSMS() {
        return isSMS == 1;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setConfirmString(String confirmString) {
        this.confirmString = confirmString;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountClick(int countClick) {
        this.countClick = countClick;
    }

    public void setDateLastClick(long dateLastClick) {
        this.dateLastClick = dateLastClick;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setNumberShowDialog(int numberShowDialog) {
        this.numberShowDialog = numberShowDialog;
    }

    /**
     * Stores the raw code as given, so any value other than 1 or 2 makes the ad match neither type
     * check.
     */
    public void setSMS(int SMS) {
        isSMS = SMS;
    }

    public void setSmsCodes(String smsCodes) {
        this.smsCodes = smsCodes;
    }

    public void setSmsCommand(String smsCommand) {
        this.smsCommand = smsCommand;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleButton(String titleButton) {
        this.titleButton = titleButton;
    }
}
