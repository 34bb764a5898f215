/*
 * Gson model for one channel's earnings summary, exposed only through getters once deserialized.
 * Every field carries @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still
 * fills each of them from its snake_case JSON key.
 */
package com.tallaren.superapp.restful;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChannelAnalyticsModel implements Serializable {

    @SerializedName("channel_id")
    @Expose
    private String channelId;

    @SerializedName("channel_name")
    @Expose
    private String channelName;

    @SerializedName("msisdn")
    @Expose
    private String msisdn;

    /**
     * Parsed as a double, so money totals keep fractional parts but are subject to binary rounding
     * when summed or compared.
     */
    @SerializedName("total_money")
    @Expose
    private double totalMoney;

    @SerializedName("total_view_paid")
    @Expose
    private long totalViewPaid;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public long getTotalViewPaid() {
        return totalViewPaid;
    }
}
