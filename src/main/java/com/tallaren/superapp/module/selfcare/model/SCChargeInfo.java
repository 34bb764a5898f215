/*
 * Gson model for one charge record: isdn, direction, start_time, duration, value and total, all
 * kept as raw strings. Nothing here parses or checks them, so formatting, units and any arithmetic
 * are left to the code that uses the record. A key missing from the JSON leaves its field null.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SCChargeInfo implements Serializable {
    @SerializedName("isdn")
    private String isdn;
    @SerializedName("direction")
    private String direction;
    @SerializedName("start_time")
    private String start_time;
    /**
     * A string, so adding up durations across records means parsing each one first.
     */
    @SerializedName("duration")
    private String duration;
    @SerializedName("value")
    private String value;
    /**
     * Parsed per record from the "total" key; no relation to value or duration is checked here.
     */
    @SerializedName("total")
    private String total;

    public String getDirection() {
        return direction;
    }

    public String getDuration() {
        return duration;
    }

    public String getIsdn() {
        return isdn;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTotal() {
        return total;
    }

    public String getValue() {
        return value;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SCChargeInfo{" +
                "isdn='" + isdn + '\'' +
                ", direction='" + direction + '\'' +
                ", start_time='" + start_time + '\'' +
                ", duration='" + duration + '\'' +
                ", value='" + value + '\'' +
                ", total='" + total + '\'' +
                '}';
    }
}
