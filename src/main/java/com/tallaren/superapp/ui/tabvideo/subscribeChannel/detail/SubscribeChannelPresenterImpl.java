/*
 * Loads followed channels and pages of newly published videos through videoApi, keeps both lists,
 * and pushes them to the view through two callback objects. Paging state lives in lastId and
 * offset. A refresh resets both, each non-empty page advances offset by 20 and stores the returned
 * lastId, and a response at offset 0 replaces the list instead of appending. Like, share, comment
 * and watch-later changes from videoChangeData are copied into matching videos before the list is
 * rebound. A failed video load is retried when the connection returns if the list is still empty.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ApiCallback;
import com.tallaren.superapp.database.datasource.ChannelDataSource;
import com.tallaren.superapp.di.BasePresenter;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelContact.SubscribeChannelPresenter;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelContact.SubscribeChannelView;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class SubscribeChannelPresenterImpl extends BasePresenter<SubscribeChannelView> implements SubscribeChannelPresenter {
    /**
     * Cursor from the last successful page, sent with the next request; empty for the first page.
     */
    private String lastId = "";
    /**
     * Sent with each request; onSuccess also reads it to choose between replacing the list (0) and
     * extending it.
     */
    private int offset = 0;
    /**
     * True when the last page held videos; passed to the view with every bind.
     */
    private boolean isLoadMore = false;
    /**
     * Set on a failed video request and cleared on success; gates the retry in onInternetChanged.
     */
    private boolean errorApi = false;
    private final VideoNewPublishCallback mVideoNewPublishCallback = new VideoNewPublishCallback();
    private final ChannelUserFollowCallback mChannelUserFollowCallback = new ChannelUserFollowCallback();

    private ArrayList<Video> videos = new ArrayList<>();
    private ArrayList<Channel> channels = new ArrayList<>();

    public SubscribeChannelPresenterImpl(SubscribeChannelView view, ApplicationController application) {
        super(view, application);
    }

    @Override
    public void getChannelUserFollow() {
        // Always requests with 0, so each call reloads the whole followed-channel list and the
        // callback replaces it.
        videoApi.getChannelUserFollow(0,mChannelUserFollowCallback);
    }

    @Override
    public void getMoreVideoNewPublish() {
        // Reuses the current lastId and offset, so paging only advances if the previous page
        // succeeded with items.
        getVideoNewPublish();
    }

    @Override
    public void getRefreshVideoNewPublish() {
        // Resetting both makes the next success clear the list, e.g. after three non-empty pages
        // offset goes from 60 back to 0 and the response replaces the stored videos.
        lastId = "";
        offset = 0;
        getVideoNewPublish();
    }

    @Override
    public void getVideoNewPublish() {
        videoApi.getVideoNewPublish(lastId,offset,mVideoNewPublishCallback);
    }

    @Override
    public void notifyLike(BaseSlidingFragmentActivity activity, Video video) {
        listenerUtils.notifyVideoLikeChangedData(video);
    }

    @Override
    public void onChannelSubscribeChanged(Channel channel) {
        super.onChannelSubscribeChanged(channel);
    }

    @Override
    public void onInternetChanged() {
        super.onInternetChanged();
        // Retries only when connected, with nothing loaded and the last load failed, so an error
        // while videos are on screen triggers no reload.
        if (NetworkHelper.isConnectInternet(application) && Utilities.isEmpty(videos) && errorApi) {
            getVideoNewPublish();
        }
    }

    @Override
    public void openComment(BaseSlidingFragmentActivity activity, Video video) {
        utils.openCommentVideo(activity,video);
    }

    @Override
    public void openDetail(BaseSlidingFragmentActivity activity, Video video) {
        utils.openVideoDetail(activity,video);
    }

    @Override
    public void openMore(BaseSlidingFragmentActivity baseSlidingFragmentActivity, Video video) {
        view.showDialogMoreOption(video);
    }

    @Override
    public void openShare(BaseSlidingFragmentActivity baseSlidingFragmentActivity, Video video) {
        utils.openShareMenu(baseSlidingFragmentActivity,video);
    }

    @Override
    protected void videoChangeData(Video video, Type type) {
        super.videoChangeData(video, type);
        // Every video with the same id is updated, then the full list is rebound even if no id
        // matched.
        if (Utilities.notEmpty(videos)) {
            for (Video item : videos) {
                if (video.getId().equals(item.getId())) {
                    switch (type) {
                        case LIKE:
                            item.setLike(video.isLike());
                            item.setTotalLike(video.getTotalLike());
                            break;
                        case SHARE:
                            item.setShare(video.isShare());
                            item.setTotalShare(video.getTotalShare());
                            break;
                        case COMMENT:
                            item.setTotalComment(video.getTotalComment());
                            break;
                        case WATCH_LATER:
                            item.setWatchLater(video.isWatchLater());
                            break;
                    }
                }
            }
            if (view != null) {
                view.bindData(videos, isLoadMore);
            }
        }
    }

    @Override
    public void openDetail(BaseSlidingFragmentActivity baseSlidingFragmentActivity, Channel channel) {
        utils.openChannelInfo(baseSlidingFragmentActivity,channel);
    }

    public class VideoNewPublishCallback implements ApiCallback {
        public void onSuccess(String lastId, ArrayList<Video> videos) {
            errorApi = false;
            isLoadMore = false;
            SubscribeChannelPresenterImpl.this.lastId = lastId;
            if (SubscribeChannelPresenterImpl.this.videos == null) {
                SubscribeChannelPresenterImpl.this.videos = new ArrayList<>();
            }
            // offset is read before it is advanced below, so only the first load or the first page
            // after a refresh clears old results.
            if (offset == 0) {
                SubscribeChannelPresenterImpl.this.videos.clear();
            }
            if (videos != null && !videos.isEmpty()) {
                // An empty page leaves offset unchanged and isLoadMore false, so the view learns
                // there is nothing further and a later load-more resends the same offset.
                isLoadMore = true;
                // next page starts 20 items further
                offset += 20;
                SubscribeChannelPresenterImpl.this.videos.addAll(videos);
            }

            if (view != null) {
                view.bindData(SubscribeChannelPresenterImpl.this.videos, isLoadMore);
            }
        }

        @Override
        public void onError(String message) {
            errorApi = true;
            // The no-network notice appears only when there are no videos to show; otherwise the
            // existing list stays.
            if (Utilities.isEmpty(videos)) {
                if (view != null) {
                    view.showNotifyNotNetwork();
                }
            }
        }

        @Override
        public void onComplete() {
            if (view != null) {
                view.loadVideoNewPublishCompleted();
            }
        }
    }

    public class ChannelUserFollowCallback implements ApiCallback {
        public void onSuccess(ArrayList<Channel> channels) {
            // Each success replaces the stored channels rather than appending to them.
            if (SubscribeChannelPresenterImpl.this.channels == null) {
                SubscribeChannelPresenterImpl.this.channels = new ArrayList<>();
            } else {
                SubscribeChannelPresenterImpl.this.channels.clear();
            }
            if (Utilities.notEmpty(channels)) {
                for (Channel channel : channels) {
                    // A channel is flagged as having a new video when its last publish time is
                    // later than the time stored locally for it, e.g. 1500 against 1200 gives true
                    // and equal times give false.
                    long newChannel = ChannelDataSource.getInstance().getTimeNewChannel(channel.getId());
                    channel.setHaveNewVideo(channel.getLastPublishVideo() > newChannel);
                }
                SubscribeChannelPresenterImpl.this.channels.addAll(channels);
            }

            if (view != null) {
                view.bindData(SubscribeChannelPresenterImpl.this.channels);
            }
            // The channel list is bound first, even when empty, and the empty notice follows.
            if (Utilities.isEmpty(SubscribeChannelPresenterImpl.this.channels)) {
                if (view != null) {
                    view.showNotifyDataEmpty();
                }
            }
        }

        @Override
        public void onError(String message) {
        }

        @Override
        public void onComplete() {
            if (view != null) {
                view.loadChannelUserFollowCompleted();
            }
        }
    }
}
