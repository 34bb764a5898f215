/*
 * Holds one SieuHai video entry: id, title, description, video and image URLs, creation-time text,
 * a link and a view count. The eight-argument constructor fills every field, and the empty
 * constructor leaves them null or zero.
 */
package com.tallaren.superapp.database.model.onmedia;

import java.io.Serializable;

public class SieuHaiModel implements Serializable {
    private long countView;
    private long id;
    private String imageUrl;
    private String link;
    private String title;
    private String videoUrl;
    private String description;
    private String createdAt;

    /**
     * The arguments come in a different order from the fields (id, title, description, videoUrl,
     * imageUrl, createdAt, link, countView), and passing two strings in swapped places still
     * compiles.
     */
    public SieuHaiModel(long id, String title, String description, String videoUrl, String imageUrl, String createdAt, String link, long countView) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.videoUrl = videoUrl;
        this.imageUrl = imageUrl;
        this.createdAt = createdAt;
        this.link = link;
        this.countView = countView;
    }

    public SieuHaiModel() {
    }

    public long getCountView() {
        return countView;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
