/*
 * Holds a film group's id, name, image and current video as plain strings, set and read through
 * accessors. It has no JSON annotations, so Gson's field-based mapping would use these Java names
 * as the keys. Implementing Serializable lets a whole instance be passed on.
 */
package com.tallaren.superapp.model.tab_video;

import java.io.Serializable;

public class FilmGroup implements Serializable {
    private String currentVideo;
    private String groupId;
    private String groupImage;
    private String groupName;

    public String getCurrentVideo() {
        return this.currentVideo;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getGroupImage() {
        return this.groupImage;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setCurrentVideo(String currentVideo) {
        this.currentVideo = currentVideo;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
