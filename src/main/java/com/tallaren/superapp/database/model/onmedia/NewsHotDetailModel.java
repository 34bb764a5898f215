/*
 * Holds one block of a hot-news item: a text content string, a media string, a type code and the
 * block's width and height, read through getters only.
 */
package com.tallaren.superapp.database.model.onmedia;

import java.io.Serializable;

public class NewsHotDetailModel implements Serializable {
    private String content;
    private float height;
    private String media;
    private int type;
    private int width;

    public String getContent() {
        return content;
    }

    public float getHeight() {
        return height;
    }

    public String getMedia() {
        return media;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }
}
