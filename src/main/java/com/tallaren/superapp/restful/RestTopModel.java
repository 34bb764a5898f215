/*
 * Gson maps the JSON "data" array of one top-songs page into a list of media models, read back
 * through getData.
 */
package com.tallaren.superapp.restful;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.database.model.MediaModel;

import java.util.ArrayList;

/**
 * One page of the top-song list.
 */
public class RestTopModel extends AbsResultData {
    @SerializedName("data")
    private ArrayList<MediaModel> data;

    public ArrayList<MediaModel> getData() {
        return data;
    }
}
