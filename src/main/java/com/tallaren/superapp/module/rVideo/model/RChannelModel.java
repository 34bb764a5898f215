/*
 * Holds one video channel as exchanged in JSON through Gson, with getters for every field and
 * setters for all but isFollow, so a channel can be built or edited in code as well as parsed.
 * toString prints each field, quoting the text ones, for logs.
 */
package com.tallaren.superapp.module.rVideo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding, removing or
 * retyping a field makes previously serialized copies unreadable.
 */
public class RChannelModel implements Serializable {
    /**
     * id is a String while RVideoModel.channelId is an int, so matching a video to its channel
     * needs a conversion, for example String.valueOf(12) to compare with "12".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("channelName")
    @Expose
    private String channelName;
    @SerializedName("channelAvatar")
    @Expose
    private String channelAvatar;
    @SerializedName("headerBanner")
    @Expose
    private String headerBanner;
    @SerializedName("actived")
    @Expose
    private String actived;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The counters and flags are ints: a missing key leaves 0, a numeric string such as "7" is
     * read as 7, and an empty string makes Gson throw JsonSyntaxException.
     */
    @SerializedName("numFollows")
    @Expose
    private int numFollows;
    @SerializedName("numVideos")
    @Expose
    private int numVideos;
    @SerializedName("isOfficial")
    @Expose
    private int isOfficial;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("createdFrom")
    @Expose
    private String createdFrom;
    /**
     * isFollow has no setter, so it keeps whatever value was deserialized, 0 when the key is
     * absent.
     */
    @SerializedName("isFollow")
    @Expose
    private int isFollow;

    public String getId() {
        return id;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelAvatar() {
        return channelAvatar;
    }

    public String getHeaderBanner() {
        return headerBanner;
    }

    public String getActived() {
        return actived;
    }

    public String getDescription() {
        return description;
    }

    public int getNumFollows() {
        return numFollows;
    }

    public int getNumVideos() {
        return numVideos;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public String getSlug() {
        return slug;
    }

    public String getCreatedFrom() {
        return createdFrom;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * Text fields print quoted and numbers bare; a null text field prints as null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "RChannelModel{" +
                "id=" + id +
                ", msisdn='" + msisdn + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelAvatar='" + channelAvatar + '\'' +
                ", headerBanner='" + headerBanner + '\'' +
                ", actived='" + actived + '\'' +
                ", description='" + description + '\'' +
                ", numFollows=" + numFollows +
                ", numVideos=" + numVideos +
                ", isOfficial=" + isOfficial +
                ", slug='" + slug + '\'' +
                ", createdFrom='" + createdFrom + '\'' +
                ", isFollow=" + isFollow +
                '}';
    }

    /**
     * The setters only assign and do no checking, so null or negative values are stored as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelAvatar(String channelAvatar) {
        this.channelAvatar = channelAvatar;
    }

    public void setHeaderBanner(String headerBanner) {
        this.headerBanner = headerBanner;
    }

    public void setActived(String actived) {
        this.actived = actived;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNumFollows(int numFollows) {
        this.numFollows = numFollows;
    }

    public void setNumVideos(int numVideos) {
        this.numVideos = numVideos;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setCreatedFrom(String createdFrom) {
        this.createdFrom = createdFrom;
    }
}
