/*
 * A paged video list screen that runs in one of two modes, chosen by the "TYPE" argument: a
 * sectioned "hot" feed or a cursor-paged list for one category. Every load goes through
 * loadVideos, which guards against overlapping requests with the loading flag and then calls
 * either loadHotFeed or loadVideoPage. Each API callback turns results into BannerData rows in the
 * shared items list, notifies the adapter and picks the loading, empty or error state. Refresh,
 * scroll-to-end, visibility changes and network changes all start loads, and click callbacks open
 * videos, channels, categories or an options dialog.
 */
package com.lordenix.kakoak.module.rVideo.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.callback.OnInternetChangeListener;
import com.lordenix.kakoak.callback.SafeClickListener;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.business.ItemActionHelper;
import com.lordenix.kakoak.common.business.listener.ListenerRegistry;
import com.lordenix.kakoak.database.manager.VideoLibraryManager;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.rVideo.api.ApiCallback;
import com.lordenix.kakoak.module.rVideo.api.RVideoApi;
import com.lordenix.kakoak.module.rVideo.model.FeedSection;
import com.lordenix.kakoak.module.rVideo.model.response.VideoFeedResponse;
import com.lordenix.kakoak.module.rVideo.model.response.VideoListResponse;
import com.lordenix.kakoak.module.video.adapter.VideoListAdapter2;
import com.lordenix.kakoak.module.video.listener.VideoItemEvents;
import com.lordenix.kakoak.module.video.model.BannerData;
import com.lordenix.kakoak.module.video.model.VideoCategory;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.LoadingView;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.home.fragment.BaseHomeFragment;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import retrofit2.Response;

