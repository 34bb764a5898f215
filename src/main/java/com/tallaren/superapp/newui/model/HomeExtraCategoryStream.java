package com.tallaren.superapp.newui.model;

import java.util.ArrayList;

/**
 * Pairs a name with an ArrayList of HomeExtraMovieByCategory items; the constructor and setter
 * store the given list reference directly, so the caller and this object share one list.
 */
public class HomeExtraCategoryStream {
    private String name;
    private ArrayList<HomeExtraMovieByCategory> listItem;

    public HomeExtraCategoryStream(String s, ArrayList<HomeExtraMovieByCategory> arrayList) {
        name = s;
        listItem = arrayList;
    }

    public ArrayList<HomeExtraMovieByCategory> getListItem() {
        return listItem;
    }

    public String getName() {
        return name;
    }

    public void setListItem(ArrayList<HomeExtraMovieByCategory> listItem) {
        this.listItem = listItem;
    }

    public void setName(String name) {
        this.name = name;
    }
}
