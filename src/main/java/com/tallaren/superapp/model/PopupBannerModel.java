/*
 * A Gson-mapped, read-only model of a banner's type, image and deeplink. It has no setters, so
 * values come only from deserialization. @Expose matters only when Gson excludes fields without
 * it, and all three fields carry it.
 */
package com.tallaren.superapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopupBannerModel {

    /**
     * A missing type key leaves this at 0.
     */
    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    public String getDeeplink() {
        return deeplink;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "PopupBannerModel{" +
                "type='" + type + '\'' +
                ", image='" + image + '\'' +
                ", deeplink='" + deeplink + '\'' +
                '}';
    }
}
