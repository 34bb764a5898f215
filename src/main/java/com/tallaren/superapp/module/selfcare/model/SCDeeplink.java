/*
 * Describes one feature entry with an id, a name, an image URL, a deep link and an href, filled by
 * Gson or built in code. The constructor sets only id, name and deepLink, so imagineUrl and href
 * stay null until they are set through their setters or filled from JSON.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SCDeeplink implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * The JSON key must be exactly "imagineUrl" as spelled; any other spelling leaves the field
     * null.
     */
    @SerializedName("imagineUrl")
    private String imagineUrl;
    @SerializedName("deepLink")
    private String deepLink;
    @SerializedName("href")
    private String href;

    /**
     * Builds an entry in code without an image or href.
     */
    public SCDeeplink(String id, String name, String deepLink) {
        this.id = id;
        this.name = name;
        this.deepLink = deepLink;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getHref() {
        return href;
    }

    public String getId() {
        return id;
    }

    public String getImagineUrl() {
        return imagineUrl;
    }

    public String getName() {
        return name;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagineUrl(String imagineUrl) {
        this.imagineUrl = imagineUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SCDeeplink{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", imagineUrl='" + imagineUrl + '\'' +
                ", href='" + href + '\'' +
                '}';
    }
}
