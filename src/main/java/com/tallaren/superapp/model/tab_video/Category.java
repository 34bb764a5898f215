/*
 * Serializable video category bean with content type, id, name and image URL. The image URL can be
 * set but has no getter here, so code in this class only ever writes it.
 */
package com.tallaren.superapp.model.tab_video;

import java.io.Serializable;

public class Category implements Serializable {
    private String contentType;
    private String id;
    private String name;
    private String urlImage;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }
}
