/*
 * Gathers a timestamp, user identifiers and avatar, a message, a streamerId and livestreamId, and
 * a long amountStar into one Serializable body whose JSON keys are fixed by @SerializedName. It
 * offers only the nine-argument constructor, so every field is supplied at creation, and setters
 * can adjust values afterwards.
 */
package com.tallaren.superapp.newui.restful.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendStarRequest implements Serializable {
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("user_app_id")
    private String user_app_id;
    @SerializedName("message")
    private String message;
    /**
     * Serialized as userName, not username as in RechargeStarRequest and CurrentStarNumberRequest;
     * the annotation, not the Java field name, decides the key.
     */
    @SerializedName("userName")
    private String username;
    @SerializedName("userId")
    private String userId;
    @SerializedName("streamerId")
    private long streamerId;
    @SerializedName("livestreamId")
    private long livestreamId;
    /**
     * Held as a long with no sign or range check here.
     */
    @SerializedName("amountStar")
    private long amountStar;

    /**
     * The key is avatar while the Java name is avatarUrl; the constructor's last argument lands
     * here.
     */
    @SerializedName("avatar")
    private String avatarUrl;

    /**
     * streamerId, livestreamId and amountStar are adjacent longs in positions six to eight, so
     * swapping them compiles silently and sends wrong values.
     */
    public SendStarRequest(long timestamp, String user_app_id, String message, String username, String userId, long streamerId, long livestreamId, long amountStar, String avatarUrl) {
        this.timestamp = timestamp;
        this.user_app_id = user_app_id;
        this.message = message;
        this.username = username;
        this.userId = userId;
        this.streamerId = streamerId;
        this.livestreamId = livestreamId;
        this.amountStar = amountStar;
        this.avatarUrl = avatarUrl;
    }

    public long getAmountStar() {
        return amountStar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getLivestreamId() {
        return livestreamId;
    }

    public String getMessage() {
        return message;
    }

    public long getStreamerId() {
        return streamerId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public String getUser_app_id() {
        return user_app_id;
    }

    public String getUsername() {
        return username;
    }

    public void setAmountStar(long amountStar) {
        this.amountStar = amountStar;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setLivestreamId(long livestreamId) {
        this.livestreamId = livestreamId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStreamerId(long streamerId) {
        this.streamerId = streamerId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUser_app_id(String user_app_id) {
        this.user_app_id = user_app_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
