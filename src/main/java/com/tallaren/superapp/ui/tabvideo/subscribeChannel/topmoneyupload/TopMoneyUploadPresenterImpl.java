/*
 * Loads a paged list of channels and pushes it to the view. getTopMoneyUpload requests LIMIT items
 * starting at the current offset. The inner callback appends each page, advances offset by LIMIT
 * and hands the whole accumulated list to view.bindData. A refresh resets offset to 0, so the next
 * success clears the list first. A network change retries only after an error left the list empty,
 * and subscribe changes are copied into matching entries before the list is rebound.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.topmoneyupload;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.database.datasource.ChannelDataSource;
import com.tallaren.superapp.di.BasePresenter;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class TopMoneyUploadPresenterImpl extends BasePresenter<TopMoneyUploadContact.TopMoneyUploadView> implements TopMoneyUploadContact.TopMoneyUploadPresenter {

    /**
     * Page size, and also the step added to offset after each non-empty page, so pages start at 0,
     * 20, 40.
     */
    private final int LIMIT = 20;
    /**
     * Shared by the request and the callback: the callback clears the list when this is 0 and
     * advances it after a non-empty page.
     */
    private int offset = 0;
    private boolean errorApi = false;
    /**
     * True only after a success whose page had items; an empty page passes false to bindData.
     */
    private boolean isLoadMore = false;
    /**
     * Read once at construction and used to mark the user's own channel in each loaded page.
     */
    private Channel myChannel;
    private ArrayList<Channel> channels;

    /* callback */
    private TopMoneyUploadCallback mTopMoneyUploadCallback = new TopMoneyUploadCallback();

    public TopMoneyUploadPresenterImpl(TopMoneyUploadContact.TopMoneyUploadView view, ApplicationController app) {
        super(view, app);
        myChannel = utils.getChannelInfo();
    }


    @Override
    public void getTopMoneyUpload() {
        videoApi.getTopMoneyUpload(offset, LIMIT, mTopMoneyUploadCallback);
    }

    @Override
    public void getMoreTopMoneyUpload() {
        // Offset is not changed here because the callback already advanced it after the last
        // non-empty page, so this requests the next page.
        getTopMoneyUpload();
    }

    @Override
    public void getRefreshTopMoneyUpload() {
        // The list is not cleared here; it is cleared only when the refreshed first page succeeds.
        offset = 0;
        getTopMoneyUpload();
    }


    @Override
    public void onInternetChanged() {
        super.onInternetChanged();
        // Retries only when connected, nothing has loaded yet and the last response was an error,
        // so a list that already holds data is left as it is.
        if (NetworkHelper.isConnectInternet(application) && Utilities.isEmpty(channels) && errorApi) {
            getTopMoneyUpload();
        }
    }

    @Override
    public void onChannelSubscribeChanged(Channel channel) {
        super.onChannelSubscribeChanged(channel);
        if (Utilities.notEmpty(channels)) {
            for (Channel inChannel : channels) {
                // Every entry with the same id is updated, and the list is rebound even if none
                // matched.
                if (inChannel.getId().equals(channel.getId())) {
                    inChannel.setFollow(channel.isFollow());
                    inChannel.setNumFollow(channel.getNumfollow());
                }
            }

            if (view != null)
                view.bindData(channels, isLoadMore);
        }
    }

    @Override
    public void openDetail(BaseSlidingFragmentActivity activity, Channel channel) {
        utils.openChannelInfo(activity, channel);
    }

    @Override
    public boolean isErrorApi() {
        return errorApi;
    }


    public class TopMoneyUploadCallback implements ApiCallbackV2<ArrayList<Channel>> {

        @Override
        public void onSuccess(String msg, ArrayList<Channel> lsChannels) {
            errorApi = false;
            isLoadMore = false;

            if (channels == null) {
                channels = new ArrayList<>();
            }
            // An offset of 0 means a first load or a refresh, so old entries are dropped before
            // the page is added.
            if (offset == 0) {
                channels.clear();
            }
            if (Utilities.notEmpty(lsChannels)) {
                // Walks backward so that remove(i) on a null entry does not shift indexes still to
                // be visited; with size 3 and a null at index 1, index 0 comes next and is
                // unaffected. Nulls are removed from lsChannels itself.
                for (int i = lsChannels.size() - 1; i >= 0; i--) {
                    Channel channel = lsChannels.get(i);
                    if (channel == null) {
                        lsChannels.remove(i);
                        continue;
                    }
                    long timeNewVideo = ChannelDataSource.getInstance().getTimeNewChannel(channel.getId());
                    // Flags a new video when the channel's last publish time is later than the
                    // time stored locally for that channel id.
                    channel.setHaveNewVideo(channel.getLastPublishVideo() > timeNewVideo);

                    // Only sets the own-channel mark to 1; entries are never reset to 0 here.
                    if (myChannel != null && !Utilities.isEmpty(myChannel.getId()) && myChannel.getId().equals(channel.getId())) {
                        channel.setMyChannel(1);
                    }
                }
                channels.addAll(lsChannels);
                // Advances by LIMIT even if the page held fewer items or had nulls removed, so a
                // 20-item first page and a 5-item first page both leave offset at 20.
                offset += LIMIT;
                isLoadMore = true;
            }
            // Runs even for an empty page, so the view gets the current list with isLoadMore
            // false.
            if (view != null)
                view.bindData(channels, isLoadMore);
        }

        @Override
        public void onError(String message) {
            // Only the flag changes; offset and the list stay as they were, and onInternetChanged
            // reads this flag to decide on a retry.
            errorApi = true;
        }

        @Override
        public void onComplete() {
            // Signals the end of loading separately from bindData, which runs only on success.
            if (view != null)
                view.loadDataCompleted();
        }
    }

}
