/*
 * Gson-mapped dialog reply with the same shape as the image and text part of DailyResponse: a
 * domain prefix, keyed images and id-tagged texts, plus desc and errorCode. Every field carries
 * @Expose, which matters only when Gson is built to skip fields without it.
 */
package com.tallaren.superapp.daily.resful.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DialogResponse implements Serializable {
    @SerializedName("desc")
    @Expose
    private String desc;
    /**
     * Unlike DailyResponse, errorCode is a String here, so numeric codes arrive as text.
     */
    @SerializedName("errorCode")
    @Expose
    private String errorCode;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("images")
    @Expose
    private List<Image> images;
    @SerializedName("text")
    @Expose
    private List<Text> text;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public List<Text> getText() {
        return text;
    }

    public void setText(List<Text> text) {
        this.text = text;
    }
}
