/*
 * Declares feed-card callbacks, most receiving the FeedModelOnMedia the card shows. User taps
 * carry a UserInfo, and some add a position, a Channel, a package name, a URL or the tapped View.
 */
package com.tallaren.superapp.listeners;

import android.view.View;

import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.model.tab_video.Channel;

public interface OnMediaHolderListener {
    void onLongClickStatus(FeedModelOnMedia feed);

    void onClickSuggestFriend(UserInfo userInfo);

    void onClickUser(UserInfo user);

    void onClickMoreOption(FeedModelOnMedia feed);

    void onClickImageItem(FeedModelOnMedia feed, int pos);

    void onClickMediaItem(FeedModelOnMedia feedContent);

    void onClickLikeFeed(FeedModelOnMedia feed);

    void onClickCommentFeed(FeedModelOnMedia feed);

    void onClickShareFeed(FeedModelOnMedia feed);

    /**
     * This is the one callback here that also receives the View that was tapped.
     */
    void onClickButtonTotal(View view, FeedModelOnMedia feed);

    void onSubscribeChannel(FeedModelOnMedia feed, Channel channel);

    void openChannelInfo(FeedModelOnMedia feed);

    /**
     * The package name comes in as its own argument, separate from the feed model.
     */
    void openPlayStore(FeedModelOnMedia feed, String packageName);

    void onDeepLinkClick(FeedModelOnMedia feed, String url);
}
