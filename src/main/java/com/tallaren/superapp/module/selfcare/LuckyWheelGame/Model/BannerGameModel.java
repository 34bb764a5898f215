/*
 * Holds one banner entry from a banner/list response; Gson fills the five string fields from the
 * JSON keys named in the annotations, using the empty constructor.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

public class BannerGameModel {
    /**
     * Each field stays null when its key is missing from the JSON.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("btnLabel")
    private String btnLabel;

    @SerializedName("bnPosition")
    private String bnPosition;

    @SerializedName("deepLink")
    private String deepLink;

    public BannerGameModel() {
    }

    public String getBnPosition() {
        return bnPosition;
    }

    public void setBnPosition(String bnPosition) {
        this.bnPosition = bnPosition;
    }

    public String getBtnLabel() {
        return btnLabel;
    }

    public void setBtnLabel(String btnLabel) {
        this.btnLabel = btnLabel;
    }

    /**
     * The accessor names use Deeplink while the field and JSON key use deepLink; Gson matches the
     * annotation, not these methods.
     */
    public String getDeeplink() {
        return deepLink;
    }

    public void setDeeplink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
