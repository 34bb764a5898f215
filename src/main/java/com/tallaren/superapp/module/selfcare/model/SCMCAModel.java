/*
 * Holds one record that Gson parses from JSON under the keys productName, activeDate, shortCode,
 * vasCode and vasName, with a getter and setter per field. It is the element type of the listMCA
 * list in SCPackageUse and is Serializable, so whole lists can be passed along.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SCMCAModel implements Serializable {

    /**
     * The activation date is kept as raw text, and nothing here parses it, so callers format or
     * compare it themselves.
     */
    @SerializedName("activeDate")
    private String activeDate;

    @SerializedName("productName")
    private String name;

    /**
     * shortCode is an int, so a JSON number maps directly, and a missing key leaves it at 0.
     */
    @SerializedName("shortCode")
    private int shortCode;

    @SerializedName("vasCode")
    private String vasCode;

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

    /**
     * Prints all five fields, quoting the int shortCode like the string fields.
     */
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
