/*
 * Holds one hot-news item: title, category, publish-date text, the image169 and shapo strings, and
 * two lists of NewsHotDetailModel blocks, body and shortContent. The getters return the stored
 * lists themselves, so editing a returned list edits this item. A list that was never set is null.
 */
package com.tallaren.superapp.database.model.onmedia;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsHotModel implements Serializable {
    private ArrayList<NewsHotDetailModel> body;
    private String category;
    private String datePub;
    private String image169;
    private String shapo;
    private ArrayList<NewsHotDetailModel> shortContent;
    private String title;

    public ArrayList<NewsHotDetailModel> getBody() {
        return body;
    }

    public String getCategory() {
        return category;
    }

    public String getDatePub() {
        return datePub;
    }

    public String getImage169() {
        return image169;
    }

    public String getShapo() {
        return shapo;
    }

    public ArrayList<NewsHotDetailModel> getShortContent() {
        return shortContent;
    }

    public String getTitle() {
        return title;
    }
}
