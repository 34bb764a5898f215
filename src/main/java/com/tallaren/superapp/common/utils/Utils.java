/*
 * Declares the app's shared entry points for opening movie, video, channel, upload and comment
 * screens from a sliding activity. It also declares storage for video categories and the user's
 * own channel, and access to screen size. Each save method pairs with a getter that reads back
 * what it stored.
 */
package com.tallaren.superapp.common.utils;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tabMovie.MovieKind;
import com.tallaren.superapp.model.tab_video.Category;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;

import java.util.ArrayList;

public interface Utils {
    void openMovieDetail(BaseSlidingFragmentActivity activity, Movie movie);
    void openDetailCategoryFilm(BaseSlidingFragmentActivity activity, MovieKind movieKind);

    void openUploadVideo(BaseSlidingFragmentActivity activity);

    void openCreateChannel(BaseSlidingFragmentActivity activity);

    /**
     * Paired with getCategories, which should return the list stored here.
     */
    void saveCategories(ArrayList<Category> categories);

    void saveChannelInfo(Channel channelInfo);

    Channel getChannelInfo();

    ArrayList<Category> getCategories();

    void openShareMenu(BaseSlidingFragmentActivity activity, Video video);

    /**
     * The listener is called only when the user confirms the removal, and may be null.
     */
    void openConfigRemove(BaseSlidingFragmentActivity activity, OnConfigRemoveVideoListener listener);

    void openVideoDetail(BaseSlidingFragmentActivity activity, Video video);

    /**
     * Overload for items that already arrive as a feed model, so no conversion from Video is
     * needed.
     */
    void openVideoDetail(BaseSlidingFragmentActivity activity, FeedModelOnMedia video);

    void openChannelInfo(BaseSlidingFragmentActivity activity, Channel channel);

    void openCommentVideo(BaseSlidingFragmentActivity activity, Video video);

    void showOptionLibraryVideoItem(BaseSlidingFragmentActivity activity, Video video, String type, OnClickMoreItemListener listener);

    /**
     * A fixed size known when the implementation is built, not a live measure.
     */
    int getWidthScreen();

    int getHeightScreen();

    /**
     * Callback fired by the confirm button of the removal dialog opened by openConfigRemove.
     */
    interface OnConfigRemoveVideoListener {
        void onConfigRemoveVideo();
    }
}
