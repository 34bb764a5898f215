/*
 * Receives the result of a single-channel request: a success, an error, or completion.
 */
package com.tallaren.superapp.common.api.video.callback;

import com.tallaren.superapp.model.tab_video.Channel;

public interface OnChannelInfoCallback {
    void onGetChannelInfoComplete();

    void onGetChannelInfoError(String error);

    void onGetChannelInfoSuccess(Channel result);
}
