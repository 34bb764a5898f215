/*
 * Holds one live stream entry as Gson maps it from JSON. Each field carries a @SerializedName key,
 * and the public no-argument constructor lets Gson build the object before it fills the fields. No
 * method computes anything: every getter returns its field and every setter overwrites it, so
 * values reflect the last parse or set call. Keys missing from the JSON leave Java defaults, which
 * are 0 for the int and long fields, false for the booleans and null for the strings.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

public class LiveStreamMainHome {
    /**
     * ageLimit is an int, so an absent key leaves 0 and cannot be told apart from a real limit of
     * 0.
     */
    @SerializedName("ageLimit")
    private int ageLimit;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("chatSetting")
    private int chatSetting;
    @SerializedName("enableChat")
    private int enableChat;
    /**
     * The JSON key is blockComment while the field is isBlockComment, so the annotation, not the
     * field name, decides parsing. Changing the annotation stops the value from being read.
     */
    @SerializedName("blockComment")
    private boolean isBlockComment;
    @SerializedName("follow")
    private boolean isFollow;
    @SerializedName("like")
    private boolean isLike;
    @SerializedName("linkAvatar")
    private String linkAvatar;
    /**
     * Filled from the hlsPlayLink key, not from a key named playLink, so the getter and setter
     * names do not match the JSON.
     */
    @SerializedName("hlsPlayLink")
    private String playLink;
    /**
     * privacy and status are raw ints; this class attaches no meaning to any particular value.
     */
    @SerializedName("privacy")
    private int privacy;
    @SerializedName("status")
    private int status;
    @SerializedName("timeStart")
    private String timeStart;
    @SerializedName("title")
    private String title;
    /**
     * The four totals are long, so counts beyond the int range parse without overflow.
     */
    @SerializedName("totalComment")
    private long totalComment;
    @SerializedName("totalLike")
    private long totalLike;
    @SerializedName("totalShare")
    private long totalShare;
    @SerializedName("totalView")
    private long totalView;
    /**
     * Kept apart from totalView; nothing in this class derives one from the other, so updating
     * totalView through its setter leaves this string unchanged.
     */
    @SerializedName("totalViewStr")
    private String totalViewStr;
    @SerializedName("id")
    private String id;


    public LiveStreamMainHome() {
    }


    public int getAgeLimit() {
        return ageLimit;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getChatSetting() {
        return chatSetting;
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

    public String getPlayLink() {
        return playLink;
    }

    public int getPrivacy() {
        return privacy;
    }

    public int getStatus() {
        return status;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalComment() {
        return totalComment;
    }

    public long getTotalLike() {
        return totalLike;
    }

    public long getTotalShare() {
        return totalShare;
    }

    public long getTotalView() {
        return totalView;
    }

    public String getTotalViewStr() {
        return totalViewStr;
    }

    public boolean isBlockComment() {
        return isBlockComment;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setAgeLimit(int ageLimit) {
        this.ageLimit = ageLimit;
    }

    /**
     * Writes isBlockComment; the parameter drops the is prefix, as the parameters of setFollow and
     * setLike do below.
     */
    public void setBlockComment(boolean blockComment) {
        isBlockComment = blockComment;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChatSetting(int chatSetting) {
        this.chatSetting = chatSetting;
    }

    public void setEnableChat(int enableChat) {
        this.enableChat = enableChat;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLinkAvatar(String linkAvatar) {
        this.linkAvatar = linkAvatar;
    }

    public void setPlayLink(String playLink) {
        this.playLink = playLink;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalComment(long totalComment) {
        this.totalComment = totalComment;
    }

    public void setTotalLike(long totalLike) {
        this.totalLike = totalLike;
    }

    public void setTotalShare(long totalShare) {
        this.totalShare = totalShare;
    }

    public void setTotalView(long totalView) {
        this.totalView = totalView;
    }

    public void setTotalViewStr(String totalViewStr) {
        this.totalViewStr = totalViewStr;
    }



}
