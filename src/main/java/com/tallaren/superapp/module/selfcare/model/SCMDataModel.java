/*
 * Holds one entry of the listMdata list in SCPackageUse as Gson parses it: main product name, fee,
 * policy text, short code, service code, image path, and start and expiry times. There are getters
 * only, so values cannot be changed through this class after parsing.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SCMDataModel implements Serializable {
    @SerializedName("mainProduct")
    private String name;

    /**
     * The fee parses into a float, and string concatenation prints it in Java form, so 2 shows as
     * "2.0" and 1.5 as "1.5" unless the display code formats it.
     */
    @SerializedName("fee")
    private float fee;

    @SerializedName("policy")
    private String policies;

    @SerializedName("shortCode")
    private int shortCode;

    @SerializedName("vasCode")
    private String vasCode;

    @SerializedName("pathImageShow")
    private String image;

    @SerializedName("expireTime")
    @Expose
    private String effect_date;

    @Expose
    @SerializedName("startTime")
    private String startTime;

    public String getEffect_date() {
        return effect_date;
    }

    public float getFee() {
        return fee;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPolicies() {
        return policies;
    }

    public int getShortCode() {
        return shortCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVasCode() {
        return vasCode;
    }

    @Override
    public String toString() {
        return "SCMData{" +
                "name='" + name + '\'' +
                ", fee='" + fee + '\'' +
                ", policies='" + policies + '\'' +
                ", shortCode=" + shortCode +
                ", vasCode='" + vasCode + '\'' +
                ", image='" + image + '\'' +
                ", effect_date='" + effect_date + '\'' +
                ", startTime='" + startTime + '\'' +
                '}';
    }
}
