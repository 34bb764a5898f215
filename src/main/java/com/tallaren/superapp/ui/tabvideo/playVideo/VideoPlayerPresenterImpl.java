/*
 * Presenter for the video player that holds the current video and decides what the view opens when
 * a video lookup reports back. getVideoDetail only records the video it is given. On success, the
 * callback replaces that video with the first result and prepends an automatic resolution entry.
 * It falls back to the previous video when the new one has no path, and otherwise sends the view
 * to the confirm-back dialog.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo;

import android.content.res.Resources;
import android.text.TextUtils;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.video.callback.OnVideoCallback;
import com.tallaren.superapp.di.BasePresenter;
import com.tallaren.superapp.model.tab_video.Resolution;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class VideoPlayerPresenterImpl extends BasePresenter<VideoPlayerContact.VideoPlayerView> implements VideoPlayerContact.VideoPlayerPresenter {

    private Video currentVideo;
    /**
     * Every success path that cannot produce a playable video is routed into onGetVideosError, so
     * that method alone chooses between opening the last known video and asking to go back.
     */
    private OnVideoCallback onVideoCallback = new OnVideoCallback() {

        @Override
        public void onGetVideosError(String message) {
            if (view != null && currentVideo != null && !TextUtils.isEmpty(currentVideo.getOriginalPath()))
                view.openVideoDetail(currentVideo);
            else if (view != null) view.openDialogConfirmBack();
        }

        @Override
        public void onGetVideosSuccess(ArrayList<Video> listVideo) {
            if (Utilities.isEmpty(listVideo)) {
                onGetVideosError(application.getResources().getString(AppResources.string.e601_error_but_undefined));
            } else {
                // Kept so that a result without an original path can fall back to the video that
                // was current before the load.
                Video oldVideo = currentVideo;
                currentVideo = listVideo.get(0);
                if (currentVideo != null) {
                    if (Utilities.notEmpty(currentVideo.getListResolution())) {
                        Resources resource = ApplicationController.self().getResources();
                        // The automatic option points at the original path and is inserted at
                        // index 0, so it comes before the server-provided resolutions; the list is
                        // changed in place.
                        Resolution resolution = new Resolution(resource.getString(AppResources.string.auto_speed_video), resource.getString(AppResources.string.auto_speed_video), currentVideo.getOriginalPath());
                        currentVideo.getListResolution().add(0, resolution);
                    }
                    // Live videos open without any check on the original path, unlike the non-live
                    // branch below.
                    if (currentVideo.isLive()) {
                        if (view != null) {
                            view.openVideoDetail(currentVideo);
                        } else {
                            onGetVideosError(application.getResources().getString(AppResources.string.e601_error_but_undefined));
                        }
                    } else {
                        // Fall back to the previous video when the loaded one has no playable path
                        if (Utilities.isEmpty(currentVideo.getOriginalPath()) && oldVideo != null && Utilities.notEmpty(oldVideo.getOriginalPath())) {
                            currentVideo = oldVideo;
                        }
                        if (view != null && Utilities.notEmpty(currentVideo.getOriginalPath())) {
                            view.openVideoDetail(currentVideo);
                        } else {
                            onGetVideosError(application.getResources().getString(AppResources.string.e601_error_but_undefined));
                        }
                    }
                } else {
                    onGetVideosError(application.getResources().getString(AppResources.string.e601_error_but_undefined));
                }
            }
        }

        @Override
        public void onGetVideosComplete() {

        }
    };

    public VideoPlayerPresenterImpl(VideoPlayerContact.VideoPlayerView view, ApplicationController application) {
        super(view, application);
    }


    @Override
    public void getVideoDetail(Video video) {
        // Only stores the video; the callback above later compares its results against whatever
        // was stored last.
        currentVideo = video;
    }

}
