/*
 * Callbacks for channel, video and more-option clicks carrying the tapped object, plus see-all
 * requests by int index or for channels.
 */
package com.tallaren.superapp.kakoak.video.ultils.listener;

import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;

public interface TabVideoListener {
    void onClickChannel(Channel channel);

    void onClickMore(Video video);

    void onClickSeeAll(int index);

    void onClickSeeAllChannel();

    void onClickVideo(Video video);
}
