/*
 * Holds a server time and a message. Both start as 0 and an empty string, so they are not null
 * unless a setter passes null.
 */
package com.tallaren.superapp.newui.restful.response;

public class UserDataForMusicResponse {

    private Long serverTime = 0L;
    private String message = "";

    public String getMessage() {
        return message;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }
}
