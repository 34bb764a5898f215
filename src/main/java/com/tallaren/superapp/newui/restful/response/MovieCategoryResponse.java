/*
 * Maps the reply's "data" array onto HomeExtraCategoryMovie categories. The getter returns the
 * stored list without any null substitution, so a missing key yields null.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.HomeExtraCategoryMovie;

import java.util.ArrayList;

public class MovieCategoryResponse extends BaseResponse {
    @SerializedName("data")
    ArrayList<HomeExtraCategoryMovie> listCategory;

    public ArrayList<HomeExtraCategoryMovie> getListCategory() {
        return listCategory;
    }

    public void setListCategory(ArrayList<HomeExtraCategoryMovie> listCategory) {
        this.listCategory = listCategory;
    }
}
