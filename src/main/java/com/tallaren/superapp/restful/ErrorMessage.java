/*
 * Gson maps the code, message and wrongtoken JSON keys onto these fields; a missing key leaves 0,
 * null or false.
 */
package com.tallaren.superapp.restful;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's "error" object of an API result.
 */
public class ErrorMessage implements Serializable {
    /**
     * A fixed serial version, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("wrongtoken")
    private boolean wrongtoken;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isWrongtoken() {
        return wrongtoken;
    }
}
