/*
 * Holds the news articles found by a search as one provisional result block.
 */
package com.tallaren.superapp.module.search.model;

import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class NewsProvisional extends Provisional {

    private ArrayList<NewsModel> data;

    public NewsProvisional() {
    }
    public NewsProvisional(ArrayList<NewsModel> data) {
        this.data = data;
    }

    public ArrayList<NewsModel> getData() {
        return data;
    }

    /**
     * Yields 1 when the list has entries and 0 otherwise, regardless of how many articles it
     * holds.
     */
    @Override
    public int getSize() {
        int size = 0;
        if (Utilities.notEmpty(data)) {
            size++;
        }
        return size;
    }

    public void setData(ArrayList<NewsModel> data) {
        this.data = data;
    }
}
