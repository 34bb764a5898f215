/*
 * Serializable result of an OTP step: an int code, an error message and, with the three-argument
 * constructor, a session id.
 */
package com.tallaren.superapp.database.model.avno;

import java.io.Serializable;

public class ResultOtp implements Serializable {
    private String error_msg;
    private String session_id;
    private int code;

    /**
     * Leaves session_id null, so getSession_id returns null for results built this way.
     */
    public ResultOtp(int code, String error_msg) {
        this.code = code;
        this.error_msg = error_msg;
    }

    public ResultOtp(int code, String error_msg, String session_id) {
        this.code = code;
        this.error_msg = error_msg;
        this.session_id = session_id;
    }

    public ResultOtp() {
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getSession_id() {
        return session_id;
    }
}
