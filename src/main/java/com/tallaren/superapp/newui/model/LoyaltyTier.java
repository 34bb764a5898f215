/*
 * Serializable Gson model for one loyalty tier made of three string fields, content, point and
 * type, each read and written through plain accessors.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyTier implements Serializable {

    public LoyaltyTier() {
    }

    @SerializedName("content")
    String content;
    /**
     * point is kept as a String, so any numeric use must parse it first.
     */
    @SerializedName("point")
    String point;
    @SerializedName("type")
    String type;

    public String getContent() {
        return content;
    }

    public String getPoint() {
        return point;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setType(String type) {
        this.type = type;
    }
}
