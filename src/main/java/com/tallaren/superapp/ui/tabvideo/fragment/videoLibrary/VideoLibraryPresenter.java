/*
 * Presenter contract: load a typed library list, remove one video, and unregister listeners.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary;

import com.tallaren.superapp.model.tab_video.Video;

public interface VideoLibraryPresenter {
    void getVideoByType(String type);
    void removerVideo(Video video);
    void removerListener();
}
