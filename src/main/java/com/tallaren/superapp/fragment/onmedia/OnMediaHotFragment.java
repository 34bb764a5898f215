/*
 * Shows a paged feed of OnMedia posts with a header for writing a status, and handles likes,
 * shares, reports, unfollows, deletes and copy actions on each post. The list body sits in a
 * ViewStub that is inflated lazily: in onCreateView when needLoadOnCreate is set, or when the tab
 * becomes visible inside HomeActivity. After that, onInitViewStubDone starts loading. loadData
 * fetches pages from WSOnMedia, using the last row id as a cursor, and onLoadDataDone merges each
 * page into FeedBusiness's shared list. The adapter is rebound to that list after every change.
 * Menu and confirm-dialog ids all return through onIconClickListener, which dispatches the
 * matching action.
 */
package com.tallaren.superapp.fragment.onmedia;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.activity.OnMediaActivityNew;
import com.tallaren.superapp.adapter.onmedia.OMFeedAdapter;
import com.tallaren.superapp.adapter.onmedia.QuickNewsOnMediaAdaper;
import com.tallaren.superapp.adapter.onmedia.SieuHaiAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.business.PubSubManager;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.controllers.PlayMusicController;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.QuickNewsOnMedia;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.fragment.BaseLoginAnonymousFragment;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.JSONHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.OnMediaHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.FeedOnMediaListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.OnMediaHolderListener;
import com.tallaren.superapp.listeners.OnMediaInterfaceListener;
import com.tallaren.superapp.listeners.XMPPConnectivityChangeListener;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.module.ModuleActivity;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.recyclerview.headerfooter.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelChangedDataListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The fragment is its own listener for feed holders, menu icons, XMPP, music state and channel
 * changes, so every callback here runs against the same FeedBusiness list and adapter.
 */
