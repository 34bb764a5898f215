/*
 * Maps the reply's "data" array onto HomeFunctionModel entries.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.HomeFunctionModel;

import java.util.ArrayList;

public class HomeFunctionResponse extends BaseResponse {
    @SerializedName("data")
    private ArrayList<HomeFunctionModel> list;

    /**
     * Replaces a null list with an empty one and stores it, so later calls return that same list.
     */
    public ArrayList<HomeFunctionModel> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
