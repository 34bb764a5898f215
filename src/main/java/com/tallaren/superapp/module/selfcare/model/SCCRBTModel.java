/*
 * Gson model for one product entry. It maps productName to name, and activeDate, vasCode,
 * shortCode and vasName to fields of the same names. The fields use @SerializedName without
 * @Expose, so a Gson instance built to require @Expose would leave them all unset. Setters allow
 * entries to be built or corrected in code.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SCCRBTModel implements Serializable {
    @SerializedName("productName")
    private String name;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @SerializedName("activeDate")
    private String activeDate;
    @SerializedName("vasCode")
    private String vasCode;
    /**
     * An int, so a missing key leaves 0, and a JSON value Gson cannot read as a number makes
     * parsing of the whole object fail.
     */
    @SerializedName("shortCode")
    private int shortCode;
    @SerializedName("vasName")
    private String vasName;

    public String getActiveDate() {
        return activeDate;
    }

    public String getName() {
        return name;
    }

    public int getShortCode() {
        return shortCode;
    }

    public String getVasCode() {
        return vasCode;
    }

    public String getVasName() {
        return vasName;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortCode(int shortCode) {
        this.shortCode = shortCode;
    }

    public void setVasCode(String vasCode) {
        this.vasCode = vasCode;
    }

    public void setVasName(String vasName) {
        this.vasName = vasName;
    }

    @Override
    public String toString() {
        return "SCCBRTModel{" +
                "name='" + name + '\'' +
                ", activeDate='" + activeDate + '\'' +
                ", vasCode='" + vasCode + '\'' +
                ", shortCode='" + shortCode + '\'' +
                ", vasName='" + vasName + '\'' +
                '}';
    }
}
