/*
 * Shows one tab of a video pager as a pull-to-refresh list. A tab whose TYPE argument is "hot"
 * fills the list from a sectioned feed, and any other tab pages through the videos of its
 * categoryId. initView builds the adapter over a shared dataList, and loadData is the only method
 * that starts a request; each response callback rewrites dataList, notifies the adapter and
 * switches the loading view between empty, error and hidden. The isLoading flag keeps one request
 * in flight at a time, while offset and lastCursor carry paging state between calls. Click and
 * menu callbacks unwrap BannerData rows to Video or Channel objects and pass them to navigation,
 * dialogs or library actions.
 */
package com.lordenix.kakoak.module.video.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.callback.OnInternetChangeListener;
import com.lordenix.kakoak.callback.SafeClickListener;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.helper.ItemActionHelper;
import com.lordenix.kakoak.common.helper.PreferenceStore;
import com.lordenix.kakoak.common.helper.event.ObserverRegistry;
import com.lordenix.kakoak.database.business.VideoLibraryManager;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.helper.CallHelper.DeepLinkHandler;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.tab_video.AdsRegisterVip;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.rVideo.model.FeedSection;
import com.lordenix.kakoak.module.rVideo.model.response.VideoFeedResponse;
import com.lordenix.kakoak.module.rVideo.model.response.VideoListResponse;
import com.lordenix.kakoak.module.rVideo.api.ApiCallback;
import com.lordenix.kakoak.module.rVideo.api.RVideoApi;
import com.lordenix.kakoak.module.video.adapter.VideoListAdapter2;
import com.lordenix.kakoak.module.video.listener.VideoItemEvents;
import com.lordenix.kakoak.module.video.model.BannerData;
import com.lordenix.kakoak.module.video.model.VideoCategory;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.LoadingView;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.ui.tabvideo.listener.MovieMoreListener;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.AppLogger;
import com.lordenix.kakoak.v5.home.fragment.BaseHomeFragment;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Registers itself as the listener for the swipe gesture, the list's item and channel events and
 * the more-menu, so user actions on this page arrive in the methods below.
 */
