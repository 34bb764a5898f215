package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope of the newui API responses: a result code (200 on success), a message and a
 * description. Subclasses add their "data".
 */
public class BaseResponse implements Serializable {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("desc")
    private String desc;

    public BaseResponse() {
    }

    /**
     * A response made locally, e.g. for a failed request: a code and its description.
     */
    public BaseResponse(int code, String desc) {
        this.code = code;
        this.desc = desc;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
