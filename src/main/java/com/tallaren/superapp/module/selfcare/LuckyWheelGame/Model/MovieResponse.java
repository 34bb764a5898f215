/*
 * Maps a reply with a numeric code, a description and a list of SCMovie objects under the JSON key
 * data. It declares no constructor, so Gson uses the implicit empty one.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.module.selfcare.model.SCMovie;

import java.util.ArrayList;

public class MovieResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("desc")
    private String desc;

    /**
     * Stays null when data is absent.
     */
    @SerializedName("data")
    private ArrayList<SCMovie> movieList;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<SCMovie> getMovieList() {
        return movieList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMovieList(ArrayList<SCMovie> movieList) {
        this.movieList = movieList;
    }
}
