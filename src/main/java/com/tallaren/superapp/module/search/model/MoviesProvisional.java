/*
 * Holds the movies found by a search as one provisional result block.
 */
package com.tallaren.superapp.module.search.model;

import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class MoviesProvisional extends Provisional {

    private ArrayList<Movie> data;

    public MoviesProvisional() {
    }
    public MoviesProvisional(ArrayList<Movie> data) {
        this.data = data;
    }

    public ArrayList<Movie> getData() {
        return data;
    }

    /**
     * Returns 1 when the movie list has entries and 0 otherwise, so a list of 20 movies still
     * counts as 1.
     */
    @Override
    public int getSize() {
        int size = 0;
        if (Utilities.notEmpty(data)) {
            size++;
        }
        return size;
    }

    public void setData(ArrayList<Movie> data) {
        this.data = data;
    }
}
