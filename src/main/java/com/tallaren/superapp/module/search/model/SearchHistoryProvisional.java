/*
 * Holds the search history entries as one provisional result block.
 */
package com.tallaren.superapp.module.search.model;

import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class SearchHistoryProvisional extends Provisional {

    private ArrayList<SearchHistory> data;

    public SearchHistoryProvisional() {
    }

    public ArrayList<SearchHistory> getData() {
        return data;
    }

    /**
     * Counts one section when the list has entries and 0 otherwise, so 8 entries still give 1.
     */
    @Override
    public int getSize() {
        int size = 0;
        if (Utilities.notEmpty(data)) {
            size++;
        }
        return size;
    }

    public void setData(ArrayList<SearchHistory> data) {
        this.data = data;
    }
}
