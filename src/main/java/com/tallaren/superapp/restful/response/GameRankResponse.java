/*
 * Extends the wallet BaseResponse with the object under data, mapped to a GameRankModel that can
 * also be replaced through its setter.
 */
package com.tallaren.superapp.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.restful.GameRankModel;
import com.tallaren.superapp.restful.mosan.response.BaseResponse;

public final class GameRankResponse extends BaseResponse {
    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    private GameRankModel gameRank;

    public final GameRankModel getGameRank() {
        return gameRank;
    }

    public final void setGameRank(GameRankModel gameRankModel) {
        gameRank = gameRankModel;
    }
}
