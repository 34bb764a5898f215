/*
 * Reports a tapped related video card's Video to its handler.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.movieDetail;

import com.tallaren.superapp.model.tab_video.Video;

public interface OnItemVideoRelatedListener {
    void onItemVideoRelatedClick(Video item);
}
