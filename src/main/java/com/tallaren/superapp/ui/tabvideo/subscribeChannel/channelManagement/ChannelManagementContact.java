/*
 * Contract for the channel management screen: a provider that supplies the fragment
 * SubscribeChannelActivity places in its frame, a view that receives lists of followed channels,
 * and a presenter for loading, paging, refreshing, subscribing and opening a channel.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.channelManagement;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.di.BaseView;
import com.tallaren.superapp.di.MvpPresenter;
import com.tallaren.superapp.model.tab_video.Channel;

import java.util.ArrayList;

public interface ChannelManagementContact {

    interface ChannelManagementProvider {
        Fragment provideFragment();
    }

    interface ChannelManagementView extends BaseView {
        void bindData(ArrayList<Channel> channels, boolean isRefresh);
    }

    interface ChannelManagementPresenter extends MvpPresenter {
        void getChannelUserFollow();

        void getMoreChannelUserFollow();

        void getRefreshChannelUserFollow();

        /**
         * Both actions take the hosting activity along with the channel, so the presenter can act
         * in that activity's context.
         */
        void subscribe(BaseSlidingFragmentActivity activity, Channel channel);

        void openDetail(BaseSlidingFragmentActivity activity, Channel channel);


    }

}
