/*
 * Describes a movie item by link, avatar image and name, and can carry a list of further SCMovie
 * items. Instances come either from Gson or from the three-argument constructor.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SCMovie implements Serializable {

    @SerializedName("link")
    private String link;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("name")
    private String name;

    private ArrayList<SCMovie> scMovies;

    public String getAvatar() {
        return avatar;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public ArrayList<SCMovie> getScMovies() {
        return scMovies;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScMovies(ArrayList<SCMovie> scMovies) {
        this.scMovies = scMovies;
    }

    public SCMovie(String link, String avatar, String name) {
        this.link = link;
        this.avatar = avatar;
        this.name = name;
    }

    /**
     * The no-arg constructor lets an instance be built without link, avatar or name. Those fields
     * are then filled through setters or by Gson.
     */
    public SCMovie(){

    }
}
