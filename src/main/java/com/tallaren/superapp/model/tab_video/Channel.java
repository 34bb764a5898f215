/*
 * Serializable channel bean for the video tab, carrying identity, follow state, counters, images
 * and live status. A Channel is built through its setters, from a deserialized payload, or from an
 * OnMedia channel through convertFromChannelOnMedia. Video.convertFeedContentToVideo calls that
 * converter when a feed item has a channel, and Video.convertLivestreamToVideo attaches a
 * livestream's Channel directly.
 */
package com.tallaren.superapp.model.tab_video;

import com.tallaren.superapp.database.model.onmedia.ChannelOnMedia;

import java.io.Serializable;

public class Channel implements Serializable {
    private String description;
    private boolean follow;
    private boolean haveNewVideo;
    private String id;
    /**
     * Write-only here: setIsOfficial stores the value, but no getter reads it back.
     */
    private int isOfficial;
    private long lastPublishVideo;
    /**
     * Stored as an int; isMyChannel treats exactly 1 as true, so 0, 2 or -1 all read as false.
     */
    private int myChannel;
    private String name;
    private int numFollow;
    private int numVideo;
    /**
     * Kept apart from numFollow: getNumfollow reads this field, while setNumFollow and
     * convertFromChannelOnMedia write only numFollow.
     */
    private int numfollow;
    private String packageAndroid;
    private boolean statusLive;
    private String streamerId;
    private String textTotalPoint;
    private int typeChannel;
    private String url;
    private String urlImage;
    private String urlImageCover;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isHaveNewVideo() {
        return haveNewVideo;
    }

    public void setHaveNewVideo(boolean haveNewVideo) {
        this.haveNewVideo = haveNewVideo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }

    public long getLastPublishVideo() {
        return lastPublishVideo;
    }

    public void setLastPublishVideo(long lastPublishVideo) {
        this.lastPublishVideo = lastPublishVideo;
    }

    public boolean isMyChannel() {
        return myChannel == 1;
    }

    public void setMyChannel(int myChannel) {
        this.myChannel = myChannel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumFollow() {
        return numFollow;
    }

    public int getNumfollow() {
        return numfollow;
    }

    public void setNumFollow(int numFollow) {
        this.numFollow = numFollow;
    }

    public int getNumVideo() {
        return numVideo;
    }

    public void setNumVideo(int numVideo) {
        this.numVideo = numVideo;
    }

    public String getPackageAndroid() {
        return packageAndroid;
    }

    public void setPackageAndroid(String packageAndroid) {
        this.packageAndroid = packageAndroid;
    }

    public boolean isStatusLive() {
        return statusLive;
    }

    public String getStreamerId() {
        return streamerId;
    }

    public String getTextTotalPoint() {
        return textTotalPoint;
    }

    public void setTextTotalPoint(String textTotalPoint) {
        this.textTotalPoint = textTotalPoint;
    }

    public void setTypeChannel(int typeChannel) {
        this.typeChannel = typeChannel;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getUrlImageCover() {
        return urlImageCover;
    }

    public void setUrlImageCover(String urlImageCover) {
        this.urlImageCover = urlImageCover;
    }

    /**
     * Copies id, name, follow flag and follower count, with the avatar URL going to urlImage and
     * the cover URL to urlImageCover. Description, video count, live status and the other fields
     * stay at their defaults. The argument's getters are called without a null check.
     */
    public static Channel convertFromChannelOnMedia(ChannelOnMedia channelOnMedia) {
        Channel channel = new Channel();
        channel.setId(channelOnMedia.getId());
        channel.setName(channelOnMedia.getName());
        channel.setUrlImage(channelOnMedia.getAvatarUrl());
        channel.setUrlImageCover(channelOnMedia.getCoverUrl());
        channel.setFollow(channelOnMedia.isFollow());
        channel.setNumFollow(channelOnMedia.getNumFollow());
        return channel;
    }
}
