/*
 * Plain data holder for one live stream: its ids, play and stream links, status, view and like
 * style counters, category and the streaming user's name and avatar. It can be built empty and
 * filled through setters, or built in one go with the multi-argument constructor. That constructor
 * does not take hlsUrl, status, watching or channel, so those stay null or 0 until their setters
 * are called. Nothing here checks ranges or nulls; every setter stores what it is given.
 */
package com.tallaren.superapp.model.tab_video;

public class LiveStreamVideo {
    private int id;
    private String title;
    private String description;
    private String hlsPlayLink; // link play hls stream
    private String hlsUrl; // link hls stream
    /**
     * Held apart from id, so a record has its own id and a separate stream id, and the two need
     * not match.
     */
    private int streamId;
    private int status;
    private int userId;
    private int profile;
    /**
     * The four totals are plain int counters with no lower bound; a negative value given to a
     * setter is kept as is.
     */
    private int totalView;
    private int totalLike;
    private int totalComment;
    private int totalShare;
    private int category;
    private int watching;
    private int streaming;
    private String fullnameUser;
    private String linkAvatar;
    private String channel;

    /**
     * Leaves every int field at 0 and every String at null, for code that fills the object field
     * by field.
     */
    public LiveStreamVideo() {
    }

    public int getCategory() {
        return category;
    }

    public String getChannel() {
        return channel;
    }

    public String getDescription() {
        return description;
    }

    public String getFullnameUser() {
        return fullnameUser;
    }

    public String getHlsPlayLink() {
        return hlsPlayLink;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public int getId() {
        return id;
    }

    public String getLinkAvatar() {
        return linkAvatar;
    }

    public int getProfile() {
        return profile;
    }

    public int getStatus() {
        return status;
    }

    public int getStreamId() {
        return streamId;
    }

    public int getStreaming() {
        return streaming;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public int getTotalLike() {
        return totalLike;
    }

    public int getTotalShare() {
        return totalShare;
    }

    public int getTotalView() {
        return totalView;
    }

    public int getUserId() {
        return userId;
    }

    public int getWatching() {
        return watching;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFullnameUser(String fullnameUser) {
        this.fullnameUser = fullnameUser;
    }

    public void setHlsPlayLink(String hlsPlayLink) {
        this.hlsPlayLink = hlsPlayLink;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkAvatar(String linkAvatar) {
        this.linkAvatar = linkAvatar;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setStreaming(int streaming) {
        this.streaming = streaming;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    public void setTotalShare(int totalShare) {
        this.totalShare = totalShare;
    }

    public void setTotalView(int totalView) {
        this.totalView = totalView;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWatching(int watching) {
        this.watching = watching;
    }

    /**
     * Parameters do not follow field order: fullnameUser comes before streaming and linkAvatar,
     * and most of the middle ones are ints. So swapping two of them, such as totalLike and
     * totalComment, still compiles and silently stores the counts in the wrong fields.
     */
    public LiveStreamVideo(int id, String title, String description, String hlsPlayLink, int streamId,
                           int userId, int profile, int totalView, int totalLike, int totalComment,
                           int totalShare, int category, String fullnameUser,
                           int streaming, String linkAvatar) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.hlsPlayLink = hlsPlayLink;
        this.streamId = streamId;
        this.userId = userId;
        this.profile = profile;
        this.totalView = totalView;
        this.totalLike = totalLike;
        this.totalComment = totalComment;
        this.totalShare = totalShare;
        this.category = category;
        this.fullnameUser = fullnameUser;
        // streaming is the fourteenth argument, between the user's name and the avatar link; it is
        // not next to the other int fields.
        this.streaming = streaming;
        this.linkAvatar = linkAvatar;
    }
}
