/*
 * Maps the reply's "data" array onto a list of MovieMainHome entries. The getter returns the
 * stored list unchanged, so callers must handle null when the key is absent.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.MovieMainHome;

import java.util.ArrayList;

public class HomeMovieResponse extends BaseResponse {
    @SerializedName("data")
    ArrayList<MovieMainHome> movieArrayList;

    public ArrayList<MovieMainHome> getMovieArrayList() {
        return movieArrayList;
    }

    public void setMovieArrayList(ArrayList<MovieMainHome> movieArrayList) {
        this.movieArrayList = movieArrayList;
    }
}
