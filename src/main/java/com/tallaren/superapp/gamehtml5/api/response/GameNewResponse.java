/*
 * Gson response body that maps the "data" array to CategoryGame entries, with a getter that never
 * hands back null.
 */
package com.tallaren.superapp.gamehtml5.api.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.gamehtml5.model.CategoryGame;

import java.util.ArrayList;

public class GameNewResponse extends BaseResponse {
    @SerializedName("data")
    private ArrayList<CategoryGame> categoryGameArrayList;

    public ArrayList<CategoryGame> getCategoryGameArrayList() {
        // A missing or null "data" key leaves the field null; the empty list is stored, so later
        // additions through the returned reference are kept.
        if (categoryGameArrayList == null)
            categoryGameArrayList = new ArrayList<>();
        return categoryGameArrayList;
    }

    public void setCategoryGameArrayList(ArrayList<CategoryGame> categoryGameArrayList) {
        this.categoryGameArrayList = categoryGameArrayList;
    }
}
