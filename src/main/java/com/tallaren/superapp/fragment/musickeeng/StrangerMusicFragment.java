/*
 * Shows one of two lists of stranger rooms in a two-column grid, chosen by the confide-tab flag
 * from the arguments or saved state, and builds its real layout from a view stub only once the
 * page becomes visible. On the first visible show, once application data is ready, it registers
 * with MusicBusiness, shows the cached list, and if that list is empty asks for a network load.
 * Each refresh or load-more response replaces the list and updates the adapter. Scrolling slides a
 * sticky filter tab in and out and, near the end of the list, schedules a delayed load more that
 * uses the last room id as a cursor. Filter changes from StrangerFilterHelper redraw the filter
 * label at once but reload only when the tab becomes visible, and a 30-second timer restarts after
 * each refresh.
 */
package com.tallaren.superapp.fragment.musickeeng;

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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.adapter.StrangerMusicAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.business.PubSubManager;
import com.tallaren.superapp.common.api.LogApi;
import com.tallaren.superapp.common.utils.image.ImageManager;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.database.model.StrangerSticky;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.BaseLoginAnonymousFragment;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.StrangerFilterHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.home.TabHomeHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.StrangerListInterface;
import com.tallaren.superapp.listeners.StrangerStickyInteractionListener;
import com.tallaren.superapp.module.ModuleActivity;
import com.tallaren.superapp.ui.DetailGridItemDecoration;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayoutDirection;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderSpanSizeLookup;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV2;
import com.tallaren.superapp.ui.view.load_more.RecyclerViewUtils;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class StrangerMusicFragment extends BaseLoginAnonymousFragment implements
        MusicBusiness.OnLoadDataResponseListener, SwipyRefreshLayout.OnRefreshListener,
        StrangerListInterface, ClickListener.IconListener, InitDataListener,
        View.OnClickListener, StrangerStickyInteractionListener, StrangerFilterHelper.FilterChangeListener {

    private static String TAG = StrangerMusicFragment.class.getSimpleName();
    /**
     * Serves as both the argument key and the saved-state key; the flag decides which list is
     * shown and which of the paired music/confide response callbacks this instance accepts.
     */
    public static final String CONFIDE_TAB_KEY = "is_first_tab";
    // view
    private ApplicationController mApplication;
    private BaseSlidingFragmentActivity mParentActivity;
    private MusicBusiness mMusicBusiness;
    private Resources mRes;
    private SwipyRefreshLayout mSwipyRefreshLayout;
    private ProgressLoading mProgressLoading;
    private RecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayout mLoadmoreFooterView;
    // new room
    private View mLayoutFooter;
    private View mLayoutHeader;
    private View mLayoutProgressPreLoad;
    private TextView tvTitle;
    private LinearLayout mLayoutNewRoom;
    private TextView mTvwNoteEmpty;
    private ViewStub viewStub;
    /**
     * Guards initViewStub so the stub is inflated at most once; a ViewStub that has already been
     * inflated has no parent and cannot be inflated again.
     */
    boolean initViewStubDone = false;
    private ImageView ivBack;
    private AppCompatTextView tvFilter;
    private AppCompatImageView ivRefresh, ivRefreshSticky;
    private AppCompatImageView ivFilter, ivFilterSticky;
    private LinearLayoutManager mLayoutManagerHeader;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterAdapter;
    private StrangerMusicAdapter mAdapter;
    /**
     * Sticky banner items; every refresh clears and refills the same list object instead of
     * replacing it.
     */
    private ArrayList<Object> mStickyStrangerMusics;
    private View mViewStickyTab;
    private AppCompatTextView mTvwFilterSticky;
    /**
     * Records whether the sticky tab is showing, so the slide animation runs once per change and
     * not on every scroll event.
     */
    private boolean mStickyTabVisible = false;
    // data
    private ArrayList<StrangerMusic> mStrangerMusics;
    private ArrayList<ItemContextMenu> mOverFlowItems;
    // handler dem dem check countdow
    private Handler mHandler;
    /**
     * At most one timer exists, because startCountDownCheckRefresh always stops the previous one
     * before creating a new one.
     */
    private CountDownTimer countDownCheckRefresh;
    private int firstVisibleItem;
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Stays false until a non-empty cached list or a refresh response has been shown;
     * scroll-triggered load more is ignored until then, and initData sets it back to false.
     */
    private boolean isReadyLoadMore = false;
    /**
     * True while a load-more request is pending; resetLoadMore clears it on a response, an error
     * or an empty list, so only one request is in flight.
     */
    private boolean isLoadMore = false;
    /**
     * Any message sent here runs onLoadMore, and the scroll listener sends what=100 after one
     * second. Runnables posted here, like the delayed first load in initData, run their own code
     * and never reach handleMessage.
     */
    private Handler handlerLoadmore = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onLoadMore();
        }
    };
    /**
     * Set from the sticky list size in drawHeaderViewDetail.
     */
    private int mBannerListSize;
    /**
     * Set by new-room notifications and cleared by every refresh response; the confide tab keeps
     * it false.
     */
    private boolean isShowNewRoom = false;
    /**
     * Also forced to true in onAttach when the host is ModuleActivity, and restored from saved
     * state in onCreate.
     */
    private boolean isPagerVisible = false; // true page duoc xem
    private boolean everShowFragment = false; // true dang tai huy va load lai data khi fragment duoc show
    /**
     * Set when setUserVisibleHint(true) arrives before the view exists, so onCreateView runs the
     * visible-page setup right after inflating.
     */
    private boolean needLoadOnCreate = false; // true khi bat dau cho viewpager
    private boolean isConfideTab; // la tab nghe tam su

    private StrangerFilterHelper filterHelper;
    /**
     * Set by filterChanged and used by setUserVisibleHint(true), which reloads once and clears it.
     */
    private boolean filterRecentChanged;

    /**
     * No flag is stored, so onCreate reads false from the arguments and the instance shows the
     * music list.
     */
    public static StrangerMusicFragment newInstance() {
        Bundle args = new Bundle();

        StrangerMusicFragment fragment = new StrangerMusicFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static StrangerMusicFragment newInstance(boolean isConfideTab) {
        Bundle args = new Bundle();
        args.putBoolean(CONFIDE_TAB_KEY, isConfideTab);
        StrangerMusicFragment fragment = new StrangerMusicFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getSourceClassName() {
        return "Stranger";
    }

    /**
     * Builds three overflow entries whose fourth constructor argument is the menu id as written,
     * with a null third argument; mRes must already be set, so this needs onAttach to have run.
     */
    public void initOverFlowMenu() {
        mOverFlowItems = new ArrayList<>();
        ItemContextMenu item = new ItemContextMenu(mRes.getString(AppResources.string.music_room),
                AppResources.drawable.ic_v5_profile_listen, null, 234);
        mOverFlowItems.add(item);
        item = new ItemContextMenu(mRes.getString(AppResources.string.menu_near_you),
                AppResources.drawable.ic_v5_location, null, 236);
        mOverFlowItems.add(item);
        item = new ItemContextMenu(mRes.getString(AppResources.string.search),
                AppResources.drawable.ic_v5_search, null, 120);
        mOverFlowItems.add(item);
    }

    /**
     * Fields are filled before super.onAttach so later callbacks can use them; a host that is not
     * a BaseSlidingFragmentActivity makes the cast throw ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        mParentActivity = (BaseSlidingFragmentActivity) activity;
        if (mParentActivity instanceof ModuleActivity) {
            isPagerVisible = true;
        }
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mMusicBusiness = mApplication.getMusicBusiness();
        mRes = mParentActivity.getResources();
        super.onAttach(activity);
    }

    /**
     * Saved state takes priority over the arguments. A missing flag defaults to true when
     * restoring but to false when read from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mApplication is already set here because onAttach always runs before onCreate.
        filterHelper = StrangerFilterHelper.getInstance(mApplication);
        // get bundle
        Log.d(TAG, "onCreate");
        if (savedInstanceState != null) {
            isPagerVisible = savedInstanceState.getBoolean("PageStateVisible", false);
            isConfideTab = savedInstanceState.getBoolean(CONFIDE_TAB_KEY, true);
        } else {
            if (getArguments() != null) {
                isConfideTab = getArguments().getBoolean(CONFIDE_TAB_KEY);
            }
        }
    }

    /**
     * Only the view stub is found here; the grid, header and footer are built later in
     * initViewStub. If the page is already visible, the visible-state handling runs now with the
     * stranger tab's position from TabHomeHelper.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mHandler = new Handler();
        View rootView = inflater.inflate(AppResources.layout.fragment_stranger_music, container, false);
        findComponentViews(rootView, container, inflater);
        setViewListeners();
        // Paired with removeInitDataListener in onDestroyView, so onDataReady can only reach a
        // fragment that still has a view.
        ListenerHelper.getInstance().addInitDataListener(this);
        Log.i(TAG, "onCreateView");
        // ModuleActivity hosts inflate the stub here, while HomeActivity hosts inflate it inside
        // onPageStateVisible.
        if (needLoadOnCreate || isPagerVisible) {
            if (mParentActivity instanceof ModuleActivity) {
                initViewStub();
            }
            onPageStateVisible(true, TabHomeHelper.getInstant(mApplication).findPositionFromDeepLink(
                    TabHomeHelper.HomeTab.tab_stranger, null));
        }
        // Paired with removeFilterChangeListener in onDestroyView.
        filterHelper.addFilterChange(this);
        return rootView;
    }

    /**
     * Registers for list updates from HomeActivity only while resumed (onPause removes it). The
     * timer restarts only when the page is visible.
     */
    @Override
    public void onResume() {
        Log.i(TAG, "onResume: " + isPagerVisible);
        if (mParentActivity instanceof HomeActivity) {
            ((HomeActivity) mParentActivity).addStrangeListInterface(this);
        }
        if (isPagerVisible) {
            startCountDownCheckRefresh();
            startAutoChangeBanner();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mParentActivity instanceof HomeActivity) {
            ((HomeActivity) mParentActivity).removeStrangeListInterface(this);
        }
        // The timer stops on every pause, so a visible page gets a fresh 30 seconds when onResume
        // restarts it.
        stopCountDownCheckRefresh();
        super.onPause();
    }

    @Override
    public void onStop() {
        PopupHelper.getInstance().destroyOverFlowMenu();
        stopAutoChangeBanner();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView");
        // A null mHandler marks the view as gone; onDataReady, onRefreshDataWhenReceiverPresence
        // and the accept listener check it and skip their UI work.
        mHandler = null;
        ListenerHelper.getInstance().removeInitDataListener(this);
        // Removing the MusicBusiness listener stops later responses from touching views that are
        // being destroyed.
        MusicBusiness.removeLoadDataResponseListener(this);
        if (filterHelper != null) filterHelper.removeFilterChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Log.d(TAG, "onDetach");
        super.onDetach();
    }

    /**
     * The visibility hint can arrive before the view exists, so the first branch only records it.
     * The second branch applies a filter change made while the tab was hidden, and the flag is
     * cleared so the reload happens once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser);
        if (isVisibleToUser && getView() == null) {
            needLoadOnCreate = true;
        }
        if (isVisibleToUser && filterRecentChanged) {
            refreshAfterChooseFilter();
            filterRecentChanged = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putBoolean("PageStateVisible", isPagerVisible);
        outState.putBoolean(CONFIDE_TAB_KEY, isConfideTab);
    }

    private void findComponentViews(View v, ViewGroup container, LayoutInflater inflater) {
        viewStub = v.findViewById(AppResources.id.vStub);
    }

    /**
     * The header and footer are inflated with no parent and attached to the grid later by
     * initAdapter. The filter and refresh icons exist twice, once in the header that scrolls with
     * the list and once in the sticky tab overlay, and both copies share this fragment's click
     * handler. The preload progress stays visible until the first data or error response hides it.
     */
    @SuppressLint("InflateParams")
    private void initViewStub() {
        if (initViewStubDone) return;

        Log.i(TAG, "initViewStub");
        View result = viewStub.inflate();
        mLayoutHeader = LayoutInflater.from(mParentActivity).inflate(AppResources.layout.layout_filter_stranger_v5, null);
        ivFilter = mLayoutHeader.findViewById(AppResources.id.ivFilter);
        tvFilter = mLayoutHeader.findViewById(AppResources.id.tvFilter);
        ivRefresh = mLayoutHeader.findViewById(AppResources.id.ivRefresh);
        mViewStickyTab = result.findViewById(AppResources.id.stranger_music_sticky_tab);
        ivFilterSticky = mViewStickyTab.findViewById(AppResources.id.ivFilter);
        mTvwFilterSticky = mViewStickyTab.findViewById(AppResources.id.tvFilter);
        ivRefreshSticky = mViewStickyTab.findViewById(AppResources.id.ivRefresh);

        mSwipyRefreshLayout = (SwipyRefreshLayout) result.findViewById(AppResources.id.stranger_music_swipy_layout);
        mRecyclerView = (RecyclerView) result.findViewById(AppResources.id.stranger_music_recycleview);
        mProgressLoading = (ProgressLoading) result.findViewById(AppResources.id.stranger_music_loading_progressbar);
        mLayoutProgressPreLoad = result.findViewById(AppResources.id.layout_progress_music);
        // Stays visible until initData finds cached data or a refresh or error response hides it.
        mLayoutProgressPreLoad.setVisibility(View.VISIBLE);
        mTvwNoteEmpty = (TextView) result.findViewById(AppResources.id.stranger_music_note_text);
        mLayoutNewRoom = (LinearLayout) result.findViewById(AppResources.id.stranger_music_new_room_layout);
        mLayoutFooter = LayoutInflater.from(mParentActivity).inflate(AppResources.layout.item_onmedia_loading_footer, null);
        mLoadmoreFooterView = (LinearLayout) mLayoutFooter.findViewById(AppResources.id.layout_loadmore);
        // The footer loader starts hidden; the scroll listener shows it and resetLoadMore hides it
        // again.
        mLoadmoreFooterView.setVisibility(View.GONE);

        mProgressLoading.setVisibility(View.GONE);
        mTvwNoteEmpty.setVisibility(View.GONE);
        initLayoutParamsHeaderView();
        setGridViewListener();
        mLayoutNewRoom.setOnClickListener(this);
        ivFilter.setOnClickListener(this);
        ivFilterSticky.setOnClickListener(this);
        ivRefreshSticky.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        initViewLogin(null, null, result);
        initViewStubDone = true;
    }

    private void setViewListeners() {
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setPagerStarListener() {

    }

    /**
     * The scroll listener is handed to mApplication.getPauseOnScrollRecyclerViewListener, and the
     * wrapper it returns is the one attached to the grid.
     */
    private void setGridViewListener() {
        mSwipyRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.d(TAG, "onScrollStateChanged " + newState);
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.d(TAG, "onScrolled ");
                super.onScrolled(recyclerView, dx, dy);
                // mGridLayoutManager is created only in initAdapter, so scroll events before the
                // first adapter setup are ignored.
                if (mGridLayoutManager == null) return;
                firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                totalItemCount = mGridLayoutManager.getItemCount();

                // Position 0 holds the header view with the filter row. Once it scrolls off, the
                // sticky copy slides down in its place, and when it comes back the sticky copy is
                // hidden without animation.
                if (firstVisibleItem > 0) {
                    if (!mStickyTabVisible) {
                        Animation slide = AnimationUtils.loadAnimation(mApplication, AppResources.anim.slide_down);
                        mViewStickyTab.startAnimation(slide);
                        mViewStickyTab.setVisibility(View.VISIBLE);
                        mStickyTabVisible = true;
                    }
                } else {
                    if (mStickyTabVisible) {
                        mViewStickyTab.setVisibility(View.GONE);
                        mStickyTabVisible = false;
                    }
                }
                if (isReadyLoadMore) {
                    boolean loadMore;
                    // Load more starts within 8 positions of the end, but only after the header
                    // has scrolled away. Example: with 30 items (header, 28 rooms, footer) it
                    // starts when lastVisibleItem reaches 22.
                    loadMore = lastVisibleItem >= totalItemCount - 8 && firstVisibleItem > 0;
                    // The footer spinner shows at once, but the request is sent after a one-second
                    // delay. isLoadMore and the hasMessages check keep repeated scroll events from
                    // queueing a second request.
                    if (!isLoadMore && loadMore) {
                        mLoadmoreFooterView.setVisibility(View.VISIBLE);
                        isLoadMore = true;
                        // handler moi co message moi loadmore
                        if (!handlerLoadmore.hasMessages(100)) {
                            handlerLoadmore.sendEmptyMessageDelayed(100, 1000);
                        }
                    }
                }
            }
        }));
    }

    /**
     * With no adapter yet, the whole grid setup is rebuilt through initAdapter; otherwise the list
     * is handed to the inner adapter and the header/footer wrapper is notified so header and
     * footer positions stay correct.
     */
    public void notifyChangeAdapter() {
        if (mAdapter == null) {
            initAdapter();
        } else {
            if (mStrangerMusics == null)
                mStrangerMusics = new ArrayList<>();
            mAdapter.setStrangerStrangers(mStrangerMusics);
            mHeaderAndFooterAdapter.notifyDataSetChanged();
            checkShowNoteEmpty();
        }
    }

    private void initLayoutParamsHeaderView() {
    }

    private void processClickAvatarUser(String numberJid, String friendName,
                                        String avatarUrl, String coverUrl, String nickName, int gender) {
        String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
        if (TextUtils.isEmpty(numberJid)) {
            mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
        } else if (myNumber.equals(numberJid)) {
            NavigateActivityHelper.navigateToMyProfile(mParentActivity);
        } else {
            NavigateActivityHelper.navigateToFriendProfile(mApplication, mParentActivity,
                    numberJid, friendName, avatarUrl, coverUrl, gender);
        }
    }

    private void processFollowStarRoom(StrangerMusic stranger) {
        String numberJid = stranger.getPosterJid();
        if (TextUtils.isEmpty(numberJid)) {
            mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
        } else {
            String name = stranger.getPosterName();
            String avatar = stranger.getPosterLastAvatar();
            DeepLinkHelper.getInstance().handleFollowRoom(mApplication, mParentActivity, numberJid, name, avatar);
        }
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick: " + v.getId());
        v.getId();
    }

    /**
     * Menu id 142 opens the Play Store page for the named package. Menu id 1019 opens the system
     * location source settings and uses the same value as the request code. If no activity handles
     * that intent, the ActivityNotFoundException is only logged.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        if (menuId == 142) {
            NavigateActivityHelper.navigateToPlayStore(mParentActivity, "com.google.android.gms");
        } else if (menuId == 1019) {
            try {
                if (mParentActivity != null) {
                    mParentActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
                            1019);
                }
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "Exception" + e);
            }
        }
    }

    /**
     * ****************************************** adapter listener**********************************************
     */
    private MusicBusiness.onAcceptStrangerRoomListener acceptStrangerMusicListener = new MusicBusiness.onAcceptStrangerRoomListener() {

        @Override
        public void onError(int errorCode, String errorDesc, boolean isCheck) {
            mParentActivity.hideLoadingDialog();
            notifyChangeAdapter();
            String message = mMusicBusiness.getMessageErrorByErrorCode(errorCode, errorDesc, isCheck);
            mParentActivity.showToast(message, Toast.LENGTH_LONG);
        }

        @Override
        public void onResponse(ThreadMessage threadMessage, StrangerMusic room, boolean isCheck) {
            mParentActivity.hideLoadingDialog();
            notifyChangeAdapter();
            if (mHandler != null) {
                Log.d(TAG, "acceptStrangerMusicListener: " + isCheck);
                if (isCheck) {
                    mApplication.getCallBusiness().
                            handleStartStrangerConfide(threadMessage, mParentActivity, room);
                } else {
                    NavigateActivityHelper.navigateToChatDetail(mParentActivity, threadMessage);
                }
            }
        }
    };

    /**
     * ************************* implement *************************************************
     */

    public void onChangeStrangerList(ArrayList<StrangerMusic> strangerMusics) {
        mStrangerMusics = strangerMusics;
        notifyChangeAdapter();
    }

    /**
     * Updates arrive for both tabs; only those whose confide flag matches this instance are
     * applied.
     */
    @Override
    public void onChangeStrangerList(ArrayList<StrangerMusic> strangerMusics, boolean confide) {
        if (isConfideTab == confide) {
            mStrangerMusics = strangerMusics;
            notifyChangeAdapter();
        }
    }

    /**
     * The label is redrawn only if the view exists. The reload waits for setUserVisibleHint(true),
     * so hidden tabs do not reload on every filter change.
     */
    @Override
    public void filterChanged() {
        filterRecentChanged = true;
        if (getView() != null) {
            drawTabFilter();
        }
    }

    /**
     * Hides every loading indicator before checkShowNoteEmpty runs, because that check keeps the
     * empty note hidden while progress is visible. resetLoadMore then allows the next load more.
     */
    @Override
    public void onError(int code) {
        Log.d(TAG, "onResponseError");
        mParentActivity.hideLoadingDialog();
        mProgressLoading.setVisibility(View.GONE);
        mLayoutProgressPreLoad.setVisibility(View.GONE);
        mSwipyRefreshLayout.setRefreshing(false);
        enableImageRefresh(true, false);
        checkShowNoteEmpty();
        resetLoadMore();
    }

    @Override
    public void onFilterDataError(int code) {
        // Code -2 gets the disconnected-internet message and every other code gets the generic
        // error.
        if (code == -2) {
            mParentActivity.showToast(AppResources.string.error_internet_disconnect);
        } else {
            mParentActivity.showToast(AppResources.string.e601_error_but_undefined);
        }
        enableImageRefresh(true, false);
        // Empty lists are passed through the music refresh path so the grid clears and the empty
        // note can show; on the confide tab that method returns at once and the list stays as it
        // was.
        onRefreshDataMusicResponse(new ArrayList<StrangerMusic>(), new ArrayList<StrangerSticky>());
    }

    @Override
    public void onNotifyNewRoomResponse(boolean hasNewRoom) {
        Log.d(TAG, "onNotifyNewRoomResponse");
        if (isConfideTab) {
            isShowNewRoom = false;
        } else {
            // The notice is combined with OR, so a later false never hides a notice already
            // raised; only a refresh response clears it.
            isShowNewRoom = hasNewRoom || isShowNewRoom;
        }
        showOrHideNotifyNewRoom();
        if (isPagerVisible && isReadyLoadMore) {
            startCountDownCheckRefresh();
        }
    }

    /**
     * The confide tab ignores this. It replaces the list, refills the sticky banners in place,
     * marks the list ready for load more, clears the new-room notice and restarts the timer if the
     * page is visible.
     */
    @Override
    public void onRefreshDataMusicResponse(ArrayList<StrangerMusic> listRoom, ArrayList<StrangerSticky> listSticky) {
        if (isConfideTab) return;
        Log.d(TAG, "onRefreshDataResponse");
        mStrangerMusics = listRoom;
        if (mStickyStrangerMusics == null) {
            mStickyStrangerMusics = new ArrayList<>();
        } else {
            mStickyStrangerMusics.clear();
        }
        mStickyStrangerMusics.addAll(listSticky);
        // Progress is hidden before notifyChangeAdapter so its checkShowNoteEmpty call can show
        // the empty note when both lists are empty.
        mProgressLoading.setVisibility(View.GONE);
        mLayoutProgressPreLoad.setVisibility(View.GONE);
        drawHeaderViewDetail();
        notifyChangeAdapter();
        mSwipyRefreshLayout.setRefreshing(false);
        isReadyLoadMore = true;
        isShowNewRoom = false;
        showOrHideNotifyNewRoom();
        if (isPagerVisible) {
            startCountDownCheckRefresh();
        }
    }

    /**
     * Mirror of onRefreshDataMusicResponse for the confide tab, with the same order of steps; the
     * music tab ignores it.
     */
    @Override
    public void onRefreshDataConfideResponse(ArrayList<StrangerMusic> strangerMusics,
                                             ArrayList<StrangerSticky> listSticky) {
        if (!isConfideTab) return;
        Log.d(TAG, "onRefreshDataResponse");
        mStrangerMusics = strangerMusics;
        if (mStickyStrangerMusics == null) {
            mStickyStrangerMusics = new ArrayList<>();
        } else {
            mStickyStrangerMusics.clear();
        }
        mStickyStrangerMusics.addAll(listSticky);
        mProgressLoading.setVisibility(View.GONE);
        mLayoutProgressPreLoad.setVisibility(View.GONE);
        drawHeaderViewDetail();
        notifyChangeAdapter();
        mSwipyRefreshLayout.setRefreshing(false);
        isReadyLoadMore = true;
        isShowNewRoom = false;
        showOrHideNotifyNewRoom();
        if (isPagerVisible) {
            startCountDownCheckRefresh();
        }
    }

    /**
     * The confide tab ignores this. The whole list is replaced with listRoom rather than appended
     * to, and resetLoadMore then allows the next page.
     */
    @Override
    public void onLoadMoreMusicResponse(ArrayList<StrangerMusic> listRoom, ArrayList<StrangerMusic> listSticky) {
        if (isConfideTab) return;
        Log.d(TAG, "onLoadMoreMusicResponse");
        mSwipyRefreshLayout.setRefreshing(false);
        mStrangerMusics = listRoom;
        mProgressLoading.setVisibility(View.GONE);
        notifyChangeAdapter();
        resetLoadMore();
    }

    /**
     * Mirror of onLoadMoreMusicResponse for the confide tab.
     */
    @Override
    public void onLoadMoreConfideResponse(ArrayList<StrangerMusic> listRoom, ArrayList<StrangerMusic> listSticky) {
        if (!isConfideTab) return;
        Log.d(TAG, "onLoadMoreConfideResponse");
        mSwipyRefreshLayout.setRefreshing(false);
        mStrangerMusics = listRoom;
        mProgressLoading.setVisibility(View.GONE);
        notifyChangeAdapter();
        resetLoadMore();
    }

    /**
     * Restarts the 30-second timer only while the page is visible.
     */
    @Override
    public void onStarting() {
        if (isPagerVisible) {
            startCountDownCheckRefresh();
        }
    }

    @Override
    public void onTabReselected() {
        // mRecyclerView is null until the stub is inflated, so a reselect before that does
        // nothing.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * On the first activation it registers for MusicBusiness responses and loads data, but only if
     * application data is ready; otherwise onDataReady does it later, because everShowFragment is
     * already set. Later activations restart the timer when the list is ready and reload if the
     * strangers subscription has been lost. Deactivation before the first show returns without
     * stopping anything.
     */
    @Override
    public void onPageStateVisible(boolean active, int position) {
        Log.d(TAG, "onPageStateVisible: " + active);
        isPagerVisible = active;
        if (active) {
            if (mParentActivity instanceof HomeActivity) {
                initViewStub();
            }
            if (!everShowFragment) {
                everShowFragment = true;
                if (mApplication.isDataReady()) {
                    MusicBusiness.addLoadDataResponseListener(this);
                    initData();
                }
            } else {
                stopAutoChangeBanner();
                if (isReadyLoadMore) {
                    startCountDownCheckRefresh();
                }
                if (!PubSubManager.getInstance(mApplication).isSubscribeStrangers()) { //auto hoi lai khi mat ket noi
                    // The reload is posted on the grid, which exists here because a HomeActivity
                    // host inflated the stub above and ModuleActivity did it in onCreateView; the
                    // 100 ms delay keeps the request out of this callback.
                    mRecyclerView.postDelayed(() -> mMusicBusiness.loadListStrangerMusic(false,
                            true, false, isConfideTab), 100);
                }
                startAutoChangeBanner();
            }
        } else {
            if (!everShowFragment) return;
            stopCountDownCheckRefresh();
            stopAutoChangeBanner();
        }
    }

    /**
     * Posts to the handler created on the main thread in onCreateView, so the adapter is refreshed
     * on the UI thread; after onDestroyView the handler is null and nothing is posted.
     */
    @Override
    public void onRefreshDataWhenReceiverPresence() {
        if (mHandler != null) {
            mHandler.post(() -> {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onReloadDataWhenEventMessage() {
        // The reload request is moved to the UI thread whichever thread delivers the event.
        mParentActivity.runOnUiThread(() -> {
            mMusicBusiness.loadListStrangerMusic(false, true, false, isConfideTab);
            Log.d(TAG, "IncomingMessageProcessor -> onReloadDataWhenEventMessage");
        });
    }

    @Override
    public void onDataReady() {
        // Acts only if the page has already been shown; a page that has never been visible loads
        // its data in onPageStateVisible instead.
        if (everShowFragment) {
            if (mHandler == null) return;
            mHandler.post(() -> {
                MusicBusiness.addLoadDataResponseListener(this);
                initData();
            });
        }
    }

    /**
     * Takes the cached list that matches the tab; both tabs use the same sticky list. A non-empty
     * cache is shown at once and load more is allowed. An empty cache shows progress and asks for
     * a network load after 1.2 seconds. The adapter and the filter label are set up in every case.
     */
    private void initData() {
        isReadyLoadMore = false;
        if (isConfideTab) {
            mStrangerMusics = mMusicBusiness.getStrangerConfides();
        } else {
            mStrangerMusics = mMusicBusiness.getStrangerMusics();
        }
        ArrayList<StrangerSticky> listSticky = mMusicBusiness.getStickyStrangerMusics();
        if (mStickyStrangerMusics == null) {
            mStickyStrangerMusics = new ArrayList<>();
        } else {
            mStickyStrangerMusics.clear();
        }
        mStickyStrangerMusics.addAll(listSticky);

        if (mStrangerMusics != null && !mStrangerMusics.isEmpty()) {
            mProgressLoading.setVisibility(View.GONE);
            mLayoutProgressPreLoad.setVisibility(View.GONE);
            drawHeaderViewDetail();
            isReadyLoadMore = true;
        } else {
            mProgressLoading.setVisibility(View.VISIBLE);
            showOrHideHeaderView(false);
            // trong truong hop data tam su van khong hien thi
            handlerLoadmore.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMusicBusiness.loadListStrangerMusic(false,
                            true, false, isConfideTab);
                }
            }, 1200);
        }
        initAdapter();
        drawTabFilter();
    }

    /**
     * Returns without doing anything until initViewStub has created the grid. It ensures both
     * lists are non-null, wraps the adapter, applies a two-column GridLayoutManager with
     * HeaderSpanSizeLookup and spacing taken from v5_spacing_normal, then attaches the header and
     * footer views built in initViewStub.
     */
    private void initAdapter() {
        if (mRecyclerView == null) return;
        if (mStickyStrangerMusics == null) {
            mStickyStrangerMusics = new ArrayList<>();
        }
        if (mStrangerMusics == null) {
            mStrangerMusics = new ArrayList<>();
        }
        mHeaderAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DetailGridItemDecoration(2, (int) mParentActivity.getResources().
                getDimension(AppResources.dimen.v5_spacing_normal), false, 1));
        mRecyclerView.setAdapter(mHeaderAndFooterAdapter);
        mGridLayoutManager = new GridLayoutManager(mParentActivity, 2);
        mGridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter(), mGridLayoutManager.getSpanCount()));
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        RecyclerViewUtils.setHeaderView(mRecyclerView, mLayoutHeader);
        RecyclerViewUtils.setFooterView(mRecyclerView, mLayoutFooter);
        checkShowNoteEmpty();
    }

    /**
     * Wrapped in runOnUiThread because new-room notifications and refresh responses may call it
     * from outside the UI thread.
     */
    private void showOrHideNotifyNewRoom() {
        mParentActivity.runOnUiThread(() -> {
            if (isShowNewRoom) {   // cho phep show notification
                mLayoutNewRoom.setVisibility(View.VISIBLE);
            } else {    // an go notification
                mLayoutNewRoom.setVisibility(View.GONE);
            }
        });
    }

    private void showIntro() {
        if (mApplication.getReengAccountBusiness().isAnonymousLogin()) return;
        // after the first intro is closed, the call intro is shown
        MaterialIntroListener introListener = introId -> new MaterialIntroView.Builder(mParentActivity)
                .c(false).e(false).b(true).g(FocusGravity.CENTER)
                .h(Focus.MINIMUM).f(100).d(true).i(mRes.getString(AppResources.string.intro_stranger_call))
                .k(ShapeType.CIRCLE).l("intro_stranger_call").m();
        new MaterialIntroView.Builder(mParentActivity).c(false).e(false).b(true).g(FocusGravity.CENTER)
                .h(Focus.MINIMUM).f(100).d(true).j(introListener)
                .i(mRes.getString(AppResources.string.intro_stranger_music)).k(ShapeType.CIRCLE)
                .l("intro_stranger_music").m();
    }

    /******************
     * handle invite *********/
    private void handleAcceptStrangerMusicRoom(final StrangerMusic room) {
        mMusicBusiness.showConfirmOrNavigateToSelectSong(mParentActivity, 0, room.getPosterJid(),
                room.getPosterName(), new MusicBusiness.OnConfirmMusic() {
                    @Override
                    public void onGotoChange() {
                        mParentActivity.showLoadingDialog(null, mRes.getString(AppResources.string.waiting));
                        mMusicBusiness.acceptRoomStranger(room, acceptStrangerMusicListener, false);
                    }

                    @Override
                    public void onGotoSelect() {
                        mParentActivity.showLoadingDialog(null, mRes.getString(AppResources.string.waiting));
                        mMusicBusiness.acceptRoomStranger(room, acceptStrangerMusicListener, false);
                    }
                });
    }

    private void handleAcceptConfideRoom(final StrangerMusic room) {
        if (mMusicBusiness.isExistRoomConfide()) {
            mParentActivity.showLoadingDialog(null, mRes.getString(AppResources.string.waiting));
            // cancel the current confide room before accepting the new one
            mMusicBusiness.cancelRoomStrangerRoom(mMusicBusiness.getCurrentConfideSession(),
                    new MusicBusiness.onCancelStrangeRoomListener() {
                        @Override
                        public void onError(int errorCode) {
                            mParentActivity.hideLoadingDialog();
                            mParentActivity.showToast(mMusicBusiness.getMessageErrorByErrorCode(errorCode, null, true),
                                    Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onResponse() {
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                            mMusicBusiness.acceptRoomStranger(room, acceptStrangerMusicListener, true);
                        }
                    }, true);
        } else {
            mParentActivity.showLoadingDialog(null, mRes.getString(AppResources.string.waiting));
            mMusicBusiness.acceptRoomStranger(room, acceptStrangerMusicListener, true);
        }
    }

    private MusicBusiness.onReInviteListener reInviteStrangerListener = new MusicBusiness.onReInviteListener() {
        @Override
        public void onResponse(ThreadMessage threadMessage) {
            mParentActivity.hideLoadingDialog();
            NavigateActivityHelper.navigateToChatDetail(mParentActivity, threadMessage);
        }
    };

    /**
     * Redraws the sticky header only when banner items exist; called after a configuration change.
     */
    private void changeMessageSticky() {
        if (mStickyStrangerMusics == null || mStickyStrangerMusics.isEmpty()) {
            return;
        }
        drawHeaderViewDetail();
    }

    private void showOrHideHeaderView(boolean visible) {
    }

    /**
     * The same text goes to the header label and the sticky-tab label. Both may still be null
     * because filterChanged can fire before the stub is inflated.
     */
    private void drawTabFilter() {
        String text = filterHelper.getFormatFilterText(false);
        if (tvFilter != null) tvFilter.setText(text);
        if (mTvwFilterSticky != null) mTvwFilterSticky.setText(text);
    }

    /**
     * With no sticky items the header is hidden and the banner is not restarted. Otherwise the
     * banner is stopped, its size recorded, then started again, so a new list never runs with the
     * old count.
     */
    private void drawHeaderViewDetail() {
        if (mStickyStrangerMusics == null || mStickyStrangerMusics.isEmpty()) {
            // dont have strange music
            showOrHideHeaderView(false);
            return;
        }
        stopAutoChangeBanner();
        mBannerListSize = mStickyStrangerMusics.size();
        startAutoChangeBanner();
    }

    private void startAutoChangeBanner() {
        Log.d(TAG, "startAutoChangeBanner: " + mBannerListSize + ", " + isPagerVisible);
    }

    private void stopAutoChangeBanner() {
        Log.d(TAG, "pre stopAutoChangeBanner");
    }

    /**
     * With a non-empty list the note is hidden. While progress is visible it stays hidden, because
     * data may still come. With only sticky banners, both progress and note are hidden. With
     * nothing at all, progress becomes INVISIBLE and the list_empty text is shown.
     */
    private void checkShowNoteEmpty() {
        if (mProgressLoading == null) {
            mTvwNoteEmpty.setVisibility(View.GONE);
            return;
        }
        if (mStrangerMusics != null && !mStrangerMusics.isEmpty()) {
            mTvwNoteEmpty.setVisibility(View.GONE);
        } else if (mProgressLoading.getVisibility() == View.VISIBLE) {
            mTvwNoteEmpty.setVisibility(View.GONE);
        } else {
            if (mStickyStrangerMusics != null && !mStickyStrangerMusics.isEmpty()) {
                mProgressLoading.setVisibility(View.GONE);
                mTvwNoteEmpty.setVisibility(View.GONE);
            } else {
                mProgressLoading.setVisibility(View.INVISIBLE);
                mTvwNoteEmpty.setVisibility(View.VISIBLE);
                mTvwNoteEmpty.setText(mRes.getString(AppResources.string.list_empty));
            }
        }
    }

    /**
     * Closes the overflow popup, redraws the sticky header if there are banners, then notifies the
     * adapter.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        PopupHelper.getInstance().destroyOverFlowMenu();
        initLayoutParamsHeaderView();
        changeMessageSticky();
        if (mAdapter != null) mAdapter.notifyDataSetChanged(); //de updateLayout header footer
    }

    /**
     * An empty action gets the not-supported toast. Type 1 logs the banner as a music service
     * event and opens the action as a deep link. Type 2 goes through ReportHelper with the
     * banner's confirm text. Type 3 opens the action in the in-app web view. Any other type is not
     * supported.
     */
    @Override
    public void onBannerClick(StrangerSticky stickyObject) {
        String action = stickyObject.getAction();
        if (TextUtils.isEmpty(action)) {
            mParentActivity.showToast(AppResources.string.e666_not_support_function);
        } else {
            if (stickyObject.getType() == 1) {
                if (mApplication != null) {
                    mApplication.getLogApi().logBanner(action, LogApi.TypeService.MUSIC, null);
                }
                DeepLinkHelper.getInstance().openSchemaLink(mParentActivity, action);
            } else if (stickyObject.getType() == 2) {
                String confirm = stickyObject.getConfirm();
                ReportHelper.checkShowConfirmOrRequestFakeMo(mApplication, mParentActivity, confirm, action, "unknown");
            } else if (stickyObject.getType() == 3) {
                UrlConfigHelper.getInstance(mApplication);
                UrlConfigHelper.gotoWebViewOnMedia(mApplication, mParentActivity, action);
            } else {
                mParentActivity.showToast(AppResources.string.e666_not_support_function);
            }
        }
    }

    /**
     * Pulls are ignored until application data is ready, and the spinner is reset. A pull from the
     * top stops the timer and reloads the whole list. A pull from the bottom calls onLoadMore at
     * once, without the one-second delay or the isLoadMore guard used when scrolling.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d(TAG, "onRefresh: direction --> " + direction.toString());
        if (!mApplication.isDataReady()) {// error
            mSwipyRefreshLayout.setRefreshing(false);
            return;
        }
        if (direction == SwipyRefreshLayoutDirection.TOP) {// refresh
            stopCountDownCheckRefresh();
            mMusicBusiness.loadListStrangerMusic(false, true, false, isConfideTab);
        } else { // load more
            onLoadMore();
        }
    }

    private void doRefreshData() {
        if (mMusicBusiness != null && mSwipyRefreshLayout != null && !mSwipyRefreshLayout.isRefreshing()) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
            mSwipyRefreshLayout.setRefreshing(true);
            mMusicBusiness.loadListStrangerMusic(false, true, false, isConfideTab);
        }
    }

    /**
     * Called after every load-more response, after errors, and when there is nothing to page from,
     * so the footer spinner never stays on.
     */
    private void resetLoadMore() {
        mLoadmoreFooterView.setVisibility(View.GONE);
        isLoadMore = false;
    }

    /**
     * The last room's id is the paging cursor. Example: if the last item has room id 512,
     * loadMoreStrangerMusic receives 512 as timeUpdate. With an empty list there is no cursor, so
     * no request is sent and the footer is reset.
     */
    private void onLoadMore() {
        Log.d(TAG, "onLoadMore");
        // call api load more foooter
        if (mStrangerMusics != null && !mStrangerMusics.isEmpty()) {
            StrangerMusic room = mStrangerMusics.get(mStrangerMusics.size() - 1);
            long timeUpdate = room.getRoomId();
            mMusicBusiness.loadMoreStrangerMusic(timeUpdate, isConfideTab);
        } else {
            resetLoadMore();
        }
    }

    /**
     * ************* xu ly check new room ******
     */

    private void startCountDownCheckRefresh() {
        Log.d(TAG, "startCountDownCheckRefresh");
        stopCountDownCheckRefresh();
        countDownCheckRefresh = new CountDownTimer(30000L, 30000L) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                try {
                    countDownCheckRefresh = null;
                    enableImageRefresh(true, true);
                } catch (Exception e) {
                    Log.e(TAG, "Exception: ", e);
                }
            }
        }.start();
    }

    /**
     * enableImageRefresh(false, false) runs even when no timer was running.
     */
    private void stopCountDownCheckRefresh() {
        if (countDownCheckRefresh != null) {
            countDownCheckRefresh.cancel();
            countDownCheckRefresh = null;
        }
        enableImageRefresh(false, false);
    }

    private void enableImageRefresh(boolean enable, boolean isNewRoom) {
    }


    /**** filter *****/
    private void showDialogFilter() {
        FilterFragment fragment = FilterFragment.newInstance();
        fragment.setListener(changed -> {
            filterRecentChanged = false;
            drawTabFilter();
            refreshAfterChooseFilter();
        });
        fragment.show(getChildFragmentManager(), "");
    }

    private void refreshAfterChooseTab() {
        // dung count down khong load them dc nua
        stopCountDownCheckRefresh();
        resetLoadMore();
        mSwipyRefreshLayout.setRefreshing(true);
        isReadyLoadMore = false;
        if (isConfideTab) {
            mStrangerMusics = mMusicBusiness.getStrangerMusics();
        } else {
            mStrangerMusics = mMusicBusiness.getStrangerConfides();
        }

        ArrayList<StrangerSticky> listSticky = mMusicBusiness.getStickyStrangerMusics();
        if (mStickyStrangerMusics == null) {
            mStickyStrangerMusics = new ArrayList<>();
        } else {
            mStickyStrangerMusics.clear();
        }
        mStickyStrangerMusics.addAll(listSticky);
        notifyChangeAdapter();
        drawHeaderViewDetail();

        refreshAfterChooseFilter();
    }

    /**
     * Shows the refresh spinner and reloads the tab's list; this is the only caller that passes
     * true as the third argument to loadListStrangerMusic.
     */
    private void refreshAfterChooseFilter() {
        mSwipyRefreshLayout.setRefreshing(true);
        mMusicBusiness.loadListStrangerMusic(false, true, true, isConfideTab);
    }

    private String getStringMenuFilter(int title) {
        switch (title) {
            case 180:
                return mRes.getString(AppResources.string.tab_contact);
            case 178:
                return mRes.getString(AppResources.string.menu_man_wait);
            case 179:
                return mRes.getString(AppResources.string.menu_woman_wait);
            case 181:
                return mRes.getString(AppResources.string.menu_filter_star);
            default:
                return mRes.getString(AppResources.string.tab_contact);
        }
    }

    /**
     * View holder for one sticky banner item; clicks go to the listener as onBannerClick.
     */
    static class StrangerMusicHeaderHolder extends BaseAdapterV2.ViewHolder {

        private StrangerStickyInteractionListener listener;
        private StrangerSticky model;
        ImageView ivCover;

        StrangerMusicHeaderHolder(StrangerStickyInteractionListener listener, LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(AppResources.layout.item_stranger_music_header, parent, false));
            this.listener = listener;
        }

        /**
         * Only StrangerSticky items are bound; any other item leaves the previous model in place.
         */
        @Override
        public void bindData(ArrayList<Object> items, int position) {
            Object item = items.get(position);
            if (item instanceof StrangerSticky) {
                model = (StrangerSticky) item;
                ImageManager.showImageNormalV3(model.getImageUrl(), ivCover);
            }
        }

        /**
         * Does nothing unless a banner has been bound and a listener was supplied.
         */
        public void onViewClicked() {
            if (model != null) {
                if (listener != null) {
                    listener.onBannerClick(model);
                }
            }
        }
    }

    /**
     * Banner adapter over a mixed Object list; every view type gets a StrangerMusicHeaderHolder
     * that shares this adapter's listener.
     */
    static class StrangerMusicHeaderAdapter extends BaseAdapterV2<Object, LinearLayoutManager, RecyclerView.ViewHolder> {

        private StrangerStickyInteractionListener listener;

        StrangerMusicHeaderAdapter(Activity activity, StrangerStickyInteractionListener listener) {
            super(activity);
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Passes the whole items list with the position, and the holder picks its own entry.
            if (holder instanceof BaseAdapterV2.ViewHolder) {
                ((BaseAdapterV2.ViewHolder) holder).bindData(items, position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StrangerMusicHeaderHolder(listener, layoutInflater, parent);
        }
    }
}
