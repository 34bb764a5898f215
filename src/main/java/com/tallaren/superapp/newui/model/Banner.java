package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable Gson record of a banner: an int id plus deep link, image URL, position and button
 * label strings, each read from the JSON key named like its field.
 */
public class Banner implements Serializable {
/**
 * A primitive int, so a JSON object without an id key leaves it 0 rather than null.
 */
@SerializedName("id")
    private int id;
@SerializedName("deepLink")
    private String deepLink;
@SerializedName("imageUrl")
    private String imageUrl;
/**
 * Position and label stay raw strings; nothing here parses or checks their values.
 */
@SerializedName("bnPosition")
    private String bnPosition;
@SerializedName("btnLabel")
    private String btnLabel;

    public String getBnPosition() {
        return bnPosition;
    }

    public String getBtnLabel() {
        return btnLabel;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setBnPosition(String bnPosition) {
        this.bnPosition = bnPosition;
    }

    public void setBtnLabel(String btnLabel) {
        this.btnLabel = btnLabel;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
