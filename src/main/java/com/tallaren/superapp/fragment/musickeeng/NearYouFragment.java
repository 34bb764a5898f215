/*
 * Shows a paged list of nearby people fetched through NearYouRequestHelper, after making sure
 * location permission, Google Play services and a location source are available. Control runs from
 * initView to getData, which asks for permission or goes to processShowTabAround; that method
 * either shows a location dialog or calls initDataAndDrawDetail, which draws any cached list and
 * requests the first page. Results come back through onRefreshDataResponse,
 * onLoadMoreDataResponse, onError and onFilterDataError; each replaces mStrangerMusics and builds
 * or refreshes the adapter. Scrolling pins a filter bar and schedules load-more through
 * handlerLoadmore, gated by the isReadyLoadMore and isLoadMore flags. isDeclinedLocation makes
 * onResume close the host activity.
 */
package com.tallaren.superapp.fragment.musickeeng;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.adapter.NearYouAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ViewUtils;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.contact.StrangerDetailFragmentNew;
import com.tallaren.superapp.fragment.setting.BaseSettingFragment;
import com.tallaren.superapp.helper.Constants;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.LocationHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.StrangerFilterHelper;
import com.tallaren.superapp.helper.httprequest.NearYouRequestHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayoutDirection;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.ui.view.load_more.RecyclerViewUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.utils.LinearItemDecoration;

import java.util.ArrayList;

/**
 * The fragment is its own listener for request results, pull-to-refresh, row clicks, dialog menu
 * ids, app-data readiness, permission results, view clicks and filter changes, so every callback
 * works on the same list and flag fields below.
 */
