/*
 * Reply that wraps a GrandResponseDetail in data, beside a status description, an int errorCode, a
 * domain prefix and lists of texts and images. No field has an annotation, so Gson-style mapping
 * uses the field names as keys. text, images and domain have getters only.
 */
package com.tallaren.superapp.daily.resful.model;

import java.io.Serializable;
import java.util.List;

public class GrandResponse implements Serializable {

    private GrandResponseDetail data;
    private String desc;
    private int errorCode;
    private String domain;

    public String getDomain() {
        return domain;
    }

    private List<Text> text;
    private List<Image> images;

    public List<Text> getText() {
        return text;
    }

    public List<Image> getImages() {
        return images;
    }

    public GrandResponseDetail getData() {
        return data;
    }

    public void setData(GrandResponseDetail data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

}
