/*
 * Gson model of one subtitle entry tied to a video and a sub video by their int ids, with a title,
 * a source string and a default marker.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

public class MovieSubModel {
    @SerializedName("id")
    private int id;
    /**
     * Both the JSON key and the field are default_, since default is a Java keyword. getDefault_
     * returns the value as an int, not a boolean.
     */
    @SerializedName("default_")
    private int default_;
    @SerializedName("source")
    private String source;
    @SerializedName("subVideoId")
    private int subVideoId;
    @SerializedName("title")
    private String title;
    @SerializedName("videoId")
    private int videoId;

    public int getDefault_() {
        return default_;
    }

    public int getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public int getSubVideoId() {
        return subVideoId;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setDefault_(int default_) {
        this.default_ = default_;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubVideoId(int subVideoId) {
        this.subVideoId = subVideoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

}
