/*
 * Decodes an OTP request reply into a string status code, a message and a RequestIdCp object whose
 * requestIdCp string is read from the nested JSON.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;

public class GetOtpMpsResponse {

    @SerializedName("code")
    private String code;

    /**
     * No annotation here, so the JSON key must be the field name "data".
     */
    private RequestIdCp data;

    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public RequestIdCp getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(RequestIdCp data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing response.
     */
    public class RequestIdCp {

        @SerializedName("requestIdCp")
        String requestIdCp;

        public String getRequestIdCp() {
            return requestIdCp;
        }

        public void setRequestIdCp(String requestIdCp) {
            this.requestIdCp = requestIdCp;
        }
    }
}
