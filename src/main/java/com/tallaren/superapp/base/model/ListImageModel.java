/*
 * Serializable wrapper around a list of image strings; when the field is null, getListImage
 * returns a new empty list without storing it, so changes to that list do not reach the model.
 */
package com.tallaren.superapp.base.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ListImageModel implements Serializable {
    private ArrayList<String> listImage = new ArrayList<>();

    public ArrayList<String> getListImage() {
        if (listImage != null) return listImage;
        else return  new ArrayList<String>();

    }

    public ListImageModel(ArrayList<String> listImage) {
        this.listImage = listImage;
    }

    public void setListImage(ArrayList<String> listImage) {
        this.listImage = listImage;
    }
}
