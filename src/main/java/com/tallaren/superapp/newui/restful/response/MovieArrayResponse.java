/*
 * Maps the reply's "data" array onto a list of MovieMainHome entries.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.MovieMainHome;

import java.util.ArrayList;

public class MovieArrayResponse extends BaseResponse {
    @SerializedName("data")
    private ArrayList<MovieMainHome> movieArrayList;

    /**
     * On the first call, creates and stores an empty list when none was decoded, so the result is
     * never null and later calls share it.
     */
    public ArrayList<MovieMainHome> getMovieArrayList() {
        if (movieArrayList == null) {
            movieArrayList = new ArrayList<>();
        }
        return movieArrayList;
    }

    public void setMovieArrayList(ArrayList<MovieMainHome> movieArrayList) {
        this.movieArrayList = movieArrayList;
    }
}
