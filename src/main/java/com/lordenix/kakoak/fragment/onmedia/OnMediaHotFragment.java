/*
 * Shows a feed of posts that is loaded page by page from a server, with a header for writing a
 * post, a hidden row for suggestions and a top bar with a friend-request badge. requestFeeds sends
 * the request through restApi. The response or error handler clears the loading state, and
 * handleFeedsLoaded either replaces or extends the feed list held by feedManager. After each
 * change to that shared list, the list is pushed into feedAdapter, which HeaderFooterAdapter
 * wraps. The list views come from a ViewStub that initFeedList inflates only once, so any step
 * that uses feedRecycler or feedAdapter first waits for viewStubInflated. Choices made in menus
 * and confirm dialogs come back to onIconClickListener as numeric ids.
 */
package com.lordenix.kakoak.fragment.onmedia;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.kakoak.api.ConfigManager;
import com.lordenix.kakoak.api.DiscoveryManager;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.activity.OnMediaActivityNew;
import com.lordenix.kakoak.adapter.onmedia.FeedAdapter;
import com.lordenix.kakoak.adapter.onmedia.SuggestionAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.business.ActivityCallbackRegistry;
import com.lordenix.kakoak.callback.ActivityStateListener;
import com.lordenix.kakoak.callback.AppManager;
import com.lordenix.kakoak.callback.ChannelEventListener;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.callback.ConnectionFeedInterface;
import com.lordenix.kakoak.callback.FeedActionListener;
import com.lordenix.kakoak.common.media.ItemActionHelper;
import com.lordenix.kakoak.common.media.music.MusicManager;
import com.lordenix.kakoak.database.model.MediaModel;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.ThreadMessage;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.model.onmedia.QuickNewsOnMedia;
import com.lordenix.kakoak.database.model.onmedia.RestAllFeedsModel;
import com.lordenix.kakoak.database.model.onmedia.TagLordeNix;
import com.lordenix.kakoak.fragment.BaseLoginAnonymousFragment;
import com.lordenix.kakoak.helper.AlbumNavigator;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.FeedUtils;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.ListenerManager;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.ResponseParser;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.friend.FriendRequestHelper;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.module.ModuleActivity;
import com.lordenix.kakoak.network.connection.ChatConnection;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.SwipyRefresh.RefreshDirection;
import com.lordenix.kakoak.ui.SwipyRefresh.SwipyRefreshLayout;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.recyclerview.headerfooter.HeaderFooterAdapter;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelChangeListener;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the adapter's feed action listener, the icon-click listener for menus and dialogs, and a
 * listener for chat, music, channel and activity-state events. Each of these listener roles is
 * added and removed at its own lifecycle step.
 */
