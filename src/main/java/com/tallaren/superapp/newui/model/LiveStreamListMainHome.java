package com.tallaren.superapp.newui.model;

import com.tallaren.superapp.model.livestream.LivestreamModel;

import java.util.List;

/**
 * Pairs a name with a list of LivestreamModel items; the constructor keeps the caller's list
 * reference rather than a copy.
 */
public class LiveStreamListMainHome {
    private String name;
    private List<LivestreamModel> liveStreamTestList;

    public LiveStreamListMainHome(String s, List<LivestreamModel> livestreamTestArrayList) {
        name = s;
        liveStreamTestList = livestreamTestArrayList;
    }

    /**
     * Getter and setter use the TestList naming but act on the same list the constructor stored.
     */
    public List<LivestreamModel> getLiveStreamTestList() {
        return liveStreamTestList;
    }

    public String getName() {
        return name;
    }

    public void setLiveStreamTestList(List<LivestreamModel> liveStreamTestList) {
        this.liveStreamTestList = liveStreamTestList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
