/*
 * Fetches the channels the user follows in pages of 20 and gives the whole list gathered so far to
 * the view through bindData. offset holds the next page's start: refresh resets it to zero, and
 * the callback clears the list when it sees zero, then moves the offset forward only when a page
 * is accepted. Subscribe changes are applied to the matching items, and the list is bound again.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ApiCallback;
import com.tallaren.superapp.database.datasource.ChannelDataSource;
import com.tallaren.superapp.di.BasePresenter;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.Collections;

public class ChannelManagementPresenterImpl extends BasePresenter<ChannelManagementContact.ChannelManagementView> implements ChannelManagementContact.ChannelManagementPresenter {

    /**
     * Advanced by 20 per accepted page, e.g. 0, then 20, then 40.
     */
    private int offset = 0;
    /**
     * Set by a failed request; together with an empty list it makes onInternetChanged retry.
     */
    private boolean errorApi = false;
    private boolean isLoadMore = false;
    private ArrayList<Channel> channels;
    private ChannelUserFollowCallback mChannelUserFollowCallback = new ChannelUserFollowCallback();
    private Channel myChannel;

    public ChannelManagementPresenterImpl(ChannelManagementContact.ChannelManagementView view, ApplicationController application) {
        super(view, application);
        myChannel = utils.getChannelInfo();
    }

    @Override
    public void getChannelUserFollow() {
        videoApi.getChannelUserFollow(offset, mChannelUserFollowCallback);
    }

    @Override
    public void getMoreChannelUserFollow() {
        getChannelUserFollow();
    }

    /**
     * The callback clears the list because the offset is zero again.
     */
    @Override
    public void getRefreshChannelUserFollow() {
        offset = 0;
        getChannelUserFollow();
    }

    @Override
    public void onChannelSubscribeChanged(Channel item) {
        super.onChannelSubscribeChanged(item);
        if (Utilities.notEmpty(channels)) {
            for (Channel channel : channels) {
                // Matches by id and copies the follow flag and count onto each matching entry.
                if (channel.getId().equals(item.getId())) {
                    channel.setFollow(item.isFollow());
                    channel.setNumFollow(item.getNumfollow());
                }
            }
            if (view != null) {
                ((ChannelManagementContact.ChannelManagementView) view).bindData(channels, isLoadMore);
            }
        }
    }

    @Override
    public void onInternetChanged() {
        super.onInternetChanged();
        boolean isConnected = NetworkHelper.isConnectInternet(application);
        // Retries only when a connection is back, nothing has loaded and the last call failed.
        if (isConnected && Utilities.isEmpty(channels) && errorApi) {
            getChannelUserFollow();
        }
    }

    @Override
    public void openDetail(BaseSlidingFragmentActivity activity, Channel channel) {
        utils.openChannelInfo(activity, channel);
    }

    @Override
    public void subscribe(BaseSlidingFragmentActivity activity, Channel item) {
        // Passes the item's current follow flag with its id, then tells listeners about the
        // change.
        channelApi.callApiSubOrUnsubChannel(item.getId(), item.isFollow());
        listenerUtils.notifyChannelSubscriptionsData(item);
    }

    public class ChannelUserFollowCallback implements ApiCallback {

        @Override
        public void onError(String s) {
            errorApi = true;
        }

        public void onSuccess(String s, ArrayList<Channel> result) {
            errorApi = false;
            // Stays false unless this page is accepted, so an empty or overlapping page stops
            // further paging.
            isLoadMore = false;
            if (channels == null) {
                channels = new ArrayList<>();
            }

            if (offset == 0) {
                channels.clear();
            }
            // Only append a page that contains no channels already in the list
            if (Utilities.notEmpty(result) && Collections.disjoint(channels, result)) {
                for (Channel ch : result) {
                    // mark channels that published a video since last seen
                    long lastPublishCheck = ChannelDataSource.getInstance().getTimeNewChannel(ch.getId());
                    // A channel counts as having new videos when its last publish time is later
                    // than the time stored for its id.
                    boolean isChannelNew = ch.getLastPublishVideo() > lastPublishCheck;
                    ch.setHaveNewVideo(isChannelNew);
                    // Marks the entry for the user's own channel by comparing ids.
                    if (myChannel != null && !Utilities.isEmpty(myChannel.getId()) && myChannel.getId().equals(ch.getId()))
                        ch.setMyChannel(1);
                }
                channels.addAll(result);
                offset += 20;
                isLoadMore = true;
            }

            // Binds even when no page was appended, so the view resets its loading state and
            // footer.
            if (view != null) {
                ((ChannelManagementContact.ChannelManagementView) view).bindData(channels, isLoadMore);
            }
        }

        @Override
        public void onComplete() {

        }
    }
}
