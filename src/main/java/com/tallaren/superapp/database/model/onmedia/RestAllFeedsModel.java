/*
 * Response of one feed page: a result code, the server's current time, the FeedModelOnMedia posts
 * and the quick-news entries. Either list is null when the response leaves it out.
 */
package com.tallaren.superapp.database.model.onmedia;

import java.io.Serializable;
import java.util.ArrayList;

public class RestAllFeedsModel implements Serializable {
    private int code;
    private long currentTimeServer;
    private ArrayList<FeedModelOnMedia> data;
    private ArrayList<QuickNewsOnMedia> listQuickNews;

    public int getCode() {
        return code;
    }

    public long getCurrentTimeServer() {
        return currentTimeServer;
    }

    public ArrayList<FeedModelOnMedia> getData() {
        return data;
    }

    public ArrayList<QuickNewsOnMedia> getListQuickNews() {
        return listQuickNews;
    }
}
