/*
 * Bundles user, app and device identifiers with a livestream id, a timeNotification value and an
 * int type into a Serializable body whose JSON keys come from @SerializedName. It can be built in
 * one call with the seven-argument constructor or field by field from the empty one.
 */
package com.tallaren.superapp.newui.restful.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationLivestreamRequest implements Serializable {
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    /**
     * The JSON key is liveStreamId with a capital S, while the field and its accessors spell
     * livestreamId; keep the annotation when renaming so the serialized key stays unchanged.
     */
    @SerializedName("liveStreamId")
    private long livestreamId;
    @SerializedName("appId")
    private String appId;
    @SerializedName("deviceId")
    private String deviceId;
    /**
     * Stored and sent exactly as the caller passes it; this class does no conversion or validation
     * of the value.
     */
    @SerializedName("timeNotification")
    private long timeNotification;
    /**
     * Sent as a bare int with no range check; it reads 0 after the empty constructor, as do both
     * long fields.
     */
    @SerializedName("type")
    private int type;

    public NotificationLivestreamRequest(){

    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getLivestreamId() {
        return livestreamId;
    }

    public long getTimeNotification() {
        return timeNotification;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLivestreamId(long livestreamId) {
        this.livestreamId = livestreamId;
    }

    public void setTimeNotification(long timeNotification) {
        this.timeNotification = timeNotification;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public NotificationLivestreamRequest(String userId, String userName, long livestreamId, String appId, String deviceId, long timeNotification, int type) {
        this.userId = userId;
        this.userName = userName;
        this.livestreamId = livestreamId;
        this.appId = appId;
        this.deviceId = deviceId;
        this.timeNotification = timeNotification;
        this.type = type;
    }
}
