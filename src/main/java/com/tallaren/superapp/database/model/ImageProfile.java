/*
 * Describes one profile image: local file path, thumbnail and remote URLs, a numeric id and a
 * separate string server id, a time, an int image type and upload flags, mostly filled through
 * setters. Every field starts at null, zero or false until set.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class ImageProfile implements Serializable {
    private boolean hasCover;
    private long id;
    /**
     * Independent of the numeric id; setting one leaves the other as it was.
     */
    private String idServerString;
    private String imagePathLocal;
    private String imageThumb;
    private String imageUrl;
    private long time;
    private int typeImage;
    private boolean upload;
    private boolean uploaded;

    public void setHasCover(boolean hasCover) {
        this.hasCover = hasCover;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIdServerString() {
        return idServerString;
    }

    public void setIdServerString(String idServerString) {
        this.idServerString = idServerString;
    }

    public String getImagePathLocal() {
        return imagePathLocal;
    }

    public void setImagePathLocal(String imagePathLocal) {
        this.imagePathLocal = imagePathLocal;
    }

    public String getImageThumb() {
        return imageThumb;
    }

    public void setImageThumb(String imageThumb) {
        this.imageThumb = imageThumb;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getTypeImage() {
        return typeImage;
    }

    /**
     * Any int is stored; no range is checked here.
     */
    public void setTypeImage(int typeImage) {
        this.typeImage = typeImage;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public boolean isUploaded() {
        return uploaded;
    }
}
