/*
 * Receives the result of a channel-list request: a success list, an error message, or completion.
 */
package com.tallaren.superapp.common.api.video.callback;

import com.tallaren.superapp.model.tab_video.Channel;

import java.util.ArrayList;

public interface OnChannelCallback {
    void onGetChannelsComplete();

    void onGetChannelsError(String error);

    void onGetChannelsSuccess(ArrayList<Channel> result);
}
