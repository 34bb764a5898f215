/*
 * Holds the movie detail screen's current video and the list of episodes in its film group. It
 * loads those episodes and the movie info through videoApi and pushes the results to the view.
 * setVideo must come first, because getVolumeFilmGroups does nothing while no video is set. The
 * callback keeps only items that have a chapter, gives each the current video's film group and
 * channel, and hands the list to the view. Like, share, comment, save and subscription events are
 * copied onto the current video and any listed video with the same id. If a load failed, it is
 * retried when the connection returns while the list is still empty.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.movieDetail;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ApiCallback;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.di.BasePresenter;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import org.json.JSONException;

public class MovieDetailPresenterImpl extends BasePresenter<MovieDetailContact.MovieDetailView> implements MovieDetailContact.MovieDetailPresenter {
    private Video currentVideo;
    private ArrayList<Video> videos;
    private VolumeFilmGroupsCallback volumeFilmGroupsCallback;
    /**
     * Set by the callback's onError and cleared on success; onInternetChanged retries only while
     * this is true.
     */
    private boolean isCallApiError = false;

    public MovieDetailPresenterImpl(MovieDetailContact.MovieDetailView view, ApplicationController application) {
        super(view, application);
        volumeFilmGroupsCallback = new VolumeFilmGroupsCallback();
    }


    @Override
    public void setVideo(Video video) {
        // Takes the video's save flag from videoApi.isSave before storing it as the current video.
        video.setSave(videoApi.isSave(video));
        this.currentVideo = video;
    }

    @Override
    public void comment(BaseSlidingFragmentActivity activity, Video video) {
        utils.openCommentVideo(activity, video);
    }

    @Override
    public void like(BaseSlidingFragmentActivity activity, Video video) {
        // Makes no API call; it only broadcasts the video through listenerUtils, and
        // videoChangeData may then apply the change.
        listenerUtils.notifyVideoLikeChangedData(video);
    }

    @Override
    public void getMoveInfo(Video video) {
        videoApi.getMovieInfo(video, new ApiCallbackV2<Video>() {
            @Override
            public void onSuccess(String msg, Video result) throws JSONException {
                // The view can be null once detached, so the result is dropped then.
                if (null != view) {
                    view.updateUiVideo(result);
                }
            }

            // A failed movie info request leaves the view unchanged.
            @Override
            public void onError(String s) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void openDetail(BaseSlidingFragmentActivity activity, Channel channel) {
        utils.openChannelInfo(activity, channel);
    }

    @Override
    public void sub(Channel channel) {
        // Sends the channel's current follow state, then broadcasts the channel so that listeners
        // can update.
        channelApi.callApiSubOrUnsubChannel(channel.getId(), channel.isFollow());
        listenerUtils.notifyChannelSubscriptionsData(channel);
    }

    @Override
    public void save(Video video) {
        videoApi.addOrRemoveSaveVideo(video);
    }

    @Override
    public void getVolumeFilmGroups() {
        if (currentVideo == null) {
            return;
        }
        // Every volume request is answered by the single shared callback.
        videoApi.getVolumeFilmGroups(currentVideo.getFilmGroup().getGroupId(), volumeFilmGroupsCallback);
    }

    @Override
    public void onInternetChanged() {
        super.onInternetChanged();
        // The retry needs a past error, a live connection and a still-empty list, so a successful
        // load is never repeated.
        if (isCallApiError && NetworkHelper.isConnectInternet(application) && Utilities.isEmpty(videos)) {
            getVolumeFilmGroups();
        }
    }

    @Override
    public void onChannelSubscribeChanged(Channel channel) {
        super.onChannelSubscribeChanged(channel);
        // The current video's channel and the channel of each listed video with the same id all
        // take the new follower count and follow flag.
        updateStateSubscription(currentVideo.getChannel(), channel);
        if (Utilities.notEmpty(videos)) {
            for (Video video : videos) {
                updateStateSubscription(video.getChannel(), channel);
            }
        }
        if (view != null) {
            view.updateUiChannel();
        }
    }

    @Override
    protected void videoChangeData(Video video, Type type) {
        super.videoChangeData(video, type);
        // The current video and every listed video with the same id receive the change before a
        // single view refresh.
        updateData(currentVideo, video, type);
        if (Utilities.notEmpty(videos)) {
            for (Video item : videos) {
                updateData(item, video, type);
            }
        }
        if (view != null) {
            view.updateUiVideo();
        }
    }

    /**
     * Copies only the fields for the given change type from target onto source, and only when both
     * have the same non-empty id. For example, COMMENT copies just the total comment count. Any
     * other type changes nothing.
     */
    private void updateData(Video source, Video target, Type type) {
        if (source == null || Utilities.isEmpty(source.getId()) || target == null || Utilities.isEmpty(target.getId())) {
            return;
        }

        if (!target.getId().equals(source.getId())) {
            return;
        }

        if (type == Type.LIKE) {
            source.setLike(target.isLike());
            source.setTotalLike(target.getTotalLike());
        } else if (type == Type.SHARE) {
            source.setShare(target.isShare());
            source.setTotalShare(target.getTotalShare());
        } else if (type == Type.COMMENT) {
            source.setTotalComment(target.getTotalComment());
        } else if (type == Type.SAVE) {
            source.setSave(target.isSave());
        }
    }

    /**
     * Matches channels by non-empty id before copying the follower count and follow flag; channels
     * that do not match are left alone.
     */
    private void updateStateSubscription(Channel source, Channel target) {
        if (source == null || Utilities.isEmpty(source.getId()) || target == null || Utilities.isEmpty(target.getId())) {
            return;
        }

        if (!target.getId().equals(source.getId())) {
            return;
        }

        source.setNumFollow(target.getNumfollow());
        source.setFollow(target.isFollow());
    }

    /**
     * One instance serves every volume request and writes straight into the presenter's videos
     * list and error flag.
     */
    public class VolumeFilmGroupsCallback implements ApiCallback {
        public void onSuccess(ArrayList<Video> items) {
            isCallApiError = false;
            // The same list object is cleared and refilled rather than replaced, so the view
            // always holds the presenter's current list.
            if (videos == null) {
                videos = new ArrayList<>();
            } else {
                videos.clear();
            }
            ArrayList<Video> list = new ArrayList<>();
            if (Utilities.notEmpty(items)) {
                for (Video item : items) {
                    // Items without a chapter are dropped; the ones kept take the save state, film
                    // group and channel of the current video.
                    if (Utilities.notEmpty(item.getChapter())) {
                        item.setSave(videoApi.isSave(item));
                        item.setFilmGroup(currentVideo.getFilmGroup());
                        item.setChannel(currentVideo.getChannel());
                        list.add(item);
                    }
                }
            }
            videos.addAll(list);
            if (view != null) {
                // Always passes false for refresh.
                view.bindData(videos, false);
            }
        }

        @Override
        public void onError(String s) {
            // Marks the failure so a later reconnect can retry the load.
            isCallApiError = true;
        }

        @Override
        public void onComplete() {

        }
    }
}
