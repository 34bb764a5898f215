/*
 * Profile of an official account. The constructor takes a name and id, and setters then add the
 * avatar, cover, album, status, follower count, follow state and linked chat details. The class
 * has setters only, so nothing in it reads these values back.
 */
package com.tallaren.superapp.database.model.onmedia;

import java.io.Serializable;

public class OfficalAccountOnMedia implements Serializable {
    private String albumString;
    private long follower;
    private int isCoverDefault;
    private String status;
    private String urlAvatar;
    private String urlCover;
    private boolean userStateFollow;
    private String name;
    private String id;
    private String chatId;
    private String chatName;
    private String chatAvatar;

    public OfficalAccountOnMedia(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Leaves every field at its default: null strings, zero counts and false.
     */
    public OfficalAccountOnMedia() {
    }

    public void setAlbumString(String albumString) {
        this.albumString = albumString;
    }

    public void setFollower(long follower) {
        this.follower = follower;
    }

    public void setIsCoverDefault(int isCoverDefault) {
        this.isCoverDefault = isCoverDefault;
    }

    /**
     * Sets the chat id, name and avatar in one call, since none of them has its own setter.
     */
    public void setOfChatInfo(String chatId, String chatName, String chatAvatar) {
        this.chatId = chatId;
        this.chatName = chatName;
        this.chatAvatar = chatAvatar;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrlAvatar(String urlAvatar) {
        this.urlAvatar = urlAvatar;
    }

    public void setUrlCover(String urlCover) {
        this.urlCover = urlCover;
    }

    public void setUserStateFollow(boolean userStateFollow) {
        this.userStateFollow = userStateFollow;
    }
}
