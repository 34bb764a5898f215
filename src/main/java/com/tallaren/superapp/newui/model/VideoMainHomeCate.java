/*
 * Describes one category read from JSON through Gson's @SerializedName mapping: a name, a
 * description, banner and icon strings, and a numeric id. It implements Serializable so a whole
 * instance can be passed as a serialized object. Its accessors store and return values without
 * checks.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoMainHomeCate implements Serializable {


    @SerializedName("cateName")
    private String cateName;

    @SerializedName("description")
    private String description;

    @SerializedName("headerBanner")
    private String headerBanner;

    @SerializedName("iconImage")
    private String iconImage;

    /**
     * Left at 0 when the key is absent, which callers cannot tell apart from a real id of 0.
     */
    @SerializedName("id")
    private int id;

    public VideoMainHomeCate() {
    }

    public String getCateName() {
        return cateName;
    }

    public String getDescription() {
        return description;
    }

    public String getHeaderBanner() {
        return headerBanner;
    }

    public String getIconImage() {
        return iconImage;
    }

    public int getId() {
        return id;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeaderBanner(String headerBanner) {
        this.headerBanner = headerBanner;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setId(int id) {
        this.id = id;
    }
}
