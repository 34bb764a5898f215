/*
 * Receives the result of a video-list request: a success list, an error message, or completion.
 */
package com.tallaren.superapp.common.api.video.callback;

import com.tallaren.superapp.model.tab_video.Video;

import java.util.ArrayList;

public interface OnVideoCallback {
    void onGetVideosComplete();

    void onGetVideosError(String error);

    void onGetVideosSuccess(ArrayList<Video> result);
}
