/*
 * Implements Utils by building Intents or handing off to helper classes. Data persists through
 * SharedPreferences: categories as Gson JSON under "Category" in the package-named file, and own
 * channel through the SharedPrefs singleton under "CACHE_MY_CHANNEL_INFO". The three detail
 * openers turn their item into a FeedModelOnMedia and pass it to
 * EventOnMediaHelper.handleClickMediaItem. Only when its callback reports action 135 do they call
 * handleClickPopupExitListenTogether and then start a player screen. Screen size is read once in
 * the constructor.
 */
package com.tallaren.superapp.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.utils.screen.ScreenUtils;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.kakoak.video.activity.ChannelDetailActivity;
import com.tallaren.superapp.kakoak.video.activity.VideoPlayerV2Activity;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tabMovie.MovieKind;
import com.tallaren.superapp.model.tabMovie.SubtabInfo;
import com.tallaren.superapp.model.tab_video.Category;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.tabvideo.activity.createChannel.CreateChannelActivity;
import com.tallaren.superapp.ui.tabvideo.activity.uploadVideo.UploadVideoActivity;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.tallaren.superapp.util.DialogUtils;

import java.util.ArrayList;

public class UtilsImpl implements Utils {

    private ApplicationController application;

    /**
     * Set once from ScreenUtils in the constructor, so later calls return the same numbers even if
     * screen metrics change.
     */
    private int widthScreen;
    private int heightScreen;
    private int adsVideoIndex = 0;

    public UtilsImpl(ApplicationController application, ScreenUtils screenUtils) {
        this.application = application;
        widthScreen = screenUtils.getScreenWidth();
        heightScreen = screenUtils.getScreenHeight();
    }

    @Override
    public ArrayList<Category> getCategories() {
        Context context = application;
        // Must use the same file name and key as saveCategories, or saved categories are never
        // found.
        SharedPreferences pref = context.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
        String cats = pref.getString("Category", "");
        Gson gson = new Gson();
        ArrayList<Category> mCategories = gson.fromJson(cats, new TypeToken<ArrayList<Category>>() {
        }.getType());
        // With nothing saved, the default "" reaches Gson, which returns null for empty input, so
        // callers get a new empty list instead of null.
        if (mCategories == null) {
            return new ArrayList<>();
        }
        return mCategories;
    }

    @Override
    public Channel getChannelInfo() {
        return SharedPrefs.getInstance().get("CACHE_MY_CHANNEL_INFO", Channel.class);
    }

    @Override
    public int getHeightScreen() {
        return heightScreen;
    }

    @Override
    public int getWidthScreen() {
        return widthScreen;
    }

    @Override
    public void openChannelInfo(BaseSlidingFragmentActivity activity, Channel channel) {
        // The whole Channel goes in as an extra under "CHANNEL_DETAIL", which compiles only
        // because Channel is Parcelable or Serializable.
        Intent channelIntent = new Intent(activity, ChannelDetailActivity.class);
        channelIntent.putExtra("CHANNEL_DETAIL", channel);
        activity.startActivity(channelIntent);
    }

    @Override
    public void openCommentVideo(BaseSlidingFragmentActivity activity, Video video) {
        // video.getLink() runs first, so a null video throws here. The numeric and boolean
        // arguments are passed through unchanged to the helper.
        NavigateActivityHelper.navigateToOnMediaDetail(
                activity,
                video.getLink(),
                9,
                true,
                FeedModelOnMedia.convertVideoToFeedModelOnMedia(video),
                4
        );
    }

    @Override
    public void openConfigRemove(BaseSlidingFragmentActivity activity, OnConfigRemoveVideoListener listener) {
        // Only the positive button has an effect: it calls the listener if one was given. The
        // negative and dismiss handlers do nothing.
        DialogConfirm dialogConfirm = new DialogConfirm(activity, true);
        dialogConfirm.setLabel(activity.getString(AppResources.string.notification));
        dialogConfirm.setMessage(activity.getString(AppResources.string.removeVideoMessage));
        dialogConfirm.setPositiveLabel(activity.getString(AppResources.string.unRemoveVideoUpperCase));
        dialogConfirm.setNegativeLabel(activity.getString(AppResources.string.noUpperCase));
        dialogConfirm.setNegativeListener(o -> {
        });
        dialogConfirm.setPositiveListener(o -> {
            if (null != listener) {
                listener.onConfigRemoveVideo();
            }
        });
        dialogConfirm.setDismissListener(() -> {
        });
        dialogConfirm.show();
    }

