/*
 * Read-only Gson model for one product with a start time and separate end times for talk and SMS,
 * mapping productName to name. Times stay unparsed strings. With no setters, every field comes
 * from deserialization, and a missing key leaves null.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SCFreetalkModel implements Serializable {
    @SerializedName("productName")
    private String name;
    @SerializedName("startTime")
    private String startTime;
    /**
     * End times for talk and for SMS are kept apart, so a product can expire one before the other.
     */
    @SerializedName("endTimeTalk")
    private String endTimeTalk;
    @SerializedName("endTimeSms")
    private String endTimeSms;

    public String getEndTimeSms() {
        return endTimeSms;
    }

    public String getEndTimeTalk() {
        return endTimeTalk;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    @Override
    public String toString() {
        return "SCFreetalkModel{" +
                "name='" + name + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTimeTalk='" + endTimeTalk + '\'' +
                ", endTimeSms='" + endTimeSms + '\'' +
                '}';
    }
}
