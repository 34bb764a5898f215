/*
 * Receives the current list of videos for the library screen.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary;

import com.tallaren.superapp.model.tab_video.Video;

import java.util.ArrayList;

public interface VideoLibraryView {
    void showVideo(ArrayList<Video> videos);
}
