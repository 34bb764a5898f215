/*
 * Declares the channel operations: follow or unfollow, fetch one channel, fetch the user's own
 * channel, create or update a channel, and read statistics. Results come back asynchronously
 * through OnChannelInfoCallback or ApiCallbackV2 rather than as return values.
 */
package com.tallaren.superapp.common.api.video.channel;

import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.video.callback.OnChannelInfoCallback;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.ChannelStatistical;

public interface ChannelApi {
    void callApiSubOrUnsubChannel(String channelId, boolean isSub);

    @Deprecated
    void getChannelByOwnerId(OnChannelInfoCallback callback);

    void getChannelInfo(String channelId, OnChannelInfoCallback callback);

    void getMyChannelInfoV2(ApiCallbackV2<Channel> callback);

    /**
     * When isUpdateAvatar is true, the avatar image is uploaded before the channel info is saved.
     */
    void updateOrCreateChannel(boolean isUpdateAvatar, Channel channel, OnChannelInfoCallback callback);

    void getStatistical(String channelId, ApiCallbackV2<ChannelStatistical> callbackV2);
}
