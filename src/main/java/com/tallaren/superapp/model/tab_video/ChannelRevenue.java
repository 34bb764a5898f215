/*
 * Holds one channel revenue row read from JSON: a time range, a points value and a title, all kept
 * as strings and read and written through accessors. ChannelStatistical carries a list of these
 * rows.
 */
package com.tallaren.superapp.model.tab_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChannelRevenue implements Serializable {

    @Expose
    @SerializedName("rangeTime")
    private String rangeTime;
    @Expose
    @SerializedName("spoint")
    private String spoint;
    @Expose
    @SerializedName("title")
    private String title;

    public String getRangeTime() {
        return rangeTime;
    }

    public String getSpoint() {
        return spoint;
    }

    public String getTitle() {
        return title;
    }

    public void setRangeTime(String rangeTime) {
        this.rangeTime = rangeTime;
    }

    public void setSpoint(String spoint) {
        this.spoint = spoint;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