public class OnMediaHotFragment extends BaseLoginAnonymousFragment implements DiscoveryManager.DiscoveryListener,
        ActivityCallbackRegistry.ActivityCallbackListener, TagLordeNix.OnClickTag, FeedActionListener,
        ChannelEventListener, AppManager.IconClickListener, ActivityStateListener, ChatActionListener2,
        ChannelChangeListener {
    private static final String TAG = "OnMediaHotFragment";
    /**
     * Set in onAttach by casting the host. If the host is not a BaseSlidingFragmentActivity, the
     * cast throws before any other field is set.
     */
    private BaseSlidingFragmentActivity activity;
    /**
     * Comes from app.getProfileManager(). It owns the displayed feed list, the pending and cached
     * feeds, and the posted and profile feed lists. Every list change in this class goes through
     * it and is then copied into feedAdapter.
     */
    private DiscoveryManager feedManager;
    /**
     * Goes true and false with setUserVisibleHint, and goes back to false in onPause and onStop.
     * onDataReadyUi and onPlayerPaused act only while it is true.
     */
    private boolean visibleToUser = false;
    private AlbumNavigator feedActionHelper;

    private ImageView backButton;
    private TextView titleText;
    private View headerController;
    private TextView avatarNameText;
    private RoundedImageView avatarImage;
    /**
     * Spinner for the first load. It is hidden once the first response, error or offline result
     * arrives, and also once cached feeds are shown.
     */
    private View progressLayout;
    /**
     * Placeholder for the list layout. The heavy list views are not built until initFeedList
     * inflates it.
     */
    private ViewStub listViewStub;

    private FeedAdapter feedAdapter;
    private RecyclerView feedRecycler;
    private HeaderFooterAdapter headerFooterAdapter;
    /**
     * Pull-to-refresh container. Its refreshing indicator is cleared in every branch that ends a
     * request: offline, response and error.
     */
    private SwipyRefreshLayout swipeRefresh;

    private TextView friendCountText;
    private LinearLayout newFeedLayout;
    private View discoverLayout;
    private View friendCountLayout;
    /**
     * Footer row added after the feeds. It holds loadMoreLayout, which is visible only while a
     * page request that is not the first load is running.
     */
    private View loadingFooter;

    private UserProfile userProfile;

    private View headerView;
    private View writeStatusLayout;
    private View postPictureButton, emotionButton;
    private TextView writeStatusText;
    private ViewGroup container;
    private LinearLayout loadMoreLayout;
    private Resources resources;
    private ApplicationController app;

    private FeedActionRequest restApi;

    /**
     * Set just before a feed request goes out and cleared in both of its callbacks. It stops
     * scrolling and pull-to-refresh from starting a second request at the same time.
     */
    private boolean isLoading = false;
    /**
     * Set when a page comes back empty and reset by any page that is not empty. While it is set,
     * the scroll listener and loadMore do not ask for the next page.
     */
    private boolean noMoreFeed = false;

    private SharedPreferences prefs;
    private AppManager.IconClickListener clickListener;

    /**
     * True when the stored timestamp for the once-a-day request is not today. loadDataFeed clears
     * it and stores the current time before it sends action type 1.
     */
    private boolean isFirstShowHoroscope;
    /**
     * Used as the content of the new list entry when a successful share cannot find its feed by
     * url in the current list.
     */
    private FeedContent pendingFeedContent;
    /**
     * Created in onAttach and set to null in onDetach, so the delayed cache load is skipped once
     * the fragment is detached.
     */
    private Handler handler;
    private long clickToPasteLinkTime;

    /**
     * String resource ids for the analytics category and action. They are passed to
     * feedActionHelper when a feed or its media is clicked.
     */
    private int gaCategory;
    private int gaAction;
    /**
     * When true, onCreateView inflates the list and starts loading at once instead of waiting for
     * setUserVisibleHint. It is set for a ModuleActivity host, or when the fragment becomes
     * visible before its view exists.
     */
    private boolean isModuleHost = false;
    private View rootView;
    /**
     * True between onSaveInstanceState and the next onResume.
     */
    private boolean wasSaved = false;
    /**
     * When the flag is set and pendingMessage is not empty, onResume shows the metadata-failure
     * dialog for that url once and then clears the flag.
     */
    private boolean hasPendingMessage = false;
    private String pendingMessage;
    private MusicManager musicManager;
    /**
     * Nothing in this class changes it from true, so onScrollTopChanged merges pending feeds
     * directly and does not show the new-feed button.
     */
    private boolean autoRefresh = true;
    private RecyclerView suggestionRecycler;
    private SuggestionAdapter suggestionAdapter;
    private View fakeMarginBottom;
    private int scrollOffset = 0;
    /**
     * Hidden in onCreateView for anonymous logins. It must be looked up by initTopBar before that
     * check runs.
     */
    ImageView friendIcon;

    public static OnMediaHotFragment newInstance() {
        return new OnMediaHotFragment();
    }

    /**
     * The host context cast to ConnectionFeedInterface in onAttach. It is passed on when a feed is
     * clicked and when the comment list is opened from a menu.
     */
    private ConnectionFeedInterface connectionFeedListener;

    /**
     * Sets up every dependency that later callbacks read, including resources, app, restApi,
     * feedManager, prefs and handler. It must finish before onCreate, which reads activity and
     * prefs. If getActivity() returns null, it returns early and leaves all of them unset.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseSlidingFragmentActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof ModuleActivity) {
            isModuleHost = true;
        }
        resources = activity.getResources();
        app = (ApplicationController) activity.getApplication();
        restApi = new FeedActionRequest(app);
        feedManager = app.getProfileManager();
        userProfile = app.getAccountManager().getCurrentAccount();
        prefs = activity.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        handler = new Handler();
        // The host must implement ConnectionFeedInterface. If it does not, the error is logged and
        // thrown again with a message that names the context, so the fragment cannot attach.
        try {
            connectionFeedListener = (ConnectionFeedInterface) context;
        } catch (ClassCastException e) {
            Logger.error(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString() + " must implement ConnectionFeedInterface");
        }
    }

    /**
     * Undoes the chat, callback-registry and music registrations made in onCreateView. The chat
     * and state listeners from ListenerManager are removed separately, in onPause and onStop.
     */
    @Override
    public void onDestroyView() {
        ChatConnection.removeListener(this);
        ActivityCallbackRegistry.removeListener(this);
        if (musicManager != null) {
            musicManager.removeListener(this);
        }
        super.onDestroyView();
    }

    /**
     * Clearing the handler makes loadCachedFeedsDelayed return without posting once the fragment
     * has left its activity.
     */
    @Override
    public void onDetach() {
        handler = null;
        super.onDetach();
    }

    /**
     * Depends on onAttach having set activity and prefs. When nothing has been stored yet, the
     * date check is given 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gaCategory = R.string.ga_category_onmedia;
        gaAction = R.string.ga_onmedia_action_tab_hot;
        clickListener = this;
        feedActionHelper = new AlbumNavigator(activity);
        isFirstShowHoroscope = !TimeUtils.isToday(prefs.getLong(
                "PREF_ONMEDIA_LAST_TIME_SHOW_HOROSCOPE", 0));
    }

    /**
     * Builds the root layout and the top bar and registers listeners. The feed list inside the
     * ViewStub is normally deferred until the fragment becomes visible; isModuleHost is the
     * exception that builds and loads it at once. The time spent is logged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // Read with a default of -2 when the key is missing. In this class the value is only
        // logged.
        clickToPasteLinkTime = prefs.getLong("CLICK_TO_PASTE_LINK", -2);

        Logger.debug(TAG, "checkShowGuide: " + clickToPasteLinkTime);
        rootView = inflater.inflate(R.layout.fragment_onmedia_hot, container, false);
        this.container = container;
        // Must run before the friendIcon check below and before initFeedList, because it looks up
        // friendIcon and listViewStub.
        initTopBar(inflater, container);

        musicManager = app.getAppComponent().getMusicManager();
        musicManager.addListener(this);
        ChatConnection.addListener(this);
        KeyboardHelper.setupHideKeyboard(rootView, activity);
        ListenerManager.getInstance().addStateListener((ActivityStateListener) this);
        ActivityCallbackRegistry.addListener(this);

        if (isModuleHost) {
            Logger.debug(TAG, "load on create");
            initFeedList();
            loadInitialData();
        }

        if (app.getAccountManager().isAnonymousLogin()) friendIcon.setVisibility(View.GONE);

        Logger.info(TAG, "[perform] onCreateView: " + (System.currentTimeMillis() - startTime));
        return rootView;
    }

    /**
     * Inflates the stub once and guards with viewStubInflated, since a ViewStub can be inflated
     * only one time. It builds the header, the suggestion row and the feed adapter, then wires the
     * listeners. The flag is set last, so a failure partway leaves it false.
     */
    @SuppressLint("InflateParams")
    private void initFeedList() {
        if (viewStubInflated) return;
        Logger.debug(TAG, "initViewStub");
        View viewList = listViewStub.inflate();
        feedRecycler = (RecyclerView) viewList.findViewById(R.id.list_feed_onmedia);
        swipeRefresh = (SwipyRefreshLayout) viewList.findViewById(R.id.onmedia_swipy_layout);
        progressLayout = viewList.findViewById(R.id.layout_progress_onmedia);
        newFeedLayout = (LinearLayout) viewList.findViewById(R.id.layout_new_feed);

        setupLoginView(null, null, viewList);
        loadingFooter = LayoutInflater.from(activity)
                .inflate(R.layout.item_onmedia_loading_footer, container, false);
        loadMoreLayout = (LinearLayout) loadingFooter.findViewById(R.id.layout_loadmore);
        // Stays hidden until requestFeeds shows it for a refresh or a load-more request.
        loadMoreLayout.setVisibility(View.GONE);
        //header view
        headerView = LayoutInflater.from(activity).inflate(R.layout.header_hot_onmedia, null);
        writeStatusLayout = headerView.findViewById(R.id.layout_avatar_write_status);
        writeStatusText = (TextView) headerView.findViewById(R.id.tvw_write_status);
        postPictureButton = headerView.findViewById(R.id.llPostPicture);
        emotionButton = headerView.findViewById(R.id.llEmotion);
        avatarImage = (RoundedImageView) headerView.findViewById(R.id.img_onmedia_avatar_header);
        avatarNameText = (TextView) headerView.findViewById(R.id.tvw_onmedia_avatar_header);
        fakeMarginBottom = headerView.findViewById(R.id.view_fake_margin_bottom);
        appearAnimation = AnimationUtils.loadAnimation(app, R.anim.appear_view);
        suggestionRecycler = (RecyclerView) headerView.findViewById(R.id.recyclerview_sieuhai);
        suggestionRecycler.setLayoutManager(new LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false));
        // The suggestion row and its spacer start hidden, and the suggestion adapter starts with
        // an empty list.
        suggestionRecycler.setVisibility(View.GONE);
        fakeMarginBottom.setVisibility(View.GONE);
        suggestionAdapter = new SuggestionAdapter(activity, new ArrayList<>());
        suggestionRecycler.setAdapter(suggestionAdapter);
        //feed list
        feedAdapter = new FeedAdapter(app, new ArrayList<>(), this, this);
        feedAdapter.setActivity(activity);
        feedRecycler.setLayoutManager(new LinearLayoutManager(feedRecycler.getContext()));
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        feedRecycler.setItemAnimator(null);
        // The wrapper puts the header at the first adapter position and the loading footer after
        // the feeds, around the items that FeedAdapter supplies.
        headerFooterAdapter = new HeaderFooterAdapter(feedAdapter);
        feedRecycler.setAdapter(headerFooterAdapter);
        headerFooterAdapter.addFooter(loadingFooter);
        //add header view
        headerFooterAdapter.addHeader(headerView);
        setupListeners();
        viewStubInflated = true;
    }

    private Animation appearAnimation;

    /**
     * Handles visibility in a pager. If the fragment becomes visible before its view exists and
     * the host is a HomeActivity (or not yet set), it sets isModuleHost so onCreateView loads at
     * once. If the view already exists, a HomeActivity host inflates the list here, and
     * loadInitialData then runs for any non-null host.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.debug(TAG, "setUserVisibleHint: " + isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (getView() == null) {
                if (activity == null || activity instanceof HomeActivity) {
                    isModuleHost = true;
                }
            } else {
                if (activity == null) {
                    return;
                }
                if (activity instanceof HomeActivity) {
                    initFeedList();
                }
                loadInitialData();
            }
        }
    }

    /**
     * Does nothing until the stub is inflated. The badge count and the first page are posted to
     * the recycler with a 100 ms delay. The feeds and avatar load only when app data is ready;
     * otherwise onDataReady starts the load later.
     */
    private void loadInitialData() {
        if (viewStubInflated) {
            feedRecycler.postDelayed(() -> loadNotifyNumber(), 100);
            if (app.isDataReady()) {
                Logger.debug(TAG, "load on create");
                feedRecycler.postDelayed(() -> loadDataFeed(), 100);
                app.getGroupStore().displayMyAvatar(avatarImage, avatarNameText, avatarNameText,
                        app.getAccountManager().getCurrentAccount(), null);
            }
            refreshIfVisible();
            updateMusicState();
        }
    }

    /**
     * Guards every method that touches views from the stub, such as feedRecycler, feedAdapter and
     * progressLayout.
     */
    boolean viewStubInflated = false;

    /**
     * May be called off the main thread, so the view work is posted through runOnUiThread.
     */
    @Override
    public void onTotalChanged(final int total) {
        Logger.debug(TAG, "total: " + total);
        activity.runOnUiThread(() -> refreshIfVisible());
    }

    /**
     * Khởi tạo thanh tiêu đề trên cùng
     */
    private void initTopBar(LayoutInflater inflater,
                            ViewGroup container) {
        // Under a HomeActivity the back button is hidden and the title gets a left margin from a
        // dimension. Other hosts show the back button and use a left margin of zero. In both cases
        // the header controller's top margin is set to zero.
        listViewStub = (ViewStub) rootView.findViewById(R.id.viewStub);
        discoverLayout = rootView.findViewById(R.id.layout_discover);
        headerController = rootView.findViewById(R.id.headerController);
        friendCountLayout = rootView.findViewById(R.id.item_number_discover);
        friendCountLayout.setVisibility(View.GONE);
        friendCountText = (TextView) rootView.findViewById(R.id.tvw_number_friend);
        backButton = (ImageView) rootView.findViewById(R.id.ivBack);
        titleText = (TextView) rootView.findViewById(R.id.home_ab_title);

        //friend icon
        friendIcon = (ImageView) rootView.findViewById(R.id.ivFriend);

        if (activity instanceof HomeActivity) {
            backButton.setVisibility(View.GONE);
            ListUtils.setMargins(titleText, ListUtils.getDimension(R.dimen.v5_spacing_normal, getResources()), 0,
                    titleText.getRight(), titleText.getBottom());
            ListUtils.setMargins(headerController, headerController.getLeft(), 0,
                    headerController.getRight(), headerController.getBottom());
        } else {
            backButton.setVisibility(View.VISIBLE);
            ListUtils.setMargins(titleText, 0, titleText.getTop(), titleText.getRight(), titleText.getBottom());
            ListUtils.setMargins(headerController, headerController.getLeft(), 0,
                    headerController.getRight(), headerController.getBottom());
        }
        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        activity.onBackPressed();
    }

    /**
     * Checks the network, then rejects a row id that is empty or is the text "[]" or "null". It
     * then logs a DELETE action and removes the item from the list at once, without waiting for
     * the server. If the request later fails, only an error toast is shown.
     */
    private void deleteFeed(FeedModelOnMedia feedModelOnMedia) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        Logger.debug(TAG, "rowID: " + feedModelOnMedia.getBase64RowId());
        //khong co rowid, bao loi
        if (TextUtils.isEmpty(feedModelOnMedia.getBase64RowId()) ||
                "[]".equals(feedModelOnMedia.getBase64RowId()) ||
                "null".equals(feedModelOnMedia.getBase64RowId())) {
            activity.showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }
        restApi.logAction(feedModelOnMedia.getFeedContent().getUrl(), "",
                feedModelOnMedia.getFeedContent(), FeedModelOnMedia.ActionLogApp.DELETE, "",
                feedModelOnMedia.getBase64RowId(), "", null,
                response -> onDeleteFeedResponse(response), error -> onDeleteFeedError(error));
        //remove on ui
        activity.runOnUiThread(() -> removeFeed(feedModelOnMedia));

    }

    /**
     * Static, because it only logs. A missing or non-200 code is turned into an exception, which
     * is caught and logged; the user sees nothing.
     */
    private static void onDeleteFeedResponse(String response) {
        Logger.debug(TAG, "DeleteFeed: on response: " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.has("code")) {
                throw new Exception();
            }
            int statusCode = ResponseParser.getInt(jsonObject, "code", 0);
            if (statusCode != 200) {
                throw new Exception();
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
        }
    }

    private void onDeleteFeedError(VolleyError error) {
        activity.showToastResAsync(R.string.e601_error_but_undefined);
    }

    /**
     * Removes the item from the shared list that feedManager holds, by the list's equality rule,
     * and then rebinds the adapter to that list.
     */
    private void removeFeed(FeedModelOnMedia feed) {
        feedManager.getListFeed().remove(feed);
        feedAdapter.setFeeds(feedManager.getListFeed());
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Allows tag clicks again and adds back the chat listener that onPause removed. It shows any
     * deferred metadata dialog once, then rebinds the adapter on the UI thread.
     */
    @Override
    public void onResume() {
        userClickEnabled = true;
        ListenerManager.getInstance().addChatListener((ChatActionListener2) this);
        wasSaved = false;
        if (hasPendingMessage && !TextUtils.isEmpty(pendingMessage)) {
            showMetadataFailDialog(pendingMessage);
            hasPendingMessage = false;
        }
        activity.runOnUiThread(() -> refreshAdapterOnResume());
        super.onResume();

    }

    /**
     * Rebinds only when the adapter exists and both the adapter and feedManager's list have items.
     * This keeps an empty manager list from wiping cached feeds shown before.
     */
    private void refreshAdapterOnResume() {
        if (feedAdapter != null && feedAdapter.getItemCount() != 0 && !feedManager.getListFeed().isEmpty()) {
            feedAdapter.setFeeds(feedManager.getListFeed());
            feedAdapter.notifyDataSetChanged();
            Logger.debug(TAG, "notify when resume");
        }
    }

    /**
     * Rebinds the wrapped adapter for landscape and portrait only. An undefined orientation, or an
     * empty adapter, is left as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.info(TAG, "onConfigurationChanged ");
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (headerFooterAdapter != null && headerFooterAdapter.getItemCount() > 0) {
                headerFooterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes the chat listener, hides the keyboard and releases ConfigManager. Clearing
     * visibleToUser stops onPlayerPaused from starting playback while the fragment is paused.
     */
    @Override
    public void onPause() {
        ListenerManager.getInstance().removeChatListener((ChatActionListener2) this);
        KeyboardHelper.hideKeyboard(activity);
        ConfigManager.getInstance(app).release();
        visibleToUser = false;
        super.onPause();
    }

    /**
     * Removes the state listener added in onCreateView. The EventBus call here pairs with the one
     * in onStart.
     */
    @Override
    public void onStop() {
        visibleToUser = false;
        ListenerManager.getInstance().removeStateListener((ActivityStateListener) this);
        EventBus.a().c(this);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        wasSaved = true;
    }

    /**
     * Refresh lại noi dung cua list tin dang
     */
    private void refreshFeedsOnUi(boolean ontopRecyclerView) {
        activity.runOnUiThread(() -> refreshFeedList(ontopRecyclerView));
    }

    /**
     * Replaces the displayed list with the pending feeds and rebinds the adapter. It clears the
     * pending feeds only after reading them, so the new items are not lost.
     */
    private void refreshFeedList(boolean ontopRecyclerView) {
        feedManager.setListFeed(feedManager.getPendingFeeds());
        //nodify data
        feedAdapter.setFeeds(feedManager.getListFeed());
        feedAdapter.notifyDataSetChanged();

        hideNewFeedButton(ontopRecyclerView);
        feedManager.clearPendingFeeds();
    }

    /**
     * On the first load of a day it uses action type 1 and stores the current time before the
     * request, so later loads that day use type 0. Both paths pass isFirstGetData as true, so a
     * failure falls back to cached feeds.
     */
    private void loadDataFeed() {
        if (isFirstShowHoroscope) {
            isFirstShowHoroscope = false;
            prefs.edit().putLong("PREF_ONMEDIA_LAST_TIME_SHOW_HOROSCOPE",
                    System.currentTimeMillis()).apply();
            Logger.debug(TAG, "---------------loadDataFeed: isFirstShowHoroscopeOnDay " + isFirstShowHoroscope);
            requestFeeds("", 1, true);
        } else {
            requestFeeds("", 0, true);
        }
    }

    private void onNewFeedClick(View view) {
        activity.runOnUiThread(() -> reloadFeedsAndScrollTop());
    }

    /**
     * Wires the new-feed button, pull-to-refresh, scroll-based paging and the header buttons. It
     * relies on every view that initFeedList looked up.
     */
    private void setupListeners() {
        newFeedLayout.setOnClickListener(this::onNewFeedClick);
        swipeRefresh.setOnRefreshListener(this::onRefresh);
        //scroll listener
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging is checked only on downward scrolls. Example: firstVisibleItem 8 and
                // visibleItemCount 3 against totalItemCount 11 gives 8 + 3 >= 11, so the next page
                // is requested unless a load is running, the list is empty or noMoreFeed is set.
                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) feedRecycler.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    firstVisibleItem = layoutManager.A();
                    totalItemCount = layoutManager.G();
                    visibleItemCount = layoutManager.o();

                    if (firstVisibleItem + visibleItemCount >= totalItemCount && !isLoading
                            && !feedManager.getListFeed().isEmpty() && !noMoreFeed) {
                        Logger.debug(TAG, "needToLoad");
                        loadMore();
                    }
                }

            }
        };
        // The scroll listener is wrapped by the application before it is attached to the recycler.
        feedRecycler.a(app.wrapScrollListener(scrollListener));

        //header click
        headerView.setOnClickListener(this::onWriteStatusClick);
        writeStatusText.setOnClickListener(this::onAvatarImageClick);
        postPictureButton.setOnClickListener(this::onPostPictureClick);
        emotionButton.setOnClickListener(this::onEmotionClick);

        writeStatusLayout.setOnClickListener(this::onAvatarClick);
        discoverLayout.setOnClickListener(this::onDiscoverClick);

    }

    int visibleItemCount;
    int firstVisibleItem;
    int totalItemCount;

    /**
     * Same promotion of pending feeds as refreshFeedList, but it also scrolls to the first
     * position. It is used when the user taps the new-feed button.
     */
    private void reloadFeedsAndScrollTop() {
        feedManager.setListFeed(feedManager.getPendingFeeds());
        feedAdapter.setFeeds(feedManager.getListFeed());
        feedAdapter.notifyDataSetChanged();
        hideNewFeedButton(true);
        scrollListToTop();
        feedManager.clearPendingFeeds();
    }

    /**
     * A pull in either direction asks for the first page again, using an empty lastId. Because
     * isFirstGetData is false, the load-more row is shown and a failure does not fall back to the
     * cache. A pull during a running request only hides the load-more row.
     */
    private void onRefresh(RefreshDirection direction) {
        if (isLoading) {
            Logger.debug(TAG, "isloading....");
            loadMoreLayout.setVisibility(View.GONE);
        } else {
            Logger.debug(TAG, "loaddata onRefresh");
            requestFeeds("", 0, false);
        }
    }

    private void onWriteStatusClick(View view) {
        Intent intent = new Intent(app, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 10);
        activity.startActivity(intent);
    }

    private void onAvatarImageClick(View view) {
        Intent intent = new Intent(app, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 10);
        activity.startActivity(intent);
    }

    /**
     * Same composer screen as the other header buttons, with an extra action_type of 1.
     */
    private void onPostPictureClick(View view) {
        Intent intent = new Intent(app, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 10);
        intent.putExtra("action_type", 1);
        activity.startActivity(intent);
    }

    private void onEmotionClick(View view) {
        Intent intent = new Intent(app, OnMediaActivityNew.class);
        intent.putExtra("type_fragment", 10);
        activity.startActivity(intent);
    }

    private void onAvatarClick(View view) {
        ChatNavigator.openProfile(activity);
    }

    /**
     * Hides the friend-request badge on screen and asks the server to reset its counter, then
     * opens the contacts screen.
     */
    private void onDiscoverClick(View view) {
        friendCountLayout.setVisibility(View.GONE);
        resetNotifySuggestFriend();
        ChatNavigator.openContacts(activity, 4);
    }

    /**
     * Builds a one-item context menu whose id, 226, is handled by onIconClickListener to copy the
     * feed's text.
     */
    private void showCopyMenu(FeedModelOnMedia feedModel) {
        ArrayList<MenuItem2> moreItems = new ArrayList<>();
        MenuItem2 copyTextAction = new MenuItem2(resources.getString(R.string.onmedia_copy_text),
                -1, feedModel, 226);
        moreItems.add(copyTextAction);

        if (!moreItems.isEmpty()) {
            DialogHelper.getInstance().showContextMenu(activity, null, moreItems, this);
        }
    }

    /**
     * Uses the last loaded row id as the paging cursor. It does nothing while a request is running
     * or after an empty page.
     */
    private void loadMore() {
        if (isLoading) {
            Logger.debug(TAG, "loaddata onLoadMore isLoading");
        } else {
            if (!noMoreFeed) {
                String lastRowId = getLastRowId();
                Logger.debug(TAG, "loaddata onLoadMore " + lastRowId);
                requestFeeds(lastRowId, 0, false);
            } else {
                Logger.debug(TAG, "loaddata onLoadMore nomorefeed");
            }
        }
    }

    /**
     * Returns an empty string for a null or empty list, and requestFeeds treats that as a
     * first-page request. Example: with three feeds, the id of the third one is the cursor.
     */
    private String getLastRowId() {
        if (feedManager.getListFeed() == null || feedManager.getListFeed().isEmpty()) return "";
        return feedManager.getListFeed().get(feedManager.getListFeed().size() - 1).getBase64RowId();
    }

    @Override
    @TargetApi(11)
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Waits 300 ms before showing the cache. It is skipped once onDetach has cleared the handler.
     */
    private void loadCachedFeedsDelayed() {
        if (handler == null) {
            return;
        }
        handler.postDelayed(() -> loadFeedsFromCache(), 300);
    }

    /**
     * Shows cached feeds only when there are some, and hides the spinner. It binds the adapter
     * straight to the cached list; feedManager's list is left as it was.
     */
    private void loadFeedsFromCache() {
        ArrayList<FeedModelOnMedia> cacheFeeds = feedManager.getCachedFeeds();
        if (cacheFeeds == null || cacheFeeds.isEmpty()) {
            return;
        }
        Logger.debug(TAG, "loadDataFeed from PREF");
        progressLayout.setVisibility(View.GONE);
        feedAdapter.setFeeds(cacheFeeds);
        feedAdapter.notifyDataSetChanged();
    }

    /**
     * Offline, it stops both indicators and shows the cache only on a first load. Online, it sets
     * isLoading, shows the load-more row unless this is the first load, and sends the request. The
     * callbacks keep lastId and isFirstGetData for the replace-or-append choice and the cache
     * fallback.
     */
    private void requestFeeds(final String lastId, int actionType, boolean isFirstGetData) {
        if (activity == null) return;
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            swipeRefresh.setRefreshing(false);
            progressLayout.setVisibility(View.GONE);
            if (isFirstGetData) {
                loadCachedFeedsDelayed();
            }
            return;
        }
        isLoading = true;

        if (!isFirstGetData) {
            handler.post(() -> showLoadMore());
        }
        final long startTime = System.currentTimeMillis();

        restApi.getFeeds(lastId, actionType, model -> onFeedsResponse(lastId, model),
                error -> onFeedsError(isFirstGetData, error));
    }

    private void showLoadMore() {
        loadMoreLayout.setVisibility(View.VISIBLE);
    }

    /**
     * An empty lastId means the page replaces the list; otherwise it is appended. The stored
     * offset is local time minus server time: with a local time of 1000500 and a server time of
     * 1000000, the offset is 500. A code other than 200 falls back to the cache, whatever kind of
     * request it was.
     */
    private void onFeedsResponse(String lastId, RestAllFeedsModel feedsModel) {
        if (TextUtils.isEmpty(lastId)) {

        }
        Logger.debug(TAG, "onResponse: getFeedOnMedia code: " + feedsModel.getCode());
        isLoading = false;
        progressLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        if (feedsModel.getCode() == 200) {
            long time = System.currentTimeMillis() - feedsModel.getCurrentTimeServer();
            feedManager.setDeltaTime(time);
            handleFeedsLoaded(feedsModel.getData(), feedsModel.getListQuickNews(), lastId);
        } else {
            loadCachedFeedsDelayed();
        }
    }

    /**
     * Clears every loading indicator. Only a first load falls back to cached feeds; a failed
     * refresh or page keeps the list that is shown.
     */
    private void onFeedsError(boolean isFirstGetData, VolleyError error) {
        isLoading = false;
        progressLayout.setVisibility(View.GONE);
        loadMoreLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        if (isFirstGetData) {
            loadCachedFeedsDelayed();
        }
        Logger.error(TAG, "error: " + error.toString());
    }

    /**
     * A page with items resets noMoreFeed and is filtered by feedManager. A first page replaces
     * and saves the list, tells listeners and loads friend suggestions. A later page is appended.
     * An empty page sets noMoreFeed, and only on a first page does it also clear the list.
     */
    private void handleFeedsLoaded(ArrayList<FeedModelOnMedia> cloneFeeds,
                                   ArrayList<QuickNewsOnMedia> listQuickNews, String lastRowId) {
        loadMoreLayout.setVisibility(View.GONE);

        if (cloneFeeds != null && !cloneFeeds.isEmpty()) {
            noMoreFeed = false;
            ArrayList<FeedModelOnMedia> data = feedManager.filterFeeds(cloneFeeds);
            if (TextUtils.isEmpty(lastRowId)) {
                feedManager.clearPendingFeeds();

                feedManager.setListFeed(data);
                feedManager.saveFeeds();
                feedAdapter.setFeeds(feedManager.getListFeed());
                feedAdapter.notifyDataSetChanged();
                feedManager.notifyFeedsChanged();

                loadSuggestFriends(1);
            } else {
                feedManager.getListFeed().addAll(data);
                feedAdapter.setFeeds(feedManager.getListFeed());
                feedAdapter.notifyDataSetChanged();
            }
            Logger.debug(TAG, "onLoadDataDone: lastRowId: " + lastRowId);
            Logger.debug(TAG, "load data done: " + feedManager.getListFeed().size());
        } else {//khong co data
            Logger.debug(TAG, "nomore feed");
            noMoreFeed = true;
            if (TextUtils.isEmpty(lastRowId)) {
                feedManager.setListFeed(new ArrayList<>());
                feedAdapter.setFeeds(new ArrayList<>());
                feedAdapter.notifyDataSetChanged();
                feedManager.notifyFeedsChanged();
            }
        }
    }

    /**
     * Needs a network and a logged-in account. A non-empty result is wrapped as a synthetic feed
     * of item type make_friend and inserted at index 1, which requires the list to hold at least
     * one feed. The list is then scrolled to the top. Errors are only logged.
     */
    private void loadSuggestFriends(int actionType) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            return;
        }
        if (!app.getAccountManager().isLogin()) return;

        restApi.getListSuggestFriend(new ConnectionFeedInterface.SuggestFriendListener() {
            @Override
            public void onSuggestFriendsLoaded(ArrayList<UserInfo> list, String title) {
                if (!list.isEmpty()) {
                    FeedModelOnMedia feedModel = new FeedModelOnMedia();
                    FeedContent feedContent = new FeedContent();
                    feedContent.setItemType("make_friend");
                    feedModel.setFeedContent(feedContent);
                    feedModel.setListSuggestFriend(list);
                    feedModel.setUserStatus(title);

                    feedManager.getListFeed().add(1, feedModel);
                    feedAdapter.setFeeds(feedManager.getListFeed());
                    feedAdapter.notifyDataSetChanged();
                    scrollListToTop();
                }
                Logger.debug(TAG, "title: " + title);
            }

            @Override
            public void onSuggestFriendsError(int errorCode, String desc) {
                Logger.error(TAG, "onError getListSuggestFriend: "
                        + errorCode + " des: " + desc);
            }
        }, actionType);

    }

    /**
     * Updates the screen before the server answers: the like state flips first, and then the
     * matching LIKE or UNLIKE is logged through feedManager. A feed with isLike 1 becomes an
     * unlike.
     */
    @Override
    public void onLikeClick(FeedModelOnMedia feedModel) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        boolean isLike = feedModel.getIsLike() == 1;
        FeedModelOnMedia.ActionLogApp actionLogApp = (isLike) ? FeedModelOnMedia
                .ActionLogApp.UNLIKE : FeedModelOnMedia.ActionLogApp.LIKE;
        updateLikeState(feedModel, !isLike);
        feedManager.logLike(feedModel.getFeedContent().getUrl(), feedModel.getBase64RowId(),
                actionLogApp, feedModel.getFeedContent());
    }

    /**
     * Sets the flag to 1 or 0 and moves the count by one. Example: a count of 5 on a liked feed
     * becomes 4 after an unlike.
     */
    private void updateLikeState(FeedModelOnMedia feedModelOnMedia, boolean isLike) {
        int value = isLike ? 1 : -1;
        if (isLike) {
            feedModelOnMedia.setIsLike(1);
        } else {
            feedModelOnMedia.setIsLike(0);
        }
        long countLike = feedModelOnMedia.getFeedContent().getCountLike();
        feedModelOnMedia.getFeedContent().setCountLike(countLike + value);
        feedAdapter.setFeeds(feedManager.getListFeed());
        feedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreClick(FeedModelOnMedia feedModel) {
        showMoreMenu(feedModel);
    }

    @Override
    public void onCommentClick(FeedModelOnMedia feedModel) {
        feedActionHelper.openComment(feedModel, this);
    }

    /**
     * Refuses a feed already marked as shared, then checks the network before it logs a SHARE
     * action. The url is kept so the response can find the feed.
     */
    private void sharePost(FeedModelOnMedia feedModel) {
        if (feedModel.getIsShare() == 1) {
            activity.showToastResAsync(R.string.onmedia_already_shared);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        String url = feedModel.getFeedContent().getUrl();
        restApi.logAction(url, "", feedModel.getFeedContent(),
                FeedModelOnMedia.ActionLogApp.SHARE, "", feedModel.getBase64RowId(), "", null,
                response -> onShareResponse(url, response),
                error -> onShareError(error));
    }

    /**
     * On code 200 the shared feed is taken out of the list, or built from pendingFeedContent if it
     * is not in the list. It is marked as shared, its share count goes up by one (3 becomes 4),
     * and it is re-labeled as the current user's post. It is then put at the top and added to the
     * posted feeds. Any other code, or a parse failure, shows an error toast.
     */
    private void onShareResponse(String url, String response) {
        Logger.debug(TAG, "handleShareNow: onresponse: " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("code")) {
                if (jsonObject.getInt("code") == 200) {
                    activity.showToastResAsync(R.string.onmedia_share_success);
                    //add to local
                    FeedModelOnMedia currentFeed = new FeedModelOnMedia();
                    FeedModelOnMedia oldFeed = feedManager.findFeedByUrl(url);
                    if (oldFeed != null) {
                        feedManager.getListFeed().remove(oldFeed);
                    } else {
                        currentFeed.setFeedContent(pendingFeedContent);
                        currentFeed.setIsLike(0);
                        oldFeed = currentFeed;
                    }
                    oldFeed.setIsShare(1);
                    long countShare = oldFeed.getFeedContent().getCountShare();
                    oldFeed.getFeedContent().setCountShare(countShare + 1);

                    //update new data
                    oldFeed.setUserStatus("");
                    oldFeed.setUserInfo(new UserInfo(userProfile.getMsisdn(), userProfile.getName()));
                    oldFeed.setTimeStamp(System.currentTimeMillis());
                    oldFeed.setTimeServer(System.currentTimeMillis());
                    oldFeed.setActionType(FeedModelOnMedia.ActionLogApp.SHARE);
                    // An empty row id means showFeedOptions and deleteFeed reject this entry until
                    // the list is reloaded.
                    oldFeed.setBase64RowId("");
                    feedManager.getListFeed().add(0, oldFeed);
                    feedAdapter.setFeeds(feedManager.getListFeed());
                    feedAdapter.notifyDataSetChanged();
                    feedManager.getPostedFeeds().add(oldFeed);
                } else {
                    activity.showToastResAsync(R.string.e601_error_but_undefined);
                }
            } else {
                activity.showToastResAsync(R.string.e601_error_but_undefined);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        }
    }

    private void onShareError(VolleyError error) {
        activity.showToastResAsync(R.string.e601_error_but_undefined);
    }

    @Override
    public void onUserClick(UserInfo userInfo) {
        if (userInfo != null) {
            feedActionHelper.openProfile(userInfo);
        }
    }

    @Override
    public void onItemClick(FeedModelOnMedia feedModel) {
        // Forwards the analytics ids and both listeners so the helper can report the click and
        // send menu choices back to onIconClickListener.
        feedActionHelper.handleClickFeed(feedModel, gaCategory, gaAction, connectionFeedListener, clickListener);
    }

    @Override
    public void onActionClick(FeedModelOnMedia feedModel, int actionType) {
        feedActionHelper.handleAction(feedModel, actionType, 0);
    }

    @Override
    public void onContentClick(FeedModelOnMedia feedModel) {
        feedActionHelper.openContent(feedModel, this);
    }

    @Override
    public void onMediaClick(View view, FeedModelOnMedia feedModel) {
        feedActionHelper.handleClickMedia(view, feedModel, gaCategory, gaAction);
    }

    @Override
    public void onLongPress(FeedModelOnMedia feedModel) {
        if (feedModel != null)
            showCopyMenu(feedModel);
    }

    @Override
    public void onDeepLinkClick(FeedModelOnMedia feedModel, String deepLinkStr) {
        Logger.debug(TAG, "onDeepLinkClick: " + deepLinkStr);
        feedActionHelper.handleDeepLink(feedModel, deepLinkStr);
    }

    /**
     * A user already marked as a friend opens a chat thread that is fetched or created in the
     * cache manager. Otherwise a friend request is sent, and its result and errors are only
     * logged.
     */
    @Override
    public void onAddFriendClick(UserInfo userInfo) {
        if (userInfo.isAddFriend()) {
            ThreadMessage threadMessage = app.getCacheManager().getOrCreateThread(
                    userInfo.getMsisdn(),
                    userInfo.getName(),
                    userInfo.getAvatar(),
                    "mocha_stranger", true);
            ChatNavigator.openChatThread(activity, threadMessage);
        } else {
            FriendRequestHelper.getInstance(app).addFriend(userInfo.getMsisdn(), userInfo.getName(), 0, 0, null,
                    new FriendRequestHelper.FollowCallback() {
                @Override
                public void onFollowResult(int status, String rowId) {
                    Logger.debug(TAG, "add friend status: " + status
                            + " rowId: " + rowId);
                }

                @Override
                public void onFollowError(int errorCode) {
                    Logger.error(TAG, "add friend error: " + errorCode);
                }
            });
        }
    }

    /**
     * Does nothing when the feed's channel cannot be converted.
     */
    @Override
    public void onChannelClick(FeedModelOnMedia feedModel) {
        Channel channel = Channel.convertFromChannelOnMedia(feedModel.getFeedContent().getChannel());
        if (channel == null) return;
        app.getAppComponent().getChannelNavigator().openChannel(activity, channel);
    }

    @Override
    public void onLinkClick(FeedModelOnMedia feedModel, String link) {
        ChatNavigator.handleLink(activity, link);
    }

    /**
     * Stores the channel's current follow state locally first, then sends that same flag to the
     * channel API.
     */
    @Override
    public void onFollowChannel(FeedModelOnMedia feedModel, Channel channel) {
        if (channel != null) {
            ApplicationController.getApp().getChannelStore().updateChannel(channel);
            ApplicationController.getApp().getAppComponent().getChannelApi()
                    .followChannel(channel.getId(), channel.isFollow());
        }
    }

    /**
     * Handles choices from this fragment's context menus and confirm dialogs, by id. The confirm
     * dialogs below send ids 207, 208 and 209, and showCopyMenu sends 226. Most cases cast entry
     * to FeedModelOnMedia without checking; only 635 and 644 check the type first.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            case 135: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                feedActionHelper.showCommentList(feedModel, connectionFeedListener);
                break;
            }
            case 153: {
                FeedUtils.handleFeedAction((FeedModelOnMedia) entry, activity);
                break;
            }
            // For social items it copies the content status with its content tags. For any other
            // item it copies the user status with the feed's tags. The text is built by
            // feedManager.getTextWithTags.
            case 226: {
                String shareLink;
                if ("social".equals(((FeedModelOnMedia) entry).getFeedContent().getItemType())) {
                    shareLink = feedManager.getTextWithTags(
                            ((FeedModelOnMedia) entry).getFeedContent().getContentStatus(),
                            ((FeedModelOnMedia) entry).getFeedContent().getContentListTag());
                } else {
                    shareLink = feedManager.getTextWithTags(((FeedModelOnMedia) entry).getUserStatus(),
                            ((FeedModelOnMedia) entry).getListTag());
                }
                ClipboardHelper.copyToClipboard(activity, shareLink);
                activity.showToastResAsync(R.string.copy_to_clipboard);
                break;
            }
            case 635: {
                if (entry instanceof FeedModelOnMedia) {
                    ItemActionHelper.openItemDetail(activity, (FeedModelOnMedia) entry);
                }
                break;
            }
            case 644: {
                if (entry instanceof FeedModelOnMedia) {
                    ItemActionHelper.openItem(activity, (FeedModelOnMedia) entry);
                }
                break;
            }
            case 100: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                showDeleteDialog(feedModel);
                break;
            }
            case 101: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                showFeedOptions(feedModel);
                break;
            }
            case 102: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                ClipboardHelper.copyToClipboard(activity, feedModel.getFeedContent().getLink());
                activity.showToastResAsync(R.string.copy_to_clipboard);
                break;
            }
            case 192: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                sharePost(feedModel);
                break;
            }
            case 193: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                openFeedDetail(feedModel);
                break;
            }
            case 205: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                showUnfollowDialog(feedModel);
                break;
            }
            case 206: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                showReportDialog(feedModel);
                break;
            }
            case 207: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                unfollowUser(feedModel);
                break;
            }
            case 208: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                reportFeed(feedModel);
                break;
            }
            case 209: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                deleteFeed(feedModel);
                break;
            }
            case 214: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                feedManager.setCurrentFeed(feedModel);
                ChatNavigator.openMediaOption(activity, feedModel.getFeedContent().getUrl(), 8, -1, false);
                break;
            }
            case 215: {
                FeedModelOnMedia feedModel = (FeedModelOnMedia) entry;
                if (!TextUtils.isEmpty(feedModel.getFeedContent().getUrl())) {
                    ChatNavigator.openUrl(activity, feedModel.getFeedContent().getUrl(), false);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Feeds without a row id cannot be acted on by the server, so an error toast is shown instead
     * of the dialog.
     */
    private void showFeedOptions(FeedModelOnMedia feedModel) {
        if (TextUtils.isEmpty(feedModel.getBase64RowId())) {
            activity.showToastResAsync(R.string.e601_error_but_undefined);
            return;
        }
        DialogHelper.getInstance().showFeedOptionsDialog(activity, feedModel);
    }

    private void openFeedDetail(FeedModelOnMedia feedModel) {
        feedActionHelper.openFeedDetail(activity, feedModel.getFeedContent(), "", feedModel.getBase64RowId(), false, FeedModelOnMedia.ActionFrom.onmedia);
    }

    /**
     * Public. It tells the option screen whether the feed is already saved, so the menu can show
     * the right state.
     */
    public void showMoreMenu(FeedModelOnMedia feedModel) {
        boolean isSaved = feedManager.isFeedSaved(feedModel);
        ChatNavigator.openMediaOption(activity, feedModel.getFeedContent().getUrl(), 9, 0, isSaved);
    }

    /**
     * The positive button sends id 207 with the feed back to onIconClickListener, which then calls
     * unfollowUser.
     */
    private void showUnfollowDialog(FeedModelOnMedia feedModel) {
        String positiveLabel = resources.getString(R.string.ok);
        String nagativeLabel = resources.getString(R.string.cancel);
        String title = resources.getString(R.string.onmedia_setting_unfollow_text1);
        String msg = resources.getString(R.string.onmedia_message_unfollow);

        DialogHelper.getInstance().showConfirmDialog(activity, title, msg, positiveLabel, nagativeLabel,
                this, feedModel, 207);
    }

    /**
     * The positive button sends id 208, which leads to reportFeed.
     */
    private void showReportDialog(FeedModelOnMedia feedModel) {
        String positiveLabel = resources.getString(R.string.ok);
        String nagativeLabel = resources.getString(R.string.cancel);
        String title = resources.getString(R.string.onmedia_setting_report);
        String msg = resources.getString(R.string.onmedia_message_report);

        DialogHelper.getInstance().showConfirmDialog(activity, title, msg, positiveLabel, nagativeLabel,
                this, feedModel, 208);

    }

    /**
     * The positive button sends id 209, which leads to deleteFeed.
     */
    private void showDeleteDialog(FeedModelOnMedia feedModel) {
        String positiveLabel = resources.getString(R.string.ok);
        String nagativeLabel = resources.getString(R.string.cancel);
        String title = resources.getString(R.string.delete);
        String msg = resources.getString(R.string.onmedia_message_delete);

        DialogHelper.getInstance().showConfirmDialog(activity, title, msg, positiveLabel, nagativeLabel,
                this, feedModel, 209);
    }


    private void unfollowUser(FeedModelOnMedia feedModel) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        restApi.unfollow(feedModel.getUserInfo().getMsisdn(),
                feedModel.getBase64RowId(), response -> onUnfollowResponse(feedModel, response),
                error -> onUnfollowError(error));
    }

    /**
     * Only a code of 200 removes the feed and shows a success toast. A missing code, any other
     * code or bad JSON goes to the catch block and shows an error toast.
     */
    private void onUnfollowResponse(FeedModelOnMedia feedModel, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.has("code")) {
                throw new Exception();
            }
            int statusCode = ResponseParser.getInt(jsonObject, "code", 0);
            if (statusCode == 200) {
                activity.showToastResAsync(R.string.onmedia_unfollow_success);
                feedManager.getListFeed().remove(feedModel);
                feedAdapter.setFeeds(feedManager.getListFeed());
                feedAdapter.notifyDataSetChanged();
            } else {
                throw new Exception();
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        }
    }

    private void onUnfollowError(VolleyError error) {
        activity.showToastResAsync(R.string.e601_error_but_undefined);
    }

    private void reportFeed(FeedModelOnMedia feedModelOnMedia) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showToastResAsync(R.string.no_connectivity_check_again);
            return;
        }
        restApi.reportFeed(feedModelOnMedia, response -> onReportResponse(response),
                error -> onReportError(error));
    }

    /**
     * Shows the success toast only for a code of 200. Every other result goes to the shared error
     * toast.
     */
    private void onReportResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.has("code")) {
                throw new Exception();
            }
            int statusCode = ResponseParser.getInt(jsonObject, "code", 0);
            if (statusCode == 200) {
                activity.showToastResAsync(R.string.onmedia_action_success);
            } else {
                throw new Exception();
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        }
    }

    private void onReportError(VolleyError error) {
        activity.showToastResAsync(R.string.e601_error_but_undefined);
    }

    private void loadNotifyNumber() {
        restApi.getNumberNotify((Response.Listener<String>) response -> onNotifyNumberResponse(response),
                error -> onNotifyError(error));
    }

    /**
     * Stores the new-feed count in feedManager. The friend-request badge is hidden when
     * number_req_friend is 0 or missing, since optInt gives 0. Otherwise the badge shows the count
     * formatted by ClipboardHelper. A code other than 200 changes nothing.
     */
    private void onNotifyNumberResponse(String response) {
        Logger.debug(TAG, "getNumberNotify: " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("code")) {
                int resultCode = jsonObject.getInt("code");
                if (resultCode == 200) {
                    int numberNewFeeds = jsonObject.getInt("number");
                    feedManager.setNumberNotify(numberNewFeeds);
                    int numFriendRequest = jsonObject.optInt("number_req_friend");
                    if (numFriendRequest == 0) {
                        friendCountLayout.setVisibility(View.GONE);
                    } else {
                        friendCountLayout.setVisibility(View.VISIBLE);
                        String numberStr = ClipboardHelper.formatCount(numFriendRequest);
                        friendCountText.setText(numberStr);
                    }
                }
            }

        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
        }
    }

    private static void onNotifyError(VolleyError error) {
        Logger.error(TAG, "error: " + error.toString());
    }

    private static void onResetError(VolleyError error) {
        Logger.debug(TAG, "err: " + error.toString());
    }

    private static void onResetResponse(String response) {
        Logger.debug(TAG, "resetNotifySuggestFriend response: " + response);
    }

    /**
     * Resets the req_friend counter with a new FeedActionRequest. Both the response and the error
     * are only logged.
     */
    private void resetNotifySuggestFriend() {
        FeedActionRequest feedActionRequest = new FeedActionRequest(app);
        feedActionRequest.resetNotify("", "req_friend",
                (Response.Listener<String>) response -> onResetResponse(response), error -> onResetError(error));
    }

    private void showNewFeedButton() {
        if (newFeedLayout.getVisibility() == View.GONE) {
            newFeedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the button if it is visible, whatever the argument says.
     */
    private void hideNewFeedButton(boolean ontopRecyclerView) {
        if (newFeedLayout.getVisibility() == View.VISIBLE) {
            newFeedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * While the fragment is visible, playback in ConfigManager starts when the other player
     * pauses. onPlayerResumed does the opposite and pauses it.
     */
    @Override
    public void onPlayerPaused() {
        if (visibleToUser) {
            ConfigManager.getInstance(app).play();
        }
    }

    @Override
    public void onPlayerResumed() {
        if (ConfigManager.getInstance(app).isPlaying()) {
            ConfigManager.getInstance(app).pause();
        }
    }

    /**
     * Ignored until the list exists. When isOnTop is false, pending feeds are merged at once
     * because autoRefresh stays true. When isOnTop is true, the adapter is rebound, and it also
     * scrolls to the top when fromFullTime is set.
     */
    @Override
    public void onScrollTopChanged(boolean isOnTop, boolean fromFullTime) {

        if (!viewStubInflated) return;


        if (!isOnTop) {
            if (autoRefresh) {
                Logger.debug(TAG, "ontoplist, update now");
                refreshFeedsOnUi(false);
            } else {
                Logger.debug(TAG, "show button update");
                activity.runOnUiThread(() -> showNewFeedButton());
            }
        } else {
            activity.runOnUiThread(() -> refreshAfterUpdate(fromFullTime));
        }
    }

    /**
     * Rebinds to feedManager's list. The scroll to the first position happens only when slide24h
     * is set.
     */
    private void refreshAfterUpdate(boolean slide24h) {
        Logger.debug(TAG, "notify nowwwwwwwwwwwwww");
        feedAdapter.setFeeds(feedManager.getListFeed());
        feedAdapter.notifyDataSetChanged();
        if (slide24h) {
            scrollListToTop();
        }
    }

    private void scrollListToTop() {
        feedRecycler.c(0);
    }

    /**
     * The dialog carries the url as its entry, and its positive button does nothing beyond closing
     * it.
     */
    private void showMetadataFailDialog(String url) {
        new ConfirmDialog(activity, true).setLabel((String) null)
                .setMessage(resources.getString(R.string.onmedia_get_metadata_fail))
                .setNegativeLabel(resources.getString(R.string.cancel))
                .setPositiveLabel(resources.getString(R.string.ok))
                .setEntry(url).setPositiveListener((DialogCallback2<Object>) entry -> {
        }).show();
    }

    /**
     * May arrive off the main thread, so the load is posted to the UI thread.
     */
    @Override
    public void onDataReady() {
        activity.runOnUiThread(this::onDataReadyUi);
    }

    /**
     * Loads only while visible. If the fragment is not visible, the next setUserVisibleHint(true)
     * starts the load through loadInitialData.
     */
    private void onDataReadyUi() {
        Logger.debug(TAG, "load ondataready");
        if (visibleToUser) {
            loadDataFeed();
            refreshIfVisible();
        }
    }

    private void refreshIfVisible() {
    }

    @Override
    public void updateLoginPrompt() {
    }

    // Every other tag click is handled; re-armed on resume
    private boolean userClickEnabled = false;

    /**
     * Example: after onResume the flag is true, so the first click opens the profile and clears
     * the flag. The second click only sets the flag again, and the third click opens the profile
     * again.
     */
    @Override
    public void OnClickUser(final String msisdn, final String name) {
        if (userClickEnabled) {
            userClickEnabled = false;
            Logger.debug(TAG, "msisdn: " + msisdn);
            UserInfo userInfo = new UserInfo();
            userInfo.setMsisdn(msisdn);
            userInfo.setName(name);
            userInfo.setUser_type(0);
            userInfo.setStateLordeNix(1);
            feedActionHelper.openProfile(userInfo);
        } else {
            userClickEnabled = true;
        }
    }

    /**
     * Skips an entry already in the list, as judged by contains. Otherwise it puts the entry first
     * in the main list and in the profile feeds, adds it to the posted feeds and rebinds the
     * adapter.
     */
    @Override
    public void onPostFeed(FeedModelOnMedia entry) {
        if (feedManager != null && feedAdapter != null) {
            if (!feedManager.getListFeed().contains(entry)) {
                Logger.debug(TAG, "onpostfeed");
                feedManager.getListFeed().add(0, entry);
                feedManager.getPostedFeeds().add(entry);
                feedManager.getProfileFeeds().add(0, entry);
                feedAdapter.setFeeds(feedManager.getListFeed());
                feedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onTagSelected(final String tag) {
    }

    @Override
    public void onItemRemoved(int deletedId) {
    }

    @Override
    public void onProgressChanged(int percent) {
    }

    @Override
    public void onChannelUpdated(Channel channel) {
    }

    /**
     * Counts music as playing only when the billing manager exists, is active and reports
     * playback. The result goes to refreshState.
     */
    private void updateMusicState() {
        if (app.getBillingManager() != null && app.getBillingManager().isActive()
                && app.getBillingManager().isPlaying()) {
            refreshState(true);
        } else {
            refreshState(false);
        }
    }

    @Override
    public void onMusicStateChanged(MediaModel currentSong) {
        Logger.debug(TAG, "onChangeStatePlaying");
        updateMusicState();
    }

    @Override
    public void onChannelUnfollowed(Channel channel) {
    }

    @Override
    public void onMusicPlay(MediaModel currentSong) {
    }

    @Override
    public void onMusicProgress(MediaModel currentSong) {
    }

    @Override
    public void onMusicChanged(MediaModel currentSong) {
    }

    @Override
    public void onMusicClosed() {
        Logger.debug(TAG, "onCloseMusic");
        updateMusicState();
    }

    private void refreshState(boolean play) {
    }

    @Override
    public void onIndexChanged(int index) {

    }

    /**
     * Category name that this fragment hands to the anonymous-login base class.
     */
    @Override
    protected String getLoginCategory() {
        return "OnMedia";
    }

    @Override
    public void onPageChanged(int page, int totalPages) {

    }

    @Override
    public void onNetworkChanged() {

    }

    /**
     * EventBus message sent to onMessageEvent. A false flag is received but ignored.
     */
    public static class ScrollToTopEvent {
        boolean scrollToTop;

        public ScrollToTopEvent(boolean scrollToTop) {
            this.scrollToTop = scrollToTop;
        }
    }

    /**
     * Registration here pairs with the EventBus call in onStop, so the main-thread subscriber
     * onMessageEvent receives events only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.a().b(this)) {
            EventBus.a().a(this);
        }
    }

    /**
     * Public and null-safe, so it can be called before the stub is inflated, when feedRecycler
     * does not exist yet.
     */
    public void scrollToTop() {
        if (feedRecycler != null) {
            feedRecycler.c(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScrollToTopEvent event) {
        if (event.scrollToTop) {
            scrollToTop();
        }
    }

    /**
     * Walks every adapter item and skips entries that are not feeds or have no channel. Each feed
     * whose channel id matches gets the new follow flag and follower count. Example: if two feeds
     * match a channel now at 120 followers, both are updated and a single notifyDataSetChanged is
     * sent.
     */
    @Override
    public void onChannelFollowChanged(Channel channel) {
        if (channel == null || feedAdapter == null) return;
        int totalAdapter = feedAdapter.getItemCount();
        boolean isShouldNotifyRefresh = false;
        for (int i = 0; i < totalAdapter; i++) {
            if (!(feedAdapter.getItem(i) instanceof FeedModelOnMedia)) continue;
            FeedContent feedContent = ((FeedModelOnMedia) feedAdapter.getItem(i))
                    .getFeedContent();
            if (feedContent != null && feedContent.getChannel() != null) {
                if (!TextUtils.isEmpty(feedContent.getChannel().getId()) &&
                        feedContent.getChannel().getId().equals(channel.getId())) {
                    feedContent.getChannel().setFollow(channel.isFollow());
                    isShouldNotifyRefresh = true;
                    feedContent.getChannel().setNumFollow(channel.getNumFollow());
                }
            }
        }
        if (isShouldNotifyRefresh) {
            feedAdapter.notifyDataSetChanged();
        }
    }
}
