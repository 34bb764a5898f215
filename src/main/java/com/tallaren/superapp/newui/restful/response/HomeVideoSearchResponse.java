/*
 * Maps the reply's "data" array onto a List of VideoMainHome entries, which the getter returns and
 * the setter replaces as-is.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.VideoMainHome;

import java.util.List;

public class HomeVideoSearchResponse extends BaseResponse {
    @SerializedName("data")
    private List<VideoMainHome> data;

    public List<VideoMainHome> getData() {
        return data;
    }

    public void setData(List<VideoMainHome> data) {
        this.data = data;
    }
}
