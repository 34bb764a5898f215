package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope of the newui API responses: a result code (200 on success) and a message. Subclasses
 * add their "data".
 */
public class BaseResponse implements Serializable {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public BaseResponse() {
    }

    public BaseResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
