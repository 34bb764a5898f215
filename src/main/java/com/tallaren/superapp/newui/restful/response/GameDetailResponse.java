/*
 * Maps a reply's "data" object onto a single HomeExtraGameByCategory, exposed through a getter and
 * setter without any conversion.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.HomeExtraGameByCategory;

public class GameDetailResponse extends BaseResponse {

    @SerializedName("data")
    HomeExtraGameByCategory game;

    public HomeExtraGameByCategory getGame() {
        return game;
    }

    public void setGame(HomeExtraGameByCategory game) {
        this.game = game;
    }
}
