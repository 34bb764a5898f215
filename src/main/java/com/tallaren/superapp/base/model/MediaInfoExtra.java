/*
 * Serializable holder of a media item's image list; getListImages returns null until a list is
 * filled in.
 */
package com.tallaren.superapp.base.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaInfoExtra implements Serializable {
    private ArrayList<String> listImages;

    public ArrayList<String> getListImages() {
        return listImages;
    }
}
