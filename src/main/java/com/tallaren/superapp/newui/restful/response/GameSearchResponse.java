/*
 * Holds search results: the reply's "data" array becomes a list of GameMainHome entries. The list
 * is returned as stored, so a missing key leaves the getter returning null.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.GameMainHome;

import java.util.ArrayList;

public class GameSearchResponse extends BaseResponse {
    @SerializedName("data")
    private ArrayList<GameMainHome> listGameSearch;

    public ArrayList<GameMainHome> getListGameSearch() {
        return listGameSearch;
    }

    public void setListGameSearch(ArrayList<GameMainHome> listGameSearch) {
        this.listGameSearch = listGameSearch;
    }
}
