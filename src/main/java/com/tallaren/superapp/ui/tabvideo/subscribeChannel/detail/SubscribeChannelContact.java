/*
 * Defines the contract between the followed-channel screen's view, presenter and provider. The
 * presenter loads followed channels and pages of newly published videos and pushes them back
 * through the view's bind and notice methods. User actions on a video or channel go to the
 * presenter along with the hosting activity.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.di.BaseView;
import com.tallaren.superapp.di.MvpPresenter;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;

import java.util.ArrayList;

public interface SubscribeChannelContact {
    interface SubscribeChannelView extends BaseView {
        /**
         * isLoadMore tells the view whether the last page brought any videos, so it can decide
         * whether to offer more paging.
         */
        void bindData(ArrayList<Video> videos, boolean isLoadMore);

        void bindData(ArrayList<Channel> channels);

        void showDialogMoreOption(Video videoByInfo);

        void showNotifyDataEmpty();

        void showNotifyNotNetwork();

        void loadVideoNewPublishCompleted();

        void loadChannelUserFollowCompleted();
    }

    interface SubscribeChannelPresenter extends MvpPresenter {

        void getChannelUserFollow();

        /**
         * In the shown implementation this continues from the stored cursor, while the refresh
         * variant first resets it to the first page.
         */
        void getMoreVideoNewPublish();

        void getRefreshVideoNewPublish();

        void getVideoNewPublish();

        void notifyLike(BaseSlidingFragmentActivity activity, Video video);

        void openComment(BaseSlidingFragmentActivity activity, Video video);

        void openDetail(BaseSlidingFragmentActivity activity, Video video);

        void openDetail(BaseSlidingFragmentActivity activity, Channel channel);

        void openMore(BaseSlidingFragmentActivity baseSlidingFragmentActivity, Video video);

        void openShare(BaseSlidingFragmentActivity baseSlidingFragmentActivity, Video video);
    }

    interface SubscribeChannelProvider {
        Fragment provideFragment();

        void notifyOpenChannel(Channel channel);
    }
}
