/*
 * Holds one category entry: a type code, a title given either as an int resource id or as literal
 * text, an icon resource id, and optional attached payloads (a media item, a playlist, a
 * check-before-buy model) plus an adapter position. The two typed constructors each set only one
 * title form and leave the other at its default of 0 or "". The payload and position setters
 * return this, so they can be chained straight after construction. As the class is Serializable,
 * each attached payload type must also be serializable for Java serialization of a category to
 * succeed.
 */
package com.tallaren.superapp.base.model;

import java.io.Serializable;

public class CategoryModelV2 implements Serializable {
    private static final long serialVersionUID = -1493020190989116870L;
    long id = 0;
    int resTitle = 0;
    int type;
    int resIcon = 0;

    public CheckBeforeBuyModel getCheckBeforeBuy() {
        return checkBeforeBuy;
    }

    public CategoryModelV2 setCheckBeforeBuy(CheckBeforeBuyModel checkBeforeBuy) {
        this.checkBeforeBuy = checkBeforeBuy;
        return this;
    }

    CheckBeforeBuyModel checkBeforeBuy;

    public String getTitle() {
        return title;
    }

    String title = "";

    public PlayListModel getPlaylist() {
        return playlist;
    }

    PlayListModel playlist;

    /**
     * Sets the resource-id title; title stays "", so readers must know which form was used.
     */
    public CategoryModelV2(int type,
                         int resTitle, int resIcon) {
        super();
        this.resTitle = resTitle;
        this.type = type;
        this.resIcon = resIcon;
    }

    /**
     * Sets the text title; resTitle stays 0.
     */
    public CategoryModelV2(int type,
                           String title, int resIcon) {
        super();
        this.title = title;
        this.type = type;
        this.resIcon = resIcon;
    }

    public CategoryModelV2() {
        super();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getResTitle() {
        return resTitle;
    }

    public void setResTitle(int resTitle) {
        this.resTitle = resTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    @Override
    public String toString() {
        // The output leaves out the text title, the attached payloads and positionAdapter.
        return "CategoryModel{" +
                "id=" + id +
                ", resTitle=" + resTitle +
                ", type=" + type +
                ", resIcon=" + resIcon +
                '}';
    }

    public AllModel getMedia() {
        return media;
    }

    public CategoryModelV2 setMedia(AllModel media) {
        this.media = media;
        return this;
    }

    public CategoryModelV2 setPlaylist(PlayListModel playlist) {
        this.playlist = playlist;
        return this;
    }

    AllModel media;

    public int getPositionAdapter() {
        return positionAdapter;
    }

    public CategoryModelV2 setPositionAdapter(int positionAdapter) {
        this.positionAdapter = positionAdapter;
        return this;
    }

    /**
     * Reads 0 until setPositionAdapter is called.
     */
    int positionAdapter;
}
