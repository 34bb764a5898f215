/*
 * Shows the chat thread list inside HomeActivity as a RecyclerView and offers multi-select actions
 * to delete, pin, hide and mark threads read. Unexpired banners come first, then pinned threads,
 * then the other threads. Message, contact and banner updates go through
 * displaySearchResultOrAllThread, which rebuilds mListThreads with getAndSortThreadMessages, and
 * then through notifyChangeAdapter, which refills mListObjects for the adapter. Callbacks that
 * only change how rows look just redraw the adapter. Selection lives in the checked flags of the
 * ThreadMessage objects, is counted into sizeChecked, and the banner count converts thread indexes
 * into adapter positions for drag selection. onAttach must run before the views are built,
 * listeners added in onResume are removed in onPause, EventBus stays registered from onCreate to
 * onDestroy, and callback work reaches the views through mHandler, which onResume creates.
 */
package com.tallaren.superapp.fragment.message;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.adapter.ThreadListAdapterRecyclerView;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.SharedPref;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ContentConfigBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.OfficerBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.business.XMPPCode;
import com.tallaren.superapp.common.api.CommonApi;
import com.tallaren.superapp.common.api.LogApi;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.database.model.BannerLordeNix;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.BaseLoginAnonymousFragment;
import com.tallaren.superapp.fragment.home.tabmobile.TabMobileFragment;
import com.tallaren.superapp.fragment.setting.SettingNotificationFragment;
import com.tallaren.superapp.helper.AVNOHelper;
import com.tallaren.superapp.helper.ComparatorHelper;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.LogKQIHelper;
import com.tallaren.superapp.helper.MoreAppInteractHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.PrefixChangeNumberHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.helper.httprequest.RoomChatRequestHelper;
import com.tallaren.superapp.helper.message.MarkReadMessageAsyncTask;
import com.tallaren.superapp.helper.message.MessageConstants;
import com.tallaren.superapp.helper.workmanager.SettingWorkManager;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.ConfigGroupListener;
import com.tallaren.superapp.listeners.ContactChangeListener;
import com.tallaren.superapp.listeners.InitDataListener;
import com.tallaren.superapp.listeners.ProfileListener;
import com.tallaren.superapp.listeners.ReengMessageListener;
import com.tallaren.superapp.listeners.ThreadListInterface;
import com.tallaren.superapp.listeners.UpdateMessageListener;
import com.tallaren.superapp.module.security.helper.SecurityApi;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;
import com.tallaren.superapp.newui.eventbus.CheckHasUnreadStoryEvent;
import com.tallaren.superapp.newui.eventbus.RecyclerViewScrollEvent;
import com.tallaren.superapp.newui.eventbus.TabPhoneSelectedEvent;
import com.tallaren.superapp.newui.restful.response.OttStoryModelResponse;
import com.tallaren.superapp.restful.api.PhoneApi;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.dialog.DismissListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.view.drag_select.DragSelectTouchListener;
import com.tallaren.superapp.ui.view.drag_select.DragSelectionProcessor;
import com.tallaren.superapp.ui.view.load_more.HeaderAndFooterRecyclerViewAdapter;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import storycache.StoryViewManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.packet.ReengMessagePacket;

import storyview.model.StoryModel;

/**
 * This is fragment display thread list (new version fragment for adapter recycleview)
 */