public class RVideoPagerFragment extends BaseHomeFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        RecyclerViewHelper.ChannelFollowListener,
        OnInternetChangeListener,
        VideoItemEvents.OnItemClickListener,
        ChannelItemListener
{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    int page;
    VideoListAdapter2 adapter;
    LinearLayoutManager layoutManager;
    private ArrayList<BannerData> items;
    String cursor;
    boolean loading;
    boolean hasMore;

    private ListenerRegistry listenerRegistry;

    private int position = -1;
    private String categoryId = "";
    private String contentName = "";
    private boolean hotOnly = false;

    /**
     * Puts the four values under the same keys that initViews reads back, so both places must
     * change together.
     */
    public static Bundle newArguments(int position, String categoryId, String type, String Content_Name) {
        return new com.ogaclejapan.smarttablayout.a.a.a_2()
                .a("position", position)
                .a("categoryId", categoryId)
                .a("TYPE", type)
                .a("Content_Name", Content_Name)
                .a();
    }

    /**
     * Reads the arguments before building the list, because hotOnly has to be set before
     * RecyclerViewHelper.setup receives its mode-dependent last argument (3 for the hot feed, 2
     * otherwise).
     */
    @Override
    public void initViews() {
        Bundle arg = getArguments();
        if (arg != null) {
            categoryId = arg.getString("categoryId");
            position = arg.getInt("position");
            hotOnly = ("hot".equals(arg.getString("TYPE")));
            contentName = arg.getString("Content_Name");

        }
        loadingView.setOnClickRetryListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                loadVideos(true);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getSelectedTextColor());
        swipeRefreshLayout.setOnRefreshListener(this);
        // The items list outlives the view, so a recreated view empties it and the new adapter
        // starts with no rows instead of stale ones.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        adapter = new VideoListAdapter2(activity);
        adapter.setItems(items);
        adapter.setItemClickListener(this);
        layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        RecyclerViewHelper.setup(activity, recyclerView, layoutManager, adapter, true, hotOnly ? 3 : 2);
        RecyclerViewHelper.setListener(recyclerView, this);
    }

    /**
     * The registration made here is undone in onDestroyView. The first load is posted 300 ms later
     * and only runs if the fragment is visible and ready at this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listenerRegistry = app.getInjectedBusiness();
        if (listenerRegistry != null)
            listenerRegistry.register(this);
        if (isVisibleAndReady()) {
            new Handler().postDelayed(() -> loadDataIfEmpty(), 300);
        }
    }

    /**
     * Shows the full loading view only when nothing is loaded yet; otherwise the reload happens
     * behind the existing rows.
     */
    private void loadDataIfEmpty() {
        loadVideos(ListUtils.isEmpty(items));
    }

    @Override
    public int getSelectedTextColor() {
        return ContextCompat.getColor(activity, R.color.v5_main_color);
    }

    /**
     * A true showLoading also resets paging to page 0 with an empty cursor. While a request is in
     * flight, every further call returns at once until a callback clears loading. hasMore is
     * cleared here, and only a non-empty category page sets it again, so load-more never fires in
     * hot mode.
     */
    private void loadVideos(boolean showLoading) {
        if(loading) return;
        loading = true;
        hasMore = false;
        if (showLoading) {
            if (loadingView != null) {
                loadingView.showLoading();
            }
            page = 0;
            cursor = "";
        }
        if (hotOnly) {
            loadHotFeed();
        } else {
            loadVideoPage(categoryId, page);
        }
    }

    /**
     * Builds rows from the response sections: Recommend becomes type 1, TrendingChannels type 2
     * and NewVideo type 3. Null and FlashHot sections are skipped, and unknown types add nothing.
     * For example, sections Recommend, HotVideo (2 videos), NewVideo and HotVideo (1 video) give
     * rows 1, 3, one type-5 header, then three type-6 rows.
     */
    private void loadHotFeed() {
        new RVideoApi().getHotFeed(new ApiCallback<VideoFeedResponse>() {
            @Override
            public void onSuccess(Response<VideoFeedResponse> response) {
                isPaused = true;
                loading = false;
                setupTabs();
                if (response != null && response.body() != null) {
                    // "HotVideo" sections are collected and appended after all other sections
                    ArrayList<Video> hotVideos = new ArrayList<>();
                    hotVideos.clear();
                    for (FeedSection section : response.body().getSections()
                    ) {
                        // The row is created before the skip check, so skipped sections simply
                        // drop it.
                        BannerData item = new BannerData();
                        item.setCategoryId(categoryId);
                        if(section == null|| "FlashHot".equals(section.getType())){
                            continue;
                        }
                        if ("Recommend".equals(section.getType())) {
                            item.setType(1);
                            item.setTitle(resources.getString(R.string.suggest_for_you));
                            item.getItems().addAll(section.getVideos());
                            items.add(item);

                        } else if ("TrendingChannels".equals(section.getType())) {
                            item.setType(2);
                            item.setTitle(resources.getString(R.string.trending_channel));
                            item.getItems().addAll(section.getChannels());
                            items.add(item);

                        } else if ("NewVideo".equals(section.getType())) {
                            item.setType(3);
                            item.setTitle(resources.getString(R.string.box_new_video));
                            item.getItems().addAll(section.getVideos());
                            items.add(item);
                        } else if ("HotVideo".equals(section.getType())) {
                            hotVideos.addAll(section.getVideos());
                        }
                    }

                    // A single type-5 header goes in only when at least one hot video was found,
                    // so an empty hot set shows no heading.
                    if (hotVideos.size() > 0) {
                        BannerData item = new BannerData();
                        item.setCategoryId(categoryId);
                        item.setType(5);
                        if (resources != null) {
                            item.setTitle(resources.getString(hotOnly ? R.string.box_hot_video : R.string.box_new_video));
                        }
                        items.add(item);
                    }

                    // Each hot video gets its own type-6 row, which the click handlers unwrap
                    // through getData.
                    for (Video video:
                            hotVideos) {
                        BannerData item = new BannerData();
                        item.setCategoryId(categoryId);
                        item.setType(6);
                        item.setData(video);
                        items.add(item);
                    }

                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Even after a successful reply, an empty list shows the empty state rather than a
                // blank list.
                if (ListUtils.isEmpty(items)) {
                    if (loadingView != null) {
                        loadingView.showEmpty();
                    }
                } else {
                    if (loadingView != null) {
                        loadingView.hideLoading();
                    }
                }
            }

            // The error view appears only when there is nothing to show. If rows are already
            // loaded, they stay and only the loader is hidden.
            @Override
            public void onFailure(Throwable error) {
                isPaused = true;
                loading = false;
                setupTabs();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (ListUtils.isEmpty(items)) {
                    if (loadingView != null) {
                        loadingView.showError();
                    }
                } else {
                    if (loadingView != null) {
                        loadingView.hideLoading();
                    }
                }
            }
        });
    }

    /**
     * The page parameter hides the field, and the callback uses this captured value. A page-0
     * reply therefore replaces the list, and any later page appends to it. The cursor sent is
     * whatever the previous successful reply left.
     */
    private void loadVideoPage(String categoryId, int page) {


        new RVideoApi().getCategoryVideos(categoryId, page, cursor, new ApiCallback<VideoListResponse>() {
            @Override
            public void onSuccess(Response<VideoListResponse> response) {
                isPaused = true;
                loading = false;
                setupTabs();
                // Clearing happens only when the reply arrives, so old rows stay visible during a
                // refresh until new data replaces them.
                if (page == 0) {
                    items.clear();
                }
                if (response != null && response.body() != null) {
                    for (Video video : response.body().getVideos()
                    ) {
                        BannerData item = new BannerData();
                        item.setCategoryId(categoryId);
                        item.setType(6);
                        item.setData(video);
                        items.add(item);
                    }
                    // A page with zero videos ends paging. For example, after a page of 10 videos
                    // hasMore is true, while an empty page sets it to false and onLoadMore stops.
                    hasMore = response.body().getVideos().size() > 0;
                }


                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (ListUtils.isEmpty(items)) {
                    if (loadingView != null) {
                        loadingView.showEmpty();
                    }
                } else {
                    if (loadingView != null) {
                        loadingView.hideLoading();
                    }
                    // The next cursor is the id of the last row. It is updated only when the list
                    // is non-empty, so an empty result keeps the previous cursor.
                    cursor = items.get(items.size() - 1).getId();

                }

            }

            @Override
            public void onFailure(Throwable error) {
                isPaused = true;
                loading = false;
                setupTabs();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (ListUtils.isEmpty(items)) {
                    if (loadingView != null) {
                        loadingView.showError();
                    }
                } else {
                    if (loadingView != null) {
                        loadingView.hideLoading();
                    }
                }
            }
        });
    }

    /**
     * Reloads when connectivity returns, but only while the fragment is visible and ready, using
     * the full loader only if nothing is loaded.
     */
    @Override
    public void onInternetChanged() {
        Logger.log(tag, "onInternetChanged");
        if (NetworkUtils.isNetworkAvailable(activity) && isVisibleAndReady()) {
            loadVideos(ListUtils.isEmpty(items));
        }
    }

    /**
     * Undoes the registration made in onActivityCreated before the view goes away.
     */
    @Override
    public void onDestroyView() {
        if (listenerRegistry != null)
            listenerRegistry.unregister(this);
        super.onDestroyView();
    }

    /**
     * A pull during a request stops the spinner and does nothing more. Otherwise the list is
     * cleared first, so the loadVideos argument is always true here: the loader shows, page is 0
     * and the cursor is empty.
     */
    @Override
    public void onRefresh() {
        if (loading) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        items.clear();
        page = 0;
        cursor = "";
        loadVideos(ListUtils.isEmpty(items));
    }

    /**
     * Runs only after a category page reported more data and no request is running. It advances
     * page and keeps the cursor, so the request continues after the last loaded row.
     */
    @Override
    public void onLoadMore() {
        if (!hasMore) return;
        if (loading) return;
        page++;
        Logger.log(tag, "onLoadMore loadData ...");
        loadVideos(false);
    }

    /**
     * Maps row types to category kinds: type 1 gives kind 1, type 5 gives 2 and type 3 gives 3.
     * Other types, such as channel rows (2) and single videos (6), open nothing.
     */
    @Override
    public void onBannerClick(BannerData banner, int position) {
        VideoCategory category = null;
        switch (banner.getType())
        {
            case 1:
                category = new VideoCategory(banner.getId(), 1, banner.getTitle());
                break;
            case 5:
                category = new VideoCategory(banner.getId(), 2, banner.getTitle());
                break;
            case 3:
                category = new VideoCategory(banner.getId(), 3, banner.getTitle());
                break;
        }
        if (category != null) {
            ChatNavigator.openCategory(activity, category);
        }
    }

    @Override
    public void onChannelClick(Object o, int position) {
        if (o instanceof Channel) {
            app.getAppComponent().getNavigator()
                    .openChannel(activity, (Channel) o);
        }
    }

    /**
     * Non-Channel objects are ignored. This fragment is passed as the listener, so menu choices
     * return to onClickMoreItem.
     */
    @Override
    public void onChannelAvatarClick(Object o, int position) {
        if (o instanceof Channel) {
            AvatarPickerDialog.showChannelOptions(activity, o, this);
        }
    }

    /**
     * Tags the video with this fragment's category and records a content-open event, using the
     * current time in milliseconds and the Content_Name argument, before navigating. It does
     * nothing while the fragment is detached.
     */
    private void openVideo(Video video) {
        if (video != null && activity != null && app != null) {
            video.setCategoryId(categoryId);
            ApplicationController.getInstance().trackContentOpen(String.valueOf(System.currentTimeMillis()), contentName);
            app.getAppComponent().getNavigator()
                    .openVideo(activity, video);
        }
    }

    /**
     * Type-6 rows arrive as BannerData whose data is the Video; objects that are already a Video
     * are opened directly.
     */
    @Override
    public void onVideoClick(Object o, int position) {
        if (o instanceof BannerData) {
            BannerData item = (BannerData) o;
            if (item.getData() instanceof Video) {
                openVideo((Video) item.getData());
            }
        } else if (o instanceof Video) {
            openVideo((Video) o);
        }
    }

    /**
     * Accepts the same two shapes as onVideoClick. The chosen option comes back through
     * onClickMoreItem.
     */
    @Override
    public void onVideoMoreClick(Object o, int position) {
        if (o instanceof BannerData) {
            BannerData item = (BannerData) o;
            if (item.getData() instanceof Video) {
                Video video = ((Video) item.getData());
                AvatarPickerDialog.showVideoOptions(activity, video, this);
            }
        } else if (o instanceof Video) {
            AvatarPickerDialog.showVideoOptions(activity, (Video) o, this);
        }
    }

    /**
     * Videos without a channel are ignored.
     */
    @Override
    public void onVideoChannelClick(Object o, int position) {
        if (o instanceof BannerData) {
            BannerData item = (BannerData) o;
            if (item.getData() instanceof Video) {
                Channel ch = ((Video) item.getData()).getChannel();
                if (ch != null) {
                    app.getAppComponent().getNavigator()
                            .openChannel(activity, ch);
                }
            }
        } else if (o instanceof Video) {
            Channel ch = ((Video) o).getChannel();
            if (ch != null) {
                app.getAppComponent().getNavigator()
                        .openChannel(activity, ch);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pager_content_v2;
    }

    /**
     * This page has no tab layout of its own, so it returns null.
     */
    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    /**
     * Loads as soon as the page becomes visible. When rows already exist, the reload runs without
     * the full loader.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleAndReady()) {
            loadVideos(ListUtils.isEmpty(items));
        }
    }

    /**
     * Runs at the start of every API callback, so a pull-to-refresh spinner always stops once a
     * reply or failure arrives.
     */
    public void setupTabs() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    /**
     * Returns early if the activity is gone or finishing, or the item is null. Menu 670 saves the
     * video to the library, 656 adds it to the later list, 655 sends a LIKE feed action and toasts
     * only on success, and 192 hands the item to ItemActionHelper.
     */
    @Override
    public void onClickMoreItem(Object item, int menuId) {
        if (activity == null || activity.isFinishing() || item == null) {
            return;
        }
        if (menuId != 654 && ApplicationController.getInstance().getAccountBusiness().isLoggedIn()) {
            activity.requireLogin();
            return;
        }

        switch (menuId) {
            case 670:
                if (item instanceof Video) {
                    VideoLibraryManager.getInstance((ApplicationController) activity.getApplication()).save((Video) item);
                    activity.showToast(R.string.videoSavedToLibrary);
                }
                break;

            case 656:
                if (item instanceof Video) {
                    VideoLibraryManager.getInstance((ApplicationController) activity.getApplication()).addLater((Video) item);
                    activity.showToast(R.string.add_later_success);
                }
                break;

            case 655:
                if (item instanceof Video) {
                    FeedModelOnMedia feedModel = FeedModelOnMedia.convertVideoToFeedModelOnMedia((Video) item);
                    FeedActionRequest request = new FeedActionRequest(app);
                    // The like is sent with the video turned into a feed model, which supplies the
                    // URL, the content and the row id. Failure and finish are ignored, so a failed
                    // like shows no message.
                    request.sendFeedAction(feedModel.getFeedContent().getUrl(), "", feedModel.getFeedContent(),
                            FeedModelOnMedia.ActionLogApp.LIKE, "",
                            feedModel.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo,
                            new ApiCallback2<String>() {
                                @Override
                                public void onSuccess(String s, String s1) {
                                    if (activity != null) {
                                        activity.showToast(R.string.add_favorite_success);
                                    }
                                }

                                @Override
                                public void onFailure(String s) {

                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                }
                break;

            case 192:
                ItemActionHelper.performAction(activity, item);
                break;
        }
    }
}
