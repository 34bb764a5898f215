/*
 * Maps the reply's "data" array onto a list of GameMainHome entries. The getter hands back the
 * stored list, which is null if the key was absent.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.GameMainHome;

import java.util.ArrayList;

public class HomeGameResponse extends BaseResponse {

    @SerializedName("data")
    ArrayList<GameMainHome> gameTestArrayList;

    public ArrayList<GameMainHome> getGameTestArrayList() {
        return gameTestArrayList;
    }

    public void setGameTestArrayList(ArrayList<GameMainHome> gameTestArrayList) {
        this.gameTestArrayList = gameTestArrayList;
    }
}
