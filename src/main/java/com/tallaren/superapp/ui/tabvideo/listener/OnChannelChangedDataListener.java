package com.tallaren.superapp.ui.tabvideo.listener;

import com.tallaren.superapp.common.utils.listener.Listener;
import com.tallaren.superapp.model.tab_video.Channel;

/**
 * Told by ListenerUtils when a channel is created, subscribed to or unsubscribed, or edited.
 */
public interface OnChannelChangedDataListener extends Listener {
    void onChannelCreate(Channel channel);

    void onChannelSubscribeChanged(Channel channel);

    void onChannelUpdate(Channel channel);
}
