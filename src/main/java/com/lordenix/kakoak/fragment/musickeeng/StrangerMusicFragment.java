/*
 * Shows a two-column grid of music rooms with banners, a filter header and a load-more footer, for
 * the first tab or another tab as chosen by isFirstTab. The layout is inflated lazily from a
 * ViewStub when the page first becomes visible. Data loads only after that first show, and only
 * once the application reports its data ready. MusicRoomManager supplies rooms and answers through
 * listener callbacks, most of which check isFirstTab so that only the matching tab replaces
 * musicList and redraws. Scrolling drives the sticky filter bar and paging, and a 30-second
 * countdown runs while the page is visible.
 */
package com.lordenix.kakoak.fragment.musickeeng;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.business.ConfigManager;
import com.lordenix.kakoak.business.MusicRoomManager;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.adapter.StrangerMusicAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.MediaType2;
import com.lordenix.kakoak.common.image.loader.ImageLoader;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.StrangerBanner;
import com.lordenix.kakoak.database.model.StrangerModel;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.listeners.BannerClickListener;
import com.lordenix.kakoak.listeners.ChatActionListener2;
import com.lordenix.kakoak.listeners.MusicListListener;
import com.lordenix.kakoak.listeners.RoomDataListener;
import com.lordenix.kakoak.fragment.BaseLoginAnonymousFragment;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.DeepLinkHandler;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.FilterHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.tabconfig.TabConfig;
import com.lordenix.kakoak.module.ModuleActivity;
import com.lordenix.kakoak.ui.GridSpacingItemDecoration;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.SwipyRefresh.SwipyRefreshLayout;
import com.lordenix.kakoak.ui.SwipyRefresh.SwipyRefreshLayoutDirection;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.GridSpanSizeLookup;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterHelper;
import com.lordenix.kakoak.ui.tabvideo.BaseRecyclerAdapter;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * This one class listens for several callback interfaces. Most view fields stay null until
 * initViewStubViews has inflated the stub, and the callbacks that touch those views rely on it
 * having run.
 */
