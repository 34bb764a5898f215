/*
 * Serializable description of one livestream: its channel (both as an object and as an id), title,
 * stream URL, avatar link, status, screen type, view count and start times.
 */
package com.tallaren.superapp.model.livestream;

import com.tallaren.superapp.model.tab_video.Channel;

import java.io.Serializable;

public class LivestreamModel implements Serializable {
    /**
     * Every field has only a getter and there is no constructor with arguments, so nothing in this
     * class fills them; they keep their defaults unless written from outside.
     */
    private boolean blockComment;
    private Channel channel;
    private String channelId;
    /**
     * An int, unlike the boolean blockComment beside it.
     */
    private int enableChat;
    private String id;
    private String linkAvatar;
    private int screenType;
    private int status;
    private long timeEventStart;
    private long timeStart;
    private String title;
    private long totalView;
    private String url;

    public boolean isBlockComment() {
        return blockComment;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getEnableChat() {
        return enableChat;
    }

    public String getId() {
        return id;
    }

    public String getLinkAvatar() {
        return linkAvatar;
    }

    public int getScreenType() {
        return screenType;
    }

    public int getStatus() {
        return status;
    }

    public long getTimeEventStart() {
        return timeEventStart;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalView() {
        return totalView;
    }

    public String getUrl() {
        return url;
    }
}
