/*
 * Carries a code and a message as strings that start empty rather than null, though the setters
 * can still store null.
 */
package com.tallaren.superapp.newui.restful.response;

public final class LivestreamOTPResponse {
    private String code = "";

    private String message = "";

    public final String getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
