/*
 * Callback for a tap on a short video, or on its more button.
 */
package com.tallaren.superapp.newui2023.videoshort;

import com.tallaren.superapp.model.tab_video.Video;

public interface ShortVideoChannelListener {
    void onClickVideo(Video model, int position);

    void onClickMore(Video model, int position);
}
