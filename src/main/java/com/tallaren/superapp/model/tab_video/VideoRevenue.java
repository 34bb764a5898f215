/*
 * Holds a video's name with two long counters, point revenue and views over 30 seconds, readable
 * only through getters.
 */
package com.tallaren.superapp.model.tab_video;

import java.io.Serializable;

public class VideoRevenue implements Serializable {
    private String name;
    private long pointRevenue;
    private long viewGr30s;

    public String getName() {
        return name;
    }

    public long getPointRevenue() {
        return pointRevenue;
    }

    public long getViewGr30s() {
        return viewGr30s;
    }
}
