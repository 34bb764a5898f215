/*
 * Holds three user identifiers as a Serializable request body, with @SerializedName fixing each
 * JSON key so renaming a field does not change the serialized form. Instances come from the
 * three-argument constructor or from the empty one followed by setters.
 */
package com.tallaren.superapp.newui.restful.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrentStarNumberRequest implements Serializable {
    @SerializedName("user_app_id")
    private String user_app_id;
    @SerializedName("username")
    private String username;
    @SerializedName("userId")
    private String userId;
    public CurrentStarNumberRequest(String user_app_id, String username, String userId) {
        this.user_app_id = user_app_id;
        this.username = username;
        this.userId = userId;
    }

    public String getUserAppId() {
        return user_app_id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUserAppId(String userAppId) {
        this.user_app_id = userAppId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    /**
     * Leaves all three fields null until setters run.
     */
    public CurrentStarNumberRequest(){

    }
}
