/*
 * Maps the reply's "data" object onto one MovieMainHome.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.MovieMainHome;

public class MovieNewResponse extends BaseResponse {
    @SerializedName("data")
    private MovieMainHome movieNew;

    public MovieMainHome getMovieNew() {
        return movieNew;
    }

    /**
     * Takes a single MovieMainHome and replaces the stored one.
     */
    public void setMovieNewList(MovieMainHome movieNew) {
        this.movieNew = movieNew;
    }
}
