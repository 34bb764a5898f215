/*
 * Contract for a registry of Listener objects. addListener and removerListener manage membership,
 * and the notify methods announce channel creation, updates and subscription data, and tab
 * selection or reselection with the pager size. They also announce per-video save, comment, share,
 * watch-later and like changes, disabled loading, and internet changes.
 */
package com.tallaren.superapp.common.utils.listener;

import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;

public interface ListenerUtils {

    void addListener(Listener listener);

    void removerListener(Listener listener);

    void notifyCreateChannel(Channel channel);

    void notifyChannelSubscriptionsData(Channel channel);

    void notifyUpdateChannel(Channel channel);

    void notifyTabSelected(int tabPosition,int pagerSize);

    void notifyTabReselected(int tabPosition,int pagerSize);

    void notifyVideoSaveChangedData(Video video);

    void notifyVideoCommentChangedData(Video video);

    void notifyVideoShareChangedData(Video video);

    void notifyVideoWatchLaterChangedData(Video video);

    void notifyVideoLikeChangedData(Video video);

    void notifyDisableLoading();

    void notifyInternetChanged();


}
