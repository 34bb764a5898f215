/*
 * Shows a pull-to-refresh, paged list of strangers, gated on location permission and location
 * services. The flow runs from requestLocationPermission to startLocationFlow to loadStrangers.
 * That last step shows StrangerHelper's cached list and then asks it for the first page.
 * StrangerHelper answers through onRefreshSuccess, onLoadMoreSuccess, onRequestError and
 * onResponseError, which swap the list into a StrangerAdapter wrapped by a HeaderFooterAdapter. A
 * filter panel sits as the list header and a loading row as its footer. Flags such as dataLoaded,
 * loadMoreShowing, locationRequested and finishOnResume carry state between the lifecycle
 * callbacks, the scroll listener and these result callbacks.
 */
package com.lordenix.kakoak.fragment.musickeeng;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordenix.kakoak.business.MusicRoomManager;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.adapter.StrangerAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.PackageUtils;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.StrangerModel;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.listeners.ChatActionListener;
import com.lordenix.kakoak.fragment.contact.StrangerDetailFragmentNew;
import com.lordenix.kakoak.fragment.setting.BaseSettingFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.FilterHelper;
import com.lordenix.kakoak.helper.LocationHelper;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.stranger.StrangerHelper;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.SwipyRefresh.RefreshDirection;
import com.lordenix.kakoak.ui.SwipyRefresh.SwipyRefreshLayout;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterHelper;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.decoration.SpaceItemDecoration;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * One instance receives clicks, permission results, filter changes, stranger request results and
 * swipe refreshes, and every one of these handlers writes back into the same list and progress
 * views.
 */
public class NearYouFragment extends BaseSettingFragment implements View.OnClickListener, StrangerAdapter.OnStrangerClickListener, AppManager.IconClickListener, ChatActionListener, PermissionHelper.PermissionCallback, FilterHelper.FilterListener, StrangerHelper.StrangerListener, SwipyRefreshLayout.OnRefreshListener {
    private static String TAG = NearYouFragment.class.getSimpleName();
    // Views
    private AppCompatImageView refreshIconBar;
    /**
     * Inflated in initViews and attached below the list in setupRecyclerView; its inner
     * loadMoreLayout is shown while a next page is pending and hidden again by hideLoadMore.
     */
    private View loadMoreFooter;
    private AppCompatTextView filterTitleBar;
    private AppCompatImageView filterIconBar;
    /**
     * Inflated on its own and installed as the list header, so it scrolls with the rows; filterBar
     * is a fixed copy of it that the scroll listener reveals once the list has moved.
     */
    private View filterPanel;
    private View filterBar;
    private AppCompatTextView filterTitleToolbar;
    private AppCompatImageView filterIconPanel;
    private AppCompatImageView refreshIconPanel;
    /**
     * updateEmptyState reads this view's visibility, so its state decides whether the empty note
     * may appear.
     */
    private ProgressLoading loadingProgress;
    private TextView emptyNoteText;
    private RecyclerView recyclerView;

    private AppCompatImageView toolbarBackButton;
    private AppCompatTextView toolbarTitle;
    private View appBarLayout;

