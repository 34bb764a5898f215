package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Actions implements Serializable {
    @Expose
    @SerializedName("msisdn")
    private String msisdn;
    @Expose
    @SerializedName("status")
    private long status;

    public String getMsisdn() {
        return msisdn;
    }

    public long getStatus() {
        return status;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setStatus(long status) {
        this.status = status;
    }
}
