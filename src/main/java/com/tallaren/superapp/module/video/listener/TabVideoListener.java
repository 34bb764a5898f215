/*
 * Combines the video and channel click callbacks with onClickTitleBox, which BoxVideoHolder calls
 * for both title and "view all" taps.
 */
package com.tallaren.superapp.module.video.listener;

import com.tallaren.superapp.listeners.OnClickContentChannel;
import com.tallaren.superapp.listeners.OnClickContentVideo;
import com.tallaren.superapp.module.video.model.VideoPagerModel;

public class TabVideoListener {
    public interface OnAdapterClick extends OnClickContentVideo, OnClickContentChannel {
        void onClickTitleBox(VideoPagerModel data, int position);

    }
}
