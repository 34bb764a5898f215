/*
 * Reports a tapped film group card's Video to whoever handles it.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.movieDetail;

import com.tallaren.superapp.model.tab_video.Video;

public interface OnItemFilmRelatedListener {
    void onItemFilmRelatedClick(Video item);
}
