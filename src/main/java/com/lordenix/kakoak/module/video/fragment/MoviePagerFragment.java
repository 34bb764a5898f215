/*
 * Shows one video category as a two-column grid with pull-to-refresh, a loading view with retry,
 * and paging by offset in steps of 20. initViews reads the category and tab position from the
 * arguments and wires the adapter and listeners. onActivityCreated registers on the event bus and
 * fetches the loader, and a load starts once the page is visible and ready. Every load goes
 * through loadData, guarded by the shared isLoading flag, and its callbacks merge results into the
 * videos list that the adapter is given. Item clicks open or share a video, and menu actions
 * dispatch on an item view type code.
 */
package com.lordenix.kakoak.module.video.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.widget.CustomGridLayoutManager;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.common.api.video.category.CategoryLoader;
import com.lordenix.kakoak.common.helper.ItemActionHelper;
import com.lordenix.kakoak.common.helper.bus.EventBus;
import com.lordenix.kakoak.database.business.VideoLibraryManager;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.listeners.ChannelSubscriptionView;
import com.lordenix.kakoak.listeners.OnInternetChangeListener;
import com.lordenix.kakoak.listeners.SafeClickListener;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.LoadingView;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.ui.tabvideo.listener.MovieMoreListener;
import com.lordenix.kakoak.ui.tabvideo.adapter.VideoGridAdapter;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.home.fragment.BaseHomeFragment;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.json.JSONException;