    @Override
    public void openCreateChannel(BaseSlidingFragmentActivity activity) {
        CreateChannelActivity.start(activity);
    }

    @Override
    public void openDetailCategoryFilm(BaseSlidingFragmentActivity activity, MovieKind movieKind) {
        NavigateActivityHelper.navigateToTabMoviesCategoryDetail(activity, new SubtabInfo(movieKind));
    }

    @Override
    public void openMovieDetail(BaseSlidingFragmentActivity activity, Movie movie) {
        // The Movie is converted to a Video and then to a feed model, so it goes through the same
        // click handler as ordinary videos.
        FeedModelOnMedia feedModelOnMedia = FeedModelOnMedia.convertVideoToFeedModelOnMedia(Movie.movie2Video(movie));
        new EventOnMediaHelper(activity).handleClickMediaItem(feedModelOnMedia, null, (view, obj, action) -> {
            // Any action code other than 135 is ignored by this callback.
            if (135 == action) {
                // obj is cast to FeedModelOnMedia, so the handler must pass that type or this
                // throws ClassCastException.
                new EventOnMediaHelper(activity).handleClickPopupExitListenTogether((FeedModelOnMedia) obj, null);
                VideoPlayerActivity.start(activity, movie, "", true);
            }
        });
    }

    @Override
    public void openShareMenu(BaseSlidingFragmentActivity activity, Video video) {
        ShareUtils.openShareMenu(activity, video);
    }

    @Override
    public void openUploadVideo(BaseSlidingFragmentActivity activity) {
        UploadVideoActivity.start(activity);
    }

    @Override
    public void openVideoDetail(BaseSlidingFragmentActivity activity, Video video) {
        FeedModelOnMedia feedModelOnMedia = FeedModelOnMedia.convertVideoToFeedModelOnMedia(video);
        new EventOnMediaHelper(activity).handleClickMediaItem(feedModelOnMedia, null, (view, obj, action) -> {
            if (135 == action) {
                new EventOnMediaHelper(activity).handleClickPopupExitListenTogether((FeedModelOnMedia) obj, null);
                ArrayList<Video> lsVideos = new ArrayList<>();
                lsVideos.add(video);
                Intent intent = new Intent(activity, VideoPlayerV2Activity.class);
                // REORDER_TO_FRONT brings an existing VideoPlayerV2Activity instance forward
                // instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The player gets only the video id and type 0, not the Video object itself.
                intent.putExtra("videoNewId", video.getId());
                intent.putExtra("typeVideoNew", 0);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void saveCategories(ArrayList<Category> categories) {
        Context context = application;
        SharedPreferences pref = context.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        // A null list serializes to "null". getCategories then parses that to null and returns an
        // empty list.
        String json = gson.toJson(categories);
        editor.putString("Category", json);
        // apply() writes to disk in the background, but an immediate getCategories still sees the
        // new value through SharedPreferences' in-memory copy.
        editor.apply();
    }

    @Override
    public void saveChannelInfo(Channel channelInfo) {
        SharedPrefs.getInstance().put("CACHE_MY_CHANNEL_INFO", channelInfo);
    }

    @Override
    public void showOptionLibraryVideoItem(BaseSlidingFragmentActivity activity, Video video, String tabType, OnClickMoreItemListener listener) {
        DialogUtils.showOptionLibraryVideoItem(activity, video, tabType, listener);
    }

    @Override
    public void openVideoDetail(BaseSlidingFragmentActivity activity, FeedModelOnMedia feedModelOnMedia) {
        new EventOnMediaHelper(activity).handleClickMediaItem(feedModelOnMedia, null, (view, obj, action) -> {
            if (135 == action) {
                new EventOnMediaHelper(activity).handleClickPopupExitListenTogether((FeedModelOnMedia) obj, null);
                // The feed content is turned back into a Video, because VideoPlayerActivity.start
                // takes a Video.
                VideoPlayerActivity.start(activity, Video.convertFeedContentToVideo(feedModelOnMedia.getFeedContent()), "", true);
            }

        });
    }
}
