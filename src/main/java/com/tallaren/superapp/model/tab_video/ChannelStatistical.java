/*
 * Holds a channel's statistics as read from JSON: follow and ownership flags, a follower count,
 * total points, a type code, and two lists of revenue rows. Gson fills the fields by their
 * @SerializedName keys. The list getters return the stored lists themselves, so changes a caller
 * makes to a returned list show up in this object.
 */
package com.tallaren.superapp.model.tab_video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChannelStatistical implements Serializable {

    /**
     * The key here is lower-case categoryid, unlike the categoryId key in AdsRegisterVip, so the
     * two models read this field from differently named keys.
     */
    @Expose
    @SerializedName("categoryid")
    private String categoryId;
    /**
     * Stays null, not empty, when the response lacks the key, so callers must check for null
     * before iterating.
     */
    @Expose
    @SerializedName("channelRevenue")
    private ArrayList<ChannelRevenue> channelRevenue = null;
    @Expose
    @SerializedName("is_follow")
    private int isFollow;
    @Expose
    @SerializedName("isMyChannel")
    private int isMyChannel;
    /**
     * Declared long although it is named like a flag, while isFollow and isMyChannel are int. The
     * getter and setter keep the long type.
     */
    @Expose
    @SerializedName("is_registered")
    private long isRegistered;
    @Expose
    @SerializedName("numfollow")
    private long numfollow;
    @Expose
    @SerializedName("totalPoint")
    private String totalPoint;
    @Expose
    @SerializedName("type")
    private long type;
    /**
     * This key starts with a capital V, unlike the other keys here, and Gson matches keys
     * case-sensitively.
     */
    @Expose
    @SerializedName("VideoRevenue")
    private ArrayList<VideoRevenue> videoRevenue = null;

    public String getCategoryId() {
        return categoryId;
    }

    public ArrayList<ChannelRevenue> getChannelRevenue() {
        return channelRevenue;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsMyChannel() {
        return isMyChannel;
    }

    public long getIsRegistered() {
        return isRegistered;
    }

    public long getNumfollow() {
        return numfollow;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public long getType() {
        return type;
    }

    public ArrayList<VideoRevenue> getVideoRevenue() {
        return videoRevenue;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannelRevenue(ArrayList<ChannelRevenue> channelRevenue) {
        this.channelRevenue = channelRevenue;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsMyChannel(int isMyChannel) {
        this.isMyChannel = isMyChannel;
    }

    public void setIsRegistered(long isRegistered) {
        this.isRegistered = isRegistered;
    }

    public void setNumfollow(long numfollow) {
        this.numfollow = numfollow;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setVideoRevenue(ArrayList<VideoRevenue> videoRevenue) {
        this.videoRevenue = videoRevenue;
    }

}
