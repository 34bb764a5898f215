/*
 * Shows a paged, pull-to-refresh list of videos for one category, with an optional block of
 * trending channels placed ahead of the videos. Requests go through a CategoryLoader that is
 * obtained in onActivityCreated. A video request and a channel request can run at the same time,
 * each guarded by its own in-flight flag and answered by a callback that is created once and
 * reused. Both callbacks edit the shared items list that the adapter renders, so the channel block
 * may be inserted before or after the first video page arrives. Paging moves offset forward by 20
 * per page, and a response at offset 0 replaces the list instead of appending to it.
 */
package com.lordenix.kakoak.module.video.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.api.service.video.CategoryLoader;
import com.lordenix.kakoak.common.helper.ItemActionHelper;
import com.lordenix.kakoak.common.helper.event.EventBus;
import com.lordenix.kakoak.database.business.VideoLibraryManager;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.listener.OnInternetChangeListener;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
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

import org.json.JSONException;

public class CategoryDetailFragment extends BaseHomeFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerViewHelper.ChannelFollowListener, OnInternetChangeListener,
        VideoItemEvents.OnItemClickListener, ChannelItemListener {

    /**
     * Read from the "DATA" argument in initViews; its type selects the video endpoint, and
     * hasChannels decides whether channels are fetched.
     */
    private VideoCategory category;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    private EventBus eventBus;

    /**
     * Set only by onRefresh, passed to getVideos for type 1 categories, and cleared in the video
     * callback's onComplete.
     */
    private boolean refreshing = false;
    /**
     * Becomes true only after a page of at least 20 videos; onLoadMore checks it before asking for
     * the next page.
     */
    private boolean hasMore;
    /**
     * loading is set when a video request starts and cleared in that request's onComplete;
     * channelLoading does the same for channels, so repeated triggers are dropped while a request
     * is out.
     */
    private boolean loading;
    private boolean channelLoading;
    /**
     * Start index of the next video page; 0 means the first page, which makes the success callback
     * clear the list. cursor is reset together with it and passed to getSourceVideos.
     */
    private int offset;
    private String cursor;

    private VideoListAdapter2 adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter is given this same list instance, so edits made in either callback show up after
     * notifyDataSetChanged.
     */
    private ArrayList<BannerData> items;
    /**
     * The last trending-channel block (view type 2); it is kept so a first-page video response can
     * put it back on top after the list is cleared.
     */
    private BannerData trendingChannelHeader;
    private CategoryLoader videoService;

    /**
     * Stores the category under the same "DATA" key that initViews reads.
     */
    public static CategoryDetailFragment newInstance(VideoCategory category) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", category);
        CategoryDetailFragment fragment = new CategoryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            category = (VideoCategory) bundle.getSerializable("DATA");
        }

        // Retry runs both loads again; loadVideos(true) shows the loading state and restarts from
        // the first page.
        loadingView.setOnClickRetryListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                loadVideos(true);
                loadChannels();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getSelectedTextColor());
        swipeRefreshLayout.setOnRefreshListener(this);

        // The list object is kept when the view is recreated so the callbacks and the new adapter
        // share one instance; it is emptied so the new view starts blank.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        adapter = new VideoListAdapter2(activity);
        adapter.setItems(items);
        adapter.setListener(this);

        layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        RecyclerViewHelper.setup(activity, recyclerView, layoutManager, adapter, true, 2);
        RecyclerViewHelper.attachListener(recyclerView, this);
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
        eventBus = app.getInjectedBusiness();
        if (eventBus != null) {
            eventBus.register(this);
        }

        videoService = app.getAppComponent().getCategoryLoader();

        // The first load runs 300 ms later through reloadItems, after videoService has been set
        // above.
        new Handler().postDelayed(this::reloadItems, 300);
    }

    private void reloadItems() {
        // An empty list means a full reload with the loading state and offset 0, while a non-empty
        // list keeps the current offset.
        loadVideos(ListUtils.isEmpty(items));
        loadChannels();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers both loads; the in-flight flags drop the calls when requests
        // are already running.
        if (isVisibleAndReady()) {
            loadVideos(ListUtils.isEmpty(items));
            loadChannels();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the event bus that onActivityCreated registered.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // While a video request is running, the pull gesture is cancelled rather than queued.
        if (loading) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            refreshing = true;
            // Offset 0 makes the next video success replace the list, even when items is not empty
            // and loadVideos therefore keeps the offset.
            offset = 0;
            cursor = "";
            loadVideos(ListUtils.isEmpty(items));
            loadChannels();
        }
    }

    @Override
    public void onInternetChanged() {
        Logger.log(tag, "onInternetChanged");
        // Reloads only when the network is available and the fragment is visible and ready.
        if (NetworkUtils.isNetworkAvailable(activity) && isVisibleAndReady()) {
            loadVideos(ListUtils.isEmpty(items));
            loadChannels();
        }
    }

    @Override
    public void onHeaderClick(BannerData headerItem, int position) {

    }

    /**
     * Called from the video callback's onComplete to end the pull-to-refresh spinner; it does
     * nothing once the view has been unbound.
     */
    public void stopRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    /**
     * Created once and reused for every video request, so it reads offset and items as they are
     * when the response arrives.
     */
    private ApiCallback2<ArrayList<Object>> videoCallback = null;

    private void createVideoCallback() {
        if (videoCallback == null) {
            videoCallback = new ApiCallback2<ArrayList<Object>>() {
                @Override
                public void onSuccess(String lastId, ArrayList<Object> response) throws JSONException {
                    if (recyclerView != null) {
                        recyclerView.f();
                    }
                    if (items == null) {
                        items = new ArrayList<>();
                    }

                    // On the first page the trending-channel block stays on top
                    boolean useHeader = false;
                    if (offset == 0) {
                        items.clear();
                        if (trendingChannelHeader != null) {
                            items.add(0, trendingChannelHeader);
                            useHeader = true;
                        }
                    }

                    // The title row (view type 5) is added only when a channel block precedes it,
                    // and each non-null response object is wrapped in a view type 6 row. Example:
                    // a channel block plus 20 videos on the first page gives the block, the title
                    // row and 20 rows, and hasMore becomes true.
                    if (ListUtils.isNotEmpty(response)) {
                        if (useHeader) {
                            BannerData bannerData = new BannerData();
                            bannerData.setViewType(5);
                            bannerData.setTitle(category.getTitle());
                            items.add(bannerData);
                        }
                        for (Object obj : response) {
                            if (obj != null) {
                                BannerData bannerData = new BannerData();
                                bannerData.setViewType(6);
                                bannerData.setData(obj);
                                items.add(bannerData);
                            }
                        }
                        // Fewer than 20 results end paging; an empty or null response leaves
                        // hasMore at the false value that loadVideos set.
                        hasMore = response.size() >= 20;
                    }

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    // An empty list shows the empty state; any content, even the channel block
                    // alone, counts as success.
                    if (ListUtils.isEmpty(items)) {
                        if (loadingView != null) {
                            loadingView.showLoadedEmpty();
                        }
                    } else {
                        if (loadingView != null) {
                            loadingView.showLoadedSuccess();
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // A first-page failure drops the old videos but keeps the channel block
                    // visible; a later-page failure leaves the list as it is.
                    if (offset == 0) {
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        items.clear();
                        if (trendingChannelHeader != null) {
                            items.add(0, trendingChannelHeader);
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // The error state appears only when nothing at all, not even channels, is left
                    // to display.
                    if (ListUtils.isEmpty(items)) {
                        if (loadingView != null) {
                            loadingView.showLoadedError();
                        }
                    } else {
                        if (loadingView != null) {
                            loadingView.showLoadedSuccess();
                        }
                    }
                }

                @Override
                public void onComplete() {
                    // Clearing loading here is what lets the next loadVideos call, refresh or
                    // load-more go ahead.
                    refreshing = false;
                    loading = false;
                    isPaused = true;
                    stopRefresh();
                }
            };
        }
    }

    /**
     * Starts one video request unless one is already in flight or the loader is not yet set.
     * isReloading shows the loading state and restarts at offset 0; otherwise the current offset
     * is used, as in onLoadMore after it adds 20.
     */
    private void loadVideos(boolean isReloading) {
        if (loading || videoService == null) {
            return;
        }

        loading = true;
        // hasMore stays false until this request's success sees a full page.
        hasMore = false;
        if (isReloading) {
            if (loadingView != null) {
                loadingView.showLoading();
            }
            offset = 0;
            cursor = "";
        }

        createVideoCallback();
        // The category type picks the endpoint: type 1 calls getVideos with the refreshing flag,
        // types 2 and 3 call getSourceVideos with the cursor and the argument "1" or "2", and any
        // other type sends no request.
        switch (category.getType()) {
            case 1:
                videoService.getVideos(category.getId(), offset, 20, refreshing, videoCallback);
                break;
            case 2:
                videoService.getSourceVideos(
                        category.getId(), offset, 20, cursor, "1",
                        videoCallback);
                break;
            case 3:
                videoService.getSourceVideos(
                        category.getId(), offset, 20, cursor, "2",
                        videoCallback);
                break;
            default:
                break;
        }
    }

    /**
     * Like videoCallback, it is created once and reused for every channel request.
     */
    private ApiCallback2<ArrayList<Channel>> channelCallback = null;

    private void createChannelCallback() {
        if (channelCallback == null) {
            channelCallback = new ApiCallback2<ArrayList<Channel>>() {
                @Override
                public void onSuccess(String key, ArrayList<Channel> response) throws JSONException {
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    // Find where the channel block goes and drop the previous one
                    int insertPosition = 0;
                    // The scan only looks near the top of the list: a view type 1 row moves the
                    // insert point to just after it, the first type 2 row is removed, and the scan
                    // stops after index 2. Example: [type 1, type 2, type 6] gives insertPosition
                    // 1 and removes the old block, so the new block takes its place.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getViewType() == 1) {
                            insertPosition = i + 1;
                            continue;
                        }
                        if (items.get(i).getViewType() == 2) {
                            items.remove(i);
                            break;
                        }
                        if (i >= 2) {
                            break;
                        }
                    }
                    // A non-empty response builds a new type 2 block titled by key, or by the
                    // trending_channel string when key is empty. An empty response clears
                    // trendingChannelHeader, so video reloads stop adding it back.
                    if (ListUtils.isNotEmpty(response)) {
                        trendingChannelHeader = new BannerData();
                        trendingChannelHeader.setViewType(2);
                        if (TextUtils.isEmpty(key)) {
                            if (resources != null) {
                                trendingChannelHeader.setTitle(
                                        resources.getString(R.string.trending_channel));
                            }
                        } else {
                            trendingChannelHeader.setTitle(key);
                        }
                        trendingChannelHeader.getChannels().addAll(response);
                        items.add(insertPosition, trendingChannelHeader);
                    } else {
                        trendingChannelHeader = null;
                    }

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onComplete() {
                    // Ends the channel in-flight state, and shows the list when it holds anything,
                    // such as the channel block alone.
                    channelLoading = false;
                    isPaused = true;

                    if (ListUtils.isNotEmpty(items)) {
                        if (loadingView != null) {
                            loadingView.showLoadedSuccess();
                        }
                    }
                }

                @Override
                public void onError(String message) {

                }
            };
        }
    }

    private void loadChannels() {
        // Skipped for categories without channels; the request always asks for the first 20
        // channels, so channels are not paged.
        if (!category.hasChannels() || channelLoading || videoService == null) {
            return;
        }

        channelLoading = true;
        createChannelCallback();
        videoService.getChannels(false, category.getId(), 0, 20, channelCallback);
    }

    @Override
    public void onChannelClick(Object item, int position) {
        if (item instanceof Channel) {
            app.getAppComponent().getNavigator().openChannel(
                    activity, (Channel) item);
        }
    }

    @Override
    public void onChannelLongClick(Object item, int position) {
        if (item instanceof Channel) {
            AvatarPickerDialog.showChannelOptions(activity, item, this);
        }
    }

    private void openVideo(Video video) {
        if (video != null && activity != null && app != null) {
            app.getAppComponent().getNavigator().openVideo(
                    activity, video);
        }
    }

    @Override
    public void onVideoClick(Object item, int position) {
        // Rows can arrive as BannerData wrappers holding a Video or as bare Video objects, and
        // both paths end in openVideo.
        if (item instanceof BannerData) {
            BannerData bannerData = (BannerData) item;
            if (bannerData.getData() instanceof Video) {
                openVideo((Video) bannerData.getData());
            }
        } else if (item instanceof Video) {
            openVideo((Video) item);
        }
    }

    @Override
    public void onVideoLongClick(Object item, int position) {
        if (item instanceof BannerData) {
            BannerData bannerData = (BannerData) item;
            if (bannerData.getData() instanceof Video) {
                Video video = (Video) bannerData.getData();

                AvatarPickerDialog.showVideoOptions(activity, video, this);
            }
        } else if (item instanceof Video) {
            AvatarPickerDialog.showVideoOptions(activity, (Video) item, this);
        }
    }

    @Override
    public void onOpenChannel(Object item, int position) {
        // Opens the channel of the tapped video in either form; a video without a channel is
        // ignored.
        if (item instanceof BannerData) {
            BannerData bannerData = (BannerData) item;
            if (bannerData.getData() instanceof Video) {
                Video video = (Video) bannerData.getData();
                Channel channel = video.getChannel();
                if (channel != null) {
                    app.getAppComponent().getNavigator().openChannel(
                            activity, channel);
                }
            }
        } else if (item instanceof Video) {
            Video video = (Video) item;
            Channel channel = video.getChannel();
            if (channel != null) {
                app.getAppComponent().getNavigator().openChannel(
                        activity, channel);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Offset moves by the page size of 20, for example from 0 to 20 for the second page;
        // loadVideos(false) keeps it, and the success callback appends because offset is no longer
        // 0.
        if (hasMore && !loading) {
            offset = offset + 20;
            Logger.log(tag, "onLoadMore loadData ...");
            loadVideos(false);
        }
    }

    @Override
    public void onClickMoreItem(Object item, int position) {
        // Here position carries an action code, not a list index.
        if (activity == null || activity.isFinishing() || item == null) {
            return;
        }
        // Code 655 logs a like for the video and shows a toast on success, 656 adds the video to
        // watch-later, 670 adds it to the library, and 192 hands any item to ItemActionHelper.
        // Codes 655, 656 and 670 ignore items that are not a Video.
        switch (position) {
            case 655:
                if (item instanceof Video) {
                    FeedModelOnMedia feed =
                            FeedModelOnMedia.convertVideoToFeedModelOnMedia((Video) item);
                    new FeedActionRequest(app).logAction(
                            feed.getFeedContent().getUrl(), "", feed.getFeedContent(),
                            FeedModelOnMedia.ActionLogApp.LIKE, "", feed.getBase64RowId(), "",
                            FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallback2<String>() {
                                @Override
                                public void onSuccess(String key, String response) throws JSONException {
                                    if (activity != null) {
                                        activity.showToastResAsync(R.string.add_favorite_success);
                                    }
                                }

                                @Override
                                public void onError(String message) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
                break;
            case 656:
                if (item instanceof Video) {
                    VideoLibraryManager.getInstance((ApplicationController) activity.getApplication())
                            .addWatchLater((Video) item);
                    activity.showToastResAsync(R.string.add_later_success);
                }
                break;
            case 670:
                if (item instanceof Video) {
                    VideoLibraryManager.getInstance((ApplicationController) activity.getApplication())
                            .addToLibrary((Video) item);
                    activity.showToastResAsync(R.string.videoSavedToLibrary);
                }
                break;
            case 192:
                ItemActionHelper.handleAction(activity, item);
                break;
            default:
                break;
        }
    }
}
