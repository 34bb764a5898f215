/*
 * Serializable record of one contact search run: the result list, the key searched, the previous
 * key and a time value.
 */
package com.tallaren.superapp.module.search.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ResultSearchContact implements Serializable {
    /**
     * The list is untyped, so callers must check each element's type before using it.
     */
    private ArrayList<Object> result;
    private String keySearch;
    private String oldKeySearch;
    /**
     * Stored as given; this class neither sets nor checks it.
     */
    private long timeSearch;

    public ResultSearchContact() {
    }

    public String getKeySearch() {
        return keySearch;
    }

    public String getOldKeySearch() {
        return oldKeySearch;
    }

    public ArrayList<Object> getResult() {
        return result;
    }

    public long getTimeSearch() {
        return timeSearch;
    }

    public void setKeySearch(String keySearch) {
        this.keySearch = keySearch;
    }

    public void setOldKeySearch(String oldKeySearch) {
        this.oldKeySearch = oldKeySearch;
    }

    public void setResult(ArrayList<Object> result) {
        this.result = result;
    }

    public void setTimeSearch(long timeSearch) {
        this.timeSearch = timeSearch;
    }

    /**
     * Includes the whole result list, so the text grows with the number of results.
     */
    @Override
    public String toString() {
        return "ResultSearchContact{" +
                "result=" + result +
                ", keySearch='" + keySearch + '\'' +
                ", oldKeySearch='" + oldKeySearch + '\'' +
                ", timeSearch=" + timeSearch +
                '}';
    }
}
