/*
 * Holds a loyalty standing parsed by Gson from JSON: a rank name plus three point counts, where
 * each JSON key fills a field whose Java name differs from it. It is a plain mutable Serializable
 * holder with a getter and setter per field.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SCLoyaltyModel implements Serializable {

    /**
     * The JSON key is rankName, so renaming the Java field is harmless, but changing the
     * annotation value stops the field from being filled.
     */
    @SerializedName("rankName")
    @Expose
    private String name;

    /**
     * accumulatePoint is stored as rankPoint, and consumerPoint below is stored as exchangePoint,
     * both as long.
     */
    @SerializedName("accumulatePoint")
    @Expose
    private long rankPoint;

    @SerializedName("consumerPoint")
    @Expose
    private long exchangePoint;

    @SerializedName("maxPoint")
    @Expose
    private long maxPoint;

    public long getExchangePoint() {
        return exchangePoint;
    }

    public long getMaxPoint() {
        return maxPoint;
    }

    public String getName() {
        return name;
    }

    public long getRankPoint() {
        return rankPoint;
    }

    public void setExchangePoint(long exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public void setMaxPoint(long maxPoint) {
        this.maxPoint = maxPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRankPoint(long rankPoint) {
        this.rankPoint = rankPoint;
    }

    @Override
    public String toString() {
        return "SCLoyaltyModel{" +
                "name='" + name + '\'' +
                ", consumerPoint=" + rankPoint +
                ", accumulatePoint=" + exchangePoint +
                ", maxPoint=" + maxPoint +
                '}';
    }
}