public class OnMediaHotFragment extends BaseLoginAnonymousFragment implements OnMediaHolderListener,
        ClickListener.IconListener, FeedOnMediaListener, InitDataListener, XMPPConnectivityChangeListener,
        TagLordeNix.OnClickTag, FeedBusiness.FeedBusinessInterface, PlayMusicController.OnPlayMusicStateChange,
        OnChannelChangedDataListener {
    /**
     * Used only as the log tag for every Log call in this class.
     */
    private static final String TAG = OnMediaHotFragment.class.getSimpleName();
    private static final int LIMIT = 20;
    private static final int START_PAGE = 0;
    /**
     * Banner shown when new feeds arrive while the list is not applied immediately; tapping it
     * merges them in and scrolls to the top.
     */
    private LinearLayout layoutHasNewFeed;
    private RecyclerView mRecyclerView;
    private SwipyRefreshLayout mSwipyRefreshLayout;
    private LinearLayout mLoadmoreFooterView;
    private View mFooterView;
    private BaseSlidingFragmentActivity mParentActivity;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;
    private View rootView;
    private ViewGroup container;
    private SharedPreferences mPref;
    private Handler mHandler;
    private ApplicationController mApplication;

    private View mLayoutProgress;
    private Animation logoMoveAnimation;
    private Resources mRes;
    private FeedContent mFeedPost;
    private FeedBusiness mFeedBusiness;
    private ReengAccount mAccount;
    private ListenerUtils listenerUtils;
    private ImageView ivBack;
    private EventOnMediaHelper eventOnMediaHelper;
    private ClickListener.IconListener iconListener;
    private OnMediaInterfaceListener connectionFeedInterface;
    private boolean isFirstShowHoroscopeOnDay;
    private View headerController;

    /* onmedia */
    private boolean noMoreFeed = false;
    /**
     * Mirrors the pager's visible hint and is cleared in onPause and onStop. onDataReady and
     * onXMPPConnected only act while it is true.
     */
    private boolean isPagerVisible = false;
    /**
     * Read in notifyFeedOnMedia to choose between applying new feeds at once and showing the
     * new-feed banner.
     */
    private boolean isOnTopList = true;
    private boolean isSaveInstanceState = false;
    /**
     * Together with urlGetData, makes onResume show the metadata retry dialog once and then resets
     * itself.
     */
    private boolean needShowDialog = false;
    /**
     * Gates OnClickUser so that one tag click is handled and the next is swallowed. onResume sets
     * it back to true.
     */
    private boolean enableClickTag = false;
    private OMFeedAdapter feedAdapter;
    private int gaCategoryId, gaActionId;
    private String urlGetData;
    private RecyclerView recyclerViewSieuHai;
    private View viewAvatarHeader, mViewPostPhoto, mViewPostLink;

    private View mHeader;
    private RoundedImageView mImgAvatarHeader;
    private TextView mTvwAvatarHeader;
    private TextView mTvwWriteStatus;
    private View mViewFakeMarginBottom;
    private int currentPageSieuHai = 0;
    private boolean isLoadingSieuHai, isNoMoreSieuHai;
    /**
     * True from the moment a request is sent in loadData until its response or error arrives. It
     * blocks overlapping refreshes and load-more calls.
     */
    private boolean isLoading = false;
    private WSOnMedia rest;
    /**
     * Tells onCreateView to inflate the stub and start loading right away. onAttach sets it for
     * ModuleActivity, and setUserVisibleHint sets it when the tab is shown before its view exists.
     */
    private boolean needLoadOnCreate = false;
    /**
     * Guards initViewStub against inflating twice, and stops onInitViewStubDone and
     * notifyFeedOnMedia from touching views that do not exist yet.
     */
    boolean initViewStubDone = false;
    private int totalSieuHaiCount, pastVisiblesSieuHai, visibleSieuHaiCount;
    private QuickNewsOnMediaAdaper mQuickNewsOnMediaAdaper;
    private RecyclerView mRecyclerViewQuickNews;
    private View mViewAbSuggestFriend;

    private View mViewNumberFriendRequest;
    private TextView mTvwBadgerNumberFriendRequest;
    /**
     * Loaded from preferences in onCreateView with -2 as the default when the key is absent; here
     * it is only logged.
     */
    private long checkShowGuide;
    /**
     * Scratch values the scroll listener refreshes on each downward scroll to decide whether the
     * end of the list has been reached.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    private SieuHaiAdapter sieuHaiAdapter;
    ImageView ivFriend;
    private TextView tvTitle;
    private ViewStub viewStub;

    public static OnMediaHotFragment newInstance() {
        OnMediaHotFragment fragment = new OnMediaHotFragment();
        return fragment;
    }

    /**
     * Binds the action bar views that exist before the stub is inflated, and adjusts them to the
     * host activity. The friend-request badge starts hidden until getNumberNotify reports a count.
     */
    private void findComponent(LayoutInflater inflater, ViewGroup container) {
        viewStub = rootView.findViewById(R.id.viewStub);
        mViewAbSuggestFriend = rootView.findViewById(R.id.layout_discover);
        headerController = rootView.findViewById(R.id.headerController);

        mViewNumberFriendRequest = rootView.findViewById(R.id.item_number_discover);
        mViewNumberFriendRequest.setVisibility(View.GONE);
        mTvwBadgerNumberFriendRequest = rootView.findViewById(R.id.tvw_number_friend);
        ivBack = rootView.findViewById(R.id.ivBack);
        tvTitle = rootView.findViewById(R.id.home_ab_title);
        ivFriend = rootView.findViewById(R.id.ivFriend);
        // Inside HomeActivity there is nothing to go back to, so the back arrow is hidden and the
        // title gets a left margin from v5_spacing_normal instead. Other hosts show the arrow and
        // give the title no left margin. The header's top margin is set to 0 in both cases.
        if (mParentActivity instanceof HomeActivity) {
            ivBack.setVisibility(View.GONE);
            Utilities.setMargins(tvTitle, Utilities.dpToPixel(R.dimen.v5_spacing_normal,
                    getResources()), 0, tvTitle.getRight(), tvTitle.getBottom());
            Utilities.setMargins(headerController, headerController.getLeft(), 0,
                    headerController.getRight(), headerController.getBottom());
        } else {
            ivBack.setVisibility(View.VISIBLE);
            Utilities.setMargins(tvTitle, 0, tvTitle.getTop(), tvTitle.getRight(), tvTitle.getBottom());
            Utilities.setMargins(headerController, headerController.getLeft(), 0,
                    headerController.getRight(), headerController.getBottom());
        }
        // Back simply delegates to the host activity's back handling.
        ivBack.setOnClickListener(v -> mParentActivity.onBackPressed());
    }

    /**
     * Relies on onAttach having already run, because mPref and mParentActivity are assigned there.
     * A null preference store would throw here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gaCategoryId = R.string.ga_category_onmedia;
        gaActionId = R.string.ga_onmedia_action_tab_hot;
        iconListener = this;
        eventOnMediaHelper = new EventOnMediaHelper(mParentActivity);
        // The flag is true when TimeHelper.checkTimeInDay rejects the last stored horoscope
        // timestamp. The default is 0L when nothing has been saved yet. loadDataFeed consumes the
        // flag once and stores the current time.
        isFirstShowHoroscopeOnDay = !TimeHelper.checkTimeInDay(
                mPref.getLong("PREF_ONMEDIA_LAST_TIME_SHOW_HOROSCOPE", 0L));
    }

    /**
     * Inflates only the outer layout and registers listeners, so the view comes up quickly. The
     * feed list itself is deferred to initViewStub. Start and end times are logged to measure that
     * cost.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        checkShowGuide = mPref.getLong("CLICK_TO_PASTE_LINK", -2);
        Log.i(TAG, "checkShowGuide: " + checkShowGuide);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_onmedia_hot, container, false);
        this.container = container;
        findComponent(inflater, container);

        // The listener registered here and with XMPPManager and PlayMusicController is removed
        // again in onDestroyView.
        listenerUtils = mApplication.getApplicationComponent().providerListenerUtils();
        listenerUtils.addListener(this);

        XMPPManager.addXMPPConnectivityChangeListener(this);
        InputMethodUtils.hideKeyboardWhenTouch(rootView, mParentActivity);
        // The feed-notify listener added here is removed in onStop, not onDestroyView.
        ListenerHelper.getInstance().addNotifyFeedOnMediaListener(this);
        PlayMusicController.addPlayMusicStateChange(this);
        // Only hosts flagged by onAttach or setUserVisibleHint build the list at creation; in
        // HomeActivity the list is otherwise built on first visibility.
        if (needLoadOnCreate) {
            Log.i(TAG, "load on create");
            initViewStub();
            onInitViewStubDone();
        }
        //update UI anonymous
        if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
            ivFriend.setVisibility(View.GONE);
        }
        long endTime = System.currentTimeMillis();
        Log.d(TAG, "[perform] onCreateView: " + (endTime - startTime));
        return rootView;
    }

    /**
     * Inflates the ViewStub and builds the feed list: the header with the avatar and post
     * shortcuts, a hidden horizontal list, the load-more footer, and the feed adapter wrapped in a
     * header/footer adapter. It must run before setViewListener or any loading method, since those
     * dereference the views created here.
     */
    @SuppressLint("InflateParams")
    private void initViewStub() {
        // Guard against a second call, for example from setUserVisibleHint after onCreateView has
        // already inflated the stub.
        if (initViewStubDone) return;
        Log.i(TAG, "initViewStub");
        View v = viewStub.inflate();
        mRecyclerView = v.findViewById(R.id.list_feed_onmedia);
        mSwipyRefreshLayout = v.findViewById(R.id.onmedia_swipy_layout);
        mLayoutProgress = v.findViewById(R.id.layout_progress_onmedia);
        layoutHasNewFeed = v.findViewById(R.id.layout_new_feed);
        initViewLogin(null, null, v);

        LayoutInflater inflaterHeaderFooter = LayoutInflater.from(mParentActivity);
        mFooterView = inflaterHeaderFooter.inflate(R.layout.item_onmedia_loading_footer, container, false);
        mLoadmoreFooterView = mFooterView.findViewById(R.id.layout_loadmore);
        mLoadmoreFooterView.setVisibility(View.GONE);

        // The header is inflated with no parent because the header/footer adapter attaches it
        // later; this is why InflateParams is suppressed.
        mHeader = LayoutInflater.from(mParentActivity).inflate(R.layout.header_hot_onmedia, null);
        viewAvatarHeader = mHeader.findViewById(R.id.layout_avatar_write_status);
        mTvwWriteStatus = mHeader.findViewById(R.id.tvw_write_status);
        mViewPostPhoto = mHeader.findViewById(R.id.llPostPicture);
        mViewPostLink = mHeader.findViewById(R.id.llEmotion);
        mImgAvatarHeader = mHeader.findViewById(R.id.img_onmedia_avatar_header);
        mTvwAvatarHeader = mHeader.findViewById(R.id.tvw_onmedia_avatar_header);
        mViewFakeMarginBottom = mHeader.findViewById(R.id.view_fake_margin_bottom);

        logoMoveAnimation = AnimationUtils.loadAnimation(mApplication, R.anim
                .appear_view);

        recyclerViewSieuHai = mHeader.findViewById(R.id.recyclerview_sieuhai);
        recyclerViewSieuHai.setLayoutManager(new LinearLayoutManager(mApplication, RecyclerView
                .HORIZONTAL, false));
        // The horizontal list and its bottom spacer start hidden with an empty SieuHaiAdapter.
        recyclerViewSieuHai.setVisibility(View.GONE);
        mViewFakeMarginBottom.setVisibility(View.GONE);
        sieuHaiAdapter = new SieuHaiAdapter(mParentActivity, new ArrayList<>());
        recyclerViewSieuHai.setAdapter(sieuHaiAdapter);

        // The fragment is passed twice as listener, so holder clicks and feed callbacks both land
        // on the methods below.
        feedAdapter = new OMFeedAdapter(mApplication, new ArrayList<>(), this, this);
        feedAdapter.setActivity(mParentActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));

        // A null item animator means the frequent notifyDataSetChanged rebinds in this class
        // redraw rows without change animations.
        mRecyclerView.setItemAnimator(null);
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(feedAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        // The footer holds the load-more spinner, which loadData and onLoadDataDone toggle. The
        // header becomes the first row above the feeds.
        mHeaderAndFooterRecyclerViewAdapter.addFooterView(mFooterView);
        mHeaderAndFooterRecyclerViewAdapter.addHeaderView(mHeader);

        setViewListener();
        initViewStubDone = true;
    }

    @Override
    protected String getSourceClassName() {
        return "OnMedia";
    }


    /**
     * Called when application data finishes loading, possibly off the UI thread, hence
     * runOnUiThread. It loads only while the tab is visible; otherwise onInitViewStubDone loads
     * once the tab is shown.
     */
    @Override
    public void onDataReady() {
        mParentActivity.runOnUiThread(() -> {
            Log.i(TAG, "load ondataready");
            if (isPagerVisible) {
                loadDataFeed();
                changeUnreadOnMediaBadge();
            }
        });
    }

    /**
     * Starts the first fetches once the list exists. Each call is posted 100 ms later on the
     * RecyclerView, so it runs after the current layout pass. If application data is not ready
     * yet, onDataReady loads the feed later.
     */
    private void onInitViewStubDone() {
        if (!initViewStubDone) return;
        mRecyclerView.postDelayed(() -> getNumberNotify(), 100);
        if (mApplication.isDataReady()) {
            Log.i(TAG, "load on create");
            mRecyclerView.postDelayed(() -> loadDataFeed(), 100);
            AvatarBusiness avatarBusiness = mApplication.getAvatarBusiness();
            // The header avatar is filled from the current account only when data is ready, since
            // the account comes from the application's business layer.
            avatarBusiness.setMyAvatar(mImgAvatarHeader, mTvwAvatarHeader, mTvwAvatarHeader,
                    mApplication.getReengAccountBusiness().getCurrentAccount(), null);
        }
        changeUnreadOnMediaBadge();
        checkPlayer();
    }

    private void checkAndShowAlertDiscover() {
        mViewNumberFriendRequest.setVisibility(View.GONE);
    }

    private void getListVideoSieuHai(final int page) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            return;
        }
        mApplication.getReengAccountBusiness().isVietnam();
    }

    /**
     * Wires the banner, pull-to-refresh, infinite scroll and header shortcuts. It must run after
     * initViewStub has created every view it touches.
     */
    private void setViewListener() {
        layoutHasNewFeed.setOnClickListener(view -> {
            mParentActivity.runOnUiThread(() -> {
                // Applying new feeds: FeedBusiness replaces its list with a de-duplicated one, the
                // adapter is rebound, and the pending presence list is cleared last so the merge
                // reads it before it is emptied.
                mFeedBusiness.setListFeed(mFeedBusiness.getListFeedAfterDeleteDuplicate());
                feedAdapter.setListFeed(mFeedBusiness.getListFeed());
                feedAdapter.notifyDataSetChanged();
                hideButtonNewStories(true);
                scrollSmothToTop();
                mFeedBusiness.clearListFeedPresence();
            });
        });

        // Pull-to-refresh is ignored while a request is in flight, and then only the footer
        // spinner is hidden. Otherwise it reloads the first page with loadLocal false, so there is
        // no cached fallback when offline.
        mSwipyRefreshLayout.setOnRefreshListener(direction -> {
            if (isLoading) {
                Log.i(TAG, "isloading....");
                mLoadmoreFooterView.setVisibility(View.GONE);
            } else {
                Log.i(TAG, "loaddata onRefresh");
                //get data homepage
                loadData("", 0, false);
            }
        });
        // Infinite scroll is checked only on downward scrolls (dy > 0). Example: 5 visible rows
        // starting at position 16 with 21 items in the adapter gives 5 + 16 >= 21, so onLoadMore
        // fires unless a load is running, the list is empty or noMoreFeed is set.
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount && !isLoading &&
                            !mFeedBusiness.getListFeed().isEmpty() && !noMoreFeed) {
                        Log.i(TAG, "needToLoad");
                        onLoadMore();
                    }
                }
            }
        };

        // The scroll listener is passed through the application's pause-on-scroll wrapper before
        // being attached to the list.
        mRecyclerView.addOnScrollListener(mApplication.getPauseOnScrollRecyclerViewListener(onScrollListener));

        // The header, the write-status text and the link shortcut all open OnMediaActivityNew with
        // type_fragment 10; only the photo shortcut adds action_type 1.
        mHeader.setOnClickListener(v -> {
            Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
            intent.putExtra("type_fragment", 10);
            mParentActivity.startActivity(intent);
        });
        mTvwWriteStatus.setOnClickListener(v -> {
            Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
            intent.putExtra("type_fragment", 10);
            mParentActivity.startActivity(intent);
        });
        mViewPostPhoto.setOnClickListener(v -> {
            Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
            intent.putExtra("type_fragment", 10);
            intent.putExtra("action_type", 1);
            mParentActivity.startActivity(intent);
        });
        mViewPostLink.setOnClickListener(v -> {
            Intent intent = new Intent(mApplication, OnMediaActivityNew.class);
            intent.putExtra("type_fragment", 10);
            mParentActivity.startActivity(intent);
        });

        viewAvatarHeader.setOnClickListener(v -> {
            NavigateActivityHelper.navigateToMyProfile(mParentActivity);
        });
        // Opening the discover screen hides the friend-request badge locally and asks the server
        // to reset the req_friend counter. The reset response is only logged.
        mViewAbSuggestFriend.setOnClickListener(v -> {
            mViewNumberFriendRequest.setVisibility(View.GONE);
            resetNotifySuggestFriend();
            NavigateActivityHelper.navigateToContactList(mParentActivity, 4);
        });
    }

    private void resetNotifySuggestFriend() {
        WSOnMedia rest = new WSOnMedia(mApplication);
        rest.resetNotify("", "req_friend", response -> {
            Log.i(TAG, "resetNotifySuggestFriend response: " + response);
        }, error -> {
            Log.i(TAG, "err: " + error.toString());
        });
    }

    /**
     * Requests suggested friends for the given page only when online and when isVietnam returns
     * true. A non-empty result is turned into a synthetic make_friend feed item.
     */
    private void getListSuggestFriend(int page) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) return;
        boolean isVietnam = mApplication.getReengAccountBusiness().isVietnam();
        if (isVietnam) {
            rest.getListSuggestFriend(new OnMediaInterfaceListener.GetListSuggestFriend() {
                @Override
                public void onError(int errorCode, String des) {
                    Log.e(TAG, "onError getListSuggestFriend: " + errorCode + " des: " + des);
                }

                @Override
                public void onGetListSuggestFriendDone(ArrayList<UserInfo> listUsers, String userStatus) {
                    // The synthetic item is inserted at index 1, right after the first feed. This
                    // method is only called from onLoadDataDone's non-empty first-page branch, so
                    // the list has at least one entry then.
                    if (!listUsers.isEmpty()) {
                        FeedModelOnMedia feed = new FeedModelOnMedia();
                        FeedContent content = new FeedContent();
                        content.setItemType("make_friend");
                        feed.setFeedContent(content);
                        feed.setListSuggestFriend(listUsers);
                        feed.setUserStatus(userStatus);
                        mFeedBusiness.getListFeed().add(1, feed);
                        feedAdapter.setListFeed(mFeedBusiness.getListFeed());
                        feedAdapter.notifyDataSetChanged();
                        scrollSmothToTop();
                    }
                    Log.i(TAG, "title: " + userStatus);
                }
            }, page);
        }
    }

    /**
     * Sends the report and treats only a JSON body whose code is 200 as success. A missing code,
     * another code or unparsable JSON throws into the catch, which shows the same generic error as
     * a network failure.
     */
    private void handleReport(FeedModelOnMedia feed) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        rest.reportViolation(feed, response -> {
            try {
                JSONObject reportObj = new JSONObject(response);
                if (reportObj.has("code")) {
                    int reportCode = JSONHelper.getInt(reportObj, "code",
                            0);
                    if (reportCode != 200) throw new Exception();
                    mParentActivity.showToast(R.string.onmedia_action_success);
                } else {
                    throw new Exception();
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                mParentActivity.showToast(R.string.e601_error_but_undefined);
            }
        }, error -> {
            mParentActivity.showToast(R.string.e601_error_but_undefined);
        });
    }

    /**
     * Shows a confirm dialog tagged with 208, the id onIconClickListener maps to handleReport, so
     * the report is only sent after the user confirms.
     */
    private void confirmReport(FeedModelOnMedia feed) {
        String strPositive = mRes.getString(R.string.ok);
        String strNegative = mRes.getString(R.string.cancel);
        String strTitle = mRes.getString(R.string.onmedia_setting_report);
        String strMsg = mRes.getString(R.string.onmedia_message_report);
        PopupHelper.getInstance().showDialogConfirm(mParentActivity, strTitle, strMsg, strPositive,
                strNegative, this, feed, 208);
    }

    /**
     * Unfollows the post's author by msisdn and deletes the row on the server. Only a response
     * code of 200 removes the feed from the shared list and refreshes the adapter.
     */
    private void handleUnfollow(FeedModelOnMedia feed) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        String number = "";
        number = feed.getUserInfo().getMsisdn();
        rest.unfollowOfficialAndDelete(number, feed.getBase64RowId(), response -> {
            try {
                JSONObject reportObj = new JSONObject(response);
                if (reportObj.has("code")) {
                    int code = JSONHelper.getInt(reportObj, "code", 0);
                    if (code != 200)
                        throw new Exception();
                    mParentActivity.showToast(R.string.onmedia_unfollow_success);
                    mFeedBusiness.getListFeed().remove(feed);
                    feedAdapter.setListFeed(mFeedBusiness.getListFeed());
                    feedAdapter.notifyDataSetChanged();
                } else {
                    throw new Exception();
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                mParentActivity.showToast(R.string.e601_error_but_undefined);
            }
        }, error -> {
            mParentActivity.showToast(R.string.e601_error_but_undefined);
        });
    }

    /**
     * The dialog id 207 routes confirmation back through onIconClickListener to handleUnfollow.
     */
    private void confirmUnfollow(FeedModelOnMedia feed) {
        String strPositive = mRes.getString(R.string.ok);
        String strNegative = mRes.getString(R.string.cancel);
        String strTitle = mRes.getString(R.string.onmedia_setting_unfollow_text1);
        String strMsg = mRes.getString(R.string.onmedia_message_unfollow);
        PopupHelper.getInstance().showDialogConfirm(mParentActivity, strTitle, strMsg, strPositive,
                strNegative, this, feed, 207);
    }

    /**
     * Builds a confirm dialog around the URL whose metadata failed to load. onResume shows it when
     * needShowDialog is set.
     */
    private void showConfirmRetryGetMetadata(String url) {
        new DialogConfirm(mParentActivity, true).setLabel(null).setMessage(mRes.getString(R.string
                .onmedia_get_metadata_fail)).
                setNegativeLabel(mRes.getString(R.string.cancel)).setPositiveLabel(mRes.getString
                        (R.string.ok)).setEntry(url).setPositiveListener(result -> {
        }).show();
    }

    /**
     * Deletes a post. Row ids that are empty, "[]" or "null" are rejected with a generic error
     * before any request is sent.
     */
    private void handleDeleteFeed(FeedModelOnMedia feed) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }

        Log.i(TAG, "rowID: " + feed.getBase64RowId());
        if (TextUtils.isEmpty(feed.getBase64RowId()) || "[]".equals(feed.getBase64RowId()) || "null".equals(feed.getBase64RowId())) {
            mParentActivity.showToast(R.string.e601_error_but_undefined);
            return;
        }
        // The server response is only logged and checked. The local removal below runs right after
        // the request is sent, without waiting for the response.
        rest.logAppV6(feed.getFeedContent().getUrl(), "", feed.getFeedContent(), FeedModelOnMedia.ActionLogApp.DELETE, "", feed.getBase64RowId(), "", null,
                response -> {
                    Log.i(TAG, "DeleteFeed: on response: " + response);
                    try {
                        JSONObject reportObj = new JSONObject(response);
                        if (reportObj.has("code")) {
                            int code = JSONHelper.getInt(reportObj,
                                    "code", 0);
                            if (code != 200) {
                                throw new Exception();
                            }
                        } else {
                            throw new Exception();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    }
                }, error -> {
                    mParentActivity.showToast(R.string.e601_error_but_undefined);
                });
        // Removes the feed from FeedBusiness's list and rebinds, so the row disappears
        // immediately.
        mParentActivity.runOnUiThread(() -> {
            mFeedBusiness.getListFeed().remove(feed);
            feedAdapter.setListFeed(mFeedBusiness.getListFeed());
            feedAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Editing needs a row id; with none, the user gets the generic error and no editor opens.
     */
    private void handleEditFeed(FeedModelOnMedia feed) {
        if (TextUtils.isEmpty(feed.getBase64RowId())) {
            mParentActivity.showToast(R.string.e601_error_but_undefined);
            return;
        }
        PopupHelper.getInstance().navigateToEditPostOnMedia(mParentActivity, feed);
    }

    /**
     * dialog confirm delete status
     */
    private void confirmDelete(FeedModelOnMedia feed) {
        String strPositive = mRes.getString(R.string.ok);
        String strNegative = mRes.getString(R.string.cancel);
        String strTitle = mRes.getString(R.string.delete);
        String strMsg = mRes.getString(R.string.onmedia_message_delete);
        PopupHelper.getInstance().showDialogConfirm(mParentActivity, strTitle, strMsg, strPositive,
                strNegative, this, feed, 209);
    }

    /**
     * Fetches notification counts. Only a code of 200 updates FeedBusiness's total and the
     * friend-request badge.
     */
    private void getNumberNotify() {
        rest.getNumberNotify(response -> {
            Log.i(TAG, "getNumberNotify: " + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getInt throws if "number" is missing, which lands in the catch.
                // "number_req_friend" uses optInt, so a missing key reads as 0 and hides the
                // badge.
                if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
                    int number = jsonObject.getInt("number");
                    mFeedBusiness.setTotalNotify(number);
                    int numFriend = jsonObject.optInt("number_req_friend");
                    if (numFriend == 0) {
                        mViewNumberFriendRequest.setVisibility(View.GONE);
                    } else {
                        mViewNumberFriendRequest.setVisibility(View.VISIBLE);
                        mTvwBadgerNumberFriendRequest.setText(TextHelper.getTextNumberNotify(numFriend));
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }, error -> Log.e(TAG, "error: " + error.toString()));
    }

    /**
     * Opens the post editor prefilled with this feed's content and row id, marked as coming from
     * onmedia.
     */
    private void handleWriteStatus(FeedModelOnMedia feed) {
        eventOnMediaHelper.navigateToPostOnMedia(mParentActivity, feed.getFeedContent(), "", feed.getBase64RowId(), false, FeedModelOnMedia.ActionFrom.onmedia);
    }

    /**
     * Shares a post to the user's own feed. A feed already flagged isShare == 1 is refused
     * locally, and offline attempts stop with a toast before any request.
     */
    private void handleShareNow(FeedModelOnMedia feed) {
        if (feed.getIsShare() == 1) {
            mParentActivity.showToast(R.string.onmedia_already_shared);
            return;
        }
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        final String url = feed.getFeedContent().getUrl();
        rest.logAppV6(url, "", feed.getFeedContent(), FeedModelOnMedia.ActionLogApp.SHARE, "", feed.getBase64RowId
                (), "", null, response -> {
            Log.i(TAG, "handleShareNow: onresponse: " + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("code")) {
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        mParentActivity.showToast(R.string.onmedia_share_success);
                        FeedModelOnMedia feedModel = new FeedModelOnMedia();
                        // If a feed with the same URL is already in the list, it is pulled out and
                        // reused, so the shared copy moves to the top instead of appearing twice.
                        FeedModelOnMedia feedTemp = mFeedBusiness.getFeedModelFromUrl(url);
                        if (feedTemp != null) {
                            mFeedBusiness.getListFeed().remove(feedTemp);
                            feedModel = feedTemp;
                        } else {
                            feedModel.setFeedContent(mFeedPost);
                            feedModel.setIsLike(0);
                        }
                        feedModel.setIsShare(1);

                        // The share count is bumped locally. For example, 4 becomes 5 so the row
                        // reflects the share without refetching.
                        long count = feedModel.getFeedContent().getCountShare();
                        feedModel.getFeedContent().setCountShare(count + 1);

                        // The entry is rewritten as the current user's share: no status, the
                        // account's number and name, the current time as both local and server
                        // time, and an empty row id.
                        feedModel.setUserStatus("");
                        UserInfo userInfo = new UserInfo(mAccount.getJidNumber(), mAccount
                                .getName());
                        feedModel.setUserInfo(userInfo);
                        feedModel.setTimeStamp(System.currentTimeMillis());
                        feedModel.setTimeServer(System.currentTimeMillis());
                        feedModel.setActionType(FeedModelOnMedia.ActionLogApp.SHARE);
                        feedModel.setBase64RowId("");
                        // The new entry goes to the top of the feed and is also kept in
                        // FeedBusiness's post list.
                        mFeedBusiness.getListFeed().add(0, feedModel);
                        feedAdapter.setListFeed(mFeedBusiness.getListFeed());
                        feedAdapter.notifyDataSetChanged();
                        mFeedBusiness.getListPost().add(feedModel);
                    } else {
                        mParentActivity.showToast(R.string.e601_error_but_undefined);
                    }
                } else {
                    mParentActivity.showToast(R.string.e601_error_but_undefined);
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                mParentActivity.showToast(R.string.e601_error_but_undefined);
            }
        }, error -> {
            mParentActivity.showToast(R.string.e601_error_but_undefined);
        });
    }

    /**
     * Called by ListenerHelper when feeds change. With isUpdate false, new presence feeds are
     * waiting: they are merged now when isOnTopList is set, otherwise the banner is shown. With
     * isUpdate true, the adapter is just rebound, and scrolls to the top if isAdd.
     */
    @Override
    public void notifyFeedOnMedia(boolean isUpdate, boolean isAdd) {
        // Nothing to refresh before the stub and adapter exist.
        if (!initViewStubDone) return;
        if (!isUpdate) {
            if (isOnTopList) {
                Log.i(TAG, "ontoplist, update now");
                updateFeedFromPresence(false);
            } else {
                Log.i(TAG, "show button update");
                mParentActivity.runOnUiThread(() -> showButtonNewStories());
            }
        } else {
            mParentActivity.runOnUiThread(() -> {
                Log.i(TAG, "notify nowwwwwwwwwwwwww");
                feedAdapter.setListFeed(mFeedBusiness.getListFeed());
                feedAdapter.notifyDataSetChanged();
                if (isAdd) {
                    scrollSmothToTop();
                }
            });
        }
    }

    /**
     * Same merge as the banner click, minus the scroll. It runs on the UI thread because
     * notifications can arrive from other threads.
     */
    private void updateFeedFromPresence(boolean isOntop) {
        mParentActivity.runOnUiThread(() -> {
            mFeedBusiness.setListFeed(mFeedBusiness.getListFeedAfterDeleteDuplicate());
            feedAdapter.setListFeed(mFeedBusiness.getListFeed());
            feedAdapter.notifyDataSetChanged();
            hideButtonNewStories(isOntop);
            mFeedBusiness.clearListFeedPresence();
        });
    }

    /**
     * action like feed onmedia
     */
    private void setLikeFeed(FeedModelOnMedia feed, boolean isLike) {
        // Applies a like or unlike locally. Liking a post with 10 likes shows 11; unliking it
        // shows 9.
        int like = 0;
        if (isLike) {
            like = 1;
            feed.setIsLike(1);
        } else {
            feed.setIsLike(0);
            like = -1;
        }
        long count = feed.getFeedContent().getCountLike();
        feed.getFeedContent().setCountLike(count + like);
        feedAdapter.setListFeed(mFeedBusiness.getListFeed());
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Adds increase to the share count. Only an increase of exactly 1 marks the feed as shared;
     * any other value clears the flag.
     */
    private void setShareFeed(FeedModelOnMedia feed, int increase) {
        long count = feed.getFeedContent().getCountShare();
        feed.getFeedContent().setCountShare(count + increase);
        if (increase == 1) {
            feed.setIsShare(1);
        } else {
            feed.setIsShare(0);
        }
        feedAdapter.setListFeed(mFeedBusiness.getListFeed());
        feedAdapter.notifyDataSetChanged();
    }

    private void scrollSmothToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Hides the new-feed banner if it is showing.
     */
    private void hideButtonNewStories(boolean smothToTop) {
        if (layoutHasNewFeed.getVisibility() == View.VISIBLE) {
            layoutHasNewFeed.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the banner only when it is currently GONE, so an INVISIBLE banner is left as is.
     */
    private void showButtonNewStories() {
        if (layoutHasNewFeed.getVisibility() == View.GONE) {
            layoutHasNewFeed.setVisibility(View.VISIBLE);
        }
    }

    @TargetApi(11)
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Captures the host and the shared services before onCreate and onCreateView use them. The
     * host must be a BaseSlidingFragmentActivity and must implement OnMediaInterfaceListener,
     * otherwise a ClassCastException is thrown.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mParentActivity = (BaseSlidingFragmentActivity) getActivity();
        // With no activity, every field below stays null and the later lifecycle methods will fail
        // on them.
        if (mParentActivity == null) {
            return;
        }
        // ModuleActivity hosts get no visibility callback to trigger loading, so the list is built
        // in onCreateView instead.
        if (mParentActivity instanceof ModuleActivity) {
            needLoadOnCreate = true;
        }
        mRes = mParentActivity.getResources();
        mApplication = (ApplicationController) mParentActivity.getApplication();
        rest = new WSOnMedia(mApplication);
        mFeedBusiness = mApplication.getFeedBusiness();
        mAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        mPref = mParentActivity.getSharedPreferences("com.viettel.reeng.app", Context
                .MODE_PRIVATE);
        // Created on the thread running onAttach, which is the main thread, so delayed cache loads
        // post back to it. onDetach sets it to null.
        mHandler = new Handler();

        // The cast result is passed on to media-item clicks and the listen-together exit popup.
        try {
            connectionFeedInterface = (OnMediaInterfaceListener) context;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString() + " must implement " +
                    "ConnectionFeedInterface");
        }
    }

    /**
     * Re-enables tag clicks and rejoins init-data notifications, which onPause left.
     */
    @Override
    public void onResume() {
        enableClickTag = true;
        ListenerHelper.getInstance().addInitDataListener(this);
        isSaveInstanceState = false;
        // Shows the pending metadata retry dialog once, then clears the flag so it does not
        // reappear.
        if (needShowDialog && !TextUtils.isEmpty(urlGetData)) {
            showConfirmRetryGetMetadata(urlGetData);
            needShowDialog = false;
        }
        mParentActivity.runOnUiThread(() -> {
            // Rebinding to FeedBusiness's list on resume picks up changes made on other screens
            // while this one was paused. It is skipped when the adapter is absent or either list
            // is empty.
            if (feedAdapter != null && feedAdapter.getItemCount() != 0
                    && !mFeedBusiness.getListFeed().isEmpty()) {
                feedAdapter.setListFeed(mFeedBusiness.getListFeed());
                feedAdapter.notifyDataSetChanged();
                Log.i(TAG, "notify when resume");
            }
        });
        super.onResume();
    }

    /**
     * Records that the state has been saved; onResume clears the flag again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isSaveInstanceState = true;
    }

    /**
     * Unregisters from EventBus, which onStart registered, and stops receiving feed notifications.
     */
    @Override
    public void onStop() {
        isPagerVisible = false;
        ListenerHelper.getInstance().removeNotifyFeedOnMediaListener(this);
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Registers only when not already registered, since EventBus rejects a duplicate registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread. A reselect event scrolls the feed back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnMediaTabHotEvent event) {
        if (event.reSelected) {
            onTabReselected();
        }
    }

    /**
     * Safe before the stub is inflated, because mRecyclerView is null until then.
     */
    public void onTabReselected() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Leaves init-data notifications, hides the keyboard, and starts the countdown that
     * unsubscribes connection feeds while the tab is not shown.
     */
    @Override
    public void onPause() {
        ListenerHelper.getInstance().removeInitDataListener(this);
        InputMethodUtils.hideSoftKeyboard(mParentActivity);
        PubSubManager.getInstance(mApplication).startCountDownUnSubConnectionFeeds();
        isPagerVisible = false;
        super.onPause();
    }

    /**
     * Loads the first page with local cache fallback. On the first load after the stored horoscope
     * time is rejected, the type argument is 1 and the current time is saved, so later loads pass
     * 0.
     */
    private void loadDataFeed() {
        if (isFirstShowHoroscopeOnDay) {
            isFirstShowHoroscopeOnDay = false;
            mPref.edit().putLong("PREF_ONMEDIA_LAST_TIME_SHOW_HOROSCOPE",
                    System.currentTimeMillis()).apply();
            Log.i(TAG, "---------------loadDataFeed: isFirstShowHoroscopeOnDay " +
                    isFirstShowHoroscopeOnDay);
            loadData("", 1, true);
        } else {
            loadData("", 0, true);
        }
    }

    /**
     * Both orientations just force the wrapper adapter to rebind, and only if it already holds
     * rows.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged ");
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                if (mHeaderAndFooterRecyclerViewAdapter != null && mHeaderAndFooterRecyclerViewAdapter.getItemCount() > 0) {
                    mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                }
                break;

            case Configuration.ORIENTATION_LANDSCAPE:
                if (mHeaderAndFooterRecyclerViewAdapter != null && mHeaderAndFooterRecyclerViewAdapter.getItemCount() > 0) {
                    mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Fetches one page. An empty rowid means the first page; otherwise rowid is the last loaded
     * row and the page is appended. loadLocal controls whether the cached list is shown on offline
     * or error, and keeps the footer spinner hidden for those loads.
     */
    private void loadData(String rowid, int type, boolean loadLocal) {
        if (mParentActivity == null) return;
        // Offline: stop every spinner and optionally fall back to the cached list; isLoading is
        // never set.
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mSwipyRefreshLayout.setRefreshing(false);
            mLayoutProgress.setVisibility(View.GONE);
            if (loadLocal) {
                loadDataFromPref();
            }
            return;
        }

        this.isLoading = true;
        if (!loadLocal) {
            mHandler.post(() -> mLoadmoreFooterView.setVisibility(View.VISIBLE));
        }
        long start = System.currentTimeMillis();
        rest.getFeedOnMedia(rowid, type, response -> {
                    // This local is computed but not used.
                    boolean isOnCreate = TextUtils.isEmpty(rowid);
                    Log.i(TAG, "onResponse: getFeedOnMedia code: " + response.getCode());
                    isLoading = false;
                    mLayoutProgress.setVisibility(View.GONE);
                    mSwipyRefreshLayout.setRefreshing(false);
                    // Only code 200 counts as data.
                    if (response.getCode() == 200) {
                        // Stores the clock offset between device and server. For example, a device
                        // time of 1,000,500 ms against a server time of 1,000,000 ms gives 500.
                        mFeedBusiness.setDeltaTimeServer(System.currentTimeMillis() - response
                                .getCurrentTimeServer());
                        onLoadDataDone(response.getData(), response.getListQuickNews(), rowid);
                    } else {
                        // Any non-200 code falls back to the cache, even when loadLocal is false.
                        loadDataFromPref();
                    }
                },
                error -> {
                    isLoading = false;
                    mLayoutProgress.setVisibility(View.GONE);
                    mLoadmoreFooterView.setVisibility(View.GONE);
                    mSwipyRefreshLayout.setRefreshing(false);
                    if (loadLocal) {
                        loadDataFromPref();
                    }
                    Log.e(TAG, "error: " + error.toString());
                });
    }

    /**
     * After 300 ms, the adapter shows the list cached by setListFeedToPref, but only if it is
     * non-empty. FeedBusiness's own list is left unchanged.
     */
    private void loadDataFromPref() {
        if (mHandler == null) {
            return;
        }
        mHandler.postDelayed(() -> {
            ArrayList<FeedModelOnMedia> listFeedFromPref = mFeedBusiness.getListFeedFromPref();
            if (listFeedFromPref != null && !listFeedFromPref.isEmpty()) {
                Log.i(TAG, "loadDataFeed from PREF");
                mLayoutProgress.setVisibility(View.GONE);
                feedAdapter.setListFeed(listFeedFromPref);
                feedAdapter.notifyDataSetChanged();
            }
        }, 300);
    }

    /**
     * Merges a fetched page. A non-empty page clears noMoreFeed. The first page replaces
     * FeedBusiness's list, re-inserts locally posted feeds, caches the list and requests friend
     * suggestions. Later pages are appended.
     */
    private void onLoadDataDone(ArrayList<FeedModelOnMedia> listFeed, ArrayList<QuickNewsOnMedia> listQuickNews,
                                String rowid) {
        mLoadmoreFooterView.setVisibility(View.GONE);
        // Tags are preprocessed by FeedBusiness before the feeds reach the list.
        if (listFeed != null && !listFeed.isEmpty()) {
            noMoreFeed = false;
            ArrayList<FeedModelOnMedia> listProcessed = mFeedBusiness.preProcessListFeedModelListTag(listFeed);
            if (TextUtils.isEmpty(rowid)) {
                // first page replaces the whole list and is cached
                mFeedBusiness.clearListFeedPresence();
                mFeedBusiness.setListFeed(listProcessed);
                mFeedBusiness.insertListPostToListFeed();
                feedAdapter.setListFeed(mFeedBusiness.getListFeed());
                feedAdapter.notifyDataSetChanged();
                mFeedBusiness.setListFeedToPref();
                getListSuggestFriend(1);
            } else {
                mFeedBusiness.getListFeed().addAll(listProcessed);
                feedAdapter.setListFeed(mFeedBusiness.getListFeed());
                feedAdapter.notifyDataSetChanged();
            }
            Log.i(TAG, "onLoadDataDone: lastRowId: " + rowid);
            Log.i(TAG, "load data done: " + mFeedBusiness.getListFeed().size());
        } else {
            Log.i(TAG, "nomore feed");
            noMoreFeed = true;
            if (TextUtils.isEmpty(rowid)) {
                mFeedBusiness.setListFeed(new ArrayList<>());
                feedAdapter.setListFeed(new ArrayList<>());
                feedAdapter.notifyDataSetChanged();
                mFeedBusiness.setListFeedToPref();
            }
        }
    }

    /**
     * The cursor for the next page is the row id of the last feed. An empty or null list yields
     * "", which loadData treats as the first page.
     */
    private String getLastRowId() {
        String rowId = "";
        if (mFeedBusiness.getListFeed() != null && !mFeedBusiness.getListFeed().isEmpty()) {
            rowId = mFeedBusiness.getListFeed().get(mFeedBusiness.getListFeed().size() -
                    1).getBase64RowId();
        }
        return rowId;
    }

    /**
     * Loads the page after the current last row, unless a request is running or the server already
     * returned an empty page.
     */
    private void onLoadMore() {
        if (isLoading) {
            Log.i(TAG, "loaddata onLoadMore isLoading");
        } else if (!noMoreFeed) {
            String rowid = getLastRowId();
            Log.i(TAG, "loaddata onLoadMore " + rowid);
            loadData(rowid, 0, false);
        } else {
            Log.i(TAG, "loaddata onLoadMore nomorefeed");
        }
    }

    /**
     * Tag clicks alternate through enableClickTag: the first click opens the user and clears the
     * flag, and the next call only sets it again. onResume also resets the flag after returning
     * from the opened screen.
     */
    @Override
    public void OnClickUser(String number, String name) {
        if (enableClickTag) {
            enableClickTag = false;
            Log.i(TAG, "msisdn: " + number);
            UserInfo target = new UserInfo();
            target.setMsisdn(number);
            target.setName(name);
            target.setUser_type(0);
            target.setStateLordeNix(1);
            eventOnMediaHelper.processUserClick(target);
        } else enableClickTag = true;
    }

    /**
     * Undoes the listener registrations made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        XMPPManager.removeXMPPConnectivityChangeListener(this);
        PlayMusicController.removePlayMusicStateChange(this);
        if (listenerUtils != null)
            listenerUtils.removerListener(this);
        super.onDestroyView();
    }

    /**
     * Setting mHandler to null makes any later loadDataFromPref call return without posting.
     */
    @Override
    public void onDetach() {
        mHandler = null;
        super.onDetach();

    }

    /**
     * Single entry point for menu and dialog ids. Some ids only ask for confirmation: 100 leads to
     * 209 (delete), 205 leads to 207 (unfollow), 206 leads to 208 (report). The confirming dialog
     * then calls back here with the second id, and that case performs the action.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            case 100:
                confirmDelete((FeedModelOnMedia) entry);
                break;
            case 101:
                handleEditFeed((FeedModelOnMedia) entry);
                break;
            case 102:
                FeedModelOnMedia feed = (FeedModelOnMedia) entry;
                // Copies the feed's link, not its text; case 226 copies the text.
                TextHelper.copyToClipboard(mParentActivity, feed.getFeedContent().getLink());
                mParentActivity.showToast(R.string.copy_to_clipboard);
                break;
            case 205:
                confirmUnfollow((FeedModelOnMedia) entry);
                break;
            case 206:
                confirmReport((FeedModelOnMedia) entry);
                break;
            case 207:
                handleUnfollow((FeedModelOnMedia) entry);
                break;
            case 208:
                handleReport((FeedModelOnMedia) entry);
                break;
            case 209:
                handleDeleteFeed((FeedModelOnMedia) entry);
                break;
            case 193:
                handleWriteStatus((FeedModelOnMedia) entry);
                break;
            case 192:
                handleShareNow((FeedModelOnMedia) entry);
                break;
            case 153:
                OnMediaHelper.shareFacebookOnMedia((FeedModelOnMedia) entry, mParentActivity);
                break;
            // These share ids check the entry's type before casting; the other cases cast
            // directly.
            case 635:
                if (entry instanceof FeedModelOnMedia) {
                    ShareUtils.shareWithIntent(mParentActivity, (FeedModelOnMedia) entry);
                }
                break;
            case 644:
                if (entry instanceof FeedModelOnMedia) {
                    ShareUtils.sendToFriend(mParentActivity, (FeedModelOnMedia) entry);
                }
                break;
            case 135:
                FeedModelOnMedia liveFeed = (FeedModelOnMedia) entry;
                eventOnMediaHelper.handleClickPopupExitListenTogether(liveFeed, connectionFeedInterface);
                break;
            // Marks the feed as FeedBusiness's play list before opening its detail screen in mode
            // 8.
            case 214:
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                mFeedBusiness.setFeedPlayList(feedModel);
                NavigateActivityHelper.navigateToOnMediaDetail(mParentActivity, feedModel.getFeedContent().getUrl(), 8, -1, false);
                break;
            case 215:
                FeedModelOnMedia feed_ = (FeedModelOnMedia) entry;
                if (!TextUtils.isEmpty(feed_.getFeedContent().getUrl())) {
                    NavigateActivityHelper.navigateToOnMediaLikeOrShare(mParentActivity, feed_.getFeedContent().getUrl(), false);
                }
                break;
            case 226:
                FeedModelOnMedia feedMode = (FeedModelOnMedia) entry;
                // Social items copy their own status and tag list. Other items copy the user's
                // status and the feed's tag list, both through FeedBusiness.getTextTagCopy.
                String textCopy = "";
                if ("social".equals(feedMode.getFeedContent().getItemType())) {
                    textCopy = FeedBusiness.getTextTagCopy(feedMode.getFeedContent().getContentStatus(),
                            feedMode.getFeedContent().getContentListTag());
                } else {
                    textCopy = FeedBusiness.getTextTagCopy(feedMode.getUserStatus(),
                            feedMode.getListTag());
                }
                TextHelper.copyToClipboard(mParentActivity, textCopy);
                mParentActivity.showToast(R.string.copy_to_clipboard);
                break;
            default:
                break;
        }
    }

    /**
     * For a suggestion already marked as a friend, this opens a stranger chat thread. Otherwise it
     * sends a friend request, whose result is only logged.
     */
    @Override
    public void onClickSuggestFriend(UserInfo userInfo) {
        if (userInfo.isAddFriend()) {
            ThreadMessage threadMessage = mApplication.getStrangerBusiness()
                    .createLordeNixStrangerAndThread(userInfo.getMsisdn(), userInfo.getName(), userInfo.getAvatar(),
                            "mocha_stranger", true);
            NavigateActivityHelper.navigateToChatDetail(mParentActivity, threadMessage);
        } else {
            ContactRequestHelper.getInstance(mApplication).requestSocialFriend(userInfo.getMsisdn(),
                    userInfo.getName(), 0, 0,
                    null, new ContactRequestHelper.onFollowResponse() {
                        @Override
                        public void onError(int errorCode) {
                            Log.e(TAG, "add friend error: " + errorCode);
                        }

                        @Override
                        public void onResponse(int status, String rowId) {
                            Log.i(TAG, "add friend status: " + status + " rowId: " + rowId);
                        }
                    });
        }
    }

    /**
     * Badge refresh is marshalled to the UI thread, since feed notifications can arrive on other
     * threads.
     */
    @Override
    public void onUpdateNotifyFeed(int total) {
        Log.i(TAG, "total: " + total);
        mParentActivity.runOnUiThread(() -> changeUnreadOnMediaBadge());
    }

    @Override
    public void onCallLoadDataFail(String message) {
    }

    @Override
    public void onXMPPConnecting() {

    }

    /**
     * Connection feeds are subscribed only while the tab is visible.
     */
    @Override
    public void onXMPPConnected() {
        if (isPagerVisible) {
            PubSubManager.getInstance(mApplication).processSubscribeConnectionFeeds();
        }
    }

    /**
     * Unsubscribes only if a subscription is active.
     */
    @Override
    public void onXMPPDisconnected() {
        if (PubSubManager.getInstance(mApplication).isSubscribeConnectionFeeds()) {
            PubSubManager.getInstance(mApplication).unSubscribeConnectionFeeds();
        }
    }

    /**
     * Closing music and starting playback both re-run checkPlayer to update the play-list state.
     */
    @Override
    public void onCloseMusic() {
        Log.i(TAG, "onCloseMusic");
        checkPlayer();
    }

    @Override
    public void onChangeStateNone() {
    }

    @Override
    public void onChangeStatePreparing(MediaModel song) {
    }

    @Override
    public void onChangeStateGetData() {

    }

    @Override
    public void onChangeStatePlaying(MediaModel song) {
        Log.i(TAG, "onChangeStatePlaying");
        checkPlayer();
    }

    @Override
    public void onUpdateSeekBarBuffering(int percentage) {

    }

    @Override
    public void onUpdateSeekBarProgress(int currentProgress, int totalProgress) {

    }

    @Override
    public void onChangeStateInfo(int mediaSource) {

    }

    @Override
    public void onActionFromUser(MediaModel song) {
    }

    @Override
    public void onUpdateData(MediaModel song) {
    }

    @Override
    public void onChangeStateRepeat(int mediaSource) {
    }

    private void changeStatePlayList(boolean isShow) {
    }

    private void changeUnreadOnMediaBadge() {
    }

    /**
     * Passes true only when a controller exists, is playing, and the playback was started from a
     * feed.
     */
    private void checkPlayer() {
        if (mApplication.getPlayMusicController() != null &&
                mApplication.getPlayMusicController().isPlaying() && mApplication
                .getPlayMusicController().isPlayFromFeed()) {
            changeStatePlayList(true);
        } else {
            changeStatePlayList(false);
        }
    }

    /**
     * Drives lazy loading from pager visibility. Before the view exists, it flags needLoadOnCreate
     * for HomeActivity or when there is no host yet. Afterwards, HomeActivity inflates the stub
     * now, and loading starts through onInitViewStubDone.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser);
        isPagerVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (getView() == null) {
                if (mParentActivity == null || mParentActivity instanceof HomeActivity) {
                    needLoadOnCreate = true;
                }
            } else {
                if (mParentActivity == null) return;
                if (mParentActivity instanceof HomeActivity) {
                    initViewStub();
                }
                // For hosts other than HomeActivity the stub was built in onCreateView, or not at
                // all, in which case this returns early.
                onInitViewStubDone();
            }
        }
    }


    @Override
    public void onClickImageItem(FeedModelOnMedia feedModel, int pos) {
        eventOnMediaHelper.handleClickImage(feedModel, pos, 0);
    }

    @Override
    public void onClickButtonTotal(View view, FeedModelOnMedia feedModel) {
        eventOnMediaHelper.handleShareTotal(view, feedModel, gaCategoryId, gaActionId);
    }

    @Override
    public void onClickMediaItem(FeedModelOnMedia feedModel) {
        eventOnMediaHelper.handleClickMediaItem(feedModel, gaCategoryId, gaActionId, connectionFeedInterface, iconListener);
    }

    /**
     * Opens the detail screen in mode 9. FeedBusiness decides whether that screen offers a copy
     * menu.
     */
    public void displayCommentStatusFragment(FeedModelOnMedia feedModel) {
        boolean isCopy = mFeedBusiness.checkFeedToShowMenuCopy(feedModel);
        NavigateActivityHelper.navigateToOnMediaDetail(mParentActivity, feedModel
                .getFeedContent().getUrl(), 9, 0, isCopy);
    }


    @Override
    public void onClickCommentFeed(FeedModelOnMedia feedModelOnMedia) {
        displayCommentStatusFragment(feedModelOnMedia);
    }

    /**
     * Likes are applied optimistically. The UI flips at once, and FeedBusiness records the URL
     * with the opposite of the current state (UNLIKE for a liked feed, LIKE otherwise) for sending
     * to the server.
     */
    @Override
    public void onClickLikeFeed(FeedModelOnMedia feedModelOnMedia) {
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            mParentActivity.showToast(R.string.no_connectivity_check_again);
            return;
        }
        boolean isLike = feedModelOnMedia.getIsLike() == 1;
        FeedModelOnMedia.ActionLogApp type = isLike ? FeedModelOnMedia.ActionLogApp.UNLIKE
                : FeedModelOnMedia.ActionLogApp.LIKE;
        setLikeFeed(feedModelOnMedia, !isLike);
        mFeedBusiness.addUrlActionLike(feedModelOnMedia.getFeedContent().getUrl
                (), feedModelOnMedia.getBase64RowId(), type, feedModelOnMedia.getFeedContent
                ());
    }

    @Override
    public void onLongClickStatus(FeedModelOnMedia feedModel) {
        if (feedModel != null) {
            showPopupContextMenuLongClick(feedModel);
        }
    }

    /**
     * The long-press menu has one entry, copy text, tagged 226 so the choice returns to
     * onIconClickListener.
     */
    private void showPopupContextMenuLongClick(FeedModelOnMedia feedObjectIsReporting) {
        ArrayList<ItemContextMenu> listData = new ArrayList<>();

        ItemContextMenu menu = new ItemContextMenu(mRes.getString(R.string.onmedia_copy_text),
                -1, feedObjectIsReporting, 226);
        listData.add(menu);

        if (!listData.isEmpty()) {
            PopupHelper.getInstance().showContextMenu(mParentActivity, null, listData, this);
        }
    }

    @Override
    public void onClickShareFeed(FeedModelOnMedia feedModelOnMedia) {
        eventOnMediaHelper.showPopupContextMenuShare(feedModelOnMedia, this);
    }

    @Override
    public void onClickMoreOption(FeedModelOnMedia feedModelOnMedia) {
        eventOnMediaHelper.handleClickMoreOption(feedModelOnMedia, this);
    }

    @Override
    public void onClickUser(UserInfo userInfo) {
        if (userInfo != null)
            eventOnMediaHelper.processUserClick(userInfo);
    }

    /**
     * Adds a newly posted feed to the top of the feed, the post list and the profile list. The
     * contains check prevents a second insert when the same post is reported again.
     */
    @Override
    public void onPostFeed(FeedModelOnMedia feedModel) {
        if (mFeedBusiness == null || feedAdapter == null) return;
        if (!mFeedBusiness.getListFeed().contains(feedModel)) {
            Log.i(TAG, "onpostfeed");
            mFeedBusiness.getListFeed().add(0, feedModel);
            mFeedBusiness.getListPost().add(feedModel);
            mFeedBusiness.getListFeedProfile().add(0, feedModel);
            feedAdapter.setListFeed(mFeedBusiness.getListFeed());
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openPlayStore(FeedModelOnMedia feed, String packageName) {
        NavigateActivityHelper.navigateToPlayStore(mParentActivity, packageName);
    }

    @Override
    public void onDeepLinkClick(FeedModelOnMedia feedModelOnMedia, String link) {
        Log.i(TAG, "onDeepLinkClick: " + link);
        eventOnMediaHelper.handleDeeplink(feedModelOnMedia, link);
    }

    @Override
    public void onChannelUpdate(Channel channel) {
    }

    /**
     * Copies follow state and follower count onto every adapter item whose channel id matches. It
     * walks every position and rebinds once, and only if something changed.
     */
    @Override
    public void onChannelSubscribeChanged(Channel channel) {
        if (channel == null || feedAdapter == null) {
            return;
        }
        int itemCount = feedAdapter.getItemCount();
        boolean update = false;
        for (int i = 0; i < itemCount; i++) {
            if (feedAdapter.getItem(i) instanceof FeedModelOnMedia) {
                FeedContent feedContent = ((FeedModelOnMedia) feedAdapter.getItem(i)).getFeedContent();
                if (feedContent != null && feedContent.getChannel() != null
                        && !TextUtils.isEmpty(feedContent.getChannel().getId())
                        && feedContent.getChannel().getId().equals(channel.getId())) {
                    feedContent.getChannel().setFollow(channel.isFollow());
                    feedContent.getChannel().setNumFollow(channel.getNumFollow());
                    update = true;
                }
            }
        }
        if (update) {
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChannelCreate(Channel channel) {
    }

    /**
     * Converts the feed's channel to the video-tab model. A failed conversion returns null and
     * nothing opens.
     */
    @Override
    public void openChannelInfo(FeedModelOnMedia feedModel) {

        Channel channel = Channel.convertFromChannelOnMedia(feedModel.getFeedContent().getChannel());
        if (channel == null) {
            return;
        }
        mApplication.getApplicationComponent().providesUtils().openChannelInfo(mParentActivity,
                channel);
    }

    /**
     * Broadcasts the channel change to listeners first, so open lists update, then calls the API
     * to subscribe or unsubscribe according to channel.isFollow().
     */
    @Override
    public void onSubscribeChannel(FeedModelOnMedia feedModel, Channel channel) {
        if (channel != null) {
            ApplicationController.self().getListenerUtils()
                    .notifyChannelSubscriptionsData(channel);
            ApplicationController.self().getApplicationComponent()
                    .providerChannelApi()
                    .callApiSubOrUnsubChannel(channel.getId(), channel.isFollow());
        }
    }

    /**
     * EventBus message for this tab. Setting reSelected asks the fragment to scroll its feed to
     * the top.
     */
    public static class OnMediaTabHotEvent {
        boolean reSelected;

        public OnMediaTabHotEvent(boolean reSelected) {
            this.reSelected = reSelected;
        }
    }
}