public class StrangerMusicFragment extends BaseLoginAnonymousFragment
        implements View.OnClickListener, MusicRoomManager.StrangerMusicListener, MusicListListener,
        RoomDataListener, BannerClickListener, AppManager.IconClickListener,
        ChatActionListener2, FilterHelper.FilterListener, SwipyRefreshLayout.OnRefreshListener {
    private static String TAG = "StrangerMusicFragment";
    /**
     * Set by bindViewStub and inflated once in initViewStubViews. viewInflated guards that call,
     * because a ViewStub can only be inflated once.
     */
    private ViewStub vStub;

    /**
     * When the fragment is recreated, pageVisible and isFirstTab come from saved state, and
     * isFirstTab defaults to true there. On a fresh start isFirstTab comes from the arguments
     * instead, and it is false when the key is missing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained before any view exists, so that onCreateView can register with it and
        // onFilterRequested can use it.
        filterHelper = FilterHelper.getInstance(appController);
        Logger.debug(TAG, "onCreate");

        if (savedInstanceState != null) {
            pageVisible = savedInstanceState.getBoolean("PageStateVisible", false);
            isFirstTab = savedInstanceState.getBoolean("is_first_tab", true);
        } else if (getArguments() != null) {
            isFirstTab = getArguments().getBoolean("is_first_tab");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new Handler is created for each view and onDestroyView nulls it. onPageShown,
        // onNotifyAdapterChanged and joinListener test it for null and skip their work once the
        // view is gone.
        handler = new Handler();
        View view = inflater.inflate(R.layout.fragment_stranger_music, container, false);

        bindViewStub(view, container, inflater);
        initEmptyViews();
        // Registered once per view and unregistered in onDestroyView, so the two calls stay paired
        // when the view is recreated.
        EventBus.getInstance().register((ChatActionListener2) this);
        Logger.info(TAG, "onCreateView");
        // Catches up on visibility that arrived before the view existed. setUserVisibleHint sets
        // pendingUserVisible when getView() was null, and restored or module-hosted pages already
        // have pageVisible true. Inside a ModuleActivity the stub is inflated here; for a
        // HomeActivity host, onPageVisibilityChanged inflates it itself.
        if (pendingUserVisible || pageVisible) {
            if (activity instanceof ModuleActivity)
                initViewStubViews();
            onPageVisibilityChanged(true, TabConfig.getInstance(appController)
                    .getTabIndex(TabConfig.TabType.tab_stranger, (String) null));
        }
        filterHelper.register(this);
        return view;
    }

    /**
     * Inflates the stub once and wires every view field. Later calls return at once because
     * viewInflated is set at the end. The filter header and the load-more footer are inflated
     * without a parent and are attached to the list only in setupAdapter. For that reason
     * loadInitialData must run after this method.
     */
    @SuppressLint("InflateParams")
    private void initViewStubViews() {
        if (viewInflated)
            return;
        Logger.info(TAG, "initViewStub");
        View viewV5 = vStub.inflate();

        // The top filter bar becomes a header row of the list. The sticky copy below is part of
        // the stub and is shown by the scroll listener once the list has scrolled past the first
        // row.
        filterLayout = LayoutInflater.from(activity).inflate(R.layout.layout_filter_stranger_v5, null);
        filterIconTop = (AppCompatImageView) filterLayout.findViewById(R.id.ivFilter);
        filterTextTop = (AppCompatTextView) filterLayout.findViewById(R.id.tvFilter);
        refreshIconTop = (AppCompatImageView) filterLayout.findViewById(R.id.ivRefresh);

        stickyTab = viewV5.findViewById(R.id.stranger_music_sticky_tab);
        filterIconSticky = (AppCompatImageView) stickyTab.findViewById(R.id.ivFilter);
        filterTextSticky = (AppCompatTextView) stickyTab.findViewById(R.id.tvFilter);
        refreshIconSticky = (AppCompatImageView) stickyTab.findViewById(R.id.ivRefresh);

        refreshLayout = (SwipyRefreshLayout) viewV5.findViewById(R.id.stranger_music_swipy_layout);
        recyclerView = (RecyclerView) viewV5.findViewById(R.id.stranger_music_recycleview);
        loadingView = (ProgressLoading) viewV5.findViewById(R.id.stranger_music_loading_progressbar);
        loadingLayout = viewV5.findViewById(R.id.layout_progress_music);
        // The progress layout starts visible and stays so until loadInitialData finds cached rooms
        // or a data response arrives.
        loadingLayout.setVisibility(View.VISIBLE);
        emptyText6 = (TextView) viewV5.findViewById(R.id.stranger_music_note_text);
        newRoomLayout = (LinearLayout) viewV5.findViewById(R.id.stranger_music_new_room_layout);
        loadMoreFooter = LayoutInflater.from(activity).inflate(R.layout.item_onmedia_loading_footer, null);
        loadMoreLayout = (LinearLayout) loadMoreFooter.findViewById(R.id.layout_loadmore);
        loadMoreLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyText6.setVisibility(View.GONE);

        refreshLayoutParams();
        setupListeners();

        // The top and sticky bars reuse the ids R.id.ivFilter and R.id.ivRefresh, so the one
        // switch in onClick(View) handles both copies alike.
        newRoomLayout.setOnClickListener(this);
        filterIconTop.setOnClickListener(this);
        filterIconSticky.setOnClickListener(this);
        refreshIconSticky.setOnClickListener(v -> onClick(v));
        refreshIconTop.setOnClickListener(v -> onClick(v));
        // Inherited from BaseLoginAnonymousFragment
        initAnonymousLoginView(null, null, viewV5);
        viewInflated = true;
    }

    /**
     * Caches the activity, application controller, music manager and resources before
     * super.onAttach, and every other method reads these fields. A ModuleActivity host marks the
     * page visible at once, so onCreateView treats it as shown and loads it.
     */
    @Override
    public void onAttach(Activity activity) {
        this.activity = (BaseSlidingFragmentActivity) activity;
        if (this.activity instanceof ModuleActivity)
            pageVisible = true;
        appController = (ApplicationController) this.activity.getApplicationContext();
        musicManager = appController.getMusicManager();
        resources = this.activity.getResources();
        super.onAttach(activity);
    }

    /**
     * Registers with a HomeActivity host while resumed, and onPause undoes it. The countdown and
     * banner cycling restart only when this page is the visible one.
     */
    @Override
    public void onResume() {
        Logger.info(TAG, "onResume: " + pageVisible);
        if (activity instanceof HomeActivity) {
            HomeActivity home = (HomeActivity) activity;
            home.registerPage(this);
        }
        if (pageVisible) {
            startCountDown();
            startAutoChangeBanner();
        }
        super.onResume();
    }

    /**
     * The keys must match those read back in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("PageStateVisible", pageVisible);
        outState.putBoolean("is_first_tab", isFirstTab);
    }

    /**
     * Remembers visibility that arrives before the view exists, for onCreateView to pick up. It
     * also runs a filter refresh deferred by onFilterRequested once the page becomes visible.
     * refreshWithFilter uses refreshLayout, so the stub must already be inflated by then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.info(TAG, "setUserVisibleHint: " + isVisibleToUser);
        if (isVisibleToUser && getView() == null)
            pendingUserVisible = true;
        if (isVisibleToUser && pendingFilterRefresh) {
            refreshWithFilter();
            pendingFilterRefresh = false;
        }
    }

    @Override
    protected String getLoginCategory() {
        return "Stranger";
    }

    /**
     * Unregisters from a HomeActivity host and cancels the countdown. Banner cycling is stopped
     * later, in onStop.
     */
    @Override
    public void onPause() {
        if (activity instanceof HomeActivity) {
            HomeActivity home = (HomeActivity) activity;
            home.unregisterPage(this);
        }
        cancelCountDown();
        super.onPause();
    }

    @Override
    public void onStop() {
        DialogHelper.getInstance().dismissAll();
        stopAutoChangeBanner();
        super.onStop();
    }

    /**
     * Drops the handler and unregisters from EventBus, MusicRoomManager and the filter helper.
     * This undoes the registrations made in onCreateView and in the load paths that call
     * MusicRoomManager.register.
     */
    @Override
    public void onDestroyView() {
        Logger.debug(TAG, "onDestroyView");
        handler = null;
        EventBus.getInstance().unregister((ChatActionListener2) this);
        MusicRoomManager.unregister(this);
        if (filterHelper != null)
            filterHelper.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Logger.debug(TAG, "onDetach");
        super.onDetach();
    }

    /**
     * Closes open dialogs and re-notifies the adapter so the grid is drawn again for the new
     * configuration. refreshBannerIfNeeded restarts banner cycling only when banners exist.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.debug(TAG, "onConfigurationChanged");
        DialogHelper.getInstance().dismissAll();
        refreshLayoutParams();
        refreshBannerIfNeeded();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Reloads only after the first visible show has set initialized, and only while the view's
     * handler exists. Posting defers the reload to a later pass of the handler's message loop.
     */
    @Override
    public void onPageShown() {
        if (initialized && handler != null)
            handler.post(() -> reloadDataDelayed());
    }

    /**
     * Registers before loading, so that responses to the refresh requested in loadInitialData
     * reach this fragment.
     */
    private void reloadDataDelayed() {
        MusicRoomManager.register(this);
        loadInitialData();
    }

    private void bindViewStub(View view, ViewGroup container, LayoutInflater inflater) {
        vStub = (ViewStub) view.findViewById(R.id.vStub);
    }

    private void refreshLayoutParams() {}

    private void refreshBannerIfNeeded() {
        if (bannerList != null && !bannerList.isEmpty()) {
            startBanner();
            return;
        }
    }

    private AppCompatImageView filterIconTop;
    private AppCompatTextView filterTextTop;
    private AppCompatImageView refreshIconTop;
    private AppCompatImageView filterIconSticky;
    private AppCompatTextView filterTextSticky;
    private AppCompatImageView refreshIconSticky;
    private View stickyTab;
    /**
     * Selects which MusicRoomManager lists this instance shows and which of the paired callbacks
     * it accepts. onFilterChanged compares it with the isInternational flag.
     */
    private boolean isFirstTab;
    private FilterHelper filterHelper;
    /**
     * Set by onFilterRequested and consumed by setUserVisibleHint, or cleared by onFilterApplied.
     * A filter change requested this way refreshes the list the next time the page becomes
     * visible.
     */
    private boolean pendingFilterRefresh;

    private BaseSlidingFragmentActivity activity;
    private ApplicationController appController;
    private Resources resources;
    private MusicRoomManager musicManager;
    private SwipyRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText6;
    private ProgressLoading loadingView;
    private View loadingLayout;
    private View filterLayout;
    private View loadMoreFooter;
    private LinearLayout newRoomLayout;
    private LinearLayout loadMoreLayout;
    /**
     * Reused across loads: every path clears and refills this same list instead of keeping the
     * list the manager returned.
     */
    private ArrayList<Object> bannerList;
    /**
     * Replaced as a whole by each response or filter change. loadMore uses the timestamp of its
     * last element as the paging cursor, so the element order matters.
     */
    private ArrayList<StrangerModel> musicList;
    /**
     * Set on the first visible call of onPageVisibilityChanged. It separates the first load from
     * later shows and gates onPageShown.
     */
    private boolean initialized = false;
    private boolean pendingUserVisible = false;
    private boolean newRoomVisible = false;
    private boolean pageVisible = false;
    /**
     * False inside loadInitialData until rooms exist. While it is false the scroll listener never
     * pages, and onNewRoomNotify does not restart the countdown.
     */
    private boolean dataLoaded = false;
    /**
     * Tracks whether the sticky bar is shown, so the slide animation plays only when the bar goes
     * from hidden to shown.
     */
    private boolean filterVisible = false;
    /**
     * True from the moment paging is triggered until hideLoadMore runs, which blocks a second
     * request while one is pending.
     */
    private boolean loadingMore = false;
    private int firstVisibleItem;
    private int lastVisibleItem;
    private int totalItemCount;
    private int bannerCount;
    private Handler handler;
    /**
     * Any plain message, such as what 100 sent by the scroll listener, runs loadMore. Runnables
     * posted by loadInitialData run by themselves and never reach handleMessage.
     */
    private Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadMore();
        }
    };
    private StrangerMusicAdapter adapter;
    private HeaderFooterAdapter wrapperAdapter;
    private GridLayoutManager layoutManager;
    private CountDownTimer countDownTimer;

    /**
     * With no banners it hides the banner area. Otherwise it stops cycling, records the banner
     * count and starts cycling again, so repeated calls restart the cycle rather than stacking it.
     */
    private void startBanner() {
        if (bannerList == null || bannerList.isEmpty()) {
            updateBanner(false);
            return;
        }
        stopAutoChangeBanner();
        bannerCount = bannerList.size();
        startAutoChangeBanner();
    }

    private void updateBanner(boolean visible) {}

    private void startAutoChangeBanner() {
        Logger.debug(TAG, "startAutoChangeBanner: " + bannerCount + ", " + pageVisible);
    }

    private void stopAutoChangeBanner() {
        Logger.debug(TAG, "pre stopAutoChangeBanner");
    }

    /**
     * Dispatches by view id. The new-rooms bar swaps in the manager's pending rooms and banners
     * for this tab, hands both back to the manager, rebuilds the list and hides the bar. The
     * filter and refresh ids come from both the top header and the sticky bar.
     */
    @Override
    public void onClick(View view) {
        Logger.debug(TAG, "onClick: " + view.getId());
        switch (view.getId()) {
            case R.id.stranger_music_new_room_layout:
                if (isFirstTab) {
                    musicList = musicManager.getFirstTabNewRooms();
                } else {
                    musicList = musicManager.getOtherTabNewRooms();
                }
                // bannerList is cleared and refilled in place, as in the data responses.
                ArrayList<StrangerBanner> newBanners = musicManager.getNewRoomBanners();
                if (bannerList == null)
                    bannerList = new ArrayList<>();
                else
                    bannerList.clear();
                bannerList.addAll(newBanners);
                musicManager.confirmNewRooms(musicList);
                musicManager.confirmBanners(newBanners);
                refreshAdapter();
                startBanner();
                newRoomVisible = false;
                updateNewRoomVisibility();
                break;
            case R.id.ivFilter:
                showFilter();
                break;
            case R.id.ivRefresh:
                refreshData();
                break;
        }
    }

    /**
     * Ignores the tap while a refresh is already running, so repeated taps send one request.
     * Otherwise it calls recyclerView.a(0) as scrollToTop does, shows the spinner and asks for a
     * fresh room list; the spinner is cleared by whichever response arrives.
     */
    private void refreshData() {
        if (musicManager == null || refreshLayout == null || refreshLayout.isRefreshing())
            return;
        if (recyclerView != null)
            recyclerView.a(0);
        refreshLayout.setRefreshing(true);
        // Uses the same arguments as pull-to-refresh. Only refreshWithFilter passes true as the
        // third flag.
        musicManager.refreshRooms(false, true, false, isFirstTab);
    }

    /**
     * Needs refreshLayout, recyclerView and stickyTab from initViewStubViews. The scroll listener
     * is wrapped by the application controller before it is attached.
     */
    private void setupListeners() {
        refreshLayout.setOnRefreshListener(this);
        recyclerView.a(appController.wrapScrollListener(new RecyclerView.m() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                Logger.debug(TAG, "onScrollStateChanged " + newState);
                super.a(recyclerView, newState);
            }

            @Override
            public void a(RecyclerView recyclerView, int dx, int dy) {
                Logger.debug(TAG, "onScrolled ");
                super.a(recyclerView, dx, dy);

                // layoutManager is created in setupAdapter, so scrolls that happen before it
                // exists only log.
                if (layoutManager == null) {
                    return;
                }
                firstVisibleItem = layoutManager.o();
                lastVisibleItem = layoutManager.q();
                totalItemCount = layoutManager.G();

                // Once the first visible position is past the first row, the sticky bar slides in,
                // and only once. Returning to the top hides it again without an animation.
                if (firstVisibleItem > 0) {
                    if (!filterVisible) {
                        Animation anim = AnimationUtils.loadAnimation(appController, R.anim.slide_down);
                        stickyTab.startAnimation(anim);
                        stickyTab.setVisibility(View.VISIBLE);
                        filterVisible = true;
                    }
                } else if (filterVisible) {
                    stickyTab.setVisibility(View.GONE);
                    filterVisible = false;
                }

                if (!dataLoaded)
                    return;
                // Load more once the last visible item is within 8 of the end
                boolean shouldLoadMore = lastVisibleItem >= totalItemCount - 8
                        && firstVisibleItem > 0;
                // Example: with a total of 40, paging fires once the last visible position reaches
                // 32 and the list has moved past the first row. The firstVisibleItem > 0 test
                // stops a short list that fits on screen from paging straight away.
                if (loadingMore || !shouldLoadMore)
                    return;
                loadMoreLayout.setVisibility(View.VISIBLE);
                loadingMore = true;

                // The one-second delay and the hasMessages check keep several qualifying scrolls
                // in a row down to a single message 100. loadingMore already blocks repeats until
                // hideLoadMore runs.
                if (!loadMoreHandler.hasMessages(100))
                    loadMoreHandler.sendEmptyMessageDelayed(100, 1000);
            }
        }));
    }

    /**
     * Pulling from the top cancels the countdown and asks for a fresh list, while any other
     * direction pages instead. If the app data is not ready, the spinner is dismissed and nothing
     * is requested.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Logger.debug(TAG, "onRefresh: direction --> " + direction.toString());
        if (!appController.isDataReady()) {
            refreshLayout.setRefreshing(false);
            return;
        }
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            cancelCountDown();
            musicManager.refreshRooms(false, true, false, isFirstTab);
        } else {
            loadMore();
        }
    }

    /**
     * With a missing or empty list there is nothing to page from, so it only hides the footer and
     * clears loadingMore. Otherwise loadingMore stays true until a load-more response or
     * onResponseError calls hideLoadMore.
     */
    private void loadMore() {
        Logger.debug(TAG, "onLoadMore");
        if (musicList == null || musicList.isEmpty()) {
            hideLoadMore();
        } else {
            long timestamp = musicList.get(musicList.size() - 1).getTimestamp();
            musicManager.loadMoreRooms(timestamp, isFirstTab);
        }
    }

    private void hideLoadMore() {
        loadMoreLayout.setVisibility(View.GONE);
        loadingMore = false;
    }

    /**
     * After a return from the background, the countdown restarts only on the visible page.
     */
    @Override
    public void onReturnFromBackground() {
        if (pageVisible)
            startCountDown();
    }

    /**
     * Handles a full refresh for the first tab, and instances showing another tab ignore it. The
     * new list replaces musicList and the banners are copied into bannerList. Loading views and
     * the spinner are then cleared, and dataLoaded turns paging on. The new-rooms bar is hidden
     * because the list is now current, and the countdown restarts if the page is visible.
     */
    @Override
    public void onFirstTabDataResponse(ArrayList<StrangerModel> musicList,
                                       ArrayList<StrangerBanner> banners) {
        if (isFirstTab) {
            Logger.debug(TAG, "onRefreshDataResponse");
            this.musicList = musicList;
            if (bannerList == null)
                bannerList = new ArrayList<>();
            else
                bannerList.clear();
            bannerList.addAll(banners);
            loadingView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            startBanner();
            refreshAdapter();
            refreshLayout.setRefreshing(false);
            dataLoaded = true;
            newRoomVisible = false;
            updateNewRoomVisibility();
            if (pageVisible)
                startCountDown();
        }
    }

    /**
     * The mirror of onFirstTabDataResponse, for instances where isFirstTab is false.
     * onErrorResponse also calls it, with empty lists.
     */
    @Override
    public void onOtherTabDataResponse(ArrayList<StrangerModel> musicList,
                                       ArrayList<StrangerBanner> banners) {
        if (!isFirstTab) {
            Logger.debug(TAG, "onRefreshDataResponse");
            this.musicList = musicList;
            if (bannerList == null)
                bannerList = new ArrayList<>();
            else
                bannerList.clear();
            bannerList.addAll(banners);
            loadingView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            startBanner();
            refreshAdapter();
            refreshLayout.setRefreshing(false);
            dataLoaded = true;
            newRoomVisible = false;
            updateNewRoomVisibility();
            if (pageVisible)
                startCountDown();
        }
    }

    /**
     * Error -2 picks the disconnect message and any other code picks the generic one. It then
     * resets through onOtherTabDataResponse with empty lists, which clears the loading views and
     * spinner and leaves an empty grid. That reset acts only when isFirstTab is false.
     */
    @Override
    public void onErrorResponse(int error) {
        if (error == -2)
            activity.showToastResAsync(R.string.error_internet_disconnect);
        else
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        setLoadingState(true, false);
        onOtherTabDataResponse(new ArrayList<StrangerModel>(), new ArrayList<StrangerBanner>());
    }

    /**
     * The first tab never shows the new-rooms bar. On other tabs the flag only turns on: a false
     * notice does not hide a bar that is already shown. Only a tap on the bar or a full data
     * response clears it, so true followed by false leaves it visible.
     */
    @Override
    public void onNewRoomNotify(boolean hasNewRoom) {
        Logger.debug(TAG, "onNotifyNewRoomResponse");
        if (isFirstTab)
            newRoomVisible = false;
        else
            newRoomVisible = hasNewRoom || newRoomVisible;
        updateNewRoomVisibility();
        if (pageVisible && dataLoaded)
            startCountDown();
    }

    /**
     * First-tab result of a page request. The list passed in replaces musicList, and hideLoadMore
     * lets paging fire again.
     */
    @Override
    public void onLoadMoreConfirmResponse(ArrayList<StrangerModel> musicList,
                                          ArrayList<StrangerModel> banners) {
        if (isFirstTab) {
            Logger.debug(TAG, "onLoadMoreConfideResponse");
            refreshLayout.setRefreshing(false);
            this.musicList = musicList;
            loadingView.setVisibility(View.GONE);
            refreshAdapter();
            hideLoadMore();
        }
    }

    /**
     * The counterpart of onLoadMoreConfirmResponse, for instances where isFirstTab is false.
     */
    @Override
    public void onLoadMoreMusicResponse(ArrayList<StrangerModel> musicList,
                                        ArrayList<StrangerModel> banners) {
        if (!isFirstTab) {
            Logger.debug(TAG, "onLoadMoreMusicResponse");
            refreshLayout.setRefreshing(false);
            this.musicList = musicList;
            loadingView.setVisibility(View.GONE);
            refreshAdapter();
            hideLoadMore();
        }
    }

    /**
     * Moves to the UI thread through runOnUiThread before asking for a refresh.
     */
    @Override
    public void onEventRefresh() {
        activity.runOnUiThread(this::reloadOnEvent);
    }

    private void reloadOnEvent() {
        musicManager.refreshRooms(false, true, false, isFirstTab);
        Logger.debug(TAG, "IncomingMessageProcessor -> onReloadDataWhenEventMessage");
    }

    /**
     * Posts through the view's handler, and skips the notify entirely once onDestroyView has
     * dropped the handler.
     */
    @Override
    public void onNotifyAdapterChanged() {
        if (handler != null)
            handler.post(this::notifyAdapterChanged);
    }

    private void notifyAdapterChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Clears the loading dialog, loading views, spinner and footer, then recomputes the empty
     * state. A failed load therefore shows the empty text when there are no rooms or banners.
     * hideLoadMore also lets paging fire again.
     */
    @Override
    public void onResponseError(int errorCode) {
        Logger.debug(TAG, "onResponseError");
        activity.dismissLoadingDialog();
        loadingView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        setLoadingState(true, false);
        updateEmptyState();
        hideLoadMore();
    }

    /**
     * Deep-link rooms go through joinStrangerRoom. Others open by the room's own id, name, avatar,
     * owner and type.
     */
    @Override
    public void onClick(StrangerModel stranger) {
        if (stranger.isDeepLink()) {
            joinStrangerRoom(stranger);
            return;
        }
        openRoom(
                stranger.getRoomId(),
                stranger.getRoomName(),
                stranger.getAvatarUrl(),
                stranger.getOwnerId(),
                stranger.getOwnerName(),
                stranger.getType());
    }

    /**
     * Routes like onClick(StrangerModel), but uses the invite fields. It takes the deep-link path
     * only when threadType is also 20.
     */
    @Override
    public void onClickAccept(StrangerModel stranger) {
        if (stranger.isDeepLink() && stranger.getThreadType() == 20) {
            joinStrangerRoom(stranger);
            return;
        }
        openRoom(
                stranger.getInviteRoomId(),
                stranger.getInviteRoomName(),
                stranger.getInviteAvatar(),
                stranger.getInviteOwnerId(),
                stranger.getInviteOwnerName(),
                stranger.getInviteType());
    }

    /**
     * The checks run in order: network first, then the IM connection, and each failure shows a
     * toast. If the room id equals the user's own id, removal is offered instead of a join.
     * Otherwise the cached nickname is copied onto the model. Status 3 then takes the wait path,
     * and any other status goes through the join confirmation.
     */
    @Override
    public void onClickAccepted(StrangerModel stranger) {
        Logger.debug(TAG, "onClickAccepted");
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            String msg = resources.getString(R.string.error_internet_disconnect);
            activity.showToastAsync(msg, 1);
            return;
        }
        if (!appController.getImClient().isConnected()) {
            String msg = resources.getString(R.string.e604_error_connect_server);
            activity.showToastAsync(msg, 1);
            return;
        }
        String userId = appController.getAccountManager().getUserId();
        // A null userId skips the own-room branch instead of failing.
        if (userId != null && userId.equals(stranger.getRoomId())) {
            musicManager.confirmRemove(
                    activity,
                    stranger.getId(),
                    resources.getString(R.string.msg_suggest_remove_stranger_room),
                    stranger.getStatus() == 3,
                    this::notifyAdapterAfterJoin);
            return;
        }
        String nickname = ActionBus.getInstance(appController).findNickname(stranger.getRoomId());
        if (nickname != null)
            stranger.setNickname(nickname);
        if (stranger.getStatus() == 3)
            acceptWithWait(stranger);
        else
            acceptRoom(stranger);
    }

    /**
     * Shows the waiting dialog, then joins after the manager's wait finishes, or at once when no
     * wait is pending. joinListener or onWaitError dismisses the dialog. joinRoom gets true here
     * and false in acceptRoom, and joinListener's acceptFlow flag decides how the chat opens.
     */
    private void acceptWithWait(StrangerModel stranger) {
        if (musicManager.isWaiting()) {
            activity.showTitledDialog(null, resources.getString(R.string.waiting));
            musicManager.waitForRoom(
                    musicManager.getWaitTime(),
                    new MusicRoomManager.WaitCallback() {
                        @Override
                        public void onWaitFinished() {
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            musicManager.joinRoom(stranger, joinListener, true);
                        }

                        @Override
                        public void onWaitError(int errorCode) {
                            activity.dismissLoadingDialog();
                            activity.showToastAsync(
                                    musicManager.getErrorMessage(errorCode, null, true),
                                    1);
                        }
                    },
                    true);
        } else {
            activity.showTitledDialog(null, resources.getString(R.string.waiting));
            musicManager.joinRoom(stranger, joinListener, true);
        }
    }

    /**
     * Joins after the manager's confirmation step. Both outcomes show the waiting dialog and join
     * with false as the last flag.
     */
    private void acceptRoom(StrangerModel stranger) {
        musicManager.checkJoinConfirm(
                activity,
                0,
                stranger.getRoomId(),
                stranger.getRoomName(),
                new MusicRoomManager.ConfirmCallback() {
                    @Override
                    public void onConfirmed() {
                        activity.showTitledDialog(null, resources.getString(R.string.waiting));
                        musicManager.joinRoom(stranger, joinListener, false);
                    }

                    @Override
                    public void onCancelled() {
                        activity.showTitledDialog(null, resources.getString(R.string.waiting));
                        musicManager.joinRoom(stranger, joinListener, false);
                    }
                });
    }

    private void notifyAdapterAfterJoin() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Shared by every join. It always dismisses the waiting dialog and refreshes the list first. A
     * success opens the chat only while the view's handler exists, so a result that arrives after
     * onDestroyView opens nothing. When acceptFlow is true, the event manager's openChat is used
     * and also receives the stranger model; otherwise ChatNavigator opens the thread.
     */
    private MusicRoomManager.JoinRoomListener joinListener =
            new MusicRoomManager.JoinRoomListener() {
                @Override
                public void onJoinSuccess(
                        ChatThread thread, StrangerModel stranger, boolean acceptFlow) {
                    activity.dismissLoadingDialog();
                    refreshAdapter();
                    if (handler == null)
                        return;
                    Logger.debug(TAG, "acceptStrangerMusicListener: " + acceptFlow);
                    if (acceptFlow) {
                        appController.getEventManagerInstance()
                                .openChat(thread, activity, stranger);
                    } else {
                        ChatNavigator.openChat(activity, thread);
                    }
                }

                @Override
                public void onJoinError(int errorCode, String lastPersonInviteId, boolean acceptFlow) {
                    activity.dismissLoadingDialog();
                    refreshAdapter();
                    String error =
                            musicManager.getErrorMessage(errorCode, lastPersonInviteId, acceptFlow);
                    activity.showToastAsync(error, 1);
                }
            };

    /**
     * For status 3, the user's own room leads to a removal prompt and any other room to a time-out
     * toast, with no network checks. Other statuses need the network and an IM connection. The own
     * room then gets a removal prompt, and any other room is removed through removeListener after
     * the confirmation step, whose two outcomes do the same thing.
     */
    @Override
    public void onClickReinvite(StrangerModel stranger) {
        Logger.debug(TAG, "onClickReinvite");
        String userId = appController.getAccountManager().getUserId();
        if (stranger.getStatus() == 3) {
            if (userId != null && userId.equals(stranger.getRoomId())) {
                musicManager.confirmRemove(
                        activity,
                        stranger.getId(),
                        resources.getString(R.string.msg_suggest_remove_stranger_room),
                        stranger.getStatus() == 3,
                        this::notifyAdapterAfterRemove);
            } else {
                activity.showToastAsync(
                        resources.getString(R.string.e206_error_stranger_music_time_out),
                        1);
            }
        } else if (NetworkUtils.isNetworkAvailable(activity)) {
            if (appController.getImClient().isConnected()) {
                if (userId != null && userId.equals(stranger.getRoomId())) {
                    musicManager.confirmRemove(
                            activity,
                            stranger.getId(),
                            resources.getString(R.string.msg_suggest_remove_stranger_room),
                            false,
                            this::notifyAdapterAfterReinvite);
                } else {
                    musicManager.checkJoinConfirm(
                            activity,
                            0,
                            stranger.getRoomId(),
                            stranger.getRoomName(),
                            new MusicRoomManager.ConfirmCallback() {
                                @Override
                                public void onConfirmed() {
                                    musicManager.removeRoom(stranger, removeListener);
                                }

                                @Override
                                public void onCancelled() {
                                    musicManager.removeRoom(stranger, removeListener);
                                }
                            });
                }
            } else {
                String msg = resources.getString(R.string.e604_error_connect_server);
                activity.showToastAsync(msg, 1);
            }
        } else {
            String msg = resources.getString(R.string.error_internet_disconnect);
            activity.showToastAsync(msg, 1);
        }
    }

    private void notifyAdapterAfterRemove() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Dismisses the loading dialog and opens the chat thread that the manager returns after the
     * removal.
     */
    private MusicRoomManager.RemoveRoomListener removeListener =
            new MusicRoomManager.RemoveRoomListener() {
                @Override
                public void onRemoved(ChatThread thread) {
                    activity.dismissLoadingDialog();
                    ChatNavigator.openChat(activity, thread);
                }
            };

    private void notifyAdapterAfterReinvite() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * On the first show it inflates the stub for HomeActivity hosts and sets initialized. It loads
     * only if app data is ready; otherwise nothing loads until onPageShown or a refresh event.
     * Later shows restart the countdown when data exists, and schedule a refresh 100 ms later when
     * ConfigManager reports disabled. Hiding cancels the countdown only after initialization.
     */
    @Override
    public void onPageVisibilityChanged(boolean visible, int tabIndex) {
        Logger.debug(TAG, "onPageStateVisible: " + visible);
        pageVisible = visible;
        if (visible) {
            if (activity instanceof HomeActivity)
                initViewStubViews();
            if (!initialized) {
                initialized = true;
                if (appController.isDataReady()) {
                    MusicRoomManager.register(this);
                    loadInitialData();
                }
            } else {
                stopAutoChangeBanner();
                if (dataLoaded)
                    startCountDown();
                if (!ConfigManager.getInstance(appController).isEnabled()) {
                    recyclerView.postDelayed(() -> reloadFromDelay(), 100);
                }
                startAutoChangeBanner();
            }
        } else {
            if (initialized) {
                cancelCountDown();
                stopAutoChangeBanner();
            }
        }
    }

    private void reloadFromDelay() {
        musicManager.refreshRooms(false, true, false, isFirstTab);
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null)
            recyclerView.a(0);
    }

    /**
     * Accepts the filtered list only when isInternational equals isFirstTab: the first tab takes
     * the results flagged international and other tabs take the rest.
     */
    @Override
    public void onFilterChanged(ArrayList<StrangerModel> newList, boolean isInternational) {
        if (isFirstTab == isInternational) {
            this.musicList = newList;
            refreshAdapter();
        }
    }

    /**
     * Replaces the list from outside and redraws it. If no adapter exists yet, refreshAdapter
     * builds one, which needs recyclerView.
     */
    public void setMusicList(ArrayList<StrangerModel> list) {
        this.musicList = list;
        refreshAdapter();
    }

    /**
     * Action 142 opens a fixed package through ChatNavigator. Action 1019 opens the system
     * location settings for a result, with request code 1019, and logs instead of crashing when no
     * activity handles the intent. Other actions do nothing.
     */
    @Override
    public void onIconClickListener(View view, Object item, int action) {
        if (action != 142) {
            try {
                if (action == 1019 && activity != null) {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    activity.startActivityForResult(intent, 1019);
                }
            } catch (ActivityNotFoundException e) {
                Logger.error(TAG, "Exception" + e);
            }
        } else {
            ChatNavigator.openPackage(activity, "com.google.android.gms");
        }
    }

    /**
     * Shows one banner image. bindData takes only StrangerBanner entries at the given position and
     * otherwise keeps the banner it had. A click forwards to listener only when both banner and
     * listener are set. The fields are filled and cleared by the generated ViewBinding class.
     */
    static class StrangerMusicHeaderHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;

        private BannerClickListener listener;
        private StrangerBanner banner;

        @Override
        public void bindData(ArrayList<Object> list, int position) {
            Object object = list.get(position);
            if (object instanceof StrangerBanner) {
                banner = (StrangerBanner) object;
                ImageLoader.display(banner.getImageUrl(), ivCover);
            }
        }

        @OnClick(R.id.root_item_stranger_music_header)
        public void onViewClicked() {
            if (banner != null && listener != null)
                listener.onBannerClicked(banner);
        }

        protected StrangerMusicHeaderHolder() {
            super(null);
        }
    }

    /**
     * Opens the filter dialog as a child fragment, and its result callback applies the filter
     * here.
     */
    private void showFilter() {
        FilterFragment filterFragment = FilterFragment.newInstance();
        filterFragment.setCallback(result -> onFilterApplied(result));
        filterFragment.show(getChildFragmentManager(), "");
    }

    /**
     * Applying the filter directly clears any deferred refresh and refreshes now, so the list is
     * not refreshed twice.
     */
    private void onFilterApplied(Boolean result) {
        pendingFilterRefresh = false;
        updateFilterLabel();
        refreshWithFilter();
    }

    /**
     * Both labels stay null until the stub is inflated, hence the checks.
     */
    private void updateFilterLabel() {
        String label = filterHelper.getLabel(false);
        if (filterTextTop != null)
            filterTextTop.setText(label);
        if (filterTextSticky != null)
            filterTextSticky.setText(label);
    }

    /**
     * Defers the refresh until setUserVisibleHint reports this page visible. The label updates now
     * if the view exists.
     */
    @Override
    public void onFilterRequested() {
        pendingFilterRefresh = true;
        if (getView() != null)
            updateFilterLabel();
    }

    /**
     * Unlike the other refresh calls, it passes true as the third flag. It uses refreshLayout, so
     * it runs only after the stub is inflated.
     */
    private void refreshWithFilter() {
        refreshLayout.setRefreshing(true);
        musicManager.refreshRooms(false, true, true, isFirstTab);
    }

    private boolean viewInflated = false;

    private void setLoadingState(boolean visible, boolean flag) {}

    /**
     * When the manager has cached rooms for this tab, they are shown at once and paging is turned
     * on. Otherwise the progress view is shown and a refresh is requested 1.2 seconds later
     * through loadMoreHandler. Either way the adapter is built and the filter label is set.
     */
    private void loadInitialData() {
        dataLoaded = false;
        if (isFirstTab) {
            musicList = musicManager.getFirstTabRooms();
        } else {
            musicList = musicManager.getOtherTabRooms();
        }
        ArrayList<StrangerBanner> banners = musicManager.getBanners();
        if (bannerList == null)
            bannerList = new ArrayList<>();
        else
            bannerList.clear();
        bannerList.addAll(banners);
        if (musicList != null && !musicList.isEmpty()) {
            loadingView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            startBanner();
            dataLoaded = true;
        } else {
            loadingView.setVisibility(View.VISIBLE);
            updateBanner(false);
            loadMoreHandler.postDelayed(
                    () -> musicManager.refreshRooms(false, true, false, isFirstTab), 1200);
        }
        setupAdapter();
        updateFilterLabel();
    }

    /**
     * Builds the grid: StrangerMusicAdapter wrapped in HeaderFooterAdapter, a spacing decoration,
     * a two-column GridLayoutManager with a span lookup from the wrapper, then the filter header
     * and load-more footer. Null lists are replaced by empty ones, so the adapter always gets a
     * list. It returns early while recyclerView is null, which is the case before the stub is
     * inflated.
     */
    private void setupAdapter() {
        if (recyclerView == null) return;

        if (bannerList == null) bannerList = new ArrayList<>();
        if (musicList == null) musicList = new ArrayList<>();

        adapter = new StrangerMusicAdapter(activity, musicList, this);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        int spacing = (int) activity.getResources().getDimension(R.dimen.v5_spacing_normal);
        recyclerView.a(new GridSpacingItemDecoration(2, spacing, false, 1));
        recyclerView.setAdapter(wrapperAdapter);
        layoutManager = new GridLayoutManager(activity, 2);
        // The lookup is built from the adapter read back from recyclerView, so setAdapter must
        // come before it.
        layoutManager.a(new GridSpanSizeLookup((HeaderFooterAdapter) recyclerView.getAdapter(), layoutManager.b()));
        recyclerView.setLayoutManager(layoutManager);
        HeaderFooterHelper.addHeader(recyclerView, filterLayout);
        HeaderFooterHelper.addFooter(recyclerView, loadMoreFooter);
        updateEmptyState();
    }

    /**
     * Builds the grid on first use. Later calls pass the data to the existing adapter and notify
     * the wrapper, which covers the header and footer rows as well.
     */
    public void refreshAdapter() {
        if (adapter == null) {
            setupAdapter();
        } else {
            if (musicList == null) musicList = new ArrayList<>();
            adapter.setData(musicList);
            wrapperAdapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    /**
     * The empty text appears only when there are no rooms, the progress view is not visible and
     * there are no banners. The checks run in that order, and the first one that matches hides the
     * text. For example, an empty list with one banner hides both the progress view and the text.
     */
    private void updateEmptyState() {
        if (loadingView == null) {
            emptyText6.setVisibility(View.GONE);
            return;
        }

        if (musicList != null && !musicList.isEmpty()) {
            emptyText6.setVisibility(View.GONE);
            return;
        }

        if (loadingView.getVisibility() == View.VISIBLE) {
            emptyText6.setVisibility(View.GONE);
            return;
        }

        if (bannerList != null && !bannerList.isEmpty()) {
            loadingView.setVisibility(View.GONE);
            emptyText6.setVisibility(View.GONE);
            return;
        }

        loadingView.setVisibility(View.INVISIBLE);
        emptyText6.setVisibility(View.VISIBLE);
        emptyText6.setText(resources.getString(R.string.list_empty));
    }

    private void initEmptyViews() {
    }

    /**
     * An empty or null room id shows the generic error toast. Otherwise the deep-link router opens
     * the room by id, name and avatar.
     */
    private void joinStrangerRoom(StrangerModel stranger) {
        String roomId = stranger.getRoomId();
        if (TextUtils.isEmpty(roomId)) {
            activity.showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }
        String roomName = stranger.getRoomName();
        String avatar = stranger.getAvatarUrl();
        DeepLinkRouter.getInstance().openStrangerRoom(appController, activity, roomId, roomName, avatar);
    }

    /**
     * An empty id shows the generic error toast. An id equal to the user's own opens the user's
     * own room, and any other id opens the room detail.
     */
    private void openRoom(
            String roomId,
            String roomName,
            String avatar,
            String ownerId,
            String ownerName,
            int type) {
        String userId = appController.getAccountManager().getUserId();
        if (TextUtils.isEmpty(roomId)) {
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        } else if (userId.equals(roomId)) {
            ChatNavigator.openOwnRoom(activity);
        } else {
            ChatNavigator.openRoomDetail(appController, activity, roomId, roomName, avatar, ownerId, type);
        }
    }

    /**
     * Routes the view change through runOnUiThread, which runs it at once when already on the UI
     * thread.
     */
    private void updateNewRoomVisibility() {
        activity.runOnUiThread(this::updateNewRoomView);
    }

    private void updateNewRoomView() {
        if (newRoomVisible)
            newRoomLayout.setVisibility(View.VISIBLE);
        else
            newRoomLayout.setVisibility(View.GONE);
    }

    /**
     * Leaves the timer alone when none is running. startCountDown calls it first, so at most one
     * timer runs at a time.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        setLoadingState(false, false);
    }

    /**
     * Runs a single 30-second period: the tick interval equals the duration, so the ticks do
     * nothing. On finish the timer field is cleared, so a later cancelCountDown finds nothing to
     * cancel. Starting again replaces any running timer.
     */
    private void startCountDown() {
        Logger.debug(TAG, "startCountDownCheckRefresh");
        cancelCountDown();
        countDownTimer = new CountDownTimer(30000L, 30000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                try {
                    countDownTimer = null;
                    setLoadingState(true, true);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception: ", e);
                }
            }
        }.start();
    }

    /**
     * An empty action URL shows the unsupported toast. Type 1 reports the URL to the API service,
     * when the controller exists, and opens it as a link. Type 2 passes the action parameter and
     * the URL to DeepLinkHandler. Type 3 initialises ServerConfig and then opens the URL through
     * it. Any other type shows the unsupported toast.
     */
    @Override
    public void onBannerClicked(StrangerBanner item) {
        String url = item.getActionUrl();
        if (TextUtils.isEmpty(url)) {
            activity.showToastResAsync(R.string.e666_not_support_function);
            return;
        }

        if (item.getActionType() == 1) {
            if (appController != null)
                appController.getApiService().sendInbox(url, MediaType2.InboxSource.MUSIC, null);
            DeepLinkRouter.getInstance().openLink(activity, url);
        } else if (item.getActionType() == 2) {
            String data = item.getActionParam();
            DeepLinkHandler.handle(appController, activity, data, url, "unknown");
        } else if (item.getActionType() == 3) {
            ServerConfig.init(appController);
            ServerConfig.open(appController, activity, url);
        } else {
            activity.showToastResAsync(R.string.e666_not_support_function);
        }
    }
}
