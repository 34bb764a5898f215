/*
 * Two callbacks for a Channel: a general click, and follow.
 */
package com.tallaren.superapp.kakoak.video.ultils.listener;

import com.tallaren.superapp.model.tab_video.Channel;

public interface ChannelListener {
    void onClick(Channel channel);

    void onClickFollow(Channel channel);
}
