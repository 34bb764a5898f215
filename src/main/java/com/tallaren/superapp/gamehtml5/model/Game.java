/*
 * Serializable model of one HTML5 game as parsed by Gson. Four fields take their JSON key from
 * @SerializedName ("link", "created_date", "namekm", "uploaded_date"); the rest use the field name
 * itself as the key. Absent keys leave strings null and ints at 0, and every getter returns the
 * stored value unchanged, so callers must handle nulls themselves.
 */
package com.tallaren.superapp.gamehtml5.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Game implements Serializable {
    @SerializedName("link")
    private String gameLink;
    @SerializedName("created_date")
    private String createdDate;
    private int id;
    private String name;
    private String icon;
    /**
     * Held as an int, not a boolean, so it carries whatever number the JSON sends; it is 0 when
     * the key is absent.
     */
    private int visible;
    private String description;
    @SerializedName("namekm")
    private String nameKm;
    private String font;
    /**
     * Image reference that SlideBannerDetailHolder draws as the slider cover.
     */
    private String banner;
    /**
     * Int like visible, left at 0 when the key is missing.
     */
    private int recommend;
    @SerializedName("uploaded_date")
    private String uploadedDate;

    public String getBanner() {
        return banner;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getFont() {
        return font;
    }

    public String getGameLink() {
        return gameLink;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameKm() {
        return nameKm;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getUploadedDate() {
        return uploadedDate;
    }

    public int getVisible() {
        return visible;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setGameLink(String gameLink) {
        this.gameLink = gameLink;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameKm(String nameKm) {
        this.nameKm = nameKm;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setUploadedDate(String uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
