/*
 * Holds one voucher decoded from JSON through Gson's @SerializedName keys, or built directly with
 * one of its two constructors. Several accessors have names that differ from the fields they
 * touch: getImage/setImage work on imagePath, getPrice/setPrice on exchangePoint,
 * getNumBought/setNumBought on numberRemain, and getValidDate/setValidDate on startDate.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Voucher implements Serializable {

    @SerializedName("areaName")
    private String areaName;

    @SerializedName("description")
    private String description;

    /**
     * The JSON key is "expireDate" while the field and its accessors say expiredDate; only the
     * annotation decides what is read.
     */
    @SerializedName("expireDate")
    private String expiredDate;

    @SerializedName("imgPath")
    private String imagePath;

    @SerializedName("numberRemain")
    private int numberRemain;

    @SerializedName("exchangePoint")
    private int exchangePoint;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("voucherCode")
    private String voucherCode;

    @SerializedName("voucherName")
    private String voucherName;

    /**
     * The short form sets only the code, name and image; the dates, description and area stay null
     * and both counts stay 0.
     */
    public Voucher(String voucherCode, String voucherName, String imagePath) {
        this.voucherCode = voucherCode;
        this.voucherName = voucherName;
        this.imagePath = imagePath;
    }

    /**
     * Order matters here: exchangePoint comes before numberRemain, and both are ints, so a call
     * that swaps them still compiles.
     */
    public Voucher(String voucherCode, String voucherName, String imagePath, String startDate, String expiredDate, int exchangePoint, int numberRemain, String description, String areaName) {
        this.voucherCode = voucherCode;
        this.voucherName = voucherName;
        this.imagePath = imagePath;
        this.startDate = startDate;
        this.expiredDate = expiredDate;
        this.exchangePoint = exchangePoint;
        this.numberRemain = numberRemain;
        this.description = description;
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getImage() {
        return imagePath;
    }

    /**
     * Returns the value read from "numberRemain".
     */
    public int getNumBought() {
        return numberRemain;
    }

    public int getPrice() {
        return exchangePoint;
    }

    /**
     * Returns startDate, so the expiry value can only be read through getExpiredDate.
     */
    public String getValidDate() {
        return startDate;
    }


    public String getVoucherCode() {
        return voucherCode;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setImage(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setNumBought(int numBought) {
        this.numberRemain = numBought;
    }

    public void setPrice(int exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public void setValidDate(String startDate) {
        this.startDate = startDate;
    }


    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }
}
