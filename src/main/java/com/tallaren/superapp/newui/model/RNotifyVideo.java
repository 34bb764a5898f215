/*
 * Gson model of one video notification with id, content, type, thumbnail, deep link, status,
 * msisdn and notified date; the accessors only read or overwrite fields.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RNotifyVideo {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    /**
     * The JSON keys deep_link and notified_date are snake case while the fields are camel case, so
     * the annotations, not the field names, decide parsing.
     */
    @Expose
    @SerializedName("deep_link")
    private String deepLink;
    /**
     * status is a boxed Integer, so it stays null when the key is absent. Unboxing getStatus()
     * into an int then throws a NullPointerException.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("msisdn")
    private String msisdn;
    @Expose
    @SerializedName("notified_date")
    private String notifiedDate;

    public String getContent() {
        return content;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getId() {
        return id;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getNotifiedDate() {
        return notifiedDate;
    }

    public Integer getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNotifiedDate(String notifiedDate) {
        this.notifiedDate = notifiedDate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(String type) {
        this.type = type;
    }
}
