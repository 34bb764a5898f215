/*
 * Adds to BaseResponse a from string and a sent list of strings, filled from the JSON keys of the
 * same names.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SentInviteResponse extends BaseResponse {
    @SerializedName("from")
    private String from;
    @SerializedName("sent")
    private ArrayList<String> sent;

    public String getFrom() {
        return from;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getSent() {
        return sent;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSent(ArrayList<String> sent) {
        this.sent = sent;
    }
}
