/*
 * Maps a reply's "data" array onto a list of SongModel entries. It does not extend BaseResponse,
 * so this one key is the only thing decoded.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.kakoak.data.models.model.SongModel;

import java.util.ArrayList;

public class MusicDataInHomeResponse {
    @SerializedName("data")
    private ArrayList<SongModel> data;

    public MusicDataInHomeResponse() {
    }

    public ArrayList<SongModel> getData() {
        return data;
    }

    public void setData(ArrayList<SongModel> data) {
        this.data = data;
    }

    public MusicDataInHomeResponse(ArrayList<SongModel> data) {
        this.data = data;
    }
}
