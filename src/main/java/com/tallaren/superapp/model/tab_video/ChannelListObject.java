/*
 * Serializable wrapper around a list of Channel objects; the getter returns the stored list
 * itself.
 */
package com.tallaren.superapp.model.tab_video;

import java.io.Serializable;
import java.util.ArrayList;

public class ChannelListObject implements Serializable {
    private ArrayList<Channel> channelsListObject;

    public ArrayList<Channel> getChannelsListObject() {
        return channelsListObject;
    }
}
