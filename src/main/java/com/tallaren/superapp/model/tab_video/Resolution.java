/*
 * Read-only serializable entry for one resolution option: a key, a title and a video path, set
 * only through deserialization or reflection.
 */
package com.tallaren.superapp.model.tab_video;

import java.io.Serializable;

public class Resolution implements Serializable {
    private String key;
    private String title;
    private String videoPath;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
