/*
 * Combines the video and channel click callbacks with a box-title callback into one interface that
 * a live-stream screen's listener implements.
 */
package com.tallaren.superapp.module.video.listener;

import com.tallaren.superapp.listeners.OnClickContentChannel;
import com.tallaren.superapp.listeners.OnClickContentVideo;
import com.tallaren.superapp.module.video.model.VideoPagerModel;

public class LiveStreamListener {

    public interface onLiveStreamClick extends OnClickContentVideo, OnClickContentChannel {
        void onClickTitleBox(VideoPagerModel data, int position);
    }

}
