package com.tallaren.superapp.newui.model;

import java.util.List;

/**
 * Groups search results into separate video, movie and game lists with an int dataNum counter that
 * starts at 0. The lists start null, and dataNum changes only through setDataNum; it is never
 * derived from the list sizes here.
 */
public class HomeSearchModel {
    private List<VideoMainHome> videos;
    private List<MovieMainHome> movies;
    private List<GameMainHome> games;
    private int dataNum = 0;

    public int getDataNum() {
        return dataNum;
    }

    public List<GameMainHome> getGames() {
        return games;
    }

    public List<MovieMainHome> getMovies() {
        return movies;
    }

    public List<VideoMainHome> getVideos() {
        return videos;
    }

    public void setDataNum(int dataNum) {
        this.dataNum = dataNum;
    }

    public void setGames(List<GameMainHome> games) {
        this.games = games;
    }

    public void setMovies(List<MovieMainHome> movies) {
        this.movies = movies;
    }

    public void setVideos(List<VideoMainHome> videos) {
        this.videos = videos;
    }
}
