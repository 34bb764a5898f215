/*
 * Shows one tab page of movies as a two-column grid, with pull-to-refresh, load-more on scroll,
 * tab select and reselect, connectivity changes, and item click and option-menu handling. Loading
 * is coordinated through shared fields: isLoading and canLoadMore gate new requests, while offset
 * and lastId hold the paging cursor. onCreateView reads the arguments and builds the list, adapter
 * and grid. onActivityCreated then registers with the listener utils and gets the video API, and
 * loadData returns early until that API is set. The listener is removed again in onDestroyView.
 */
package com.tallaren.superapp.module.video.fragment;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.widget.CustomGridLayoutManager;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.datasource.VideoDataSource;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.listeners.OnClickContentMovie;
import com.tallaren.superapp.listeners.OnClickMoreItemListener;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.LoadingView;
import com.tallaren.superapp.ui.tabvideo.adapter.MovieAdapter;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnTabListener;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.home.fragment.BaseHomeFragment;

import java.util.ArrayList;

public class MoviePagerFragment extends BaseHomeFragment implements
        OnInternetChangedListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseAdapter.OnLoadMoreListener,
        OnClickContentMovie, OnClickMoreItemListener, OnTabListener {
    /**
     * Builds the argument bundle that onCreateView reads back, for example arguments(1, 0, "abc")
     * gives position 1, CURRENT_POSITION 0 and categoryId "abc". CURRENT_POSITION is not read
     * anywhere in this class.
     */
    public static Bundle arguments(int position, int tabPosition, String categoryId) {
        return new Bundler().putInt("position", position).putInt("CURRENT_POSITION", tabPosition).putString("categoryId", categoryId).get();
    }

    LoadingView loadingView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private VideoApi mVideoApi;
    private ListenerUtils mListenerUtils;
    /**
     * Item list bound to the adapter; it is emptied in place rather than replaced when the view is
     * rebuilt.
     */
    private ArrayList<Object> data;
    private MovieAdapter adapter;
    /**
     * Paging cursor that grows by LIMIT on each load-more and is reset to 0 by refresh and by a
     * reload, so two load-mores from the start give 40.
     */
    private int offset = 0;
    private boolean canLoadMore;
    private static final int LIMIT = 20;
    private String lastId;
    private GridLayoutManager layoutManager;
    private String categoryId = "";
    /**
     * Index of this page in the tab pager, -1 until arguments are read; onTabSelected and
     * onTabReselected compare it with the tab index they receive.
     */
    private int position = -1;
    /**
     * Guards against overlapping loads; loadData, onLoadMore and onRefresh each check it first.
     */
    private boolean isLoading;

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_pager_content_v2;
    }

    private void loadData(boolean reload) {
        // Returns early while a load is marked in progress, or before onActivityCreated has
        // obtained the API, so an earlier call from setUserVisibleHint does nothing.
        if (isLoading || mVideoApi == null) return;
        isLoading = true;
        // Load-more is switched off as soon as a load starts, so scroll-end callbacks cannot push
        // offset further in the meantime.
        canLoadMore = false;
        // A reload shows the full-screen loading view and resets the cursor; a load-more keeps the
        // offset that onLoadMore already advanced.
        if (reload) {
            if (loadingView != null) loadingView.showLoading();
            offset = 0;
            lastId = "";
        }
    }

    @Override
    public void onLoadMore() {
        if (!canLoadMore || isLoading) return;
        // The offset moves forward before loadData runs, so the request targets the next page;
        // from 0 it becomes 20.
        offset += LIMIT;
        Log.i(TAG, "onLoadMore loadData ...");
        loadData(false);
    }

    public void hideRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onRefresh() {
        // During a load the pull-to-refresh spinner is dismissed at once instead of starting a
        // second load.
        if (isLoading) {
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            return;
        }
        offset = 0;
        lastId = "";
        // Resets the cursor and asks for a full reload with the loading view only when the list is
        // empty; with items already shown, the swipe spinner is the only indicator.
        loadData(Utilities.isEmpty(data));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (canLazyLoad()) loadData(Utilities.isEmpty(data));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListenerUtils = app.getListenerUtils();
        if (mListenerUtils != null) mListenerUtils.addListener(this);
        mVideoApi = app.getApplicationComponent().providerVideoApi();
        // Posts the first load 300 ms later on a handler for the current thread's looper, passing
        // reload as true when the list is still empty.
        if (canLazyLoad())
            new Handler().postDelayed(() -> loadData(Utilities.isEmpty(data)), 300);
    }

    @Override
    public void onCreateView() {
        // Without arguments, categoryId stays "" and position stays -1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("categoryId");
            position = bundle.getInt("position");
        }
        Log.d(TAG, "onCreateView categoryId: " + categoryId + ", position: " + position);
        loadingView.setOnClickRetryListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                loadData(true);
            }
        });


        swipeRefreshLayout.setColorSchemeColors(getColor());
        swipeRefreshLayout.setOnRefreshListener(this);
        // Reuses the existing list object if the view is rebuilt, clearing it so the new adapter
        // starts empty.
        if (this.data == null)
            this.data = new ArrayList<>();
        else this.data.clear();
        adapter = new MovieAdapter(activity);
        adapter.bindData(this.data);
        adapter.setListener(this);

        // Two columns; the same span count of 2 is passed to setupGridRecycler below.
        layoutManager = new CustomGridLayoutManager(activity, 2);
        BaseAdapter.setupGridRecycler(activity, recyclerView, layoutManager, adapter
                , 2, AppResources.dimen.v5_spacing_normal, true);
        // Registers this fragment as the scroll-end callback that drives onLoadMore.
        BaseAdapter.setRecyclerViewLoadMore(recyclerView, this);
    }

    @Override
    public int getColor() {
        return androidx.core.content.ContextCompat.getColor(activity, AppResources.color.home_tab_video);
    }

    @Override
    public void onInternetChanged() {
        Log.i(TAG, "onInternetChanged");
        // Loads again only when a connection is present and the base class allows lazy loading.
        if (NetworkHelper.isConnectInternet(activity) && canLazyLoad())
            loadData(Utilities.isEmpty(data));
    }

    @Override
    public void onDisableLoading() {

    }

    @Override
    public void onDestroyView() {
        if (mListenerUtils != null) {
            // Mirrors the registration in onActivityCreated, so the listener utils stop calling
            // this fragment once its view is gone.
            mListenerUtils.removerListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onTabSelected(int currentPosition) {
        Log.i(TAG, "onTabSelected currentPosition: " + currentPosition + ", position: " + position + ", isVisibleToUser: " + isVisibleToUser);
        // Only the page whose stored position matches the selected tab, and which is visible,
        // refreshes, after a 600 ms delay.
        if (currentPosition == position && isVisibleToUser)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 600);
    }

    @Override
    public void onTabReselected(int currentPosition) {
        Log.i(TAG, "onTabReselected currentPosition: " + currentPosition + ", position: " + position + ", isVisibleToUser: " + isVisibleToUser);
        // Reselecting the current tab scrolls back to the top without reloading.
        if (currentPosition == position) scrollToTop();
    }

    private void scrollToTop() {
        if (layoutManager != null && recyclerView != null) {
            try {
                // Stops any ongoing fling before smooth-scrolling to item 0; any exception is
                // caught and printed so the scroll cannot crash the page.
                recyclerView.stopScroll();
                layoutManager.smoothScrollToPosition(recyclerView, null, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClickMovieItem(Object o, int position) {
        // Items that are not Video are ignored.
        if (o instanceof Video) {
            ApplicationController.self().getApplicationComponent().providesUtils().openVideoDetail(activity, (Video) o);
        }
    }

    @Override
    public void onClickMoreMovieItem(Object o, int position) {
        if (o instanceof Video) {
            DialogUtils.showOptionVideoItem(activity, (Video) o, this);
        }
    }

    @Override
    public void onClickLikeMovieItem(Object o, int position) {
    }

    @Override
    public TabLayout getTabLayout() {
        // This page owns no tab layout of its own, so it returns null.
        return null;
    }

    @Override
    public void onClickMoreItem(Object item, int type) {
        // Does nothing when the activity is gone or finishing, or when the item is null.
        if (this.activity == null || this.activity.isFinishing() || item == null) return;
        // every menu action except 654 needs a logged-in account
        if (type != 654 && ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
            this.activity.showDialogLogin();
            return;
        }
        // 655 logs a like for the video, 670 saves it to the library, 192 opens sharing for any
        // item type, and 656 adds it to watch later. Any other type does nothing.
        switch (type) {
            case 655:
                if (item instanceof Video) {
                    FeedModelOnMedia feedModel = FeedModelOnMedia.convertVideoToFeedModelOnMedia((Video) item);
                    // The video is converted to a feed model to supply the URL, content and row
                    // id. Only onSuccess reacts; onComplete and onError are empty, so a failed
                    // like shows nothing.
                    new WSOnMedia(app).logActionApp(feedModel.getFeedContent().getUrl(), "", feedModel.getFeedContent(), FeedModelOnMedia.ActionLogApp.LIKE, "", feedModel.getBase64RowId(), "", FeedModelOnMedia.ActionFrom.ringmevideo, new ApiCallbackV2<String>() {
                        @Override
                        public void onSuccess(String s, String s1) {
                            // The activity may be null by the time the callback arrives, so the
                            // toast is skipped then.
                            if (MoviePagerFragment.this.activity != null)
                                MoviePagerFragment.this.activity.showToast(AppResources.string.add_favorite_success);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(String s) {

                        }
                    });
                }
                break;
            case 670:
                // A non-Video item returns from the method here; since the switch is the last
                // statement, this has the same effect as breaking out.
                if (!(item instanceof Video)) return;
                VideoDataSource.getInstance((ApplicationController) activity.getApplication()).saveVideoFromMenu((Video) item);
                this.activity.showToast(AppResources.string.videoSavedToLibrary);
                break;
            case 192:
                ShareUtils.openShareMenu(this.activity, item);
                break;
            case 656:
                if (!(item instanceof Video)) return;
                VideoDataSource.getInstance((ApplicationController) activity.getApplication()).watchLaterVideoFromMenu((Video) item);
                this.activity.showToast(AppResources.string.add_later_success);
                break;
        }
    }
}
