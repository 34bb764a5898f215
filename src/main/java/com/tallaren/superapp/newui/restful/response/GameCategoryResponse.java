/*
 * Maps the reply's "data" array onto a list of HomeExtraCategoryGame entries. The getter returns
 * the stored list itself, which stays null when the key is missing.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.HomeExtraCategoryGame;

import java.util.ArrayList;

public class GameCategoryResponse extends BaseResponse {
    @SerializedName("data")
    ArrayList<HomeExtraCategoryGame> listCategory;

    public ArrayList<HomeExtraCategoryGame> getListCategory() {
        return listCategory;
    }

    public void setListCategory(ArrayList<HomeExtraCategoryGame> listCategory) {
        this.listCategory = listCategory;
    }
}
