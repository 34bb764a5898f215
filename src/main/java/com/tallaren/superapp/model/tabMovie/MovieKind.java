/*
 * Serializable group of movies under a title and a type string; the SubtabInfo constructor reads
 * its title and type.
 */
package com.tallaren.superapp.model.tabMovie;

import java.io.Serializable;
import java.util.ArrayList;

public class MovieKind implements Serializable {
    private ArrayList<Movie> movies;
    private String title;
    private String type;

    public ArrayList<Movie> getMovies() {
        return movies;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
