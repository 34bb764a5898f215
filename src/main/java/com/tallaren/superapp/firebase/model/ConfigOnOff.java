/*
 * Plain data holder for three integer settings that Gson maps to and from the JSON keys priority,
 * state_daily and time_off; it implements Serializable so instances can also go through Java
 * serialization.
 */
package com.tallaren.superapp.firebase.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigOnOff implements Serializable {
    @Expose
    @SerializedName("priority")
    private int priority;
    @Expose
    @SerializedName("state_daily")
    private int stateDaily;
    @Expose
    @SerializedName("time_off")
    private int timeOff;

    public int getPriority() {
        return priority;
    }

    /**
     * Exposes the state_daily value under a shorter name.
     */
    public int getState() {
        return stateDaily;
    }

    public int getTime_off() {
        return timeOff;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setState(int state) {
        this.stateDaily = state;
    }

    public void setTime_off(int time_off) {
        this.timeOff = time_off;
    }
}
