/*
 * Holds a donation-payment reply read from JSON, where the keys data, code and message fill the
 * three fields. Getters read the fields, and setters let other code build or change a reply.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;

public final class PaymentDonateResponse {
    /**
     * Stays null when the reply has no data key.
     */
    @SerializedName("data")
    private PaymentDonateData data;

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;

    public final PaymentDonateData getData() {
        return data;
    }

    public final String getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }

    public final void setData(PaymentDonateData paymentDonateData) {
        data = paymentDonateData;
    }

    public final void setCode(String credentials) {
        code = credentials;
    }

    public final void setMessage(String credentials) {
        message = credentials;
    }


}
