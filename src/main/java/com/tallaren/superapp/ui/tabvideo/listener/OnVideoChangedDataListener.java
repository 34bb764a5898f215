package com.tallaren.superapp.ui.tabvideo.listener;

import com.tallaren.superapp.common.utils.listener.Listener;
import com.tallaren.superapp.model.tab_video.Video;

/**
 * Told by ListenerUtils when a video's like, save, share, comment or watch-later state changes.
 */
public interface OnVideoChangedDataListener extends Listener {
    void onVideoLikeChanged(Video video);

    void onVideoSaveChanged(Video video);

    void onVideoShareChanged(Video video);

    void onVideoCommentChanged(Video video);

    void onVideoWatchLaterChanged(Video video);
}
