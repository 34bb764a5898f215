/*
 * Describes one sticker of a collection: its ids, type, remote image and voice URLs, local file
 * paths, download flags and a recent-use time. Items are filled from JSON in two ways. The
 * one-argument reader takes only ids, type and URLs, as ReengMessage.parseListSticker does for
 * stickers carried in a message. The three-argument reader also sets the collection id the caller
 * gives and builds local paths inside the collection's folder. The remaining fields change only
 * through their setters.
 */
package com.tallaren.superapp.database.model;

import org.json.JSONObject;

import java.io.Serializable;

public class StickerItem implements Serializable {
    private int collectionId;
    private boolean downloadImg;
    private boolean downloadVoice;
    private long id;
    private String imagePath;
    private int itemId;
    private long recentTime;
    private String type;
    private String urlImg;
    private String urlVoice;
    private String voicePath;

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setDataFromJsonObject(JSONObject json) {
        // Every key falls back to the current value, so calling this on a filled item overwrites
        // only what the JSON carries. Paths, download flags, id and recent time are not touched
        // here.
        itemId = json.optInt("itemId", itemId);
        collectionId = json.optInt("collectionId", collectionId);
        type = json.optString("type", type);
        urlImg = json.optString("urlImg", urlImg);
        urlVoice = json.optString("urlVoice", urlVoice);
    }

    /**
     * An item of a downloaded collection: its files lie in the collection's folder.
     */
    public void setDataFromJsonObject(JSONObject json, int collectionId, String folder) {
        // The plain reader runs first, so the collectionId argument set next wins over any
        // collectionId in the JSON.
        setDataFromJsonObject(json);
        this.collectionId = collectionId;
        String image = json.optString("image", null);
        String voice = json.optString("voice", null);
        // The path is the folder, a slash and the file name: folder /s/12 and image a.png give
        // /s/12/a.png. An absent key leaves the old path in place.
        if (image != null) imagePath = folder + "/" + image;
        if (voice != null) voicePath = folder + "/" + voice;
    }

    public boolean isDownloadImg() {
        return downloadImg;
    }

    public void setDownloadImg(boolean downloadImg) {
        this.downloadImg = downloadImg;
    }

    public boolean isDownloadVoice() {
        return downloadVoice;
    }

    public void setDownloadVoice(boolean downloadVoice) {
        this.downloadVoice = downloadVoice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public long getRecentTime() {
        return recentTime;
    }

    public void setRecentTime(long recentTime) {
        this.recentTime = recentTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public String getUrlVoice() {
        return urlVoice;
    }

    public void setUrlVoice(String urlVoice) {
        this.urlVoice = urlVoice;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }
}
