/*
 * Serializable model for one game category as read by Gson. The "Category" and "GameList" JSON
 * keys fill the name and the game list. canLoadMore and viewType are extra flags set through
 * setters; they default to false and 0 when nothing sets them.
 */
package com.tallaren.superapp.gamehtml5.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryGame implements Serializable {
    @SerializedName("Category")
    private String category;
    @SerializedName("GameList")
    private ArrayList<Game> gameList;
    private boolean canLoadMore;

    public String getCategory() {
        return category;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    private int viewType;

    public ArrayList<Game> getGameList() {
        return gameList;
    }

    public int getViewType() {
        return viewType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGameList(ArrayList<Game> gameList) {
        this.gameList = gameList;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
