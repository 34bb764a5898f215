/*
 * Serializable holder of one video path string, read by Movie.copyLinkFromMovie.
 */
package com.tallaren.superapp.model.tabMovie;

import java.io.Serializable;

public class OriginalPath implements Serializable {
    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }
}
