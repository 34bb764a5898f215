/*
 * Result that holds a list of videos in data; getData returns that list, or null.
 */
package com.tallaren.superapp.module.rVideo.model.parse;

import com.tallaren.superapp.model.tab_video.Video;

import java.util.ArrayList;

public class RRestVideoModel extends RAbsResultData {
    private ArrayList<Video> data;

    public ArrayList<Video> getData() {
        return data;
    }
}