public class VideoPagerFragment extends BaseHomeFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerViewHelper.ChannelFollowListener,
        OnInternetChangeListener, VideoItemEvents.OnItemClickListener, ChannelItemListener, MovieMoreListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * tabPosition stays -1 when no arguments are given; offset is the paging offset, which
     * loadData resets to 0 for a fresh load.
     */
    private int tabPosition = -1, offset;
    /**
     * lastCursor holds the id of the last loaded row and is sent with the next fetchVideos
     * request; it goes back to an empty string whenever offset returns to 0.
     */
    private String categoryId = "", lastCursor;
    /**
     * isLoading is set by loadData and cleared by every response callback; hasMore gates
     * onLoadMore.
     */
    private boolean isTabHot = false, isLoading, isRefreshing = false, hasMore;

    /**
     * Shared with the adapter by reference, so callbacks change this list in place and then call
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private ArrayList<BannerData> dataList;
    private LinearLayoutManager layoutManager;
    private VideoListAdapter2 adapter;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView, both through this same
     * reference.
     */
    private ObserverRegistry dataObserver;

    /**
     * Packs the tab arguments; initView reads "position", "categoryId" and "TYPE" back, and a TYPE
     * of "hot" switches the tab to the sectioned feed.
     */
    public static Bundle newArguments(int position, int currentPosition, String categoryId,
                                      String type) {
        return new com.ogaclejapan.smarttablayout.a.a.a_2()
                .a("position", position)
                .a("CURRENT_POSITION", currentPosition)
                .a("categoryId", categoryId)
                .a("TYPE", type)
                .a();
    }

    @Override
    public void initView() {
        // Without arguments the defaults stay: an empty category, tabPosition -1 and a non-hot
        // tab.
        Bundle args = getArguments();
        if (args != null) {
            categoryId = args.getString("categoryId");
            tabPosition = args.getInt("position");
            String TYPE = args.getString("TYPE");
            isTabHot = "hot".equals(TYPE);
        }
        AppLogger.debug(tag, "onCreateView isTabHot: " + isTabHot + ", categoryId: " + categoryId + ", position: " + tabPosition);

        loadingView.setOnClickRetryListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                loadData(true);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getSelectedTextColor());
        swipeRefreshLayout.setOnRefreshListener(this);
        // The list object is kept across view re-creation and only emptied, so an empty dataList
        // makes the next load show the full loading view.
        if (dataList == null) dataList = new ArrayList<>();
        else dataList.clear();
        adapter = new VideoListAdapter2(activity);
        adapter.setDataList(dataList);
        adapter.setOnItemClickListener(this);
        layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        RecyclerViewHelper.setupRecyclerView(activity, recyclerView, layoutManager, adapter, true, isTabHot ? 3 : 2);
        RecyclerViewHelper.setChannelFollowListener(recyclerView, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pager_content_v2;
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    @Override
    public int getSelectedTextColor() {
        return ContextCompat.getColor(activity, R.color.home_tab_video);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dataObserver = app.getInjectedBusiness();
        if (dataObserver != null) dataObserver.register(this);
        // Loads only when the page is already visible; otherwise the first load waits for
        // setUserVisibleHint. The 300 ms delay runs the request after this callback returns.
        if (isVisibleAndReady()) {
            new Handler().postDelayed(() -> refreshData(), 300);
        }
    }

    private void refreshData() {
        // Passes true only when nothing is shown yet, so an empty page gets the full-screen
        // loading view and a page with rows reloads without it.
        loadData(ListUtils.isEmpty(dataList));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleAndReady()) {
            loadData(ListUtils.isEmpty(dataList));
        }
    }

    @Override
    public void onDestroyView() {
        if (dataObserver != null) dataObserver.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // A pull during a running request is dropped and the spinner stopped, because loadData
        // would return early and no callback of this pull would clear it.
        if (isLoading) {
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        } else {
            isRefreshing = true;
            // Resetting offset to 0 makes loadVideos clear the old rows when the response arrives,
            // so a refresh replaces the list instead of appending to it.
            offset = 0;
            lastCursor = "";
            loadData(ListUtils.isEmpty(dataList));
        }
    }

    @Override
    public void onInternetChanged() {
        AppLogger.info(tag, "onInternetChanged");
        // Reconnecting reloads only when this page is visible and ready.
        if (NetworkUtils.isNetworkAvailable(activity) && this.isVisibleAndReady()) {
            loadData(ListUtils.isEmpty(dataList));
        }
    }

    /**
     * Called at the start of every response callback to stop the pull-to-refresh spinner; the null
     * check covers responses that arrive after the view binding has cleared the fields.
     */
    public void setupTabs() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    /**
     * Requests the whole hot feed in one call; both callbacks clear isLoading so the next loadData
     * can run.
     */
    private void loadHotFeed() {
        new RVideoApi().fetchHotFeed(new ApiCallback<VideoFeedResponse>() {
            @Override
            public void onSuccess(Response<VideoFeedResponse> response) {
                isRefreshing = false;
                isPaused = true;
                isLoading = false;
                setupTabs();
                if (response != null && response.d() != null) {
                    // The hot feed is always loaded as a whole, so replace the previous sections
                    dataList.clear();
                    ArrayList<Video> hotVideo = new ArrayList<>();
                    hotVideo.clear();
                    // Each section becomes a box; hot videos are collected and listed one by one below
                    for (FeedSection feed : response.d().getSections()) {
                        BannerData item = new BannerData();
                        item.setCategoryId(categoryId);
                        if (feed != null) {
                            if ("FlashHot".equals(feed.getSectionType())) {
                            } else if ("Recommend".equals(feed.getSectionType())) {
                                item.setType(1);
                                item.setTitle(resources.getString(R.string.suggest_for_you));
                                item.getItems().addAll(feed.getVideos());
                                dataList.add(item);
                            } else if ("TrendingChannels".equals(feed.getSectionType())) {
                                item.setType(2);
                                item.setTitle(resources.getString(R.string.trending_channel));
                                item.getItems().addAll(feed.getChannels());
                                dataList.add(item);
                            } else if ("NewVideo".equals(feed.getSectionType())) {
                                item.setType(3);
                                item.setTitle(resources.getString(R.string.box_new_video));
                                item.getItems().addAll(feed.getVideos());
                                dataList.add(item);
                            } else if ("HotVideo".equals(feed.getSectionType())) {
                                hotVideo.addAll(feed.getVideos());
                            }
                        }
                    }
                    // Rows after the boxes: one type 5 header, then one type 6 row per hot video
                    // in section order. For example, two HotVideo sections with 3 and 2 videos
                    // yield one header followed by 5 video rows after all boxes.
                    if (hotVideo.size() > 0) {
                        BannerData item = new BannerData();
                        item.setCategoryId(categoryId);
                        item.setType(5);
                        if (resources != null) {
                            item.setTitle(resources.getString(isTabHot ? R.string.box_hot_video : R.string.box_new_video));
                        }
                        dataList.add(item);
                    }
                    for (Video video : hotVideo) {
                        BannerData item1 = new BannerData();
                        item1.setCategoryId(categoryId);
                        item1.setType(6);
                        item1.setItem(video);
                        dataList.add(item1);
                    }
                    if (!isTabHot) hasMore = response.d().getSections().size() >= 20;
                    else hasMore = false;
                }
                // Also runs when the response had no body, which leaves the previous rows
                // untouched and shows them again.
                if (adapter != null) adapter.notifyDataSetChanged();
                if (ListUtils.isEmpty(dataList)) {
                    if (loadingView != null) loadingView.showEmpty();
                } else {
                    if (loadingView != null) loadingView.hide();
                }
            }

            @Override
            public void onError(Throwable error) {
                // A failure keeps whatever rows are already shown; the error view, whose retry
                // calls loadData(true), appears only on an empty list.
                isRefreshing = false;
                isPaused = true;
                isLoading = false;
                setupTabs();
                if (adapter != null) adapter.notifyDataSetChanged();
                if (ListUtils.isEmpty(dataList)) {
                    if (loadingView != null) loadingView.showError();
                } else {
                    if (loadingView != null) loadingView.hide();
                }
            }
        });
    }

    /**
     * The parameter offset shadows the field, so the callback sees the offset this request was
     * made with even if the field changes before the response arrives. Example: a page sent with 0
     * clears dataList on success, while a page sent with 20 appends to it.
     */
    private void loadVideos(String categoryId, int offset) {
        new RVideoApi().fetchVideos(categoryId, offset, lastCursor, new ApiCallback<VideoListResponse>() {
            @Override
            public void onSuccess(Response<VideoListResponse> response) {
                isRefreshing = false;
                isPaused = true;
                isLoading = false;
                setupTabs();
                if (offset == 0) dataList.clear();
                if (response != null && response.d() != null) {
                    // Each video becomes its own type 6 row, the same row type the hot feed uses
                    // for its video list.
                    for (Video video : response.d().getVideoList()) {
                        BannerData item1 = new BannerData();
                        item1.setCategoryId(categoryId);
                        item1.setType(6);
                        item1.setItem(video);
                        dataList.add(item1);
                    }
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                if (ListUtils.isEmpty(dataList)) {
                    if (loadingView != null) loadingView.showEmpty();
                } else {
                    if (loadingView != null) loadingView.hide();
                    // The last item's id is the cursor for the next page
                    lastCursor = dataList.get(dataList.size() - 1).getId();
                }
            }

            @Override
            public void onError(Throwable error) {
                isRefreshing = false;
                isPaused = true;
                isLoading = false;
                setupTabs();
                if (adapter != null) adapter.notifyDataSetChanged();
                if (ListUtils.isEmpty(dataList)) {
                    if (loadingView != null) loadingView.showError();
                } else {
                    if (loadingView != null) loadingView.hide();
                }
            }
        });
    }

    private void loadData(boolean showLoading) {
        // Returns at once while a request is in flight, so refresh, visibility and reconnect
        // triggers that overlap produce a single request; hasMore is cleared before each request.
        if (isLoading) return;
        isLoading = true;
        hasMore = false;
        // With showLoading the load starts from the first page: offset 0 and an empty cursor.
        if (showLoading) {
            if (loadingView != null) loadingView.showLoading();
            offset = 0;
            lastCursor = "";
        }
        if (isTabHot) {
            loadHotFeed();
        } else {
            loadVideos(categoryId, offset);
        }
    }

    @Override
    public void openSection(BannerData item, int position) {
        VideoCategory category = null;
        // Maps a header row's type to the category mode: type 1 to 1, type 3 to 3 and type 5 to 2;
        // any other type, such as the type 2 channel box or type 6 video rows, opens nothing.
        switch (item.getType()) {
            case 1:
                category = new VideoCategory(item.getId(), 1, item.getCategoryId());
                break;
            case 3:
                category = new VideoCategory(item.getId(), 3, item.getCategoryId());
                break;
            case 5:
                category = new VideoCategory(item.getId(), 2, item.getCategoryId());
                break;
        }
        if (category != null) ChatNavigator.openVideoCategory(activity, category);
    }

    @Override
    public void onChannelClick(Object object, int position) {
        if (object instanceof Channel) {
            app.getAppComponent().getNavigator().openChannel(activity, (Channel) object);
        }
    }

    @Override
    public void onChannelMenu(Object object, int position) {
        if (object instanceof Channel) {
            AvatarPickerDialog.showChannelMenu(activity, object, this);
        }
    }

    private void onVideoClick(Video video) {
        // Returns without action when the video, activity or app is missing.
        if (video == null || activity == null || app == null) return;
        // For category "1001" the id is appended to the list stored under CACHE_IDS. An id already
        // present is neither re-added nor moved, and once the list passes 50 the entry at index 0
        // is dropped, so 50 stored ids plus a new one leave the newest 50.
        if (ListUtils.isEqual(categoryId, "1001")) {
            // Remember up to 50 opened video ids
            ArrayList<String> ids = (ArrayList<String>) PreferenceStore.getInstance().get("CACHE_IDS", new TypeToken<ArrayList<String>>() {
            }.b());
            String id = video.getId();
            if (ListUtils.isEmpty(ids)) ids = new ArrayList<>();
            if (ListUtils.isNotEmpty(id)) {
                if (!ids.contains(id)) {
                    ids.add(id);
                    if (ids.size() > 50) ids.remove(0);
                    PreferenceStore.getInstance().put("CACHE_IDS", ids);
                }
            }
        }
        // Stamps the tab's category on the video before either open path below.
        video.setCategoryId(categoryId);
        AdsRegisterVip vips = app.getAccountManager().getAdsRegisterVip(categoryId);
        // When the account has an AdsRegisterVip entry for this category, opening is handed to
        // handleAdsVip with openVideo as the continuation; otherwise the video opens directly.
        if (vips != null) {
            DeepLinkHandler.handleAdsVip(app, activity, vips, object -> openVideo(video, object));
        } else {
            app.getAppComponent().getNavigator().openVideo(activity, video);
        }
    }

    /**
     * Continuation for handleAdsVip; the object it receives is not used.
     */
    private void openVideo(Video video, Object object) {
        app.getAppComponent().getNavigator().openVideo(activity, video);
    }

    @Override
    public void onItemClick(Object object, int position) {
        // Rows arrive either as BannerData wrapping a Video or as a bare Video; anything else does
        // nothing here.
        if (object instanceof BannerData) {
            BannerData feed = (BannerData) object;
            if (feed.getItem() instanceof Video) {
                onVideoClick((Video) feed.getItem());
            }
        } else if (object instanceof Video) {
            Video video = (Video) object;
            onVideoClick(video);
        }
    }

    @Override
    public void onVideoMenu(Object object, int position) {
        // Uses the same unwrapping as onItemClick, then shows the video's menu with this fragment
        // as its listener.
        if (object instanceof BannerData) {
            BannerData feed = (BannerData) object;
            if (feed.getItem() instanceof Video) {
                Video video = (Video) feed.getItem();
                AvatarPickerDialog.showVideoMenu(activity, video, this);
            }
        } else if (object instanceof Video) {
            Video video = (Video) object;
            AvatarPickerDialog.showVideoMenu(activity, video, this);
        }
    }

    @Override
    public void onVideoChannelClick(Object object, int position) {
        // Opens the channel of the clicked video; a video without a channel is ignored.
        if (object instanceof BannerData) {
            BannerData feed = (BannerData) object;
            if (feed.getItem() instanceof Video) {
                Video video = (Video) feed.getItem();
                Channel channel = video.getChannel();
                if (channel != null) {
                    app.getAppComponent().getNavigator().openChannel(activity, channel);
                }
            }
        } else if (object instanceof Video) {
            Video video = (Video) object;
            Channel channel = video.getChannel();
            if (channel != null) {
                app.getAppComponent().getNavigator().openChannel(activity, channel);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Each page advances offset by 20, so pages go 0, 20, 40; loadData(false) keeps the rows
        // on screen and the cursor from the last response.
        if (hasMore && !isLoading) {
            offset += 20;
            AppLogger.info(tag, "onLoadMore loadData ...");
            loadData(false);
        }
    }

    @Override
    public void onClickMoreItem(Object object, int menuId) {
        // Returns early for a missing or finishing activity or a null object. Any menu id other
        // than 654 first asks for login when the account manager says login is required, and stops
        // there.
        if (activity == null || activity.isFinishing() || object == null) return;
        if (menuId != 654) {
            if (ApplicationController.getInstance().getAccountManager().isLoginRequired()) {
                activity.showLoginDialog();
                return;
            }
        }
        switch (menuId) {
            // Sends a LIKE action for the video converted to a feed model; only success shows a
            // message, while finish and error do nothing.
            case 655:
                if (object instanceof Video) {
                    FeedModelOnMedia videoItem = FeedModelOnMedia.convertVideoToFeedModelOnMedia((Video) object);
                    new FeedActionRequest(app).send(videoItem.getFeedContent().getUrl(), "", videoItem.getFeedContent(),
                            FeedModelOnMedia.ActionLogApp.LIKE, "", videoItem.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallback2<String>() {
                                @Override
                                public void onSuccess(String result, String status) {
                                    if (activity != null)
                                        activity.showMessage(R.string.add_favorite_success);
                                }

                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onError(String s) {

                                }
                            });
                }
                break;
            // Adds the video to watch later and confirms right away, without waiting for any
            // result.
            case 656:
                if (object instanceof Video) {
                    VideoLibraryManager videoManager = VideoLibraryManager.getInstance((ApplicationController) activity.getApplication());
                    videoManager.addWatchLater((Video) object);
                    activity.showMessage(R.string.add_later_success);
                }
                break;
            // Saves the video to the library and confirms in the same way.
            case 670:
                if (object instanceof Video) {
                    VideoLibraryManager videoManager = VideoLibraryManager.getInstance((ApplicationController) activity.getApplication());
                    videoManager.saveToLibrary((Video) object);
                    activity.showMessage(R.string.videoSavedToLibrary);
                }
                break;
            // Passes any object, not only a Video, to the item action helper.
            case 192:
                ItemActionHelper.showItemActions(activity, object);
                break;
        }
    }

    private void scrollToTop() {
        if (layoutManager != null && recyclerView != null) {
            // Exceptions from scrolling are caught and printed, so a failed scroll leaves the list
            // where it is.
            try {
                recyclerView.f();
                layoutManager.smoothScrollToPosition(recyclerView, null, 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onTabReselected(int currentPosition) {
        AppLogger.info(tag, "onTabReselected currentPosition: " + currentPosition + ", position: " + tabPosition + ", isVisibleToUser: " + isVisibleToUser);
        // Scrolls only when the reselected index equals this fragment's own tabPosition.
        if (currentPosition == tabPosition) scrollToTop();
    }

}
