/*
 * Maps a reply's "data" array onto a list of HomeExtraGameByCategory games. Unlike some sibling
 * responses, the getter does not replace a null list with an empty one.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.HomeExtraGameByCategory;

import java.util.ArrayList;

public class GameResponse extends BaseResponse {
    @SerializedName("data")
    ArrayList<HomeExtraGameByCategory> listGame;

    public ArrayList<HomeExtraGameByCategory> getListGame() {
        return listGame;
    }

    public void setListGame(ArrayList<HomeExtraGameByCategory> listGame) {
        this.listGame = listGame;
    }
}
