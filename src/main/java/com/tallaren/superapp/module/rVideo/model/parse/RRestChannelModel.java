/*
 * Result that holds a list of channels in data; getData returns that list, or null when unset.
 */
package com.tallaren.superapp.module.rVideo.model.parse;

import com.tallaren.superapp.model.tab_video.Channel;

import java.util.ArrayList;

public class RRestChannelModel extends RAbsResultData {
    private ArrayList<Channel> data;

    public ArrayList<Channel> getData() {
        return data;
    }
}
