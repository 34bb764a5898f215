/*
 * Holds one episode entry decoded from JSON through Gson's @SerializedName keys, plus a local
 * watching flag that has no annotation. Every getter and setter stores or returns its value with
 * no checks. Keys missing from the JSON leave int fields at 0 and references at null.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubMovie {
    @SerializedName("created")
    private String created;

    /**
     * Kept as an int rather than a boolean, so callers decide which values count as active.
     */
    @SerializedName("isActive")
    private int isActive;

    @SerializedName("id")
    private int id;

    @SerializedName("videoId")
    private int videoId;

    /**
     * Episode number as delivered; nothing here checks that it is positive or unique within a
     * video.
     */
    @SerializedName("episode")
    private int episode;

    @SerializedName("link")
    private String link;

    @SerializedName("autoOn")
    private String autoOn;

    @SerializedName("schedule")
    private String schedule;

    /**
     * Stays null when the key is missing, so callers must check it before iterating.
     */
    @SerializedName("subTitleList")
    private ArrayList<MovieSubModel> subTitleList;



    private boolean isWatching;

    public SubMovie ()
    {

    }


    public String getAutoOn() {
        return autoOn;
    }

    public String getCreated() {
        return created;
    }

    public int getEpisode() {
        return episode;
    }

    public int getId() {
        return id;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getLink() {
        return link;
    }

    public String getSchedule() {
        return schedule;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this object's list.
     */
    public ArrayList<MovieSubModel> getSubTitleList() {
        return subTitleList;
    }

    public int getVideoId() {
        return videoId;
    }



    public boolean isWatching() {
        return isWatching;
    }


    public void setAutoOn(String autoOn) {
        this.autoOn = autoOn;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setSubTitleList(ArrayList<MovieSubModel> subTitleList) {
        this.subTitleList = subTitleList;
    }



    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setWatching(boolean watching) {
        isWatching = watching;
    }
}
