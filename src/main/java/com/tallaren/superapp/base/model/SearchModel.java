/*
 * Serializable search result read through getters only; id and image are also public fields, while
 * the rest are private.
 */
package com.tallaren.superapp.base.model;

import java.io.Serializable;

public class SearchModel implements Serializable {
    private String description;
    private String fullName;
    private String fullSinger;
    /**
     * Public, so callers may read or write it directly as well as through getId.
     */
    public String id;
    /**
     * Boxed Integer, so getIdInt can return null; unboxing that into an int throws
     * NullPointerException.
     */
    private Integer idInt;
    public String image;
    /**
     * Held as an int flag rather than a boolean.
     */
    private int isLossless;
    private long listened;
    private String name;
    private String posterPath;
    private int type;
    private String typeFilm;

    public String getDescription() {
        return description;
    }

    public String getFullName() {
        return fullName;
    }

    public String getFullSinger() {
        return fullSinger;
    }

    public String getId() {
        return id;
    }

    public Integer getIdInt() {
        return idInt;
    }

    public String getImage() {
        return image;
    }

    public int getIsLossless() {
        return isLossless;
    }

    public long getListened() {
        return listened;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public int getType() {
        return type;
    }

    public String getTypeFilm() {
        return typeFilm;
    }
}
