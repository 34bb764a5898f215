/*
 * Decodes a recharge history reply into a string code and message plus a list of HistoryRecharge
 * entries. Each entry describes one payment with its star amount, price, payer details, outcome
 * and payment type. The list is returned as stored, so it is null when the reply carries no "data"
 * key.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryRechargeResponse {

    @SerializedName("code")
    String code;
    @SerializedName("message")
    String message;

    /**
     * Unannotated, so it binds to the JSON key named "data".
     */
    private List<HistoryRecharge> data;

    public String getCode() {
        return code;
    }

    public List<HistoryRecharge> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<HistoryRecharge> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class HistoryRecharge {

        /**
         * Boxed Integer, so a missing or null "amountStar" stays null, and auto-unboxing it at a
         * call site would throw NullPointerException.
         */
        @SerializedName("amountStar")
        Integer amountStar;

        @SerializedName("avatar")
        String avatar;

        /**
         * Kept as the raw string from the reply; nothing here parses it into a date.
         */
        @SerializedName("createdAt")
        String createdAt;

        @SerializedName("msisdn")
        String msisdn;

        /**
         * A primitive double, so a missing price reads as 0.0 rather than null.
         */
        @SerializedName("price")
        double price;

        @SerializedName("success")
        boolean success;

        @SerializedName("typePay")
        int typePay;

        @SerializedName("userName")
        String userName;

        public Integer getAmountStar() {
            return amountStar;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Named getSuccess rather than isSuccess; it returns false when the reply omits the flag.
         */
        public boolean getSuccess() {
            return success;
        }

        public int getTypePay() {
            return typePay;
        }

        public String getUserName() {
            return userName;
        }

        public void setAmountStar(Integer amountStar) {
            this.amountStar = amountStar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMsisdn(String msisdn) {
            this.msisdn = msisdn;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setTypePay(int typePay) {
            this.typePay = typePay;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

}
