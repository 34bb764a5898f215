/*
 * Holds the music videos and the songs found by a search as one provisional block.
 */
package com.tallaren.superapp.module.search.model;

import com.tallaren.superapp.base.model.SearchModel;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class MusicProvisional extends Provisional {

    private ArrayList<SearchModel> dataMV;
    private ArrayList<SearchModel> dataSong;

    public ArrayList<SearchModel> getDataMV() {
        return dataMV;
    }

    public ArrayList<SearchModel> getDataSong() {
        return dataSong;
    }

    /**
     * Both lists share one section, so the result is 1 if either has entries: 3 videos and no
     * songs give 1, and so do 3 videos and 5 songs.
     */
    @Override
    public int getSize() {
        int size = 0;
        if (Utilities.notEmpty(dataMV) || Utilities.notEmpty(dataSong)) {
            size++;
        }
        return size;
    }

    public void setDataMV(ArrayList<SearchModel> dataMV) {
        this.dataMV = dataMV;
    }

    public void setDataSong(ArrayList<SearchModel> dataSong) {
        this.dataSong = dataSong;
    }
}