    private View progressLayout;
    private ApplicationController appController;
    private BaseSlidingFragmentActivity activity;
    private SwipyRefreshLayout swipeRefresh;
    private int columnCount;
    /**
     * These three counters are rewritten on every scroll event and read only inside the scroll
     * listener to drive the filter bar and the load-more trigger.
     */
    private int firstVisibleItem;
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Replaced by whatever list each result callback delivers rather than appended here; loadMore
     * takes its last element's paging key to ask for the next page.
     */
    private ArrayList<StrangerModel> strangers;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout loadMoreLayout;
    private StrangerAdapter adapter;
    private HeaderFooterAdapter wrapperAdapter;
    /**
     * False while loadStrangers waits for a first response; scroll-driven paging is armed only
     * after onRefreshSuccess sets it, which includes the empty list pushed by onRequestError.
     */
    private boolean dataLoaded = false;
    /**
     * Keeps a second page request from being queued while the footer is already visible;
     * hideLoadMore clears it after a load-more result, a response error or an empty list.
     */
    private boolean loadMoreShowing = false;
    /**
     * Set when permission is refused or location stays off after returning from the settings
     * screen; onResume clears it and finishes the host activity.
     */
    private boolean finishOnResume = false;
    private Handler handler;
    /**
     * Set by every branch of startLocationFlow, so onResume starts that flow by itself at most
     * once.
     */
    private boolean locationRequested = false;
    /**
     * Holds page requests back: the scroll listener posts message 100 with a 1200 ms delay, this
     * handler then calls loadMore, and the hasMessages(100) check keeps at most one such message
     * queued.
     */
    private final Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadMore();
        }
    };

    /**
     * Assigned only when the host context is a SettingActivity; onItemLongClick hands it the
     * stranger's chat thread and does nothing else when it is null.
     */
    private StrangerDetailFragmentNew.StrangerThreadListener settingListener;
    /**
     * Fetched in onAttach; it supplies the filter label text and, after setupViews registers this
     * fragment, filter-change callbacks until onDestroyView removes it.
     */
    private FilterHelper locationHelper;
    private StrangerHelper strangerManager;
    /**
     * Raised by onBecomeVisible and consumed by setUserVisibleHint so that a hidden page refreshes
     * once when the user next sees it.
     */
    private boolean pendingVisibleRefresh;
    /**
     * Host resources captured in onAttach; updateEmptyState uses them for the empty-list text.
     */
    private Resources resources2;

  @Override
  protected void setupViews(View view) {
    handler = new Handler();
    initViews(view);
    if (appController.isDataReady()) {
      requestLocationPermission();
    }
    updateFilterLabels();
    // Paired with the unregister in onDestroyView.
    EventBus.getInstance().register(this);
    // Needs swipeRefresh and recyclerView, which initViews has just bound.
    setupScrollListener();
    locationHelper.addListener(this);
  }

  /**
   * The is_show_toolbar flag is read back in initViews; when it is false or absent the app bar
   * keeps whatever visibility the layout gives it.
   */
  public static NearYouFragment newInstance(boolean isShowToolbar) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_show_toolbar", isShowToolbar);

    NearYouFragment fragment = new NearYouFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

    @Override
    protected String getTitle() {
        return "NearYouFragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_you;
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast means the host must be a BaseSlidingFragmentActivity, or a ClassCastException
        // is thrown; the helpers fetched here are used by every later step.
        this.activity = (BaseSlidingFragmentActivity) activity;
        appController = (ApplicationController) this.activity.getApplicationContext();
        strangerManager = StrangerHelper.getInstance(appController);
        resources2 = this.activity.getResources();
        this.locationHelper = FilterHelper.getInstance(appController);
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SettingActivity) {
            this.settingListener = (SettingActivity) context;
        }
        columnCount = 4;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.info(TAG, "setUserVisibleHint: " + isVisibleToUser);
        // A refresh deferred by onBecomeVisible runs here once, the first time the page becomes
        // visible again.
        if (isVisibleToUser && pendingVisibleRefresh) {
            pendingVisibleRefresh = false;
            showRefreshing();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        DialogHelper.getInstance().dismissAll();

        // Location updates are stopped whenever the fragment leaves the screen.
        LocationHelper.getInstance(appController).stopLocationUpdates();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Logger.debug(TAG, "onDestroyView");
        // A null handler marks the view as gone; onRefreshRequested, onActivityResult and
        // onPermissionsResult check it before starting location work, and onPermissionsResult
        // falls to its finishOnResume branch when it is null.
        handler = null;
        EventBus.getInstance().unregister(this);
        if (locationHelper != null) {
            locationHelper.removeListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Logger.debug(TAG, "onDetach");
        // Undoes the callback installed by requestLocationPermission so results are no longer
        // routed here.
        PermissionHelper.removePermissionCallback(this);
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.debug(TAG, "onConfigurationChanged");
        // Open dialogs are dropped and rows are rebound so they lay out again for the new
        // configuration.
        DialogHelper.getInstance().dismissAll();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshRequested() {
        if (handler == null) {
            return;
        }
        // Posting defers the permission check to the main loop instead of running it inside the
        // caller's callback.
        handler.post(() -> requestLocationPermission());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (finishOnResume) {
            // khi từ chối location permission, activity sẽ kết thúc khi quay lại
            finishOnResume = false;
            activity.finish();
        } else if (!locationRequested) {
            // chưa gọi hàm này
            if (hasLocationPermission()) {
                startLocationFlow();
            }
        }
    }

    private boolean hasLocationPermission() {
        // Both coarse and fine location must be free of denial, yet requestLocationPermission asks
        // only for coarse, with request code 2, which onPermissionsResult matches.
        return !PermissionHelper.isPermissionDenied(activity, "android.permission.ACCESS_COARSE_LOCATION")
                && !PermissionHelper.isPermissionDenied(activity, "android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public void onItemClick(StrangerModel stranger) {
        // Strangers open straight into a chat when available; otherwise their profile opens from
        // the row's own fields.
        if (stranger.isChatAvailable()) {
            openStrangerChat(stranger);
        } else {
            openStrangerProfile(stranger.getUserId(), stranger.getPhoneNumber(), stranger.getName(), stranger.getAvatarUrl(), stranger.getDescription(), stranger.getAge());
        }
    }

    @Override
    public void onItemLongClick(StrangerModel stranger) {
        // Builds or fetches the cached stranger thread and passes it to settingListener; nothing
        // happens when the cache manager or the listener is missing.
        if (appController != null && appController.getCacheManager() != null) {
            ChatThread curThread = appController.getCacheManager().getStrangerThread(
                    stranger.getUserId(),
                    stranger.getPhoneNumber(),
                    stranger.getName(),
                    "mocha_stranger",
                    true
            );
            if (settingListener != null) {
                settingListener.onStrangerReady(curThread);
            }
        }
    }

    private void requestLocationPermission() {
        if (!hasLocationPermission()) {
            // chưa có quyền
            PermissionHelper.setPermissionCallback(this);
            PermissionHelper.requestPermission(activity, "android.permission.ACCESS_COARSE_LOCATION", 2);
        } else {
            startLocationFlow();
        }
    }

    private void initViews(View view) {
        appBarLayout = view.findViewById(R.id.layoutAppbar);
        if (getArguments() != null){
            boolean isShowToolbar = getArguments().getBoolean("is_show_toolbar", false);

            if(isShowToolbar){
                this.appBarLayout.setVisibility(View.VISIBLE);
                toolbarTitle = (AppCompatTextView) appBarLayout.findViewById(R.id.txtTitleToolbar);
                toolbarTitle.setText(R.string.nearby_friends);
                toolbarBackButton = (AppCompatImageView) appBarLayout.findViewById(R.id.icBackToolbar);
                toolbarBackButton.setOnClickListener(this::onBackClicked);
            }
        }


        LayoutInflater infalter = LayoutInflater.from(activity);
        // Header filter
        filterPanel = infalter.inflate(R.layout.layout_filter_stranger_v5, (ViewGroup) view, false);
        filterTitleBar = filterPanel.findViewById(R.id.tvFilter);
        filterIconPanel = filterPanel.findViewById(R.id.ivFilter);
        refreshIconPanel = filterPanel.findViewById(R.id.ivRefresh);
        // List
        swipeRefresh = (SwipyRefreshLayout) view.findViewById(R.id.stranger_music_swipy_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.stranger_music_recycleview);
        loadingProgress = (ProgressLoading) view.findViewById(R.id.stranger_music_loading_progressbar);
        progressLayout = view.findViewById(R.id.layout_progress_music);
        // Stays visible until cached data or the first response arrives.
        progressLayout.setVisibility(View.VISIBLE);
        emptyNoteText = (TextView) view.findViewById(R.id.stranger_music_note_text);

        loadMoreFooter = getLayoutInflater().inflate(R.layout.item_onmedia_loading_footer, (ViewGroup) view, false);
        loadMoreLayout = (LinearLayout) loadMoreFooter.findViewById(R.id.layout_loadmore);
        loadMoreLayout.setVisibility(View.GONE);

        loadingProgress.setVisibility(View.GONE);
        emptyNoteText.setVisibility(View.GONE);

        // Floating filter bar
        filterBar = view.findViewById(R.id.layoutFilter);
        filterTitleToolbar = filterBar.findViewById(R.id.tvFilter);
        filterIconBar = filterBar.findViewById(R.id.ivFilter);
        refreshIconBar = filterBar.findViewById(R.id.ivRefresh);

        filterIconBar.setOnClickListener(this);
        filterIconPanel.setOnClickListener(this);
        refreshIconPanel.setOnClickListener(this);
        refreshIconBar.setOnClickListener(this);
    }

    private void onBackClicked(View v)
    {
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivFilter) {
            showFilterDialog();
        } else if (v.getId() == R.id.ivRefresh) {
            refreshStrangers();
        }
    }

    private void showFilterDialog() {
        // mo luon diolog filter
        FilterFragment fragment = FilterFragment.newAroundInstance(true);
        fragment.setCallback(this::onFilterChanged);
        fragment.show(getChildFragmentManager(), "");

    }

    /**
     * Labels are refreshed first so the new filter shows at once. The waiting dialog shown in the
     * delete branch stays up until onRefreshSuccess or onResponseError dismisses it, or until
     * onError does.
     */
    private void onFilterChanged(Boolean deleteStranger) {
        updateFilterLabels();
        if (deleteStranger) {
            // Xoa het tat ca nguoi la trong database
            activity.showDialogWithMessageRes(null, R.string.waiting);
            appController.getMediaStore().deleteAllStrangers(new MusicRoomManager.WaitCallback() {

                @Override
                public void onSuccess() {
                    // xoa thanh cong
                    showRefreshing();
                    activity.showToastResAsync(R.string.delete_stranger_success);
                    refreshStrangers();
                }

                @Override
                public void onError(int error) {
                    activity.dismissLoadingDialog();
                    activity.showToastResAsync(R.string.e601_error_but_undefined);

                }
            }, true);
        } else { // neu chi thay doi bo loc
            showRefreshing();
        }
    }

    private void updateFilterLabels() {
        // The same label goes on both the header panel and the fixed bar so they never disagree.
        String filterLabel = this.locationHelper.getFilterLabel(true);
        filterTitleToolbar.setText(filterLabel);
        filterTitleBar.setText(filterLabel);
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.debug(TAG, "onPermissionsResult: " + requestCode);
        // Location work continues only while the view exists, the request code is 2 and the grants
        // pass; any other outcome sets finishOnResume so the host closes on its next resume.
        if (handler != null && requestCode == 2 && PermissionHelper.verifyPermissions(grantResults)) {
            startLocationFlow();
        } else {
            finishOnResume = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "onActivityResult");
        // 1019 matches the request code that onIconClickListener uses when it opens the location
        // settings screen.
        if (requestCode == 1019) {
            // kiểm tra đã bật được GPS
            if (LocationHelper.getInstance(appController).isLocationEnabled()) {
                if (handler != null) {
                    handler.post(() -> loadStrangers());
                }
            } else {
                // neu khong bat duoc GPS
                // thì đóng app
                finishOnResume = true;
                Logger.debug(TAG, "onRequestActivityResult: " + LocationHelper.getInstance(appController).getLocationStatus());
            }
        }
    }

    private void refreshStrangers() {
        // Skipped while a refresh is already spinning; "-1" asks for the first page, as in
        // onRefresh and showRefreshing.
        if (strangerManager != null && swipeRefresh != null
                && !swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
            strangerManager.requestStrangers("-1", false, false, this);

        }
    }

    private void setupScrollListener() {
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(appController.wrapScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Logger.debug(TAG, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager == null) {
                    return;
                }
                // The three counters are refreshed from the layout manager before any decision
                // below reads them.
                firstVisibleItem = linearLayoutManager.o();
                lastVisibleItem = linearLayoutManager.q();
                totalItemCount = linearLayoutManager.G();
                // The fixed bar slides in once firstVisibleItem passes 0 and hides without
                // animation back at 0; the visibility checks stop the animation restarting on
                // every scroll event.
                if (firstVisibleItem > 0) {
                    if (filterBar.getVisibility() == View.GONE) {
                        // show filter bar
                        Animation an = AnimationUtils.loadAnimation(appController, R.anim.slide_down);
                        filterBar.startAnimation(an);
                        filterBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (filterBar.getVisibility() == View.VISIBLE) {
                        // hide filter bar
                        filterBar.setVisibility(View.GONE);
                    }
                }


                if (dataLoaded) {
                    // load more when the last visible item is within 8 items of the end
                    boolean canLoadMore = lastVisibleItem >= totalItemCount - 8 && firstVisibleItem > 0;
                    if (!loadMoreShowing && canLoadMore) {
                        loadMoreLayout.setVisibility(View.VISIBLE);
                        loadMoreShowing = true;
                        if (!loadMoreHandler.hasMessages(100)) {
                            loadMoreHandler.sendEmptyMessageDelayed(100, 1200L);
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        Logger.debug(TAG, "onRefresh: direction --> " + direction.toString());
        // Without ready app data the spinner is stopped at once. A top pull reloads the first
        // page; any other direction calls loadMore directly, without the scroll path's delay.
        if (!appController.isDataReady()) {
            swipeRefresh.setRefreshing(false);
            return;
        }

        if (direction == RefreshDirection.TOP) {
            strangerManager.requestStrangers("-1", false, false, this);
        } else {
            loadMore();
        }
    }

    private void loadMore() {
        Logger.debug(TAG, "onLoadMore");
        // Example: with 20 strangers, the 20th one's paging key is sent as the next page cursor;
        // with no list at all there is nothing to page from, so the footer is just hidden.
        if (strangers != null && !strangers.isEmpty()) {
            StrangerModel lastStranger = strangers.get(strangers.size() - 1);
            strangerManager.requestStrangers(lastStranger.getPagingKey(), false, true, this);
        } else {
            hideLoadMore();
        }
    }

    private void hideLoadMore() {
        loadMoreLayout.setVisibility(View.GONE);
        loadMoreShowing = false;
    }

    @Override
    public void onRefreshSuccess(ArrayList<StrangerModel> strangers) {
        Logger.debug(TAG, "onRefreshDataResponse");
        activity.dismissLoadingDialog();
        this.strangers = strangers;
        // hide loading
        loadingProgress.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        refreshAdapter();
        swipeRefresh.setRefreshing(false);
        dataLoaded = true;
    }

    @Override
    public void onRequestError(int error) {
        // Error -2 gets the disconnected message and any other code a generic one. The current
        // list is then swapped for an empty one through onRefreshSuccess, which stops the spinners
        // and, with loadingProgress already hidden, shows the empty note.
        if (error == -2) {
            activity.showToastResAsync(R.string.error_internet_disconnect);
        } else {
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        }
        onRefreshSuccess(new ArrayList<StrangerModel>());
    }

    @Override
    public void onLoadMoreSuccess(ArrayList<StrangerModel> strangers, ArrayList<StrangerModel> strangersIgnore) {
        // Unlike onRefreshSuccess this neither hides progressLayout nor touches dataLoaded; it
        // swaps in the delivered list and clears the footer.
        Logger.debug(TAG, "onLoadMoreDataResponse");
        swipeRefresh.setRefreshing(false);
        this.strangers = strangers;
        loadingProgress.setVisibility(View.GONE);
        refreshAdapter();
        hideLoadMore();
    }

    @Override
    public void onResponseError(int errorCode) {
        // Keeps the current list and only clears the indicators, so the empty note appears only
        // when the list was already empty.
        Logger.debug(TAG, "onResponseError");
        activity.dismissLoadingDialog();
        loadingProgress.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        updateEmptyState();
        hideLoadMore();
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // 1019 opens the location settings screen and its result returns to onActivityResult. 189
        // deletes all stored strangers and then refreshes. 142 goes to ChatNavigator. 178, 179 and
        // 180 are forwarded unchanged to the stranger manager before a first-page refresh.
        switch (menuId) {
            case 1019: {
                try {
                    startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1019);
                } catch (ActivityNotFoundException ex) {
                    Logger.error(TAG, "Exception" + ex);
                }
                break;
            }
            case 189: {
                activity.showDialogWithMessageRes(null, R.string.waiting);
                appController.getMediaStore().deleteAllStrangers(new MusicRoomManager.WaitCallback() {

                    @Override
                    public void onSuccess() {
                        // xoa thanh cong
                        activity.dismissLoadingDialog();
                        activity.showToastResAsync(R.string.delete_stranger_success);
                        refreshStrangers();
                    }

                    @Override
                    public void onError(int error) {
                        activity.dismissLoadingDialog();
                        activity.showToastResAsync(R.string.e601_error_but_undefined);

                    }
                }, true);
                break;
            }
            case 142:
                ChatNavigator.openPlayStore(activity, "com.google.android.gms");
                break;
            case 178:
                strangerManager.handleLocationAction(178);
                showRefreshing();
                break;
            case 179:
                strangerManager.handleLocationAction(179);
                showRefreshing();
                break;
            case 180:
                strangerManager.handleLocationAction(180);
                showRefreshing();
                break;
        }
    }

    private void loadStrangers() {
        // dataLoaded is cleared so scrolling cannot page while the request runs. A non-empty cache
        // is shown straight away, while an empty cache shows the spinner and leaves the recycler
        // unbuilt until the response; either way the first page is requested.
        dataLoaded = false;
        strangers = strangerManager.getCachedStrangers();
        if (strangers == null || strangers.isEmpty()) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            setupRecyclerView();
        }
        strangerManager.requestStrangers("-1", true, false, NearYouFragment.this);
    }

    private void setupRecyclerView() {
        // A null list becomes empty so the adapter always gets a list. The layout manager, adapter
        // and wrapper are created anew on each call.
        if (strangers == null) {
            strangers = new ArrayList<>();
        }
        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.c(false);
        adapter = new StrangerAdapter(activity, strangers, this);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        // divider
        int spacingInPixels = PackageUtils.dpToPx(15);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels, 1));

        recyclerView.setAdapter(wrapperAdapter);

        HeaderFooterHelper.setHeaderView(recyclerView, filterPanel);
        HeaderFooterHelper.setFooterView(recyclerView, loadMoreFooter);

        // Runs last so the empty note reflects the list and loader state just installed.
        updateEmptyState();
    }

    private void refreshAdapter() {
        // The first call builds the whole recycler; later calls reuse the adapter and refresh the
        // wrapper, since it is the one attached to the view.
        if (adapter == null) {
            setupRecyclerView();
        } else {
            if (strangers == null) {
                strangers = new ArrayList<>();
            }
            adapter.setStrangers(strangers);
            wrapperAdapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    private void updateEmptyState() {
        // The note shows only when the list is null or empty and the spinner is not visible; in
        // that case the spinner becomes INVISIBLE, keeping its space, and the empty text is set.
        if (loadingProgress == null) {
            emptyNoteText.setVisibility(View.GONE);
        } else if (strangers != null && !strangers.isEmpty()) {
            emptyNoteText.setVisibility(View.GONE);
        } else if (loadingProgress.getVisibility() == View.VISIBLE) {
            emptyNoteText.setVisibility(View.GONE);
        } else {
            loadingProgress.setVisibility(View.INVISIBLE);
            emptyNoteText.setVisibility(View.VISIBLE);
            emptyNoteText.setText(resources2.getString(R.string.around_empty));
        }
    }

    private void openStrangerProfile(String userId, String phoneNumber, String name, String avatarUrl, String desc, int age) {
        // An empty id shows an error toast, the signed-in user's own id opens their own profile,
        // and any other id opens the stranger profile.
        String currentUserId = appController.getAccountManager().getUserId();
        if (TextUtils.isEmpty(userId)) {
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        } else if (currentUserId.equals(userId)) {
            ChatNavigator.openMyProfile(activity);
        } else {
            ChatNavigator.openStrangerProfile(appController, activity, userId, phoneNumber, name, avatarUrl, age);
        }
    }

    private void openStrangerChat(StrangerModel stranger) {
        // Start chat
        String userId = stranger.getUserId();
        if (TextUtils.isEmpty(userId)) {
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        } else {
            String phoneNumber = stranger.getPhoneNumber();
            String name = stranger.getName();
            DeepLinkRouter.getInstance().startStrangerChat(appController, activity, userId, phoneNumber, name);
        }
    }


    private void showRefreshing() {
        // Unlike refreshStrangers, this does not check whether a refresh is already running before
        // requesting the first page.
        swipeRefresh.setRefreshing(true);
        strangerManager.requestStrangers("-1", true, false, NearYouFragment.this);
    }

    private void startLocationFlow() {
        // Checks run in order: the location service is available, then the client is connected,
        // then location is enabled; each step skips while a resolution is in progress, and
        // loadStrangers runs only when none of them blocks.
        if (LocationHelper.getInstance(appController).isServiceAvailable()) {
            if (!LocationHelper.getInstance(appController).isClientConnected()
                    && !LocationHelper.getInstance(appController).isResolving()) {
                // nếu không thể thực hiện tạo kết nối client GOS
                LocationHelper.getInstance(appController).connectClient(activity, this);
            } else if (!LocationHelper.getInstance(appController).isLocationEnabled()
                    && !LocationHelper.getInstance(appController).isResolving()) {
                // nếu không có quyền truy cập vị trí
                LocationHelper.getInstance(appController).requestLocationSettings(activity, this);
            } else {
                loadStrangers();
            }
        } else {
            LocationHelper.getInstance(appController).showServiceError(activity, this);
        }
        // Set in every branch, including the service error, so onResume will not start this flow
        // again.
        this.locationRequested = true;
    }

    @Override
    public void onBecomeVisible() {
        // The refresh itself waits for setUserVisibleHint; labels are updated now only if the view
        // exists, since updateFilterLabels writes to views.
        pendingVisibleRefresh = true;
        if (getView() != null) {
            updateFilterLabels();
        }
    }
}
