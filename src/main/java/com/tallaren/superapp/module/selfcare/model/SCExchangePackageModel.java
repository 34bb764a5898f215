/*
 * Read-only Gson model for one product offer: image path, product name and code, short
 * description, point value and type. There are no setters, so values come only from
 * deserialization. A missing point or type stays 0, and missing strings stay null.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SCExchangePackageModel implements Serializable{
    @Expose
    @SerializedName("imgPath")
    private String imagePath;
    @Expose
    @SerializedName("productName")
    private String productName;
    @Expose
    @SerializedName("productCode")
    private String productCode;
    /**
     * The key is "sortDesc" as spelled, matching the field and getter names.
     */
    @Expose
    @SerializedName("sortDesc")
    private String sortDesc;
    @Expose
    @SerializedName("point")
    private int point;
    @Expose
    @SerializedName("type")
    private int type;

    public String getImagePath() {
        return imagePath;
    }

    public int getPoint() {
        return point;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getSortDesc() {
        return sortDesc;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SCExchangePackageModel{" +
                "productName='" + productName + '\'' +
                ", productCode='" + productCode + '\'' +
                ", sortDesc='" + sortDesc + '\'' +
                ", point=" + point +
                ", type=" + type +
                '}';
    }
}
