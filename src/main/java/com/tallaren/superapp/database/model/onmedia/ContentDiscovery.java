/*
 * Serializable discovery card holding image and video URLs, a title, a video type, a link and a
 * list position. The five-argument constructor fills everything except position, which is set
 * afterwards through setPosition. Neither position nor link has a getter here.
 */
package com.tallaren.superapp.database.model.onmedia;

import java.io.Serializable;

public class ContentDiscovery implements Serializable {
    private String imageUrl;
    private int position;
    private String title;
    private String videoType;
    private String videoUrl;
    private String link;

    /**
     * Parameter order is imageUrl, videoUrl, title, videoType, link, which differs from the field
     * order.
     */
    public ContentDiscovery(String imageUrl, String videoUrl, String title, String videoType, String link) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.title = title;
        this.videoType = videoType;
        this.link = link;
    }

    public ContentDiscovery() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
