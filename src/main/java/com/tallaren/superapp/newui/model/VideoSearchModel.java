/*
 * Groups search results of three kinds, channels, short videos and videos, each in its own list,
 * together with a count field. It has no Gson annotations, so any JSON mapping relies on the field
 * names.
 */
package com.tallaren.superapp.newui.model;

import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.model.tab_video.Channel;

import java.util.List;

public class VideoSearchModel {
    /**
     * Starts at 3 rather than 0; setDataNum is the only way to change it.
     */
    private int dataNum = 3;

    /**
     * Each list stays null until its setter runs.
     */
    private List<Channel> channels;
    private List<VideoMainHome> shortVideo;
    private List<LivestreamModel> videos;


    public List<Channel> getChannels() {
        return channels;
    }

    public int getDataNum() {
        return dataNum;
    }

    public List<VideoMainHome> getShortVideo() {
        return shortVideo;
    }

    public List<LivestreamModel> getVideos() {
        return videos;
    }


    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public void setDataNum(int dataNum) {
        this.dataNum = dataNum;
    }

    public void setShortVideo(List<VideoMainHome> shortVideo) {
        this.shortVideo = shortVideo;
    }

    public void setVideos(List<LivestreamModel> videos) {
        this.videos = videos;
    }
}
