/*
 * Read-only Gson model of three float amounts under the keys data, sms and voice. A missing key
 * leaves 0.0, and a float keeps about seven significant digits, so very large or very precise
 * amounts from JSON are rounded.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SCExchangePointModel implements Serializable {
    @Expose
    @SerializedName("data")
    private float data;
    @Expose
    @SerializedName("sms")
    private float sms;
    @Expose
    @SerializedName("voice")
    private float voice;

    public float getData() {
        return data;
    }

    public float getSms() {
        return sms;
    }

    public float getVoice() {
        return voice;
    }

    @Override
    public String toString() {
        return "SCExchangePofloatModel{" +
                "data=" + data +
                ", sms=" + sms +
                ", voice=" + voice +
                '}';
    }
}
