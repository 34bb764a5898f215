package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.kakoak.data.models.model.SongModel;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.restful.GameRankModel;

import java.io.Serializable;
import java.util.ArrayList;

public class HomePage implements Serializable {
    @SerializedName("category")
    private String category;
    /**
     * A primitive int, so a missing priority key leaves 0.
     */
    @SerializedName("priority")
    private int priority;
    /**
     * gameRank and every list start null; the constructor sets only id, category and priority.
     */
    private GameRankModel gameRank;
    @SerializedName("id")
    private int id;
    /**
     * Nothing here ties which list is filled to the category, so readers must null-check whichever
     * list they use.
     */
    private ArrayList<MovieMainHome> listMovie;
    private ArrayList<VideoMainHome> listVideo;
    private ArrayList<GameMainHome> listGame;
    private ArrayList<LivestreamModel> listLive;
    private ArrayList<SCPackage> listPackage;

    private ArrayList<SongModel> listMusic;

    /**
     * Maps i to id, s to category and p to priority; new HomePage(3, "Games", 1) gives id 3,
     * category Games, priority 1.
     */
    public HomePage(int i, String s, int p) {
        id = i;
        category = s;
        priority = p;
    }

    public String getCategory() {
        return category;
    }

    public GameRankModel getGameRank() {
        return gameRank;
    }

    public int getId() {
        return id;
    }

    public ArrayList<GameMainHome> getListGame() {
        return listGame;
    }

    public ArrayList<LivestreamModel> getListLive() {
        return listLive;
    }

    public ArrayList<MovieMainHome> getListMovie() {
        return listMovie;
    }

    public ArrayList<SongModel> getListMusic() {
        return listMusic;
    }

    public ArrayList<SCPackage> getListPackage() {
        return listPackage;
    }

    public ArrayList<VideoMainHome> getListVideo() {
        return listVideo;
    }

    public int getPriority() {
        return priority;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGameRank(GameRankModel gameRank) {
        this.gameRank = gameRank;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListGame(ArrayList<GameMainHome> listGame) {
        this.listGame = listGame;
    }

    public void setListLive(ArrayList<LivestreamModel> listLive) {
        this.listLive = listLive;
    }

    public void setListMovie(ArrayList<MovieMainHome> listMovie) {
        this.listMovie = listMovie;
    }

    public void setListMusic(ArrayList<SongModel> listMusic) {
        this.listMusic = listMusic;
    }

    public void setListPackage(ArrayList<SCPackage> listPackage) {
        this.listPackage = listPackage;
    }

    public void setListVideo(ArrayList<VideoMainHome> listVideo) {
        this.listVideo = listVideo;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
