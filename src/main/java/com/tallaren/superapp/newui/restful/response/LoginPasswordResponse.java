/*
 * Decodes a password-login reply into a "data" string, a token and its expiry, all kept as raw
 * strings.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;

public class LoginPasswordResponse extends BaseResponse {

    @SerializedName("data")
    private String data;

    @SerializedName("token")
    private String token;

    /**
     * The JSON key uses an underscore, so the annotation maps "token_expired" onto this camel-case
     * field.
     */
    @SerializedName("token_expired")
    private String tokenExpired;

    public String getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public String getTokenExpired() {
        return tokenExpired;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpired(String tokenExpired) {
        this.tokenExpired = tokenExpired;
    }
}
