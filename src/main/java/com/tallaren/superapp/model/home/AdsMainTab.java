/*
 * A Gson-mapped, Serializable model of a tab promotion. It carries content and title text, button
 * and confirmation labels, SMS codes and commands, a campaign id, the tab id and type, and a
 * validity window. isEnable turns the content and the window into one on or off answer, checked
 * against the device clock at each call. isSMS turns the raw int flag into a boolean.
 * startTimeLong and endTimeLong have no getters or setters, so only Gson's reflection sets them.
 * tabId and tabType have getters but no setters.
 */
package com.tallaren.superapp.model.home;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.util.Utilities;

import java.io.Serializable;

public class AdsMainTab implements Serializable {
    @SerializedName("content")
    private String content;

    @SerializedName("btnOk")
    private String buttonOk;

    @SerializedName("title")
    private String title;

    /**
     * This is a raw int flag. Only the value 1 counts as true in isSMS().
     */
    @SerializedName("isSMS")
    private int isSMS;

    @SerializedName("smsCodes")
    private String smsCodes;

    @SerializedName("smsCommand")
    private String smsCommand;
    @SerializedName("command")
    private String command;

    @SerializedName("campId")
    private int campId;

    @SerializedName("confirmString")
    private String confirmString;

    @SerializedName("btnConfirmOk")
    private String buttonConfirmOk;

    @SerializedName("btnConfirmCancel")
    private String buttonConfirmCancel;
    @SerializedName("titleButton")
    private String titleButton;

    @SerializedName("btnCancel")
    private String buttonCancel;

    @SerializedName("tab_id")
    private String tabId;

    @SerializedName("tab_type")
    private String tabType;

    /**
     * Epoch milliseconds, because it is compared with System.currentTimeMillis().
     */
    @SerializedName("lStartTime")
    private long startTimeLong;

    /**
     * A missing lEndTime leaves this at 0, so isEnable returns false at any current time after the
     * epoch.
     */
    @SerializedName("lEndTime")
    private long endTimeLong;

    public String getButtonCancel() {
        return buttonCancel;
    }

    public String getButtonConfirmCancel() {
        return buttonConfirmCancel;
    }

    public String getButtonConfirmOk() {
        return buttonConfirmOk;
    }

    public String getButtonOk() {
        return buttonOk;
    }

    public int getCampId() {
        return campId;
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

    public int getIsSMS() {
        return isSMS;
    }

    public String getSmsCodes() {
        return smsCodes;
    }

    public String getSmsCommand() {
        return smsCommand;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTabType() {
        return tabType;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleButton() {
        return titleButton;
    }

    /**
     * The window is inclusive at both ends. With content "x", start 1000, end 5000 and a clock
     * reading of 3000 or of exactly 5000, the result is true. At 5001 it is false, and so is any
     * time when start is greater than end.
     */
    public boolean isEnable(){
        long currentTime = System.currentTimeMillis();

        // The content test runs first, and && skips the time comparison when it fails.
        return Utilities.notEmpty(getContent()) && (startTimeLong <= currentTime && currentTime <= endTimeLong);
    }

    /**
     * Unlike getIsSMS, this collapses the flag, so a value of 2 reads as false.
     */
    public boolean isSMS() {
        return isSMS == 1;
    }

    public void setButtonCancel(String buttonCancel) {
        this.buttonCancel = buttonCancel;
    }

    public void setButtonConfirmCancel(String buttonConfirmCancel) {
        this.buttonConfirmCancel = buttonConfirmCancel;
    }

    public void setButtonConfirmOk(String buttonConfirmOk) {
        this.buttonConfirmOk = buttonConfirmOk;
    }

    public void setButtonOk(String buttonOk) {
        this.buttonOk = buttonOk;
    }

    public void setCampId(int campId) {
        this.campId = campId;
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

    public void setIsSMS(int isSMS) {
        this.isSMS = isSMS;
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

    /**
     * Button labels, tab fields and the time window are left out, so two instances can print the
     * same and still differ.
     */
    @Override
    public String toString() {
        return "AdsMainTab{" +
                "smsCodes='" + smsCodes + '\'' +
                ", smsCommand='" + smsCommand + '\'' +
                ", isSMS=" + isSMS +
                ", command='" + command + '\'' +
                ", confirmString='" + confirmString + '\'' +
                ", titleButton='" + titleButton + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", campId=" + campId +
                '}';
    }
}
