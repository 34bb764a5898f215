/*
 * Serializable record for one point-earning item or mission, holding display text, links, point
 * values and a mission status. Only balance, desc, giftType, itemPoint, itemType, labelButton,
 * missionStatus and title have setters. The other fields can only be read, so they keep Java
 * defaults (null or 0) unless written by means outside this class.
 */
package com.tallaren.superapp.database.model.game;

import java.io.Serializable;

public class AccumulatePointItem implements Serializable {
    private String appId;
    /**
     * Held as text, unlike the int itemPoint, so callers must parse it before any arithmetic; a
     * null or non-numeric value is not checked here.
     */
    private String balance;
    private String createdDate;
    private String deepLink;
    private String desc;
    private int giftType;
    private String icon;
    private long id;
    private int itemPoint;
    private int itemType;
    private String labelButton;
    private String missionStatus;
    private String missionType;
    /**
     * Also text rather than a number; nothing in this class derives it from itemPoint or itemPoint
     * from it.
     */
    private String point;
    private String title;
    private int type;
    private String unit;

    public String getAppId() {
        return appId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public int getItemPoint() {
        return itemPoint;
    }

    public void setItemPoint(int itemPoint) {
        this.itemPoint = itemPoint;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLabelButton() {
        return labelButton;
    }

    public void setLabelButton(String labelButton) {
        this.labelButton = labelButton;
    }

    public String getMissionStatus() {
        return missionStatus;
    }

    public void setMissionStatus(String missionStatus) {
        this.missionStatus = missionStatus;
    }

    public String getMissionType() {
        return missionType;
    }

    public String getPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Three action constants declared alongside the item; nothing in this class reads or stores
     * them.
     */
    public enum ACTION {
        CONFIRM, INSTALLED, REGISTER
    }
}
