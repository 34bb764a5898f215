package com.tallaren.superapp.restful.mosan.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the wallet (mosan) API with no payload: status code and message.
 */
public class BaseResponse implements Serializable {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
