/*
 * Serializable topic filled only through setters: image, singer id, source, name and type. No
 * getters are declared, so nothing in this class reads the values back.
 */
package com.tallaren.superapp.base.model;

import java.io.Serializable;

public class Topic implements Serializable {
    private String image;
    private int singerId;
    private int source;
    private String name;
    private int type;

    public void setImage(String image) {
        this.image = image;
    }

    public void setSingerId(int singerId) {
        this.singerId = singerId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
