/*
 * Gson response body whose "data" array becomes a list of CategoryGame; getData returns null when
 * the key is missing or null.
 */
package com.tallaren.superapp.gamehtml5.api.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.gamehtml5.model.CategoryGame;

import java.util.List;

public class AllGameListResponse extends BaseResponse {
    @SerializedName("data")
    private List<CategoryGame> data;

    public List<CategoryGame> getData() {
        return data;
    }

    public void setData(List<CategoryGame> data) {
        this.data = data;
    }
}
