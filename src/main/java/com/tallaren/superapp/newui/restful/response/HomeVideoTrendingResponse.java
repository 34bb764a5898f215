/*
 * Maps the reply's "data" array onto a list of VideoMainHome entries.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.VideoMainHome;

import java.util.ArrayList;

public class HomeVideoTrendingResponse extends BaseResponse {

    @SerializedName("data")
    ArrayList<VideoMainHome> videoArrayList;

    /**
     * Lazily swaps a null list for a new empty one and keeps it, so callers can iterate without a
     * null check.
     */
    public ArrayList<VideoMainHome> getVideoArrayList() {
        if (videoArrayList == null) {
            videoArrayList = new ArrayList<>();
        }
        return videoArrayList;
    }

    public void setVideoArrayList(ArrayList<VideoMainHome> videoArrayList) {
        this.videoArrayList = videoArrayList;
    }
}
