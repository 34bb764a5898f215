/*
 * Pairs the same three user identifiers as CurrentStarNumberRequest, under identical JSON keys,
 * with a long numberStar amount. It is Serializable and offers both a full constructor and an
 * empty one for setter-based construction.
 */
package com.tallaren.superapp.newui.restful.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeStarRequest implements Serializable {
    @SerializedName("user_app_id")
    private String user_app_id;
    @SerializedName("username")
    private String username;
    @SerializedName("userId")
    private String userId;

    /**
     * A long, so amounts beyond the int range fit; nothing here rejects zero or negative values.
     */
    @SerializedName("numberStar")
    private long numberStar;

    public long getNumberStar() {
        return numberStar;
    }

    public RechargeStarRequest(String user_app_id, String username, String userId, long numberStar) {
        this.user_app_id = user_app_id;
        this.username = username;
        this.userId = userId;
        this.numberStar = numberStar;
    }

    public void setNumberStar(long numberStar) {
        this.numberStar = numberStar;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * These accessors keep the underscore name, unlike CurrentStarNumberRequest's getUserAppId,
     * even though both classes map the field to the key user_app_id.
     */
    public String getUser_app_id() {
        return user_app_id;
    }

    public String getUsername() {
        return username;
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

    public RechargeStarRequest(){}
}
