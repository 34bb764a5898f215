/*
 * Holds one video entry as parsed from JSON by Gson: media and image locations, category and
 * channel ids, status flags, counters, and the channel's name and avatar carried alongside. Every
 * field has only a getter, so instances are filled by deserialization and then read. toString
 * lists fields up to adaptiveResolution for logging.
 */
package com.tallaren.superapp.module.rVideo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Like the other models it is Serializable without a serialVersionUID, so any field change alters
 * the derived id and breaks reading older serialized copies.
 */
public class RVideoModel implements Serializable {
    /**
     * id is an int here, unlike the String ids of RCategoryModel and RChannelModel; Gson reads 42
     * or "42" as 42 and throws JsonSyntaxException on a non-numeric string.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    /**
     * To match cateId or channelId against the String id of RCategoryModel or RChannelModel,
     * convert one side first, for example Integer.parseInt("3") == 3.
     */
    @SerializedName("cateId")
    @Expose
    private int cateId;
    @SerializedName("channelId")
    @Expose
    private int channelId;
    @SerializedName("videoTitle")
    @Expose
    private String videoTitle;
    @SerializedName("videoDesc")
    @Expose
    private String videoDesc;
    @SerializedName("videoMedia")
    @Expose
    private String videoMedia;
    @SerializedName("videoImage")
    @Expose
    private String videoImage;
    @SerializedName("imageThumb")
    @Expose
    private String imageThumb;
    @SerializedName("imageSmall")
    @Expose
    private String imageSmall;
    /**
     * videoTime, publishTime and firstPublishTime stay as raw text; Gson does not parse them, so
     * any formatting or arithmetic needs the string parsed first.
     */
    @SerializedName("videoTime")
    @Expose
    private String videoTime;
    /**
     * actived is an int here but a String in the other two models, so code shared across them
     * cannot compare it the same way.
     */
    @SerializedName("actived")
    @Expose
    private int actived;
    @SerializedName("isNew")
    @Expose
    private int isNew;
    @SerializedName("isHot")
    @Expose
    private int isHot;
    @SerializedName("publishTime")
    @Expose
    private String publishTime;
    @SerializedName("firstPublishTime")
    @Expose
    private String firstPublishTime;
    /**
     * Counters are int and default to 0 when the JSON omits them, so 0 cannot tell a missing count
     * from a real zero.
     */
    @SerializedName("totalViews")
    @Expose
    private int totalViews;
    @SerializedName("totalLikes")
    @Expose
    private int totalLikes;
    @SerializedName("totalShares")
    @Expose
    private int totalShares;
    @SerializedName("totalComments")
    @Expose
    private int totalComments;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("hasLive")
    @Expose
    private int hasLive;
    @SerializedName("resolution")
    @Expose
    private int resolution;
    @SerializedName("aspecRatio")
    @Expose
    private String aspecRatio;
    @SerializedName("isAdaptive")
    @Expose
    private int isAdaptive;
    @SerializedName("adaptivePath")
    @Expose
    private String adaptivePath;
    @SerializedName("adaptiveResolution")
    @Expose
    private int adaptiveResolution;
    @SerializedName("channelName")
    @Expose
    private String channelName;
    @SerializedName("channelAvatar")
    @Expose
    private String channelAvatar;
    /**
     * isLike, like the other flag ints, is 0 when the key is absent.
     */
    @SerializedName("isLike")
    @Expose
    private int isLike;

    /**
     * Getters return fields as stored; text getters return null when the JSON lacked the key.
     */
    public int getId() {
        return id;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public int getCateId() {
        return cateId;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public String getVideoMedia() {
        return videoMedia;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getImageThumb() {
        return imageThumb;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public int getActived() {
        return actived;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getIsHot() {
        return isHot;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getFirstPublishTime() {
        return firstPublishTime;
    }

    public int getTotalViews() {
        return totalViews;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public int getTotalShares() {
        return totalShares;
    }

    public int getTotalComments() {
        return totalComments;
    }

    public String getSlug() {
        return slug;
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getResolution() {
        return resolution;
    }

    public String getAspecRatio() {
        return aspecRatio;
    }

    public int getIsAdaptive() {
        return isAdaptive;
    }

    public String getAdaptivePath() {
        return adaptivePath;
    }

    public int getAdaptiveResolution() {
        return adaptiveResolution;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelAvatar() {
        return channelAvatar;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * toString writes fields from id through adaptiveResolution; channelName, channelAvatar and
     * isLike do not appear in its output.
     */
    @Override
    public String toString() {
        return "RChannelModel{" +
                "id=" + id +
                ", msisdn='" + msisdn + '\'' +
                ", cateId=" + cateId +
                ", channelId=" + channelId +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoDesc='" + videoDesc + '\'' +
                ", videoMedia='" + videoMedia + '\'' +
                ", videoImage='" + videoImage + '\'' +
                ", imageThumb='" + imageThumb + '\'' +
                ", imageSmall='" + imageSmall + '\'' +
                ", videoTime='" + videoTime + '\'' +
                ", actived=" + actived +
                ", isNew=" + isNew +
                ", isHot=" + isHot +
                ", publishTime='" + publishTime + '\'' +
                ", firstPublishTime='" + firstPublishTime + '\'' +
                ", totalViews=" + totalViews +
                ", totalLikes=" + totalLikes +
                ", totalShares=" + totalShares +
                ", totalComments=" + totalComments +
                ", slug='" + slug + '\'' +
                ", hasLive=" + hasLive +
                ", resolution=" + resolution +
                ", aspecRatio='" + aspecRatio + '\'' +
                ", isAdaptive=" + isAdaptive +
                ", adaptivePath='" + adaptivePath + '\'' +
                ", adaptiveResolution=" + adaptiveResolution +
                '}';
    }
}
