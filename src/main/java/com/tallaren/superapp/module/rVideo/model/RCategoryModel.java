/*
 * Holds one video category as parsed from JSON by Gson, with getters for reading it and a toString
 * for logging.
 */
package com.tallaren.superapp.module.rVideo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, and Gson's string adapter also accepts JSON numbers, so an id sent as 5
 * is stored as "5".
 */
public class RCategoryModel implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("cateName")
    @Expose
    private String cateName;

    /**
     * There are no setters or constructor, so values come from deserialization; a key absent from
     * the JSON leaves its field null.
     */
    public String getDisplayOrder() {
        return displayOrder;
    }

    public String getSlug() {
        return slug;
    }

    public String getDescription() {
        return description;
    }

    public String getActived() {
        return actived;
    }

    public String getHeaderBanner() {
        return headerBanner;
    }

    @SerializedName("iconImage")
    @Expose
    private String iconImage;
    @SerializedName("headerBanner")
    @Expose
    private String headerBanner;
    @SerializedName("actived")
    @Expose
    private String actived;
    /**
     * displayOrder is text, so sorting on it directly puts "10" before "9"; parse it to a number
     * first.
     */
    @SerializedName("displayOrder")
    @Expose
    private String displayOrder;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("description")
    @Expose
    private String description;

    public String getId() {
        return id;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getCateName() {
        return cateName;
    }

    @Override
    public String toString() {
        return "RCategoryModel{" +
                "id=" + id +
                ", cateName='" + cateName + '\'' +
                ", iconImage='" + iconImage + '\'' +
                ", headerBanner='" + headerBanner + '\'' +
                ", actived='" + actived + '\'' +
                ", displayOrder='" + displayOrder + '\'' +
                ", slug='" + slug + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