public class ThreadListFragmentRecycleView extends BaseLoginAnonymousFragment
        implements ReengMessageListener,
        ContactChangeListener,
        InitDataListener,
        ConfigGroupListener, ContentConfigBusiness.OnConfigBannerChangeListener,
        ThreadListInterface, ClickListener.IconListener,
        UpdateMessageListener, PrefixChangeNumberHelper.UpdateListThread, ProfileListener {
    private static final String TAG = ThreadListFragmentRecycleView.class.getSimpleName();
    /**
     * Lifetime of the typing indicator in milliseconds. startCountdownTimerReceiveTyping passes it
     * as both the total time and the tick interval, so only onFinish matters and the indicator
     * clears ten seconds after the last typing event.
     */
    private static int TIME_DEFAULT_SHOW_TYPING = 10 * 1000;
    private ApplicationController mApplication;
    private MessageBusiness mMessageBusiness;
    private ContactBusiness mContactBusiness;
    private ReengAccountBusiness accountBusiness;
    private ContentConfigBusiness mConfigBusiness;
    private HomeActivity mHomeActivity;
    private ThreadListAdapterRecyclerView mThreadListAdapter;
    private RecyclerView mRecyclerViewMessage;
    private TextView mTvwNoteEmpty;
    private View mViewFooter;
    private View mViewNoMessage;
    private View rlNoThreadRoot;
    private TextView mTvwNumberContact, mTvwThereAre, mTvwContacts, mTvwNotifyOff;
    /**
     * Visible threads in display order, pinned ones first, rebuilt by getAndSortThreadMessages.
     * The checked flags on these ThreadMessage objects are the selection state that every
     * select-mode method reads.
     */
    private ArrayList<ThreadMessage> mListThreads;//tin nhan thread
    /**
     * Banners placed ahead of the threads in the adapter list. After notifyChangeAdapter drops the
     * expired ones, its size is the offset between adapter positions and indexes into
     * mListThreads.
     */
    private ArrayList<BannerLordeNix> mBanners;// banner
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;

    /**
     * Set by setUserVisibleHint and onPageStateVisible, so it follows whether the page hosting
     * this list is currently shown.
     */
    private boolean isPagerVisible = false;
    private TextView mTvwChatMoreText;
    private EllipsisTextView mTvwChatMoreNumber;
    private RelativeLayout mRltChatMore;

    private Handler mHandler;
    /**
     * The single thread whose typing indicator is on. onUpdateStateTyping turns the flag off on
     * the previous holder before choosing a new one, and onPause and the countdown also clear the
     * flag.
     */
    private ThreadMessage mThreadTyping = null;
    /**
     * Timer that hides the typing indicator. It is cancelled and nulled before each restart and in
     * onPause, so at most one runs at a time.
     */
    private CountDownTimer countDownTimerReceiveTyping;
    private Resources mRes;
    private ProgressLoading mProgressLoading;
    /**
     * Kept so that a second confirmed group delete cancels a task that is still running before
     * starting a new one.
     */
    private DeleteNLeaveGroupAsynctask leaveGroupAsynctask;
    /**
     * First visible adapter position seen by the previous onScrolled call; onScrolled compares it
     * with the new position to tell the scroll direction.
     */
    private int firstVisibleInListview;
    /**
     * Contact count reported by ContactBusiness. It stays -1 until known, and displayNoMessageView
     * never shows the empty view while it is negative.
     */
    private int contactSupport = -1;
    /**
     * Becomes true once application data is loaded, in either onDataReady or onResume; the empty
     * view waits for it.
     */
    private boolean isDataReady = false;
    /**
     * True while threads are being multi-selected. A long click on a thread sets it, and a
     * deselecting BackPressEvent clears it.
     */
    private boolean isSelectMode = false;
    private DragSelectTouchListener mDragSelectTouchListener;
    /**
     * Read by the layout manager built in findComponentViews. While true, vertical scrolling is
     * refused; startSelectModeAnimation sets it during its slide.
     */
    private boolean isDisableScrollRecyclerview = false;
    /**
     * Threads chosen for hiding. They are kept from processHideThread until a HideThreadChatEvent
     * arrives after the PIN flow in SettingActivity.
     */
    private ArrayList<ThreadMessage> listSelectedHide;
    /**
     * Backing list handed to the adapter: banners first, then every entry of mListThreads. It is
     * created once in onCreate and refilled in place by notifyChangeAdapter.
     */
    private ArrayList<Object> mListObjects;
    /**
     * In-memory copy of the PREF_HAS_MESSAGE_YET preference, so the preference is written only the
     * first time an unpinned thread is listed.
     */
    private boolean hasMessageYet = false;
    private SettingBusiness mSettingBusiness;
    private View rootView;
    /**
     * Start time of onResume, used only to log how long the resume work took.
     */
    long beginResumeTime;

    /**
     * new instance
     *
     * @return ThreadListFragmentRecycleView
     */
    public static ThreadListFragmentRecycleView newInstance() {
        // The arguments bundle stays empty because the fragment reads no parameters.
        ThreadListFragmentRecycleView fragment = new ThreadListFragmentRecycleView();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        Log.i(TAG, "newInstance");
        return fragment;
    }

    @Override
    protected String getSourceClassName() {
        return "Chat";
    }

    /**
     * Decides whether the app bar in TabMobileFragment stays expanded. When the list is empty, or
     * when every position from 0 to the wrapper adapter's last position is fully on screen,
     * nothing can scroll: the bar is expanded and nested scrolling is turned off. Otherwise the
     * bar is released and nested scrolling is re-enabled. For example, if the wrapper reports 4
     * items and positions 0 to 3 are all fully visible, the bar stays expanded.
     */
    private void checkFirstLastVisible() {
        // setUserVisibleHint also calls this method, and that call can come before the views
        // exist, so missing views simply end it.
        if (mRecyclerViewMessage == null || mHeaderAndFooterRecyclerViewAdapter == null)
            return;
        if (mListObjects == null || mListObjects.isEmpty()) {
            EventBus.getDefault().post(new TabMobileFragment.SetExpandAppBarLayoutEvent(true));
            mRecyclerViewMessage.setNestedScrollingEnabled(false);
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager)
                mRecyclerViewMessage.getLayoutManager();
        if (layoutManager == null)
            return;
        int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
        if (firstVisibleItem == 0
                && lastVisibleItem == mHeaderAndFooterRecyclerViewAdapter.getItemCount() - 1) {
            EventBus.getDefault().post(new TabMobileFragment.SetExpandAppBarLayoutEvent(true));
            mRecyclerViewMessage.setNestedScrollingEnabled(false);
        } else {
            EventBus.getDefault().post(new TabMobileFragment.SetExpandAppBarLayoutEvent(false));
            mRecyclerViewMessage.setNestedScrollingEnabled(true);
        }
    }

    /**
     * mListObjects must exist before any notifyChangeAdapter call. The update-message,
     * update-all-thread and EventBus registrations made here last until onDestroy, so those events
     * still arrive while the fragment is paused.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        mListObjects = new ArrayList<>();
        ListenerHelper.getInstance().addUpdateMessageListener(this);
        ListenerHelper.getInstance().addUpdateAllThreadListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * The cast to HomeActivity throws if the fragment is hosted by another activity. onCreateView
     * and the callbacks below use the business objects and resources cached here, so attaching
     * must come first.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i(TAG, "onAttach");
        mHomeActivity = (HomeActivity) activity;
        mApplication = (ApplicationController) mHomeActivity.getApplicationContext();
        mMessageBusiness = mApplication.getMessageBusiness();
        mContactBusiness = mApplication.getContactBusiness();
        accountBusiness = mApplication.getReengAccountBusiness();
        mConfigBusiness = mApplication.getConfigBusiness();
        mSettingBusiness = SettingBusiness.getInstance(mApplication);
        mRes = mHomeActivity.getResources();
    }

    /**
     * The order of the calls matters. findComponentViews sets the RecyclerView and the footer that
     * setAdapter needs, and setAdapter creates the adapter that setViewListeners attaches its
     * click handlers to. The footer call inside findComponentViews returns early because the
     * wrapper adapter does not exist yet; the later call after setAdapter is the one that takes
     * effect.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_thread_list_recycleview, container, false);
        // Restores whether any thread has been listed before, so getAndSortThreadMessages writes
        // that preference at most once.
        hasMessageYet = mApplication.getPref().getBoolean("PREF_HAS_MESSAGE_YET", false);
        ListenerHelper.getInstance().addProfileChangeListener(this);
        findComponentViews(rootView, container, inflater);
        setAdapter();
        setViewListeners();
        // khi load xong thi an view footer no more di
        hideOrVisibleFooter(false, false);
        initViewLogin(inflater, container, rootView);
        // Stories are requested every time the view is built and again on each
        // TabPhoneSelectedEvent.
        loadStoryList();
        return rootView;
    }

    /**
     * Reached through the InitDataListener registered in onResume, which runs after mHandler is
     * created. Listener registration happens directly here, but every view change is posted to
     * mHandler.
     */
    @Override
    public void onDataReady() {
        Log.d(TAG, "[] onDataReady begin");
        isDataReady = true;
        mMessageBusiness.addReengMessageListener(this);
        ListenerHelper.getInstance().addContactChangeListener(this);
        contactSupport = mContactBusiness.getSizeContactSupport();

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The progress bar is hidden before displayNoMessageView runs, because that method
                // keeps the empty view hidden while the progress bar is visible.
                mProgressLoading.setVisibility(View.GONE);
                Log.i(TAG, "onDataReady update UI contactSupport = " + contactSupport);
                // A negative count means the contacts are not loaded yet, so the count text and
                // the empty view are left as they are.
                if (contactSupport >= 0) {
                    mTvwNumberContact.setText(String.valueOf(contactSupport));
                    displayNoMessageView();
                }
                //config banner
                mBanners = mConfigBusiness.getListBanners();
                // displaySearchResultOrAllThread reads mBanners, so the banner list is refreshed
                // just before it.
                displaySearchResultOrAllThread();
                logGaViewBanner();
            }
        });
    }


    @Override
    public void onProfileChange() {

    }

    /**
     * Rows draw the avatars, so an avatar change simply redraws every row without rebuilding the
     * list.
     */
    @Override
    public void onAvatarChange(String newAvatarLink) {
        mThreadListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCoverChange(String newCoverLink) {

    }

    /**
     * Only a deselecting BackPressEvent leaves select mode here. Every check is cleared,
     * sizeChecked returns to 0, the adapter redraws without select mode, and the list slides back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressEvent(TabMobileFragment.BackPressEvent event) {
        if (event.isDeselectMode()) {
            isSelectMode = false;
            setCheckAll(false);
            if (null != mThreadListAdapter) {
                mThreadListAdapter.setSelectMode(false);
                mThreadListAdapter.notifyDataSetChanged();
                startSelectModeAnimation(false);
            }
        }
    }

    /**
     * The done flag picks the action: true reconnects by token, false drops the XMPP connection
     * manually.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePrefixContact(ChangePrefixContact event) {
        if (event.done){
            mApplication.connectByToken(false);
        }else {
            mApplication.getXmppManager().manualDisconnect();
        }
    }

    /**
     * Sets the same checked value on every listed thread and updates sizeChecked directly instead
     * of recounting. With no threads it changes nothing, sizeChecked included.
     */
    private void setCheckAll(boolean isChecked) {
        if (null == mListThreads || mListThreads.isEmpty()) return;
        for (ThreadMessage threadMessage : mListThreads) {
            threadMessage.setChecked(isChecked);
        }
        if (isChecked) {
            sizeChecked = mListThreads.size();
        } else {
            sizeChecked = 0;
        }
    }

    /**
     * Removes the listeners added in onCreate and cancels any HTTP request tagged LIST_MEDIA_BOX.
     * EventBus is released only after super.onDestroy has run.
     */
    @Override
    public void onDestroy() {
        ListenerHelper.getInstance().removeUpdateMessageListener(this);
        ListenerHelper.getInstance().removeUpdateAllThreadListener(this);
        Http.cancel("LIST_MEDIA_BOX");
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.i(TAG, "onDestroy");
    }

    /**
     * Paired with the profile listener added in onCreateView, so avatar callbacks stop once the
     * views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ListenerHelper.getInstance().removeProfileChangeListener(this);
    }

    @Override
    public void onDetach() {
        Log.i(TAG, "onDetach");
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * onResume calls this each time application data is ready. The log upload and the security
     * data each limit themselves to once per day, while the server config request is made on every
     * such resume.
     */
    private void doSomethingOnFirstTimeDay() {
        checkUploadLog();
        mConfigBusiness.getConfigFromServer(false);
        checkLoadSecurityData();
    }

    //check Saving budget after 30 s
    private void checkLoadSavingBudget() {
        // The request is skipped unless saving is enabled and the account's operator check passes.
        // It is also skipped when the stored timestamp falls within today according to
        // TimeHelper.checkTimeInDay. Otherwise the budget request fires 30 seconds later, provided
        // the application reference is still set.
        if (!mApplication.getConfigBusiness().isEnableSaving() || !mApplication.getReengAccountBusiness().isOperatorViettel()) {
            return;
        }
        long lastTime = mApplication.getPref().getLong("PREF_LAST_TIME_GET_SAVING_BUDGET", 0L);
        if (TimeHelper.checkTimeInDay(lastTime)) {
            Log.i(TAG, "Saving data was updated today");
            return;
        }
        Log.i(TAG, "start get data Saving after 30 second");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mApplication == null || TimeHelper.checkTimeInDay(lastTime)) {
                    return;
                }
                AVNOHelper.getInstance(mApplication).getSavingBudgetNum();
            }
        }, 30000L);
    }

    //check security data after 30 s
    private void checkLoadSecurityData() {
        // Uses the same once-per-day gate, but reads the timestamp from the SharedPref wrapper
        // rather than the application preferences. After 30 seconds it requests both the security
        // config and the security log, each with a null callback.
        if (!mApplication.getConfigBusiness().isEnableTabSecurity()) {
            return;
        }
        long lastTime = SharedPref.newInstance(mApplication).getLong(
                "PREF_LAST_TIME_GET_SECURITY_DATA", 0L);
        if (TimeHelper.checkTimeInDay(lastTime)) {
            Log.i(TAG, "Security data was updated today");
            return;
        }
        Log.i(TAG, "start get data Security after 30 second");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mApplication == null || TimeHelper.checkTimeInDay(lastTime)) {
                    return;
                }
                SecurityApi.getInstance().getConfig(null);
                SecurityApi.getInstance().getLog(null);
            }
        }, 30000L);
    }

    //check upload log after 30 s
    private void checkUploadLog() {
        // Uploads the log content at most once per day. Nothing happens when uploading is disabled
        // or already done today; otherwise the upload starts 30 seconds later.
        if (!mApplication.getReengAccountBusiness().isEnableUploadLog()) {
            return;
        }
        long lastTime = mApplication.getPref().getLong("PREF_LAST_TIME_UPLOAD_LOG", 0L);
        if (TimeHelper.checkTimeInDay(lastTime)) {
            Log.i(TAG, "File was uploaded today");
            return;
        }
        Log.i(TAG, "start upload after 30 second");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mApplication == null) {
                    return;
                }
                LogKQIHelper.getInstance(mApplication).uploadLogContent();
            }
        }, 30000L);
    }

    //check load ads sau 30s
    private void checkLoadAdsMainTabData() {
        // When the main-tab ads are already loaded, the loading flag is reset and a refresh is
        // scheduled 30 seconds later, unless one already happened today. When they are not loaded,
        // the request is made at once without any daily gate.
        if (mApplication.isLoadedAdsMainTab()) {
            CommonApi.getInstance().setLoadingAdsMainTab(false);
            final long lastTime = SharedPrefs.getInstance().get("PREF_LAST_TIME_GET_ADS_MAIN_TAB_DATA", Long.class);
            if (TimeHelper.checkTimeInDay(lastTime)) {
                Log.i(TAG, "AdsMainTab data was updated today");
                return;
            }
            Log.i(TAG, "start get data AdsMainTab after 30 second");
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mApplication == null || TimeHelper.checkTimeInDay(lastTime)) {
                        return;
                    }
                    CommonApi.getInstance().getAdsMainTab();
                }
            }, 30000L);
        } else {
            CommonApi.getInstance().getAdsMainTab();
        }
    }

    /**
     * Registers the listeners that onPause removes and gives HomeActivity a handle to this
     * fragment. If data is already loaded, it performs the same refresh as onDataReady,
     * synchronously, plus the daily jobs; otherwise onDataReady does the refresh later. The
     * notification-off notice is shown when system notifications are blocked or the in-app
     * notification setting is off.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "[] onResume");
        beginResumeTime = System.currentTimeMillis();
        // The handler is created lazily here because the posting callbacks depend on it. The data
        // and config listeners are registered after this line, so they always find it set.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        ListenerHelper.getInstance().addInitDataListener(this);
        ListenerHelper.getInstance().addConfigBannerListener(this);
        mHomeActivity.setThreadListHandler(this);
        if (mApplication.isDataReady()) {
            Log.i(TAG, "[] onResume data ready");
            isDataReady = true;
            mMessageBusiness.addReengMessageListener(this);
            mMessageBusiness.addConfigGroupListener(this);
            ListenerHelper.getInstance().addContactChangeListener(this);
            // Hidden before displaySearchResultOrAllThread so that the empty view can appear when
            // there are no threads.
            mProgressLoading.setVisibility(View.GONE);
            if (mConfigBusiness != null) {
                mBanners = mConfigBusiness.getListBanners();
            } else {
                // Without a config business, an empty list keeps notifyChangeAdapter from placing
                // any banner ahead of the threads.
                mBanners = new ArrayList<>();
            }
            displaySearchResultOrAllThread();
            int sizeContactSupport = mContactBusiness.getSizeContactSupport();
            contactSupport = sizeContactSupport;
            if (sizeContactSupport >= 0) {
                mTvwNumberContact.setText(String.valueOf(sizeContactSupport));
                displayNoMessageView();
            }
            logGaViewBanner();
            doSomethingOnFirstTimeDay();
        }

        Log.i(TAG, "[] onResume take " + (System.currentTimeMillis() - beginResumeTime) + " ms");
        beginResumeTime = System.currentTimeMillis();

        if (NotificationManagerCompat.from(mApplication).areNotificationsEnabled() && mSettingBusiness.getPrefSettingOnNoti()) {
            Log.i(TAG, "enable notify");
            mTvwNotifyOff.setVisibility(View.GONE);
        } else {
            Log.i(TAG, "disable notify");
            mTvwNotifyOff.setVisibility(View.VISIBLE);
        }
        // The loading dialog shown while new messages are parsed is closed later in
        // onUpdateMessageDone.
        if (mApplication.isParseNewMessage()) {
            mHomeActivity.showLoadingDialog("", R.string.loadding_data);
        }
    }

    /**
     * Each time the page becomes visible, the app bar state is checked again against the current
     * list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isPagerVisible = isVisibleToUser;
        if (isVisibleToUser) {
            checkFirstLastVisible();
        }
        Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser);
    }

    @Override
    public void onPageStateVisible(boolean isVisible, int position) {
        Log.i(TAG, "onPageStateVisible: " + isVisible);
        this.isPagerVisible = isVisible;
        if (isVisible) {
            logGaViewBanner();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop");
        super.onStop();
    }

    /**
     * Mirrors onResume: the listeners are removed and HomeActivity loses its handle. The typing
     * timer is cancelled and the indicator flag cleared, so no stale indicator shows after
     * returning.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
        ListenerHelper.getInstance().removeConfigBannerListener(this);
        ListenerHelper.getInstance().removeInitDataListener(this);
        mMessageBusiness.removeReengMessageListener(this);
        mMessageBusiness.removeConfigGroupListener(this);
        ListenerHelper.getInstance().removeContactChangeListener(this);
        mHomeActivity.setThreadListHandler(null);
        if (countDownTimerReceiveTyping != null) {
            countDownTimerReceiveTyping.cancel();
            countDownTimerReceiveTyping = null;
        }
        if (mThreadTyping != null) {
            mThreadTyping.setShowTyping(false);
        }
    }

    /*****************************
     *Component
     ****************************/

    private void findComponentViews(View rootView, ViewGroup container, LayoutInflater inflater) {
        // Looks up the views and inflates the footer. The footer joins the list only later, when
        // setAdapter adds it to the wrapper adapter.
        mRecyclerViewMessage = (RecyclerView) rootView.findViewById(R.id.message_list_recycleview);
        // Custom layout manager that refuses vertical scrolling while isDisableScrollRecyclerview
        // is true, which happens during the select-mode slide.
        mRecyclerViewMessage.setLayoutManager(new LinearLayoutManager(mRecyclerViewMessage.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return !isDisableScrollRecyclerview && super.canScrollVertically();
            }
        });
        mRecyclerViewMessage.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With no item animator, notifyDataSetChanged and range updates redraw rows without change
        // animations.
        mRecyclerViewMessage.setItemAnimator(null);
        // Needs mRecyclerViewMessage to be set, which is why it comes after the lookup above.
        setDragSelection();

        mTvwNoteEmpty = (TextView) rootView.findViewById(R.id.message_list_note_empty);
        mProgressLoading = (ProgressLoading) rootView.findViewById(R.id.message_list_loading_progressbar);

        mViewNoMessage = rootView.findViewById(R.id.no_message_layout);
        rlNoThreadRoot = rootView.findViewById(R.id.rlNoThreadRoot);
        mTvwNumberContact = (TextView) rootView.findViewById(R.id.number_contact);
        mTvwThereAre = (TextView) rootView.findViewById(R.id.note_there_are);
        mTvwContacts = (TextView) rootView.findViewById(R.id.note_contacts);
        InputMethodUtils.hideKeyboardWhenTouch(rootView, mHomeActivity);
        mViewFooter = inflater.inflate(R.layout.footer_hold_more_option, container, false);
        mRltChatMore = mViewFooter.findViewById(R.id.chat_more_layout);
        mTvwChatMoreText = mViewFooter.findViewById(R.id.chat_more_option_text);
        mTvwChatMoreNumber = mViewFooter.findViewById(R.id.chat_more_number_content);
        mProgressLoading.setEnabled(true);
        // mListThreads is still unset at this point, so this only resets the empty-state views.
        // Its footer call ends early because the wrapper adapter is created later, in setAdapter.
        showOrHideSearchView();
        mTvwNotifyOff = (TextView) rootView.findViewById(R.id.tvw_disable_notify);
    }

    //update list thread when prefix change
    @Override
    public void onUpdateListThread(HashSet<ThreadMessage> mListThredChanged) {
        // A null or empty set of changed threads is ignored. Otherwise the whole list is rebuilt
        // and pushed to the adapter. Unlike displaySearchResultOrAllThread, this path does not
        // recount sizeChecked.
        if (mListThredChanged == null || mListThredChanged.size() == 0) return;
        Log.i(TAG, "onUpdateListThread: " + mListThredChanged.size());
        mListThreads = getAndSortThreadMessages();
        notifyChangeAdapter();
    }


    /**
     * Presence changes only affect how rows are drawn, so rows are redrawn on the main thread
     * without rebuilding the list.
     */
    @Override
    public void onPresenceChange(ArrayList<PhoneNumber> phoneNumbers) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mThreadListAdapter != null) {
                        mThreadListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * The count is stored before posting because the runnable reads the field, not the argument. A
     * negative count updates the field but leaves the views untouched.
     */
    @Override
    public void initListContactComplete(int contactSupport) {
        this.contactSupport = contactSupport;
        if (mHandler != null && contactSupport >= 0) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mTvwNumberContact.setText("" + ThreadListFragmentRecycleView.this.contactSupport);
                    displayNoMessageView();
                }
            });
        }
    }

    /**
     * Rebuilds and re-sorts the whole list on the main thread instead of only redrawing rows.
     */
    @Override
    public void onContactChange() {
        Log.d(TAG, "onContactChange");
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    displaySearchResultOrAllThread();
                }
            });
        }
    }

    @Override
    public void onRosterChange() {

    }

    @Override
    public void onRequestFacebookChange(String data, String extra, int type) {

    }

    @Override
    public void onSendMessagesError(List<ReengMessage> errorMessages) {

    }

    @Override
    public void onGSMSendMessageError(ReengMessage reengMessage, XMPPResponseCode responseCode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mThreadListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * After a successful send, rows are redrawn and the empty view is evaluated again.
     */
    @Override
    public void notifyMessageSentSuccessfully(int threadId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mThreadListAdapter.notifyDataSetChanged();
                displayNoMessageView();
            }
        });
    }

    /**
     * A message from the thread that is showing the typing indicator ends the indicator at once
     * instead of waiting for the timer. The list is then rebuilt on the main thread so the thread
     * is re-sorted by last time, and the notification count icon is refreshed.
     */
    @Override
    public void notifyNewIncomingMessage(ReengMessage message, ThreadMessage threadMessage) {
        if (mThreadTyping != null && mThreadTyping.getId() == threadMessage.getId()) {
            if (countDownTimerReceiveTyping != null) {
                countDownTimerReceiveTyping.cancel();
                countDownTimerReceiveTyping = null;
            }
            mThreadTyping.setShowTyping(false);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                displaySearchResultOrAllThread();
            }
        });
        mApplication.updateCountNotificationIcon();
    }

    @Override
    public void notifyNewOutgoingMessage() {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mThreadListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onRefreshMessage(int threadId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                displaySearchResultOrAllThread();
            }
        });
    }

    /**
     * Only a failed send with a non-empty error text shows a toast; any other response changes
     * nothing here.
     */
    @Override
    public void onNonReengResponse(final int stateEvent, final ReengMessage reengMessage, final boolean sent, final String msgError) {
        if (msgError != null && msgError.length() > 0) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!sent) {
                        mHomeActivity.showToast(msgError, Toast.LENGTH_LONG);
                    }
                }
            });
        }
    }

    /**
     * At most one thread shows the typing indicator, because the previous one is cleared first.
     * With no thread given, threadId is treated as a phone number and matched against solo
     * threads. For a thread of type 1, threadId is stored as the typing number on that thread, and
     * other thread types get no indicator. Each event restarts the ten-second timer, so typing at
     * 0 s and again at 6 s keeps the indicator until 16 s.
     */
    @Override
    public void onUpdateStateTyping(String threadId, final ThreadMessage mThread) {
        if (mThreadTyping != null) mThreadTyping.setShowTyping(false);
        ThreadMessage threadTyping = null;
        if (mThread == null) {
            threadTyping = findThreadInList(threadId);
        } else if (mThread.getThreadType() == 1) {
            mThread.setPhoneNumberTyping(threadId);
            threadTyping = mThread;
        }
        if (threadTyping != null) {
            mThreadTyping = threadTyping;
            mThreadTyping.setShowTyping(true);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "phoneNumber: " + "notifyDataSetChanged");
                    mThreadListAdapter.notifyDataSetChanged();
                    if (countDownTimerReceiveTyping != null) {
                        countDownTimerReceiveTyping.cancel();
                        countDownTimerReceiveTyping = null;
                    }
                    startCountdownTimerReceiveTyping();
                }
            });
        }
    }

    /**
     * Linear search over the solo threads (type 0), comparing each solo number with phoneNumber. A
     * null or empty number, or an empty list, returns null.
     */
    private ThreadMessage findThreadInList(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.length() <= 0 || mListThreads == null || mListThreads.isEmpty()) {
            return null;
        }
        for (ThreadMessage mThread : mListThreads) {
            // thread type 0: solo chat
            if (mThread.getThreadType() == 0) {
                String soloNumber = mThread.getSoloNumber();
                if (soloNumber.equals(phoneNumber)) {
                    return mThread;
                }
            }
        }
        return null;
    }

    private boolean isExistThread(String number, ArrayList<Object> listObjects) {
        if (TextUtils.isEmpty(number) || listObjects == null || listObjects.isEmpty()) {
            return false;
        }
        for (Object item : listObjects) {
            if (item instanceof PhoneNumber) {
                return true;
            }
            if (item instanceof ThreadMessage && ((ThreadMessage) item).getThreadType() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always started from a runnable on mHandler. When it finishes, the indicator flag of
     * mThreadTyping is cleared and the rows are redrawn through mHandler.
     */
    private void startCountdownTimerReceiveTyping() {
        Log.d(TAG, "startCountdownTimerReceiveTyping");
        countDownTimerReceiveTyping = new CountDownTimer(TIME_DEFAULT_SHOW_TYPING, TIME_DEFAULT_SHOW_TYPING) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Log.d(TAG, "onFinish");
                if (mThreadTyping != null) {
                    Log.d(TAG, "onFinish---mThreadTyping != null");
                    mThreadTyping.setShowTyping(false);
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "onFinish---mThreadTyping != notifyDataSetChanged");
                                mThreadListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }.start();
    }

    @Override
    public void onUpdateStateAcceptStranger(String statusAcceptStranger) {

    }

    @Override
    public void onUpdateStateRoom() {

    }

    /**
     * Builds the displayed list from the business thread list. Threads whose hidden flag is 1 are
     * dropped. Threads with a non-zero pin time go to the pinned group whether or not they are
     * ready to show; the rest are kept only if isReadyShow. Unpinned threads are sorted by last
     * time and pinned ones by pin time. For example, two pinned and two ready unpinned threads
     * give the two pinned entries followed by the two unpinned ones, with lastPin set only on the
     * second entry. Any exception yields an empty list.
     */
    private ArrayList<ThreadMessage> getAndSortThreadMessages() {
        long timeStart = System.currentTimeMillis();
        try {
            ArrayList<ThreadMessage> mAllThread = new ArrayList<>();
            ArrayList<ThreadMessage> mPinThreads = new ArrayList<>();
            if (mMessageBusiness.getThreadMessageArrayList() != null && !mMessageBusiness.getThreadMessageArrayList().isEmpty()) {
                // The entries are the business list's own ThreadMessage objects, so the checked
                // and typing flags set on them survive a rebuild.
                for (ThreadMessage mThread : mMessageBusiness.getThreadMessageArrayList()) {
                    if (mThread.getHiddenThread() != 1) {
                        if (mThread.getLastTimePinThread() != 0) {
                            mPinThreads.add(mThread);
                        } else {
                            if (mThread.isReadyShow(mMessageBusiness)) {
                                mAllThread.add(mThread);
                            }
                        }
                    }
                }
                // The first time an unpinned thread is listed, PREF_HAS_MESSAGE_YET is saved.
                if (!mAllThread.isEmpty()) {
                    if (!hasMessageYet) {
                        updateHasMessageYet();
                    }
                    Collections.sort(mAllThread, ComparatorHelper.getComparatorThreadMessageByLastTime());
                }

                //sort List thread pin and add to top
                if (!mPinThreads.isEmpty()) {
                    Collections.sort(mPinThreads, ComparatorHelper.getComparatorThreadMessageByLastTimePin());
                    for (int i = 0; i < mPinThreads.size(); i++) {
                        if (i == mPinThreads.size() - 1) {
                            mPinThreads.get(i).setLastPin(true);
                        } else {
                            mPinThreads.get(i).setLastPin(false);
                        }
                    }
                    // The pinned group is inserted at index 0 as one block and keeps its pin-time
                    // order.
                    mAllThread.addAll(0, mPinThreads);
                }
                Log.i(TAG, "[] getAndSortThreadMessages take " + (System.currentTimeMillis() - timeStart) + " ms");
            }
            return mAllThread;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        // Reached only when an exception was caught above.
        return new ArrayList<>();
    }

    /**
     * khoi tao adapter cho list view
     */
    private void setAdapter() {
        // The RecyclerView is given the header-and-footer wrapper, so the positions it reports are
        // wrapper positions. The footer inflated in findComponentViews is attached to that wrapper
        // here.
        mThreadListAdapter = new ThreadListAdapterRecyclerView(mHomeActivity, 5, this);
        mThreadListAdapter.setShowIconPin(true);
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mThreadListAdapter);
        mRecyclerViewMessage.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mHeaderAndFooterRecyclerViewAdapter.addFooterView(mViewFooter);
    }

    /**
     * Called during view lookup, while mListThreads is still unset, so the empty-list branch is
     * taken.
     */
    private void showOrHideSearchView() {
        mTvwNoteEmpty.setVisibility(View.GONE);
        displayNoMessageView();
        if (mListThreads == null || mListThreads.isEmpty()) {
            hideOrVisibleFooter(false, false);
        } else {
            hideOrVisibleFooter(true, false);
        }
    }

    /**
     * Shows the footer only when addMore is true and threads exist; a false argument changes
     * nothing.
     */
    public void hideSearch(boolean addMore) {
        if (addMore && mListThreads != null && !mListThreads.isEmpty()) {
            hideOrVisibleFooter(true, false);
        }
    }

    /**
     * hien thi so man hinh no message
     */
    private void displayNoMessageView() {
        // Picks singular or plural wording from the contact count: 0, 1 and the unset -1 use the
        // singular strings, 2 and above the plural ones. The empty view appears only when there
        // are no threads, the progress bar is not visible, the count is known and data is ready.
        // In every other case it is hidden.
        if (contactSupport <= 1) {
            mTvwThereAre.setText(R.string.there_is);
            mTvwContacts.setText(R.string.number_in_contact);
        } else {
            mTvwThereAre.setText(R.string.has);
            mTvwContacts.setText(R.string.numbers_in_contact);
        }
        if (mListThreads == null || mListThreads.isEmpty()) {
            if (mProgressLoading.getVisibility() == View.VISIBLE) {
                mViewNoMessage.setVisibility(View.GONE);
            } else if (contactSupport >= 0 && isDataReady) {
                mViewNoMessage.setVisibility(View.VISIBLE);
            } else {
                mViewNoMessage.setVisibility(View.GONE);
            }
        } else {
            mViewNoMessage.setVisibility(View.GONE);
        }
        mTvwNoteEmpty.setVisibility(View.GONE);
    }

    /**
     * hien thi list tat ca cac messages hoac ket qua tim kiem
     */
    private void displaySearchResultOrAllThread() {
        // In select mode, sizeChecked is recounted because the rebuilt list may now hold a
        // different set of checked threads.
        mListThreads = getAndSortThreadMessages();
        if (isSelectMode) {
            setStateCheckBoxAll();
        }
        notifyChangeAdapter();
    }

    /**
     * goi thong bao tin nhan thread message
     * co 2 truong hop:
     * - list tat ca cac messages
     */
    private void notifyChangeAdapter() {
        // Pushes mListThreads to the adapter, returning before the views exist. Banners are placed
        // ahead only when at least one thread exists, and expired banners are first removed from
        // mBanners itself. That keeps the offset used by selectRange and getThreadSelection equal
        // to what is shown. For example, two banners (one expired) and five threads give six
        // objects, with the live banner at position 0.
        Log.i(TAG, "notifyChangeAdapter");
        if (mProgressLoading == null) {
            return;
        }
        mProgressLoading.setVisibility(View.GONE);
        displayNoMessageView();
        if (mListThreads == null || mListThreads.isEmpty()) {
            //hide footer
            hideOrVisibleFooterInNotifyDataChange(false, false);
        } else {
            hideOrVisibleFooterInNotifyDataChange(true, false);
        }
        if (mListThreads != null) {
            mListObjects.clear();
            mListObjects.addAll(mListThreads);
            if (!mListThreads.isEmpty()) {
                if (mBanners != null && !mBanners.isEmpty()) {
                    ArrayList<BannerLordeNix> tmp = new ArrayList<>();
                    for (BannerLordeNix bannerLordeNix : mBanners) {
                        if (bannerLordeNix.isExpired()) {
                            tmp.add(bannerLordeNix);
                        }
                    }
                    mBanners.removeAll(tmp);
                    mListObjects.addAll(0, mBanners);
                }
            }
        }
        // Creates the adapter if this runs before setAdapter has.
        if (mThreadListAdapter == null) {
            setAdapter();
        }
        mThreadListAdapter.setThreadList(mListObjects);
        mThreadListAdapter.notifyDataSetChanged();
        if (mHandler == null) mHandler = new Handler();
        // Checked again after each data change, because the number of rows decides whether the
        // list fits on screen.
        checkFirstLastVisible();
    }

    /**
     * Dispatches actions by menu id, and the entry's type follows the id. It is a ThreadMessage
     * for 100, 129, 186, 190 and 191, a number String for 107, and a PhoneNumber for 128 and 1013.
     * Ids 129 and 186 come back here from the confirmation dialogs this class opens.
     */
    @Override
    @TargetApi(11)
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            case 100: // delete thread
                ThreadMessage thread = (ThreadMessage) entry;
                if (thread == null) return;
                // A room thread (type 3) is deleted only after the confirmation in
                // showDialogConfirmLeave; any other thread type is deleted at once.
                if (thread.getThreadType() == 3)
                    showDialogConfirmLeave(thread);
                else mMessageBusiness.deleteThreadMessage(thread);
                break;
            case 107: // add contact
                String number = (String) entry;
                mApplication.getContactBusiness().navigateToAddContact(mHomeActivity, number, number);
                break;
            case 118:
                NavigateActivityHelper.navigateToContactList(mHomeActivity, -1);
                break;
            case 122:
                NavigateActivityHelper.navigateToSettingActivity(mHomeActivity, 6);
                break;
            case 121:
                NavigateActivityHelper.navigateToSettingActivity(mHomeActivity, -1);
                break;
            case 1013: // choose contact
                PhoneNumber phoneNumber = (PhoneNumber) entry;
                NavigateActivityHelper.navigateToChooseContact(mHomeActivity,
                        25,
                        phoneNumber.getJidNumber(),
                        null, null, false,
                        true, -1, true);
                break;
            case 128: // open profile
                PhoneNumber phoneItem = (PhoneNumber) entry;
                String myNumber = accountBusiness.getJidNumber();
                // Tapping one's own number opens the own-profile screen instead of contact detail.
                if (myNumber != null && myNumber.equals(phoneItem.getJidNumber())) {
                    NavigateActivityHelper.navigateToMyProfile(mHomeActivity);
                } else {
                    NavigateActivityHelper.navigateToContactDetail(mHomeActivity, phoneItem);
                }
                break;
            case 129: // confirmed delete group chat
                // A task still running is cancelled so that only the latest confirmation proceeds.
                if (leaveGroupAsynctask != null) {
                    leaveGroupAsynctask.cancel(true);
                    leaveGroupAsynctask = null;
                }
                leaveGroupAsynctask = new DeleteNLeaveGroupAsynctask();
                leaveGroupAsynctask.execute((ThreadMessage) entry);
                break;
            case 190: // ask to delete group chat
                confirmDeleteThreadGroup((ThreadMessage) entry);
                break;
            case 191: // leave group chat
                new LeaveGroupAsynctask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (ThreadMessage) entry);
                break;
            case 186: // confirmed leave room chat
                handleLeaveRoom((ThreadMessage) entry);
                break;
        }
    }

    /**
     * Deletion runs on the thread pool, and the task itself collects the checked threads.
     */
    @Override
    public void onAbDeleteClick() {
        Log.d(TAG, "onAbDeleteClick-->");
        DeleteThreadListAsyncTask deleteThreadListAsyncTask = new DeleteThreadListAsyncTask();
        deleteThreadListAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Passes this fragment and id 129, so a confirmed dialog comes back through
     * onIconClickListener and starts DeleteNLeaveGroupAsynctask.
     */
    private void confirmDeleteThreadGroup(final ThreadMessage mThread) {
        String okLabel = mRes.getString(R.string.ok);
        String cancelLabel = mRes.getString(R.string.cancel);
        String title = mRes.getString(R.string.title_delete_groupchat);
        String cofirmMsg = mRes.getString(R.string.msg_delete_group);
        PopupHelper.getInstance().showDialogConfirm(mHomeActivity, title, cofirmMsg, okLabel, cancelLabel, this, mThread, 129);
    }

    /**
     * Leaves and deletes a group off the main thread, behind a loading dialog. The title and
     * waiting text are read when the task is constructed, on the main thread.
     */
    private class DeleteNLeaveGroupAsynctask extends AsyncTask<ThreadMessage, Void, XMPPResponseCode> {
        private ThreadMessage mThread;
        private String title = mRes.getString(R.string.title_delete_groupchat);
        private String msgWait = mRes.getString(R.string.msg_waiting);

        @Override
        protected void onPreExecute() {
            mHomeActivity.showLoadingDialog(title, msgWait);
            super.onPreExecute();
        }

        @Override
        protected XMPPResponseCode doInBackground(ThreadMessage... params) {
            mThread = params[0];
            return mApplication.getMessageBusiness().leaveAndDeleteGroup(mThread);
        }

        @Override
        protected void onPostExecute(XMPPResponseCode responseCode) {
            mHomeActivity.hideLoadingDialog();
            int resCode = responseCode.getCode();
            // Codes 200, 404, 415 and 416 are accepted without any message. Any other code is
            // turned into an error text through XMPPCode and shown under the title.
            if (resCode == 200
                    || resCode == 404
                    || resCode == 415
                    || resCode == 416) {
                // ok
            } else {
                mHomeActivity.showError(mRes.getString(XMPPCode.getResourceOfCode(resCode)), title);
            }
            super.onPostExecute(responseCode);
        }
    }

    /**
     * EventBus payload read by onChangePrefixContact; done chooses reconnecting over
     * disconnecting.
     */
    public static class ChangePrefixContact{
        boolean done;

        public ChangePrefixContact(boolean done) {
            this.done = done;
        }
    }

    /**
     * Nothing happens when no room account matches the thread's server id. Otherwise a loading
     * dialog is shown and then closed by either callback. On success, the room's packet ids are
     * removed before the thread itself is deleted.
     */
    private void handleLeaveRoom(ThreadMessage mThread) {
        OfficerBusiness officerBusiness = mApplication.getOfficerBusiness();
        OfficerAccount roomChat = officerBusiness.getOfficerAccountByServerId(mThread.getServerId());
        if (roomChat != null) {
            OfficerBusiness.RequestLeaveRoomChatListener callback = new OfficerBusiness.RequestLeaveRoomChatListener() {
                @Override
                public void onErrorLeave(int errorCode, String errorDesc) {
                    mHomeActivity.hideLoadingDialog();
                    mHomeActivity.showToast(R.string.e601_error_but_undefined);
                }

                @Override
                public void onResponseLeaveRoomChat() {
                    mHomeActivity.hideLoadingDialog();
                    mMessageBusiness.removePacketIdWhenDeleteRoom(mThread);
                    mMessageBusiness.deleteThreadMessage(mThread);
                }
            };
            mHomeActivity.showLoadingDialog(mRes.getString(R.string.loading), "");// ko can loading text
            RoomChatRequestHelper.getInstance(mApplication).leaveRoomChat(roomChat.getServerId(), callback);
        }
    }

    /**
     * Rows are redrawn on the main thread; the list is not rebuilt.
     */
    @Override
    public void onConfigGroupChange(ThreadMessage mThread, int status) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mThreadListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Creates the handler if it is missing. Nothing happens until application data is ready; then
     * the banners are read again from ContentConfigBusiness and the list is rebuilt.
     */
    @Override
    public void onConfigBannerChanged(ArrayList<BannerLordeNix> newListBanner) {
        Log.d(TAG, "onConfigBannerChanged: ");
        if (mHandler == null) {
            mHandler = new Handler();
        }
        if (mApplication.isDataReady())
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mBanners = mConfigBusiness.getListBanners();
                    displaySearchResultOrAllThread();
                    logGaViewBanner();
                }
            });
    }

    @Override
    public void onConfigBannerCallChanged(ArrayList<BannerLordeNix> newListBannerCall) {

    }

    @Override
    public void onConfigRoomChange(String roomId, boolean isUpdate) {

    }

    /**
     * Leaves a group off the main thread. On an accepted code, a local leave notification is
     * inserted into the thread with the current time and the user's own number, and the music
     * business is told about the leave. Any other code shows an error.
     */
    private class LeaveGroupAsynctask extends AsyncTask<ThreadMessage, Void, XMPPResponseCode> {
        private ThreadMessage mThread;
        private String title = mRes.getString(R.string.title_leave_groupchat);
        private String msgWait = mRes.getString(R.string.msg_waiting);

        @Override
        protected void onPreExecute() {
            mHomeActivity.showLoadingDialog(title, msgWait);
            super.onPreExecute();
        }

        @Override
        protected XMPPResponseCode doInBackground(ThreadMessage... params) {
            mThread = params[0];
            return mApplication.getMessageBusiness().leaveGroup(mThread);
        }

        @Override
        protected void onPostExecute(XMPPResponseCode responseCode) {
            mHomeActivity.hideLoadingDialog();
            int resCode = responseCode.getCode();
            if (resCode == 200
                    || resCode == 404
                    || resCode == 415
                    || resCode == 416) {
                String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
                String contentNotify = mRes.getString(R.string.msg_noti_leave);
                Date d = new Date();
                mApplication.getMessageBusiness().insertNewMessageNotifyGroup(mApplication, mThread, "packetId-leave-111",
                        mThread.getServerId(), myNumber, contentNotify,
                        ReengMessagePacket.SubType.leave, d.getTime(), null, MessageConstants.NOTIFY_TYPE.leave.name());
                mApplication.getMusicBusiness().onLeaveMusic(false);
            } else {
                mHomeActivity.showError(mRes.getString(XMPPCode.getResourceOfCode(resCode)), title);
            }
            super.onPostExecute(responseCode);
        }
    }

    /**
     * Recounts sizeChecked from the checked flags; with no list it stays 0.
     */
    private void setStateCheckBoxAll() {
        sizeChecked = 0;
        if (null == mListThreads) return;
        for (ThreadMessage threadMessage : mListThreads) {
            if (threadMessage.isChecked()) {
                sizeChecked += 1;
            }
        }
    }

    /**
     * Number of checked threads in mListThreads. The click, range, header and footer handlers
     * decide "all selected" by comparing it with the list size.
     */
    private int sizeChecked = 0;

    /**
     * Wires row clicks, long clicks and scroll-direction reporting. While WRITE_CONTACTS is
     * declined, every click is refused and the permission is requested with a guide instead.
     */
    private void setListViewItemClickListener() {
        mThreadListAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int pos, Object object) {
                Log.i(TAG, "-------------------------- onClick: " + pos);
                if (PermissionHelper.declinedPermission(mHomeActivity, Manifest.permission.WRITE_CONTACTS)) {
                    PermissionHelper.requestPermissionWithGuide(mHomeActivity, Manifest.permission.WRITE_CONTACTS, 6);
                    return;
                }

                if (object instanceof ThreadMessage) {
                    ThreadMessage mThread = (ThreadMessage) object;

                    // In select mode, a tap toggles the row's checkbox and the thread's checked
                    // flag together, recounts, and posts the count, the all-selected state and the
                    // pin-or-unpin state in a SelectItemEvent.
                    if (isSelectMode) {
                        /* dinh check o day tren item cua ListView */
                        ImageView mCbCheckbox;
                        mCbCheckbox = view.findViewById(R.id.holder_checkbox);
                        mCbCheckbox.setSelected(!mCbCheckbox.isSelected());
                        mThread.setChecked(mCbCheckbox.isSelected());
                        view.setSelected(mCbCheckbox.isSelected());
                        setStateCheckBoxAll();
                        boolean isSelectedAll = (mListThreads != null) && sizeChecked == mListThreads.size();
                        boolean statePin = getStateIconPinThread();
                        EventBus.getDefault().post(new TabMobileFragment.SelectItemEvent(sizeChecked, isSelectedAll, statePin));
                    } else {
                        hideSearch(false);
                        // thread type 3: room chat
                        if (mThread.getThreadType() == 3) {
                            String roomServerId = mThread.getServerId();
                            String roomName = mThread.getThreadName();
                            // The room avatar is passed only when a matching room account exists;
                            // otherwise null is passed.
                            OfficerAccount room = mApplication.getOfficerBusiness().getOfficerAccountByServerId(roomServerId);
                            DeepLinkHelper.getInstance().handleFollowRoom(mApplication, mHomeActivity,
                                    roomServerId, roomName, room != null ? room.getAvatarUrl() : null);
                        } else {
                            NavigateActivityHelper.navigateToChatDetail(mHomeActivity, mThread);
                        }
                    }
                } else if (object instanceof PhoneNumber) {
                    PhoneNumber phone = (PhoneNumber) object;
                    // Rows without a contact id are ignored.
                    if (phone.getContactId() != null) {// neu k phai sdt k lquan
                        String myNumber = accountBusiness.getJidNumber();
                        String rowNumber = phone.getJidNumber();
                        // Opening a chat requires the other side to be an app user, or both sides
                        // to pass the operator checks; otherwise an invite popup is offered.
                        // Tapping one's own number shows a toast instead.
                        if (myNumber != null && !rowNumber.equals(myNumber)) {
                            if (phone.isReeng() || (accountBusiness.isViettel() && phone.isViettel())) {
                                ThreadMessage mThread = mMessageBusiness.findExistingOrCreateNewThread(phone.getJidNumber());
                                hideSearch(true);
                                NavigateActivityHelper.navigateToChatDetail(mHomeActivity, mThread);
                            } else {
                                InviteFriendHelper.getInstance().showRecommendInviteFriendPopup(mApplication,
                                        mHomeActivity, phone.getName(), phone.getJidNumber(), false);
                            }
                        } else {
                            mHomeActivity.showToast(mRes.getString(R.string.msg_not_send_me), Toast.LENGTH_LONG);
                        }

                    }
                } else if (object instanceof BannerLordeNix) {
                    // Banner taps are ignored in select mode.
                    if (isSelectMode) return;
                    BannerLordeNix bannerLordeNix = (BannerLordeNix) object;
                    processClickBanner(bannerLordeNix);
                } else {
                    Log.i(TAG, "object j do:");
                }

            }

            @Override
            public void onLongClick(View view, int pos, Object entry) {
                Log.i(TAG, "onLongClick: " + pos);
                // Only thread rows react to a long press. Drag selection starts from the pressed
                // position on every long press, but select mode is entered only once. The pressed
                // thread is then checked, and an event carries its id, whether it is the only
                // thread, the scroll offset and the pin state before the list slides.
                if (entry instanceof ThreadMessage) {

                    if (mDragSelectTouchListener != null)
                        mDragSelectTouchListener.startDragSelection(pos);

                    if (!isSelectMode) {
                        ThreadMessage mThread = (ThreadMessage) entry;
                        int id = mThread.getId();
                        mThread.setChecked(true);
                        isSelectMode = true;
                        mThreadListAdapter.setSelectMode(true);
                        TabMobileFragment.TabMobileMessageEvent event = new TabMobileFragment.TabMobileMessageEvent(id);
                        event.setSelectMode(true);
                        event.setSelectAll(mListThreads != null && mListThreads.size() == 1);
                        event.setPosScroll(mRecyclerViewMessage.computeVerticalScrollOffset());
                        event.setStatePin(getStateIconPinThread());
                        EventBus.getDefault().post(event);
                        mThreadListAdapter.notifyDataSetChanged();
                        startSelectModeAnimation(true);
                        setStateCheckBoxAll();
                    }
                }
            }
        });

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mRecyclerViewMessage.getLayoutManager() != null) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerViewMessage.getLayoutManager();
                    // Scroll direction is judged by the first visible position: a larger value
                    // than last time posts false, and an equal or smaller one posts true. For
                    // example, 3 then 5 posts false, and 5 then 5 posts true.
                    int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    if (firstVisiblePosition > firstVisibleInListview) {
                        Log.i(TAG, "scroll up!");
                        EventBus.getDefault().post(new RecyclerViewScrollEvent(false));
                    } else {
                        Log.i(TAG, "scroll down!");
                        EventBus.getDefault().post(new RecyclerViewScrollEvent(true));
                    }
                    firstVisibleInListview = firstVisiblePosition;
                }
            }
        };
        mRecyclerViewMessage.addOnScrollListener(scrollListener);
    }

    /**
     * Banners without a link are ignored. Otherwise the banner is removed, the list rebuilt, and
     * the remaining banners saved under PREF_CONFIG_BANNER_CONTENT_V2 before acting on the
     * banner's type. Type 1 opens a web view, 2 logs and opens a deep link, 3 opens another app,
     * and 4 goes through ReportHelper with the banner's confirm text. Any other type is only
     * removed.
     */
    private void processClickBanner(BannerLordeNix bannerContent) {
        int bannerType = bannerContent.getType();
        final String bannerContentLink = bannerContent.getLink();
        final String confirm = bannerContent.getConfirm();
        if (TextUtils.isEmpty(bannerContentLink))
            return;
        mBanners.remove(bannerContent);
        notifyChangeAdapter();
        mConfigBusiness.saveConfigBannerToPref(mBanners, "PREF_CONFIG_BANNER_CONTENT_V2");
        if (bannerType == 1) {// webview
            UrlConfigHelper.getInstance(mApplication).gotoWebViewOnMedia(mApplication, mHomeActivity, bannerContentLink);
        } else if (bannerType == 2) {// deep link

            if (mApplication != null)
                mApplication.getLogApi().logBanner(bannerContentLink, LogApi.TypeService.INBOX, null);
            DeepLinkHelper.getInstance().openSchemaLink(mHomeActivity, bannerContentLink);
        } else if (bannerType == 3) {// more app
            MoreAppInteractHelper.openMoreApp(mHomeActivity, bannerContentLink);
        } else if (bannerType == 4) {
            ReportHelper.checkShowConfirmOrRequestFakeMo(mApplication, mHomeActivity, confirm, bannerContentLink, "inbox_banner");
        }
    }

    /**
     * Tells whether the pin action should pin (true) or unpin (false). It returns true when
     * nothing is checked or when any checked thread is unpinned, and false when every checked
     * thread is pinned or the list is empty. For example, one pinned and one unpinned checked
     * thread give true.
     */
    private boolean getStateIconPinThread() {
        if (null != mListThreads && !mListThreads.isEmpty()) {
            ArrayList<ThreadMessage> listThreadCheck = new ArrayList<>();
            for (ThreadMessage mThread : mListThreads) {
                if (mThread.isChecked()) {
                    listThreadCheck.add(mThread);
                }
            }
            if (listThreadCheck.isEmpty()) return true;
            for (ThreadMessage mThread : listThreadCheck) {
                if (mThread.getLastTimePinThread() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBannerDeepLinkUpdate(ReengMessage reengMessage, ThreadMessage mThread) {
    }

    /**
     * quang ga view banner
     */
    private void logGaViewBanner() {
        if (!isPagerVisible) return;// fragment ma an thi ko log
        if (mListThreads == null || mListThreads.isEmpty()) return;
        if (mBanners != null && !mBanners.isEmpty()) {
            BannerLordeNix banner = mBanners.get(0);
        }
    }

    /**
     * When notifications are blocked at system level, the notification-off notice sends the user
     * to the app's system settings. When they are allowed but the in-app setting is off, it turns
     * the setting on, cancels the scheduled setting work and evaluates the notice again.
     */
    private void setViewListeners() {
        setListViewItemClickListener();
        mTvwNotifyOff.setOnClickListener(view -> {
            if (!NotificationManagerCompat.from(mApplication).areNotificationsEnabled()) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", mHomeActivity.getPackageName(), null));
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    mHomeActivity.showToast(R.string.e601_error_but_undefined);
                }
            } else {
                if (mSettingBusiness != null && !mSettingBusiness.getPrefSettingOnNoti()) {
                    mSettingBusiness.setPrefSettingOnOffNoti(true, -1);
                    SettingWorkManager.cancelSettingNotiWork();
                    if (mTvwNotifyOff != null) {
                        if (NotificationManagerCompat.from(mApplication).areNotificationsEnabled() && mSettingBusiness.getPrefSettingOnNoti()) {
                            mTvwNotifyOff.setVisibility(View.GONE);
                        } else mTvwNotifyOff.setVisibility(View.VISIBLE);
                    }
                    Toast.makeText(getContext(), getString(R.string.enable_noti_success), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Tapping the empty-state area opens the create-chat screen.
        rlNoThreadRoot.setOnClickListener(view -> {
            NavigateActivityHelper.navigateToCreateChat(mHomeActivity, 39, 39);
        });
    }

    /**
     * Only a switch-on event is handled; the notice is then evaluated with the same rule as in
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingNotiEvent(SettingNotificationFragment.SettingNotificationEvent event) {
        if (event.isOn()) {
            if (mSettingBusiness != null) {
                mSettingBusiness.setPrefSettingOnOffNoti(true, -1);
                if (mTvwNotifyOff != null) {
                    if (NotificationManagerCompat.from(mApplication).areNotificationsEnabled() && mSettingBusiness.getPrefSettingOnNoti()) {
                        mTvwNotifyOff.setVisibility(View.GONE);
                    } else mTvwNotifyOff.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Saved with apply, so the preference is written asynchronously.
     */
    private void updateHasMessageYet() {
        hasMessageYet = true;
        mApplication.getPref().edit().putBoolean("PREF_HAS_MESSAGE_YET", true).apply();
    }

    /**
     * set tin nhan thread dc chon hoac khong duoc chon
     *
     * @param startIndex
     * @param endIndex
     * @param isSelected
     */
    public void selectRange(int startIndex, int endIndex, boolean isSelected) {
        // Indexes are positions in mListThreads, not adapter positions. Reversed or out-of-range
        // ranges, and calls outside select mode, are ignored. The adapter is notified at each
        // index plus the banner count: with two banners, selecting 0 to 2 refreshes adapter
        // positions 2 to 4, three items. The new count and states are then posted in a
        // SelectItemEvent.
        if (mListThreads == null || mListThreads.isEmpty()) return;
        if (!isSelectMode) return;

        final int LIST_SIZE = mListThreads.size();
        if (startIndex > endIndex || startIndex < 0 || endIndex >= LIST_SIZE)
            return;

        try {
            int contentPos = 0;

            if (mBanners != null) {
                contentPos = mBanners.size();
            }
            for (int i = startIndex; i <= endIndex; i++) {
                ThreadMessage message = mListThreads.get(i);
                if (null != message) {
                    message.setChecked(isSelected);
                }
            }
            mThreadListAdapter.notifyItemRangeChanged(contentPos + startIndex, endIndex - startIndex + 1);
            if (isSelectMode) {
                setStateCheckBoxAll();
                boolean isSelectedAll = (mListThreads != null) && sizeChecked == mListThreads.size();
                boolean statePin = getStateIconPinThread();
                EventBus.getDefault().post(new TabMobileFragment.SelectItemEvent(sizeChecked, isSelectedAll, statePin));
            }
        } catch (Exception e) {
            Log.e(TAG, "selectRange exception", e);
        }
    }

    /**
     * xoa thread
     */
    private class DeleteThreadListAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Deletes every checked thread behind a loading dialog. The checked threads are collected
         * from mListThreads on the background thread. Afterwards a BackPressEvent is posted and
         * MessageBusiness is told of the deletion with id -1.
         */
        @Override
        protected void onPreExecute() {
            mHomeActivity.showLoadingDialog(mRes.getString(R.string.delete), mRes.getString(R.string.waiting));
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<ThreadMessage> listThreadCheck = new ArrayList<>();
            if (null != mListThreads) {
                for (ThreadMessage threadMessage : mListThreads) {
                    if (threadMessage.isChecked()) {
                        listThreadCheck.add(threadMessage);
                    }
                }
            }
            mMessageBusiness.deleteListThreadMessage(listThreadCheck);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            mHomeActivity.hideLoadingDialog();
            EventBus.getDefault().post(new TabMobileFragment.BackPressEvent(false, true));
            mMessageBusiness.notifyDeleteThreadMessage(-1);
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Closes the loading dialog that onResume opened while new messages were being parsed.
     */
    @Override
    public void onUpdateMessageDone() {
        mHomeActivity.hideLoadingDialog();
    }

    @Override
    public void onMarkAllAsRead() {
        handleMarkRead(true, false);
    }

    /**
     * With markAll, the whole business thread list is passed, hidden threads included; otherwise
     * only the checked threads, gathered into a CopyOnWriteArrayList. notSeen is false from
     * onMarkAllAsRead and true from the footer action.
     */
    private void handleMarkRead(boolean markAll, boolean notSeen) {
        if (markAll) {
            MarkReadMessageAsyncTask mMarkReadMessageAsyncTask = new MarkReadMessageAsyncTask(mApplication, mHomeActivity, mApplication.getMessageBusiness().getThreadMessageArrayList(), notSeen);
            mMarkReadMessageAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            CopyOnWriteArrayList<ThreadMessage> threadMessagesMarkRead = new CopyOnWriteArrayList<>();
            if (null != mListThreads) {
                for (ThreadMessage threadMessage : mListThreads) {
                    if (threadMessage.isChecked()) {
                        threadMessagesMarkRead.add(threadMessage);
                    }
                }
            }
            MarkReadMessageAsyncTask mMarkReadMessageAsyncTask = new MarkReadMessageAsyncTask(mApplication, mHomeActivity, threadMessagesMarkRead, notSeen);
            mMarkReadMessageAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * process event on EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageFooterEvent(TabMobileFragment.MessageFooterEvent event) {
        if (event == null) {
            return;
        }
        // Delete and mark-read do nothing when no thread is checked. Delete asks for confirmation
        // only when every thread is checked and there is more than one: four checked out of four
        // opens a dialog, while one out of one deletes at once. Mark-read passes the whole list
        // when everything is checked.
        switch (event.getType()) {
            case 1://delete
                if (sizeChecked == 0) return;
                if (null != mListThreads && mListThreads.size() == sizeChecked && mListThreads.size() != 1) {
                    DialogConfirm mDialogConfirm = new DialogConfirm(mHomeActivity, false);
                    mDialogConfirm.setLabel(mRes.getString(R.string.delete_all_msg));
                    mDialogConfirm.setMessage(mRes.getString(R.string.confirm_delete_all_msg));
                    mDialogConfirm.setPositiveLabel(mRes.getString(R.string.delete));
                    mDialogConfirm.setNegativeLabel(mRes.getString(R.string.cancel));
                    mDialogConfirm.setPositiveListener(new PositiveListener<Object>() {
                        @Override
                        public void onPositive(Object result) {
                            onAbDeleteClick();
                        }
                    });
                    mDialogConfirm.show();
                } else {
                    onAbDeleteClick();
                }
                break;
            case 2://pin
                handlePinThread();
                break;
            case 3://mark read
                if (sizeChecked == 0) return;
                handleMarkRead(null != mListThreads && mListThreads.size() == sizeChecked, true);
                break;
            case 5://hide thread
                handleHideThread();
                break;
            default:
        }
    }

    private void handleHideThread() {
        if (mListThreads == null || mListThreads.isEmpty()) return;
        ArrayList<ThreadMessage> listThreadCheck = new ArrayList<>();
        for (ThreadMessage mThread : mListThreads) {
            if (mThread.isChecked()) {
                listThreadCheck.add(mThread);
            }
        }
        if (!listThreadCheck.isEmpty()) {
            // A non-empty PREF_PIN_HIDE_THREAD_CHAT value counts as a PIN already being set up.
            boolean isSetUp = !TextUtils.isEmpty(mApplication.getPref().getString("PREF_PIN_HIDE_THREAD_CHAT", ""));
            processHideThread(isSetUp, listThreadCheck);
        }
    }

    /**
     * At most three threads may be pinned. When unpinning, more than three checked threads shows
     * the limit toast. When pinning, pinned threads outside the selection are counted and added to
     * the selection size. With two other pins, checking two threads gives 4 and the toast, while
     * checking one gives 3 and proceeds.
     */
    private void handlePinThread() {
        if (null != mListThreads && !mListThreads.isEmpty()) {
            ArrayList<ThreadMessage> listThreadCheck = new ArrayList<>();
            for (ThreadMessage mThread : mListThreads) {
                if (mThread.isChecked()) {
                    listThreadCheck.add(mThread);
                }
            }
            // pin when at least one selected thread is not pinned, else unpin
            boolean statePin = true;
            if (!listThreadCheck.isEmpty()) {
                statePin = false;
                for (ThreadMessage mThread : listThreadCheck) {
                    if (mThread.getLastTimePinThread() == 0) {
                        statePin = true;
                        break;
                    }
                }
            }
            if (!listThreadCheck.isEmpty()) {
                if (listThreadCheck.size() > 3 && !statePin) {
                    mHomeActivity.showToast(R.string.option_pin_max_item);
                } else {
                    int numberOldPin = 0;
                    for (ThreadMessage mThread : mListThreads) {
                        if (mThread.getLastTimePinThread() > 0) {
                            boolean flag = true;
                            for (int i = 0; i < listThreadCheck.size(); i++) {
                                if (mThread.getId() == listThreadCheck.get(i).getId()) {
                                    flag = false;
                                    break;
                                }
                            }
                            if (flag) {
                                numberOldPin++;
                            }
                        }
                    }
                    if ((listThreadCheck.size() + numberOldPin) > 3 && statePin) {
                        mHomeActivity.showToast(R.string.option_pin_max_item);
                    } else {
                        PinThreadAsyncTask pinThreadAsyncTask = new PinThreadAsyncTask(listThreadCheck, statePin);
                        pinThreadAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }
        }
    }

    /**
     * The selection is kept in listSelectedHide for the HideThreadChatEvent that follows. With a
     * PIN already set up, SettingActivity opens directly with fragment 22. Otherwise a singular or
     * plural confirmation appears, and its positive button opens SettingActivity with fragment 21.
     */
    private void processHideThread(boolean isSetUp, ArrayList<ThreadMessage> threadMessages) {
        listSelectedHide = threadMessages;
        Intent i = new Intent(mHomeActivity, SettingActivity.class);
        if (isSetUp) {
            i.putExtra("fragment", 22);
            mHomeActivity.startActivity(i, true);
        } else {
            DialogConfirm confirm = new DialogConfirm(mHomeActivity, true);
            if (threadMessages.size() == 1) {
                confirm.setMessage(mHomeActivity.getString(R.string.msg_popup_hide_thread_chat));
                confirm.setLabel(mHomeActivity.getString(R.string.hide_thread_chat));
            } else {
                confirm.setMessage(mHomeActivity.getString(R.string.msg_popup_hide_multi_thread_chat));
                confirm.setLabel(mHomeActivity.getString(R.string.hide_multi_thread_chat));
            }
            confirm.setPositiveLabel(mHomeActivity.getString(R.string.set_pin));
            confirm.setNegativeLabel(mHomeActivity.getString(R.string.cancel));
            confirm.setPositiveListener(new PositiveListener<Object>() {
                @Override
                public void onPositive(Object result) {
                    Intent i = new Intent(mHomeActivity, SettingActivity.class);
                    i.putExtra("fragment", 21);
                    mHomeActivity.startActivity(i, true);
                }
            });
            confirm.show();
        }
    }

    /**
     * Type 2 hides the stored threads only while the fragment is visible, and toasts their names
     * joined by ", " as in "A, B". After 100 ms it exits select mode and rebuilds the list, and 30
     * ms later it posts hidden-success. Type 0 hides them without the visibility check or toast,
     * then after 50 ms rebuilds and shows a success dialog whose dismissal posts PIN-setup
     * success. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideThreadChatEvent(HideThreadChatEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 2) {
            if (null != listSelectedHide && !listSelectedHide.isEmpty() && isVisible()) {
                StringBuilder nameThread = new StringBuilder();
                for (int i = 0; i < listSelectedHide.size(); i++) {
                    listSelectedHide.get(i).setHiddenThread(1);
                    mApplication.getMessageBusiness().updateThreadMessage(listSelectedHide.get(i));
                    nameThread.append(listSelectedHide.get(i).getThreadName());
                    if (i < listSelectedHide.size() - 1) {
                        nameThread.append(", ");
                    }
                }
                if (listSelectedHide.size() == 1) {
                    mHomeActivity.showToast(String.format(mHomeActivity.getString(R.string.hide_thread_success), nameThread.toString()));
                } else {
                    mHomeActivity.showToast(String.format(mHomeActivity.getString(R.string.hide_multi_thread_success), nameThread.toString()));
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new TabMobileFragment.BackPressEvent(false, true));
                        mListThreads = getAndSortThreadMessages();
                        notifyChangeAdapter();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                TabMobileFragment.TabMobileMessageEvent messageEvent = new TabMobileFragment.TabMobileMessageEvent();
                                messageEvent.setSetHiddenThreadSucces(true);
                                EventBus.getDefault().post(messageEvent);
                            }
                        }, 30);
                    }
                }, 100);
            }
        } else if (event.getType() == 0) {
            for (int i = 0; i < listSelectedHide.size(); i++) {
                listSelectedHide.get(i).setHiddenThread(1);
                mApplication.getMessageBusiness().updateThreadMessage(listSelectedHide.get(i));
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new TabMobileFragment.BackPressEvent(false, true));
                    mListThreads = getAndSortThreadMessages();
                    notifyChangeAdapter();
                    DialogMessage dialogMessage = new DialogMessage(mHomeActivity, true);
                    dialogMessage.setLabel(mHomeActivity.getString(R.string.setup_successfull));
                    dialogMessage.setMessage(mHomeActivity.getString(R.string.msg_setup_pin_success));
                    dialogMessage.setLabelButton(mHomeActivity.getString(R.string.permission_understood));
                    dialogMessage.setDismissListener(new DismissListener() {
                        @Override
                        public void onDismiss() {
                            TabMobileFragment.TabMobileMessageEvent messageEvent = new TabMobileFragment.TabMobileMessageEvent();
                            messageEvent.setSetUpPINSuccess(true);
                            EventBus.getDefault().post(messageEvent);
                        }
                    });
                    dialogMessage.show();
                }
            }, 50);
        }
    }

    /**
     * Header type 1 toggles select-all: when every thread is checked, all are unchecked; otherwise
     * all are checked. The new state is posted before the rows are redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabMobileHeaderEvent(TabMobileFragment.HeaderEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 1) {
            boolean isCheckAll = (mListThreads != null && mListThreads.size() == sizeChecked);
            setCheckAll(!isCheckAll);
            boolean statePin = getStateIconPinThread();
            EventBus.getDefault().post(new TabMobileFragment.SelectItemEvent(sizeChecked, !isCheckAll, statePin));
            if (mThreadListAdapter != null) {
                mThreadListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * pin thread
     */
    private class PinThreadAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Pins or unpins the given threads in the background. It then toasts with singular or
         * plural wording, reports the threads through onUpdateAllThread and posts a
         * BackPressEvent.
         */
        private ArrayList<ThreadMessage> mThreadMessages;
        private boolean statePin;

        public PinThreadAsyncTask(ArrayList<ThreadMessage> mThreadMessages, boolean statePin) {
            this.mThreadMessages = mThreadMessages;
            this.statePin = statePin;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mApplication.getMessageBusiness().pinThreadMessage(mThreadMessages, statePin);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            String content = "";
            if (mThreadMessages.size() == 1) {
                if (statePin) {
                    content = mRes.getString(R.string.option_pin_1_item);
                } else {
                    content = mRes.getString(R.string.option_unpin_1_item);
                }
            } else {
                if (statePin) {
                    content = String.format(mRes.getString(R.string.option_pin_more_item), mThreadMessages.size());
                } else {
                    content = String.format(mRes.getString(R.string.option_unpin_more_item), mThreadMessages.size());
                }
            }
            mHomeActivity.showToast(content);
            ListenerHelper.getInstance().onUpdateAllThread(new HashSet<ThreadMessage>(mThreadMessages));
            EventBus.getDefault().post(new TabMobileFragment.BackPressEvent(false, true));
        }
    }



    /**
     * EventBus payload for onHideThreadChatEvent, which acts only on type; the thread field is not
     * read in this class.
     */
    public static class HideThreadChatEvent {
        int type;
        ThreadMessage threadMessage;

        public HideThreadChatEvent(int type) {
            this.type = type;
        }

        public ThreadMessage getThreadMessage() {
            return threadMessage;
        }

        public int getType() {
            return type;
        }

        public HideThreadChatEvent(int type, ThreadMessage threadMessage) {
            this.type = type;
            this.threadMessage = threadMessage;
        }
    }

    /**
     * lay vi tri cac item dang duoc chon
     */
    public HashSet<Integer> getThreadSelection() {
        // Returns the checked positions in adapter space, each checked index plus the banner
        // count. With one banner and threads 0 and 3 checked, the result is {1, 4}.
        if (mListThreads == null || mListThreads.isEmpty()) return new HashSet<>();
        HashSet<Integer> selectedMess = new HashSet<>();
        int bannerSize = 0;
        if (mBanners != null)
            bannerSize = mBanners.size();
        try {
            for (int i = 0; i < mListThreads.size(); i++) {
                if (mListThreads.get(i).isChecked()) {
                    selectedMess.add(i + bannerSize);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getThreadSelection exception", e);
        }
        return selectedMess;
    }

    /**
     * manager drag select
     */
    private void setDragSelection() {
        // Bridges the drag processor, which works in adapter positions, to mListThreads.
        // updateSelection subtracts the banner count, and getThreadSelection adds it back. The
        // touch listener is attached to the RecyclerView here and started by a long press.
        DragSelectionProcessor dragSelectionProcessor = new DragSelectionProcessor(new DragSelectionProcessor.ISelectionHandler() {
            @Override
            public HashSet<Integer> getSelection() {
                return getThreadSelection();
            }

            @Override
            public boolean isSelected(int index) {
                // Builds a fresh selection set for every query.
                return getThreadSelection().contains(index);
            }

            @Override
            public void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart) {
                //khac voi callog do banner
                int bannerSize = 0;
                if (mBanners != null)
                    bannerSize = mBanners.size();
                selectRange(start - bannerSize, end - bannerSize, isSelected);
            }
        }).withMode(2);
        mDragSelectTouchListener = new DragSelectTouchListener().withSelectListener(dragSelectionProcessor);
        if (mRecyclerViewMessage != null) {
            mRecyclerViewMessage.addOnItemTouchListener(mDragSelectTouchListener);
        }
    }


    /**
     * xu ly an hien footer trong listview
     */
    private void hideOrVisibleFooter(boolean isVisible, boolean visibleChatMo) {
        // Every call in this class passes false for visibleChatMo, so in practice isVisible alone
        // shows or hides the footer, while the chat-more row and text stay hidden. Returns early
        // until the wrapper adapter exists.
        if (mHeaderAndFooterRecyclerViewAdapter == null) return;
        Log.i(TAG, "hideOrVisibleFooter -" + " isVisible: " + isVisible + " visibleChatMore: " + visibleChatMo);
        if (isVisible) {
            mViewFooter.setVisibility(View.VISIBLE);
            if (visibleChatMo) {
                mRltChatMore.setVisibility(View.VISIBLE);
                mTvwChatMoreText.setVisibility(View.GONE);
            } else {
                mRltChatMore.setVisibility(View.GONE);
                mTvwChatMoreText.setVisibility(View.GONE);
            }
        } else {
            if (visibleChatMo) {
                mViewFooter.setVisibility(View.VISIBLE);
                mRltChatMore.setVisibility(View.VISIBLE);
                mTvwChatMoreText.setVisibility(View.GONE);
            } else {
                mViewFooter.setVisibility(View.GONE);
                mRltChatMore.setVisibility(View.GONE);
                mTvwChatMoreText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Same state table as hideOrVisibleFooter, used from notifyChangeAdapter.
     */
    private void hideOrVisibleFooterInNotifyDataChange(boolean isVisible, boolean visibleChatMo) {
        if (mHeaderAndFooterRecyclerViewAdapter == null) return;
        Log.i(TAG, "hideOrVisibleFooter -" + " isVisible: " + isVisible + " visibleChatMore: " + visibleChatMo);
        if (isVisible) {
            mViewFooter.setVisibility(View.VISIBLE);
            if (visibleChatMo) {
                mRltChatMore.setVisibility(View.VISIBLE);
                mTvwChatMoreText.setVisibility(View.GONE);
            } else {
                mRltChatMore.setVisibility(View.GONE);
                mTvwChatMoreText.setVisibility(View.GONE);
            }
        } else {
            if (visibleChatMo) {
                mViewFooter.setVisibility(View.VISIBLE);
                mRltChatMore.setVisibility(View.VISIBLE);
                mTvwChatMoreText.setVisibility(View.GONE);
            } else {
                mViewFooter.setVisibility(View.GONE);
                mRltChatMore.setVisibility(View.GONE);
                mTvwChatMoreText.setVisibility(View.GONE);
            }

        }
    }

    /**
     * when entering or leaving select mode -> animate left margin of the list
     *
     * @param visibleStartMargin
     */
    private void startSelectModeAnimation(boolean visibleStartMargin) {
        // Slides the list sideways over 400 ms by animating its left margin, after cancelling any
        // slide still running. Entering starts at minus the dimension m and moves to 0 using t*m -
        // m; for m = 120 px that gives -120, -60 and 0 at t = 0, 0.5 and 1. Scrolling stays
        // blocked until that slide ends or is cancelled. Leaving starts at +m and moves to 0 using
        // m - t*m, with scrolling allowed at once.
        if (mRes == null || mRecyclerViewMessage == null)
            return;
        if (mRecyclerViewMessage.getAnimation() != null) {
            mRecyclerViewMessage.getAnimation().cancel();
            mRecyclerViewMessage.clearAnimation();
        }
        final int leftMargin = mRes.getDimensionPixelSize(R.dimen.margin_more_content_40);
        if (visibleStartMargin) {
            isDisableScrollRecyclerview = true;
            RelativeLayout.LayoutParams marParams = (RelativeLayout.LayoutParams) mRecyclerViewMessage.getLayoutParams();
            marParams.leftMargin = -leftMargin;
            mRecyclerViewMessage.setLayoutParams(marParams);
            final Animation ani = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);
                    int value = leftMargin;
                    RelativeLayout.LayoutParams marParams = (RelativeLayout.LayoutParams) mRecyclerViewMessage.getLayoutParams();
                    marParams.leftMargin = (int) ((interpolatedTime * value) - value);
                    mRecyclerViewMessage.setLayoutParams(marParams);
                }

                @Override
                public void cancel() {
                    super.cancel();
                    isDisableScrollRecyclerview = false;
                }
            };
            ani.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isDisableScrollRecyclerview = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isDisableScrollRecyclerview = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            ani.setDuration(400);
            mRecyclerViewMessage.startAnimation(ani);
        } else {
            isDisableScrollRecyclerview = false;
            RelativeLayout.LayoutParams marParams = (RelativeLayout.LayoutParams) mRecyclerViewMessage.getLayoutParams();
            marParams.leftMargin = leftMargin;
            mRecyclerViewMessage.setLayoutParams(marParams);
            final Animation ani = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);
                    float start = leftMargin;
                    RelativeLayout.LayoutParams marParams = (RelativeLayout.LayoutParams) mRecyclerViewMessage.getLayoutParams();
                    marParams.leftMargin = (int) (start - (interpolatedTime * start));
                    mRecyclerViewMessage.setLayoutParams(marParams);
                }

                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            ani.setDuration(400);
            mRecyclerViewMessage.startAnimation(ani);
        }
    }

    /**
     * Requests the stories and parses the reply as a JSON list. The reply is used only when it has
     * at least two entries and the second has details. The first entry is then dropped, along with
     * every entry that has no details, so [a, b(2), c(0), d(1)] becomes [b, d]. The adapter
     * receives the result, and a posted runnable reports through CheckHasUnreadStoryEvent whether
     * any story is still unseen according to StoryViewManager.
     */
    private void loadStoryList() {
        PhoneApi.getInstance().getStoryList(new HttpCallBack() {
            @Override
            public void onFailure(String error) {
                super.onFailure(error);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                Gson gson = new Gson();
                ArrayList<OttStoryModelResponse> listStory = gson.fromJson(response, new TypeToken<ArrayList<OttStoryModelResponse>>() {
                }.getType());
                if (listStory != null && listStory.size() >= 2 && listStory.get(1).getDetails().size() > 0) {
                    listStory.remove(0);
                    ArrayList<OttStoryModelResponse> removeList = new ArrayList<>();
                    for (OttStoryModelResponse model : listStory) {
                        if (model.getDetails().size() == 0) {
                            removeList.add(model);
                        }
                    }
                    listStory.removeAll(removeList);
                    if (listStory.size() > 0) {
                        mThreadListAdapter.setStories(listStory);
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                boolean hasUnreadStory = false;
                                for (OttStoryModelResponse modelResponse : listStory) {
                                    for (StoryModel storyModel : modelResponse.extractStoriesForStoryView()) {
                                        if (!(StoryViewManager.getInstance(mHomeActivity).isStorySeen(storyModel))) {
                                            hasUnreadStory = true;
                                            break;
                                        }
                                    }
                                }
                                EventBus.getDefault().post(new CheckHasUnreadStoryEvent(hasUnreadStory));
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Each selection of the phone tab reloads the stories.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabPhoneSelected(TabPhoneSelectedEvent event) {
        loadStoryList();
    }

    /**
     * Reselecting the tab scrolls the list back to its first position.
     */
    @Override
    public void onTabReselected() {
        if (mRecyclerViewMessage != null) {
            mRecyclerViewMessage.smoothScrollToPosition(0);
        }
    }

    /**
     * Only logs the key; the thread list does not use media details.
     */
    @Override
    public void onUpdateMediaDetail(MediaModel mediaModel, int keySearch) {
        Log.d(TAG, "onUpdateMediaDetail from sv: " + keySearch);
    }

    /**
     * Uses id 186, so a confirmation comes back through onIconClickListener to handleLeaveRoom.
     */
    public void showDialogConfirmLeave(ThreadMessage mThread) {
        String okLabel = mRes.getString(R.string.ok);
        String cancelLabel = mRes.getString(R.string.cancel);
        String title = mRes.getString(R.string.title_delete_room);
        String confirmMsg = mRes.getString(R.string.msg_delete_room);
        PopupHelper.getInstance().showDialogConfirm(mHomeActivity, title, confirmMsg, okLabel, cancelLabel, this, mThread, 186);
    }
}
