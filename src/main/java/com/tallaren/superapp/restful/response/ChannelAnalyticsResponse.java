/*
 * Extends the selfcare BaseResponse with the object under data, read as a ChannelAnalyticsModel.
 */
package com.tallaren.superapp.restful.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.selfcare.resful.response.BaseResponse;
import com.tallaren.superapp.restful.ChannelAnalyticsModel;

public class ChannelAnalyticsResponse extends BaseResponse {

    @Expose
    @SerializedName("data")
    private ChannelAnalyticsModel analytics;

    public ChannelAnalyticsModel getAnalytics() {
        return analytics;
    }
}