public class NearYouFragment extends BaseSettingFragment implements
        NearYouRequestHelper.OnLoadDataResponseListener,
        SwipyRefreshLayout.OnRefreshListener, NearYouAdapter.NearYouInterface,
        ClickListener.IconListener, InitDataListener,
        PermissionHelper.RequestPermissionsResult, View.OnClickListener,
        StrangerFilterHelper.FilterChangeListener {
    /**
     * Also returned by getName.
     */
    private static String TAG = NearYouFragment.class.getSimpleName();
    private View mLayoutHeader;
    private View mLayoutFooter;
    private View mLayoutProgressPreLoad;
    private View viewFilter;
    private View viewAppbar;
    private AppCompatTextView tvTitle;
    private AppCompatImageView icBack;
    private AppCompatTextView tvFilter;
    private AppCompatImageView ivFilter;
    private AppCompatImageView ivRefresh;
    private AppCompatTextView tvHeaderFilter;
    private AppCompatImageView ivHeaderFilter;
    private AppCompatImageView ivHeaderRefresh;
    private BaseSlidingFragmentActivity mParentActivity;
    private Resources mRes;
    private TextView mTvwNoteEmpty;
    private LinearLayout mLoadmoreFooterView;
    private SwipyRefreshLayout mSwipyRefreshLayout;
    private RecyclerView mRecyclerView;
    private ProgressLoading mProgressLoading;
    private NearYouAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Replaced as a whole by each response rather than appended to; the poster geohash of its last
     * element is the cursor for the next page.
     */
    private ArrayList<StrangerMusic> mStrangerMusics;
    private ArrayList<ItemContextMenu> mOverFlowItems;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterAdapter;
    private NearYouRequestHelper mRequestHelper;
    private ApplicationController mApplication;
    private Handler mHandler;
    /**
     * Set only when the host context is a SettingActivity; used to open a chat thread.
     */
    private StrangerDetailFragmentNew.OnStrangerFragmentInteractionListener mListener;
    /**
     * These three are refreshed on every scroll event and read only inside that same listener.
     */
    private int totalItemCount;
    private int firstVisibleItem;
    private int lastVisibleItem;
    private int type;

    private StrangerFilterHelper filterHelper;
    /**
     * Set by filterChanged and cleared by setUserVisibleHint, so a filter changed elsewhere
     * triggers one reload when this page next becomes visible.
     */
    private boolean filterRecentChanged;

    /**
     * False until the first refresh response arrives, so scrolling cannot request a second page
     * before the first one exists; initDataAndDrawDetail turns it off again.
     */
    private boolean isReadyLoadMore = false;
    /**
     * True from the moment a load-more is scheduled until resetLoadMore, so one scroll gesture
     * cannot queue several page requests.
     */
    private boolean isLoadMore = false;
    /**
     * Set when permission is refused or the user comes back from location settings with network
     * location still off; the next onResume then finishes the host activity.
     */
    private boolean isDeclinedLocation = false;
    /**
     * Set by processShowTabAround whichever branch it takes, so onResume runs it at most once.
     */
    private boolean isAroundProcessed = false;
    /**
     * Message 100 arrives 1200 ms after it is sent, giving the footer spinner time to show before
     * onLoadMore runs.
     */
    private Handler handlerLoadmore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //Xu ly load more
            onLoadMore();
        }
    };

    public static NearYouFragment newInstance() {
        return new NearYouFragment();
    }

    /**
     * The flag is read in findComponentViews, where true shows the app bar with a title and a back
     * button; the no-argument factory leaves the app bar as the layout defines it.
     */
    public static NearYouFragment newInstance(boolean isShowToolbar) {
        NearYouFragment fragment = new NearYouFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_show_toolbar", isShowToolbar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_near_you;
    }

    /**
     * mHandler must exist before getData and before onDataReady can post work, and the views must
     * be found before drawTabFilter writes to them. If application data is not ready yet, the
     * listener registered below calls getData later through onDataReady.
     */
    @Override
    protected void initView(View view) {
        mHandler = new Handler();
        findComponentViews(view);
        if (mApplication.isDataReady()) {
            getData();
        }
        drawTabFilter();
        ListenerHelper.getInstance().addInitDataListener(this);
        setGridViewListener();
        filterHelper.addFilterChange(this);
    }

    /**
     * Request code 2 is the one onPermissionsResult checks. Only coarse location is requested,
     * while hasPermissionLocation also needs fine location not to be declined.
     */
    private void getData() {
        if (!hasPermissionLocation()) {
            PermissionHelper.setCallBack(this);
            PermissionHelper.requestPermissionWithGuide(mParentActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    2);
        } else {
            processShowTabAround();
        }
    }

    private void setGridViewListener() {
        mSwipyRefreshLayout.setOnRefreshListener(this);
        // The scroll listener is wrapped by the application's pause-on-scroll wrapper before being
        // attached.
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.d(TAG, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager exists only after initAdapter, so scroll events before the
                // first list is drawn are ignored.
                if (mLayoutManager == null) {
                    return;
                }
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                totalItemCount = mLayoutManager.getItemCount();
                // Position 0 is the list header that holds the in-list copy of the filter bar.
                // Once it scrolls off (first visible item above 0), the pinned viewFilter slides
                // down; back at the top it is hidden again, so only one copy shows at a time.
                if (firstVisibleItem > 0) {
                    if (viewFilter.getVisibility() == View.GONE) {
                        Animation animation = AnimationUtils.loadAnimation(mApplication, AppResources.anim.slide_down);
                        viewFilter.startAnimation(animation);
                        viewFilter.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (viewFilter.getVisibility() == View.VISIBLE) {
                        viewFilter.setVisibility(View.GONE);
                    }
                }
                if (isReadyLoadMore) {
                    // Load-more starts when the last visible position is within 8 of the end; with
                    // 30 items reported by the layout manager, reaching position 22 qualifies.
                    // Requiring firstVisibleItem above 0 keeps a short list that fits on screen
                    // from paging at once.
                    boolean loadMore = lastVisibleItem >= (totalItemCount - 8) && firstVisibleItem > 0;
                    if (!isLoadMore && loadMore) {
                        mLoadmoreFooterView.setVisibility(View.VISIBLE);
                        isLoadMore = true;
                        // The hasMessages check is a second guard beside isLoadMore, so at most
                        // one delayed load-more message is pending.
                        if (!handlerLoadmore.hasMessages(100)) {
                            handlerLoadmore.sendEmptyMessageDelayed(100, 1200);
                        }
                    }
                }
            }
        }));
    }

    /**
     * Two copies of the filter bar exist: a header row inside the list and the pinned viewFilter.
     * Both use the same child ids, so onClick handles either copy by id alone.
     */
    private void findComponentViews(View rootView) {
        viewAppbar = rootView.findViewById(AppResources.id.layoutAppbar);
        if (getArguments() != null && getArguments().getBoolean("is_show_toolbar", false)) {
            viewAppbar.setVisibility(View.VISIBLE);
            tvTitle = viewAppbar.findViewById(AppResources.id.txtTitleToolbar);
            tvTitle.setText(AppResources.string.nearby_friends);
            icBack = viewAppbar.findViewById(AppResources.id.icBackToolbar);
            icBack.setOnClickListener(v -> getActivity().onBackPressed());

        }
        //inflate header
        mLayoutHeader = LayoutInflater.from(mParentActivity).inflate(AppResources.layout.layout_filter_stranger_v5, (ViewGroup) rootView, false);
        tvHeaderFilter = mLayoutHeader.findViewById(AppResources.id.tvFilter);
        ivHeaderFilter = mLayoutHeader.findViewById(AppResources.id.ivFilter);
        ivHeaderRefresh = mLayoutHeader.findViewById(AppResources.id.ivRefresh);
        mSwipyRefreshLayout = rootView.findViewById(AppResources.id.stranger_music_swipy_layout);
        mRecyclerView = rootView.findViewById(AppResources.id.stranger_music_recycleview);
        mProgressLoading = rootView.findViewById(AppResources.id.stranger_music_loading_progressbar);
        mLayoutProgressPreLoad = rootView.findViewById(AppResources.id.layout_progress_music);
        // The preload view stays visible until cached data is drawn or a response or error
        // arrives.
        mLayoutProgressPreLoad.setVisibility(View.VISIBLE);
        mTvwNoteEmpty = rootView.findViewById(AppResources.id.stranger_music_note_text);
        // The footer holds the load-more spinner, hidden until the scroll listener shows it and
        // hidden again by resetLoadMore.
        mLayoutFooter = getLayoutInflater().inflate(AppResources.layout.item_onmedia_loading_footer, (ViewGroup) rootView, false);
        mLoadmoreFooterView = mLayoutFooter.findViewById(AppResources.id.layout_loadmore);
        mLoadmoreFooterView.setVisibility(View.GONE);
        mProgressLoading.setVisibility(View.GONE);
        mTvwNoteEmpty.setVisibility(View.GONE);
        //init filter view

        viewFilter = rootView.findViewById(AppResources.id.layoutFilter);
        tvFilter = viewFilter.findViewById(AppResources.id.tvFilter);
        ivFilter = viewFilter.findViewById(AppResources.id.ivFilter);
        ivRefresh = viewFilter.findViewById(AppResources.id.ivRefresh);

        ivFilter.setOnClickListener(this);
        ivHeaderFilter.setOnClickListener(this);
        ivHeaderRefresh.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
    }

    /**
     * Checks run in order: Google Play services, then any location service, then the network
     * provider. The last two show a dialog only when no cached location exists either. The dialogs
     * get this fragment as their listener, and onIconClickListener handles ids 142 and 1019, which
     * open the Play Store page and location settings.
     */
    private void processShowTabAround() {
        if (LocationHelper.getInstant(mApplication).checkGooglePlayService()) {
            if (!LocationHelper.getInstant(mApplication).isLocationServiceEnabled() && !LocationHelper.getInstant(mApplication).isExistCacheLocation()) {
                LocationHelper.getInstant(mApplication).showDialogSettingLocationProviders(mParentActivity, this);
            } else if (!LocationHelper.getInstant(mApplication).isNetworkLocationEnabled() && !LocationHelper.getInstant(mApplication).isExistCacheLocation()) {
                LocationHelper.getInstant(mApplication).showDialogSettingHighLocation(mParentActivity, this);
            } else {
                initDataAndDrawDetail();
            }
        } else {
            LocationHelper.getInstant(mApplication).showDialogGGPlayService(mParentActivity, this);
        }
        // Set even when only a dialog was shown, so onResume does not show it again.
        isAroundProcessed = true;
    }


    /**
     * A cached list from the helper is drawn at once; without one, the spinner shows. A fresh
     * first page is always requested with cursor "-1", and the result arrives in
     * onRefreshDataResponse.
     */
    private void initDataAndDrawDetail() {
        // Paging stays off until the fresh first page arrives.
        isReadyLoadMore = false;
        mStrangerMusics = mRequestHelper.getStrangerArounds();
        if (mStrangerMusics == null || mStrangerMusics.isEmpty()) {
            mProgressLoading.setVisibility(View.VISIBLE);
        } else {
            mProgressLoading.setVisibility(View.GONE);
            mLayoutProgressPreLoad.setVisibility(View.GONE);
            initAdapter();
        }
        mRequestHelper.loadListStrangerAround("-1", true, false, this);
    }

    /**
     * Called from the cached-data path or, on the first response, from notifyChangeAdapter. The
     * NearYouAdapter is wrapped by HeaderAndFooterRecyclerViewAdapter so the filter header and the
     * load-more footer can be attached after setAdapter.
     */
    private void initAdapter() {
        if (mStrangerMusics == null) {
            mStrangerMusics = new ArrayList<>();
        }
        mLayoutManager = new LinearLayoutManager(mParentActivity, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(false);
        mAdapter = new NearYouAdapter(mParentActivity, mStrangerMusics, this);
        mHeaderAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new LinearItemDecoration(ViewUtils.dpToPx(15), 1));
        mRecyclerView.setAdapter(mHeaderAndFooterAdapter);
        RecyclerViewUtils.setHeaderView(mRecyclerView, mLayoutHeader);
        RecyclerViewUtils.setFooterView(mRecyclerView, mLayoutFooter);
        checkShowNoteEmpty();
    }

    /**
     * An empty list with the spinner visible means loading is still going on, so the note stays
     * hidden. An empty list with the spinner gone sets the spinner to INVISIBLE and shows the
     * around_empty text. A non-empty list always hides the note.
     */
    private void checkShowNoteEmpty() {
        if (mProgressLoading == null) {
            mTvwNoteEmpty.setVisibility(View.GONE);
        } else if (mStrangerMusics != null && !mStrangerMusics.isEmpty()) {
            mTvwNoteEmpty.setVisibility(View.GONE);
        } else {
            if (mProgressLoading.getVisibility() == View.VISIBLE) {
                mTvwNoteEmpty.setVisibility(View.GONE);
            } else {
                mProgressLoading.setVisibility(View.INVISIBLE);
                mTvwNoteEmpty.setVisibility(View.VISIBLE);
                mTvwNoteEmpty.setText(mRes.getString(AppResources.string.around_empty));
            }
        }
    }

    /**
     * 178, 179 and 181 map to the menu_man_wait, menu_woman_wait and menu_filter_star strings; 180
     * and any other value fall back to tab_contact.
     */
    private String getStringMenuFilter(int typeMenu) {
        String s;
        switch (typeMenu) {
            case 178:
                s = mRes.getString(AppResources.string.menu_man_wait);
                break;
            case 179:
                s = mRes.getString(AppResources.string.menu_woman_wait);
                break;
            case 181:
                s = mRes.getString(AppResources.string.menu_filter_star);
                break;
            case 180:
            default:
                s = mRes.getString(AppResources.string.tab_contact);
                break;
        }
        return s;
    }

    /**
     * One item is built per option from Constants.STRANGER_MUSIC, and only the option equal to the
     * helper's current filter gets the white_dot drawable; for example, with current filter 179
     * and options 178, 179, 180, only the second item is marked. A delete item with id 189 is
     * always added last, which onIconClickListener answers by clearing history.
     */
    public void initOverFlowMenu() {
        mOverFlowItems = new ArrayList<>();
        int currentFilter = mRequestHelper.getOptionFilter();
        int[] filtercs = Constants.STRANGER_MUSIC.getOptionFilterList();
        for (int filter : filtercs) {
            int drawable = -1;
            if (filter == currentFilter) {
                drawable = AppResources.drawable.white_dot;
            }
            ItemContextMenu menuItem = new ItemContextMenu(getStringMenuFilter(filter), drawable, null,
                    filter);
            mOverFlowItems.add(menuItem);
        }
        ItemContextMenu menuItemDelete = new ItemContextMenu(mRes.getString(AppResources.string.delete_stranger),
                -1, null, 189);
        mOverFlowItems.add(menuItemDelete);
    }

    /**
     * Posting runs getData later on mHandler's thread; once onDestroyView has nulled mHandler, a
     * late readiness callback does nothing.
     */
    @Override
    public void onDataReady() {
        if (mHandler == null) {
            return;
        }
        mHandler.post(this::getData);
    }

    /**
     * After onPermissionsResult or onActivityResult sets the declined flag, this is where the host
     * activity closes. Otherwise, if the location check never ran, it runs now that permission is
     * present, for example after the user grants it in system settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isDeclinedLocation) {
            isDeclinedLocation = false;
            mParentActivity.finish();
        } else {
            if (!isAroundProcessed) {
                if (hasPermissionLocation()) {
                    processShowTabAround();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Every loading indicator is cleared and load-more is reset, so a later scroll can retry;
     * isReadyLoadMore keeps its value.
     */
    @Override
    public void onError(int errorCode) {
        Log.d(TAG, "onResponseError");
        mParentActivity.hideLoadingDialog();
        mProgressLoading.setVisibility(View.GONE);
        mLayoutProgressPreLoad.setVisibility(View.GONE);
        mSwipyRefreshLayout.setRefreshing(false);
        checkShowNoteEmpty();
        resetLoadMore();
    }

    /**
     * On the first response, notifyChangeAdapter builds the adapter. Paging is enabled only from
     * here.
     */
    @Override
    public void onRefreshDataResponse(ArrayList<StrangerMusic> listMusic) {
        Log.d(TAG, "onRefreshDataResponse");
        mParentActivity.hideLoadingDialog();
        mStrangerMusics = listMusic;
        mProgressLoading.setVisibility(View.GONE);
        mLayoutProgressPreLoad.setVisibility(View.GONE);
        notifyChangeAdapter();
        mSwipyRefreshLayout.setRefreshing(false);
        isReadyLoadMore = true;
    }

    /**
     * listMusic is taken as the whole new content of the list.
     */
    @Override
    public void onLoadMoreDataResponse(ArrayList<StrangerMusic> listMusic, ArrayList<StrangerMusic> moreMusics) {
        Log.d(TAG, "onLoadMoreDataResponse");
        mSwipyRefreshLayout.setRefreshing(false);
        mStrangerMusics = listMusic;
        mProgressLoading.setVisibility(View.GONE);
        notifyChangeAdapter();
        resetLoadMore();
    }

    private void resetLoadMore() {
        mLoadmoreFooterView.setVisibility(View.GONE);
        isLoadMore = false;
    }

    /**
     * Runs from the delayed handler message or a bottom pull. With an empty list there is no
     * cursor, so the flags are reset and nothing is requested.
     */
    private void onLoadMore() {
        Log.d(TAG, "onLoadMore");
        if (mStrangerMusics == null || mStrangerMusics.isEmpty()) {
            resetLoadMore();
            return;
        }
        StrangerMusic lastMusic = mStrangerMusics.get(mStrangerMusics.size() - 1);
        mRequestHelper.loadListStrangerAround(lastMusic.getLastGeoHash(), false, true, this);
    }

    /**
     * A null list is replaced with an empty one before setDatas. The wrapper adapter is notified
     * so header and footer positions are recomputed with the rows.
     */
    private void notifyChangeAdapter() {
        if (mAdapter == null) {
            initAdapter();
        } else {
            if (mStrangerMusics == null)
                mStrangerMusics = new ArrayList<>();
            mAdapter.setDatas(mStrangerMusics);
            mHeaderAndFooterAdapter.notifyDataSetChanged();
            checkShowNoteEmpty();
        }
    }

    /**
     * Both filter bar copies get the same text.
     */
    private void drawTabFilter() {
        String content = filterHelper.getFormatFilterText(true);
        tvFilter.setText(content);
        tvHeaderFilter.setText(content);
    }

    /**
     * 1019 is the request code used by onIconClickListener to open location settings.
     * onActivityResult runs before onResume, so when the user returns with network location still
     * off, the flag set here makes that onResume finish the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult");
        switch (requestCode) {
            case 1019:
                if (LocationHelper.getInstant(mApplication).isNetworkLocationEnabled()) {
                    if (mHandler != null)
                        mHandler.post(this::initDataAndDrawDetail);
                } else {
                    isDeclinedLocation = true;
                    Log.d(TAG, "onRequestActivityResult: " + LocationHelper.getInstant(mApplication)
                            .checkLocationProviders());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any open overflow popup is dismissed and the rows redrawn for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        PopupHelper.getInstance().destroyOverFlowMenu();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Star-room posters go to the room follow flow; everyone else opens a profile.
     */
    @Override
    public void onClickPoster(StrangerMusic star) {
        if (star.isStarRoom()) {
            processFollowStarRoom(star);
        } else {
            processClickAvatarUser(star.getPosterJid(), star.getPosterName(), star.getPosterLastAvatar(), star.getPosterStatus(), star.getPosterBirthDay(), star.getPosterGender());
        }
    }

    @Override
    public void onClickListen(StrangerMusic stranger) {
        NavigateActivityHelper.navigateToSelectSongAndListenr(mApplication, mParentActivity,
                stranger.getPosterJid(), stranger.getPosterName(), stranger.getPosterLastAvatar());
    }

    /**
     * A thread for the poster is obtained from the stranger business and handed to mListener to
     * open.
     */
    @Override
    public void onClickMessage(StrangerMusic stranger) {
        if (mApplication == null || mApplication.getStrangerBusiness() == null)
            return;
        ThreadMessage thread = mApplication.getStrangerBusiness().createLordeNixStrangerAndThread(stranger.getPosterJid(),
                stranger.getPosterName(), stranger.getPosterLastAvatar(), "mocha_stranger", true);
        mListener.navigateToThreadDetail(thread);
    }

    /**
     * 142 opens the Play Store page for Google Play services; 189 clears stranger history and then
     * refreshes; 178, 179 and 180 store the filter option and reload the first page; 1019 opens
     * location settings for a result handled in onActivityResult.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        int typeMenu = menuId;
        switch (typeMenu) {
            case 142:
                NavigateActivityHelper.navigateToPlayStore(mParentActivity, "com.google.android.gms");
                break;
            case 189:
                // The loading dialog is hidden in both callbacks, on success and on error.
                mParentActivity.showLoadingDialog(null, AppResources.string.waiting);
                mApplication.getMusicBusiness().clearStrangerHistory(new MusicBusiness.onCancelStrangeRoomListener() {
                    @Override
                    public void onResponse() {
                        mParentActivity.hideLoadingDialog();
                        mParentActivity.showToast(AppResources.string.delete_stranger_success);
                        doRefreshData();
                    }

                    @Override
                    public void onError(int err) {
                        mParentActivity.hideLoadingDialog();
                        mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }
                }, true);
                break;
            case 178:
                mRequestHelper.updateOptionFilter(178);
                refreshAfterChooseFilter();
                break;
            case 179:
                mRequestHelper.updateOptionFilter(179);
                refreshAfterChooseFilter();
                break;
            case 180:
                mRequestHelper.updateOptionFilter(180);
                refreshAfterChooseFilter();
                break;
            case 1019:
                // Some devices have no location settings activity; the exception is only logged
                // and nothing else happens.
                try {
                    startActivityForResult(
                            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            1019);
                } catch (ActivityNotFoundException ex) {
                    Log.e(TAG, "Exception" + ex);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The overflow popup and the Google API client are released while the fragment is not visible.
     */
    @Override
    public void onStop() {
        PopupHelper.getInstance().destroyOverFlowMenu();
        LocationHelper.getInstant(mApplication).disconnectGoogleApiClient();
        super.onStop();
    }

    /**
     * Nulling mHandler makes onDataReady, onActivityResult and onPermissionsResult skip their work
     * after the view is gone. The two listener removals match the registrations in initView.
     */
    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");
        mHandler = null;
        ListenerHelper.getInstance().removeInitDataListener(this);
        if (filterHelper != null) {
            filterHelper.removeFilterChangeListener(this);
        }
        super.onDestroyView();
    }

    /**
     * Removes the permission callback registered in getData.
     */
    @Override
    public void onDetach() {
        Log.d(TAG, "onDetach");
        PermissionHelper.removeCallBack(this);
        super.onDetach();
    }

    /**
     * Reached through super.onAttach(context) in the Context overload, so these fields are set
     * before mListener and before initView. The host must be a BaseSlidingFragmentActivity or the
     * cast throws.
     */
    @Override
    public void onAttach(Activity activity) {
        mParentActivity = (BaseSlidingFragmentActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mRes = mParentActivity.getResources();
        mRequestHelper = NearYouRequestHelper.getInstance(mApplication);
        filterHelper = StrangerFilterHelper.getInstance(mApplication);
        super.onAttach(activity);
    }

    /**
     * A top pull reloads the first page with cursor "-1"; any other direction asks for the next
     * page. Before application data is ready, the spinner is simply stopped.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d(TAG, "onRefresh: direction --> " + direction.toString());
        if (!mApplication.isDataReady()) {
            mSwipyRefreshLayout.setRefreshing(false);
            return;
        }
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mRequestHelper.loadListStrangerAround("-1", false, false, this);
        } else {
            onLoadMore();
        }
    }

    /**
     * The ids are shared by the header and pinned filter bars, so one check covers both copies.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == AppResources.id.ivFilter) {
            showDialogFilter();
        } else if (viewId == AppResources.id.ivRefresh) {
            doRefreshData();
        }
    }

    /**
     * The dialog callback always redraws the filter text. When the filter changed, stranger
     * history is cleared before the list reloads; when it did not, the first page is reloaded
     * right away.
     */
    private void showDialogFilter() {
        FilterFragment dialog = FilterFragment.newInstance(true);
        dialog.setListener(hasChange -> {
            drawTabFilter();
            if (hasChange) {
                mParentActivity.showLoadingDialog(null, AppResources.string.waiting);
                mApplication.getMusicBusiness().clearStrangerHistory(new MusicBusiness.onCancelStrangeRoomListener() {
                    @Override
                    public void onResponse() {
                        refreshAfterChooseFilter();
                        mParentActivity.showToast(AppResources.string.delete_stranger_success);
                        doRefreshData();
                    }

                    @Override
                    public void onError(int err) {
                        mParentActivity.hideLoadingDialog();
                        mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
                    }
                }, true);
            } else {
                refreshAfterChooseFilter();
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * Shows the pull spinner and requests the first page with the same flags as the initial load.
     */
    private void refreshAfterChooseFilter() {
        mSwipyRefreshLayout.setRefreshing(true);
        mRequestHelper.loadListStrangerAround("-1", true, false, this);
    }

    /**
     * Skips the request while a refresh is already showing, so repeated taps on refresh do not
     * stack requests. The null check covers calls arriving before attach or view setup.
     */
    private void doRefreshData() {
        if (mRequestHelper == null || mSwipyRefreshLayout == null) {
            return;
        }
        if (!mSwipyRefreshLayout.isRefreshing()) {
            mSwipyRefreshLayout.setRefreshing(true);
            mRequestHelper.loadListStrangerAround("-1", false, false, this);
        }
    }

    /**
     * May arrive while the page is hidden or has no view; the text is redrawn only if a view
     * exists, and the reload waits for setUserVisibleHint.
     */
    @Override
    public void filterChanged() {
        filterRecentChanged = true;
        if (getView() != null) {
            drawTabFilter();
        }
    }

    /**
     * Consumes the pending filter change once, reloading the first page when the page becomes
     * visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser);
        if (isVisibleToUser && filterRecentChanged) {
            filterRecentChanged = false;
            refreshAfterChooseFilter();
        }
    }

    /**
     * Continues only for request code 2, with all permissions granted and the view still alive
     * (mHandler set). Any other outcome, including another request code, sets the declined flag,
     * so the next onResume finishes the activity.
     */
    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onPermissionsResult: " + requestCode);
        if (mHandler != null && requestCode == 2 && PermissionHelper.verifyPermissions(grantResults)) {
            processShowTabAround();
        } else {
            isDeclinedLocation = true;
        }
    }

    /**
     * An empty number shows an error toast, the user's own number opens their own profile, and any
     * other number opens a friend profile.
     */
    private void processClickAvatarUser(String inviteeNumber, String inviteeName, String avatar, String status, String birthday, int gender) {
        String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        if (TextUtils.isEmpty(inviteeNumber)) {
            mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
        } else if (myNumber.equals(inviteeNumber)) {
            NavigateActivityHelper.navigateToMyProfile(mParentActivity);
        } else {
            NavigateActivityHelper.navigateToFriendProfile(mApplication, mParentActivity,
                    inviteeNumber, inviteeName, avatar, status, gender);
        }
    }

    /**
     * True only when neither coarse nor fine location has been declined.
     */
    private boolean hasPermissionLocation() {
        return !PermissionHelper.declinedPermission(mParentActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                && !PermissionHelper.declinedPermission(mParentActivity, Manifest.permission.ACCESS_FINE_LOCATION);
    }


    /**
     * mListener is assigned only for a SettingActivity host; other hosts leave it null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SettingActivity) {
            mListener = (SettingActivity) context;
        }
        type = 4;
    }

    /**
     * A star poster without a jid gets an error toast; otherwise the room follow flow in
     * DeepLinkHelper runs.
     */
    private void processFollowStarRoom(StrangerMusic star) {
        String starJid = star.getPosterJid();
        if (TextUtils.isEmpty(starJid)) {
            mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
            return;
        }
        String posterName = star.getPosterName();
        String posterAvatar = star.getPosterLastAvatar();
        DeepLinkHelper.getInstance().handleFollowRoom(mApplication, mParentActivity, starJid, posterName, posterAvatar);
    }

    /**
     * Code -2 gets the no-internet toast and any other code a generic one. The error then goes
     * through the empty-refresh path: the list is cleared, the spinner is gone, so
     * checkShowNoteEmpty shows the empty note, and paging is enabled.
     */
    @Override
    public void onFilterDataError(int errorCode) {
        if (errorCode == -2) {
            mParentActivity.showToast(AppResources.string.error_internet_disconnect);
        } else {
            mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
        }
        onRefreshDataResponse(new ArrayList<>());
    }

    @Override
    public String getName() {
        return TAG;
    }
}