public class MoviePagerFragment extends BaseHomeFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerViewHelper.ChannelFollowListener, ChannelSubscriptionView, OnInternetChangeListener, ChannelItemListener, MovieMoreListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Results list passed to the adapter; loadData's callbacks clear it or append to it in place.
     */
    private ArrayList<Object> videos;
    private VideoGridAdapter adapter;
    private CategoryLoader videoRepository;
    private EventBus subscription;
    private GridLayoutManager layoutManager;

    /**
     * isLoading stays true from the start of a request until its onFinish, and while it is set
     * loadData, onRefresh and onLoadMore start nothing. hasMore is cleared at the start of every
     * request and set again only when a page returns at least 20 items.
     */
    private boolean isLoading;
    private boolean hasMore;
    private String categoryId = "";
    /**
     * offset counts items already requested and is advanced by 20 in onLoadMore; when it is 0, the
     * next success replaces the list instead of appending. pageToken is reset to an empty string
     * for first pages and otherwise passed through unchanged.
     */
    private int offset;
    private String pageToken;
    /**
     * Tab index from the arguments, -1 until read; onTabReselected compares against it.
     */
    private int position = -1;

    /**
     * Builds the arguments that initViews reads; CURRENT_POSITION is stored but not read in this
     * class.
     */
    public static Bundle newArguments(int position, int currentPosition, String categoryId) {
        return new Bundler()
                .putInt("position", position)
                .putInt("CURRENT_POSITION", currentPosition)
                .putString("categoryId", categoryId)
                .get();
    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        // Without arguments, categoryId stays the empty string and position stays -1.
        if (arguments != null) {
            categoryId = arguments.getString("categoryId");
            position = arguments.getInt("position");
        }
        Logger.debug(tag, "onCreateView categoryId: " + categoryId + ", position: " + position);

        loadingView.setOnClickRetryListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getSelectedTextColor());
        swipeRefreshLayout.setOnRefreshListener(this);

        // A rebuilt view keeps the same list object but empties it, so the next load sees an empty
        // list and shows the full loading state.
        if (videos == null) {
            videos = new ArrayList<>();
        } else {
            videos.clear();
        }

        adapter = new VideoGridAdapter(activity);
        adapter.setItems(videos);
        adapter.setListener(this);
        // Two columns, matching the span count passed to setupRecyclerView below.
        layoutManager = new CustomGridLayoutManager(activity, 2);

        RecyclerViewHelper.setupRecyclerView(activity, recyclerView, layoutManager, adapter, 2, R.dimen.v5_spacing_normal, true);
        // Scrolling near the end calls onLoadMore on this fragment.
        RecyclerViewHelper.setLoadMoreListener(recyclerView, this);
    }

    @Override
    public int getSelectedTextColor() {
        return ContextCompat.getColor(activity, R.color.home_tab_video);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered here and unregistered in onDestroyView; a null bus means neither step
        // happens.
        subscription = app.getInjectedBusiness();
        if (subscription != null) {
            subscription.register(this);
        }

        videoRepository = app.getAppComponent().getCategoryLoader();

        // Until this point videoRepository is null, so any earlier loadData call from
        // setUserVisibleHint returned without loading; this delayed post gives an already visible
        // page its first load 300 ms later.
        if (isVisibleAndReady()) {
            new Handler().postDelayed(this::reloadVideos, 300);
        }
    }

    /**
     * Shows the full loading state only when nothing is listed yet; otherwise the current content
     * stays on screen while the request runs.
     */
    private void reloadVideos() {
        loadData(ListUtils.isEmpty(videos));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible a load is attempted; isLoading drops it if one is
        // already running.
        if (isVisibleAndReady()) {
            loadData(ListUtils.isEmpty(videos));
        }
    }


    @Override
    public void onDestroyView() {
        if (subscription != null) {
            subscription.unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // A pull during a running request only hides the spinner instead of starting a second
        // load.
        if (isLoading) {
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Resetting offset to 0 makes the success callback replace the list even when showLoading
        // is false: a list of 40 items is cleared and refilled with the first page of up to 20.
        offset = 0;
        pageToken = "";
        loadData(ListUtils.isEmpty(videos));
    }

    @Override
    public void onInternetChanged() {
        Logger.info(tag, "onInternetChanged");
        // Reloads only when the network is available and this page is visible and ready.
        if (!NetworkUtils.isNetworkAvailable(activity) || !isVisibleAndReady()) return;
        loadData(ListUtils.isEmpty(videos));
    }

    /**
     * Stops the refresh spinner and clears its drawing cache and animation; onFinish calls it
     * after each request.
     */
    public void setupTabs() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    /**
     * Requests one page of 20 for categoryId from the current offset. It returns at once if a
     * request is running or the loader is not set yet. showLoading true shows the loading view and
     * restarts at offset 0; false keeps the offset, so onLoadMore's advanced offset or onRefresh's
     * reset decides whether results are appended or replace the list.
     */
    private void loadData(boolean showLoading) {
        if (isLoading || videoRepository == null) {
            return;
        }
        isLoading = true;
        // Cleared up front so an empty or failed page ends paging.
        hasMore = false;
        if (showLoading) {
            if (loadingView != null) {
                loadingView.showLoading();
            }
            offset = 0;
            pageToken = "";
        }
        videoRepository.loadVideos(categoryId, offset, 20, pageToken, new ApiCallback2<ArrayList<Video>>() {
            @Override
            public void onSuccess(String msg, ArrayList<Video> result) throws JSONException {
                // Halts any fling before the list contents change under the RecyclerView.
                if (recyclerView != null) recyclerView.stopScroll();

                if (videos == null) videos = new ArrayList<>();

                // A first page replaces the list; later pages append.
                if (offset == 0) videos.clear();

                if (ListUtils.isNotEmpty(result)) {
                    for (Video item : result) {
                        // Items already listed, compared by equals, are skipped, so overlapping
                        // pages add no duplicates; each new item gets its watch-later flag from
                        // the loader before it is added.
                        if (videos.contains(item)) continue;
                        item.setWatchLater(videoRepository.isWatchLater(item));
                        videos.add(item);
                    }
                    // A full page of 20 keeps paging open, while 19 or fewer stops onLoadMore. The
                    // raw result size counts, including skipped duplicates.
                    hasMore = result.size() >= 20;
                }

                if (adapter != null) {
                    adapter.setItems(videos);
                    adapter.notifyDataSetChanged();
                }

                // If nothing is listed after the merge, the empty state is shown instead of the
                // grid.
                if (ListUtils.isEmpty(videos)) {
                    if (loadingView != null) loadingView.showEmpty();
                } else {
                    if (loadingView != null) loadingView.showContent();
                }
            }

            @Override
            public void onError(String s) {
                // A failed first page wipes the list so the error view replaces stale items; a
                // failed later page keeps what was already loaded and shows content.
                if (offset == 0) {
                    if (videos == null) videos = new ArrayList<>();
                    videos.clear();

                    if (adapter != null) {
                        adapter.setItems(videos);
                        adapter.notifyDataSetChanged();
                    }
                }
                if (ListUtils.isEmpty(videos)) {
                    if (loadingView != null) loadingView.showError();
                } else {
                    if (loadingView != null) loadingView.showContent();
                }
            }

            @Override
            public void onFinish() {
                // Releases the guard set in loadData, so the next refresh, load-more or visibility
                // change can start a request.
                isLoading = false;
                isPaused = true;
                setupTabs();
            }
        });
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    @Override
    public void onLoadMore() {
        // Ignored while a request runs or after a short last page; otherwise offset moves by one
        // page, e.g. from 0 to 20, and the results are appended.
        if (hasMore && !isLoading) {
            offset += 20;
            Logger.info(tag, "onLoadMore loadData ...");
            loadData(false);
        }
    }

    @Override
    public void onItemClick(Object item, int position) {
        // Only Video items react; other item types are ignored.
        if (item instanceof Video) {
            ApplicationController.self().getAppComponent().getNavigator().openVideo(activity, (Video) item);
        }
    }

    @Override
    public void onItemDisplayed(Object item, int position) {

    }

    @Override
    public void onItemShare(Object item, int position) {
        if (item instanceof Video) {
            AvatarPickerDialog.share(activity, (Video) item, this);
        }
    }

    @Override
    public void onClickMoreItem(Object item, int itemViewType) {
        // Does nothing once the activity is gone or finishing, or when the item is null.
        if (activity == null || activity.isFinishing() || item == null) return;

        // Every action except 654 requires a logged-in account
        if (itemViewType != 654 && ApplicationController.self().getAccountManager().isAnonymous()) {
            activity.showLoginDialog();
            return;
        }
        // Dispatches on the action code, and unknown codes do nothing. 192 opens any item, while
        // 656, 670 and 655 act only on Video items and skip any other item.
        switch (itemViewType) {
            case 192:
                ItemActionHelper.open(activity, item);
                break;
            case 656:
                if (item instanceof Video) {
                    // Saves the video to watch later and confirms with a toast.
                    VideoLibraryManager.getInstance((ApplicationController) activity.getApplication())
                            .addToWatchLater((Video) item);
                    activity.showToast(R.string.add_later_success);
                }
                break;
            case 670:
                if (item instanceof Video) {
                    VideoLibraryManager.getInstance((ApplicationController) activity.getApplication())
                            .addToLibrary((Video) item);
                    activity.showToast(R.string.videoSavedToLibrary);
                }
                break;
            case 655: {
                if (item instanceof Video) {

                    // Converts the video to a feed model so a like can be sent as a feed action on
                    // its URL and row id; the remaining string arguments are empty.
                    FeedModelOnMedia feedModelOnMedia = FeedModelOnMedia.convertVideoToFeedModelOnMedia((Video) item);
                    FeedActionRequest fa = new FeedActionRequest(app);
                    fa.sendAction(feedModelOnMedia.getFeedContent().getUrl(),
                            "",
                            feedModelOnMedia.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE,
                            "",
                            feedModelOnMedia.getBase64RowId(),
                            "",
                            FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallback2<String>() {
                                @Override
                                public void onSuccess(String msg, String s) {
                                    // The activity may be gone when the reply arrives, hence the
                                    // null check; errors show nothing.
                                    if (activity != null)
                                        activity.showToast(R.string.add_favorite_success);
                                }

                                @Override
                                public void onError(String s) {

                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stops any running scroll first so it does not fight the smooth scroll to item 0; exceptions
     * are only printed.
     */
    private void scrollToTop() {
        if (layoutManager == null || recyclerView == null) {
            return;
        }
        try {
            recyclerView.stopScroll();
            layoutManager.smoothScrollToPosition(recyclerView, null, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(int currentPosition) {
        Logger.info(tag, "onTabReselected currentPosition: " + currentPosition + ", position: " + position + ", isVisibleToUser: " + this.isVisibleToUser);
        // Acts only when the reselected tab index equals this page's position.
        if (currentPosition == position) {
            scrollToTop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pager_content_v2;
    }
}
