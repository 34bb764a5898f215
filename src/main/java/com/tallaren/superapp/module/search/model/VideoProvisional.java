/*
 * Holds the videos and channels found by a search as one provisional result block; the list
 * constructor sets only the videos.
 */
package com.tallaren.superapp.module.search.model;

import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class VideoProvisional extends Provisional {

    private ArrayList<Video> videos;
    private ArrayList<Channel> channels;

    public VideoProvisional() {
    }
    public VideoProvisional(ArrayList<Video> videos) {
        this.videos = videos;
    }

    public ArrayList<Channel> getChannels() {
        return channels;
    }

    /**
     * Counts each non-empty list once, whatever its length: videos alone give 1, and videos
     * together with channels give 2.
     */
    @Override
    public int getSize() {
        int size = 0;
        if (Utilities.notEmpty(videos)) {
            size++;
        }
        if (Utilities.notEmpty(channels)) {
            size++;
        }
        return size;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public void setChannels(ArrayList<Channel> channels) {
        this.channels = channels;
    }

    public void setVideos(ArrayList<Video> videos) {
        this.videos = videos;
    }


}
