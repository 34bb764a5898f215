/*
 * Shows the home chat list: a RecyclerView whose rows are optional promotional banners followed by
 * chat threads, with pinned threads first and the rest ordered by last message. Thread data comes
 * from the application's MessageManager. Callbacks from the message, contact and listener
 * registries mostly post to a main-thread Handler, which rebuilds the list through reloadThreads,
 * getAndSortThreadMessages and notifyChangeAdapter. A long press enters a selection mode
 * coordinated with TabMobileFragment through EventBus events, and that fragment's footer and
 * header events drive delete, pin, reload and hide on the selected threads. Each listener
 * registration in onCreate, onCreateView and onResume has a matching removal in onDestroy,
 * onDestroyView or onPause.
 */
package com.lordenix.kakoak.fragment.message;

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
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.adapter.ThreadListAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.PrefsHelper;
import com.lordenix.kakoak.business.ChatListeners;
import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.ErrorCodeMapper;
import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.business.OfficerStore;
import com.lordenix.kakoak.business.SettingsManager;
import com.lordenix.kakoak.business.UserAccount;
import com.lordenix.kakoak.common.api.ApiClient;
import com.lordenix.kakoak.common.api.ApiRequests;
import com.lordenix.kakoak.common.api.LogApi;
import com.lordenix.kakoak.common.preference.PreferenceStore;
import com.lordenix.kakoak.database.model.BannerLordeNix;
import com.lordenix.kakoak.database.model.ChatMessage;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.fragment.BaseLoginAnonymousFragment;
import com.lordenix.kakoak.fragment.home.tabmobile.TabMobileFragment;
import com.lordenix.kakoak.fragment.setting.SettingNotificationFragment;
import com.lordenix.kakoak.helper.ActionBus;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.ExternalLinkHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.ListenerManager;
import com.lordenix.kakoak.helper.LogUploader;
import com.lordenix.kakoak.helper.ThreadComparators;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.WebViewHelper;
import com.lordenix.kakoak.helper.call.CallActionHelper;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.call.CallRoomManager;
import com.lordenix.kakoak.helper.thread.MessageActionType;
import com.lordenix.kakoak.helper.thread.ThreadLoadTask;
import com.lordenix.kakoak.helper.workmanager.WorkScheduler;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.listeners.ChatActionListener;
import com.lordenix.kakoak.listeners.ChatActionListener2;
import com.lordenix.kakoak.listeners.ChatEventListener;
import com.lordenix.kakoak.listeners.ContactsLoadListener;
import com.lordenix.kakoak.listeners.DataReadyListener;
import com.lordenix.kakoak.listeners.HomeCallback;
import com.lordenix.kakoak.listeners.ThreadEventListener;
import com.lordenix.kakoak.module.security.api.SecurityApi;
import com.lordenix.kakoak.network.response.ApiResponse;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.DismissCallback;
import com.lordenix.kakoak.ui.dialog.MessageDialog;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.view.dragselect.SelectionBridge;
import com.lordenix.kakoak.ui.view.dragselect.SelectionController;
import com.lordenix.kakoak.ui.view.load_more.LoadMoreAdapter;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import com.lordenix.kakoak.helper.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.c.z;

/**
 * this class shows list message from contact, non contact, group chat
 */
public class ThreadListFragmentRecycleView extends BaseLoginAnonymousFragment implements View.OnClickListener,
        ChatListeners.ThreadRefreshListener, DataReadyListener, ChatActionListener,
        HomeCallback, ThreadEventListener, AppManager.IconClickListener, ContactsLoadListener, ChatEventListener,
        ChatActionListener2, ActionBus.ThreadEventObserver {

    private static final String logTag = ThreadListFragmentRecycleView.class.getSimpleName();


    /**
     * The collaborators below are filled in onAttach from the host HomeActivity and its
     * ApplicationController. Attaching this fragment to any other activity type makes the cast in
     * onAttach throw ClassCastException.
     */
    private HomeActivity activity;
    private Resources resources;
    private ApplicationController application;
    private MessageManager threadManager;
    private ContactManager chatHelper;
    private ChatListeners promoManager;
    private UserAccount userManager;
    /**
     * Created in onResume, which runs on the main thread, so posted runnables run on the UI
     * thread. Several callbacks (onDataReady, onMessageReceived, onThreadRefresh, onTypingStart,
     * onThreadsChanged) use it without a null check, so onResume must have run before they fire.
     */
    private Handler handler;

    /**
     * Banners fetched from promoManager; notifyChangeAdapter also removes expired entries from
     * this same list. Its size is the offset between adapter positions and thread indices whenever
     * banners are shown.
     */
    private ArrayList<BannerLordeNix> banners;
    /**
     * Visible threads in display order, as built by getAndSortThreadMessages. Selection lives in
     * each ChatThread's selected flag, and every selection helper in this fragment reads it from
     * here.
     */
    private ArrayList<ChatThread> threads;
    /**
     * Adapter data, rebuilt in place by notifyChangeAdapter: banners first (only when there is at
     * least one thread), then the threads. The same list instance is handed to the adapter each
     * time, so it is created once in onCreate and never replaced.
     */
    private ArrayList<Object> displayItems;
    private RecyclerView recyclerView;

    private View noMessageLayout;
    private TextView emptyNoteText;

    private ProgressLoading progressLoading2;
    private TextView contactCountText, noteThereAreText;
    private TextView noteContactsText;

    /**
     * Set by onPageStateVisible and setUserVisibleHint; checkBannerView returns immediately while
     * it is false.
     */
    private boolean fragmentVisible = false;
    private ThreadListAdapter threadAdapter;
    private LoadMoreAdapter loadMoreAdapter;

    private View footerView;
    private RelativeLayout chatMoreLayout;
    private TextView chatMoreOptionText;
    private EllipsisTextView chatMoreNumberText;
    /**
     * The single thread currently flagged as typing. onTypingStart clears the previous one before
     * flagging a new one, and the countdown timer clears it once the timeout has passed with no
     * new typing event.
     */
    private ChatThread typingThread = null;
    /**
     * -1 means the count is not known yet. updateEmptyView shows the empty-state layout only once
     * this is 0 or more, and the "there is / there are" wording switches to plural above 1.
     */
    private int contactSupportCount = -1;
    /**
     * Becomes true in onResume when the application already has its data, or later in onDataReady;
     * updateEmptyView needs it before showing the empty layout.
     */
    private boolean dataReady = false;
    /**
     * True between the first long press on a thread and an exit BackPressEvent. While it is true,
     * taps toggle selection instead of opening threads, and banner taps are ignored.
     */
    private boolean selectionMode = false;
    private SettingsManager notificationSettings;
    private TextView notifyDisabledText;
    private View rootView;
    private View noThreadRootLayout;
    /**
     * The most recent group-delete request; menu id 129 cancels it before starting a new one, so
     * at most one is tracked.
     */
    private DeleteRoomTask roomDeleteTask;
    private SelectionController selectionController;
    /**
     * True while the slide-in animation of selection mode runs. The layout manager override in
     * findViews returns false from g() while it is set.
     */
    private boolean listAnimating = false;

    /**
     * Typing indicator lifetime: 10 * 1000 = 10,000 ms after the latest typing event. It is used
     * as both the total and the tick interval of the CountDownTimer.
     */
    private static int countdownMillis = 10 * 1000;
    private CountDownTimer typingTimer;
    /**
     * First-visible position from the previous scroll callback, compared with the new one to tell
     * the scroll direction.
     */
    private int lastFirstVisiblePosition;

    /**
     * Mirrors the PREF_HAS_MESSAGE_YET preference, so getAndSortThreadMessages writes that
     * preference just once.
     */
    private boolean hasMessageYet = false;
    /**
     * Cached count of selected threads. Event handlers compare it with threads.size() to detect
     * "all selected", so countSelected or selectAll must run after every selection change.
     */
    private int selectedCount = 0;
    /**
     * Threads chosen for hiding, stored by requestHideThreads before the PIN screen or dialog is
     * shown and consumed later by onHideThreadChatEvent. It is not cleared after use.
     */
    private ArrayList<ChatThread> pendingHideThreads;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.debug(logTag, "onAttach");
        // Later code calls HomeActivity-only methods such as setHomeCallback and
        // getBottomNavigation, hence the cast rather than a plain Activity field.
        this.activity = (HomeActivity) activity;
        application = (ApplicationController) this.activity.getApplicationContext();
        threadManager = application.getMessageManager();
        chatHelper = application.getContactManager();
        userManager = application.getUserAccount();
        promoManager = application.getChatListeners();
        notificationSettings = SettingsManager.getInstance(application);
        resources = this.activity.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(logTag, "onCreate");
        // Created before any view exists because notifyChangeAdapter clears and refills this list
        // instead of allocating a new one.
        displayItems = new ArrayList<>();
        // These two listeners stay registered for the whole fragment lifetime and are removed in
        // onDestroy, so they also fire while the fragment is paused.
        ListenerManager.getInstance().addListener((ThreadEventListener) this);
        ListenerManager.getInstance().addListener((ActionBus.ThreadEventObserver) this);
        EventBus.getDefault().a(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(logTag, "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_thread_list_recycleview,
                container, false);

        // Read before the list is built so getAndSortThreadMessages knows whether the flag still
        // has to be written.
        hasMessageYet = application.getPreferences().getBoolean("PREF_HAS_MESSAGE_YET", false);
        // Tied to the view lifetime and removed in onDestroyView, because onDataReady touches
        // views such as progressLoading2 and contactCountText.
        ListenerManager.getInstance().addListener((DataReadyListener) this);
        // Order matters: findViews sets recyclerView and footerView, which initAdapter needs, and
        // initListeners needs the threadAdapter that initAdapter creates.
        findViews(rootView, container, inflater);

        initAdapter();
        initListeners();

        // Hides the footer until threads are known; loadMoreAdapter exists by now, so this call is
        // not skipped the way the one in initEmptyState is on first creation.
        hideOrVisibleFooter(false, false);
        initAnonymousLoginView(inflater, container, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    long lastTickMillis;

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(logTag, "[] onResume");
        // Start time for the timing log below; it is reset afterwards so later measurements start
        // from the end of onResume.
        lastTickMillis = System.currentTimeMillis();
        if (handler == null)
            handler = new Handler();

        // Removed again in onPause, so thread refreshes and chat actions arrive only while the
        // fragment is resumed.
        ListenerManager.getInstance().addListener((ChatActionListener2) this);
        ListenerManager.getInstance().addListener((ChatListeners.ThreadRefreshListener) this);

        // Cleared with null in onPause, so the activity does not call back into a paused fragment.
        activity.setHomeCallback(this);

        // With data ready, the list is loaded right away. Otherwise the spinner stays visible and
        // onDataReady later does the same work through the handler.
        if (application.isDataReady()) {
            Logger.debug(logTag, "[] onResume data ready");
            dataReady = true;
            threadManager.addChatActionListener((ChatActionListener) this);
            threadManager.addContactsLoadListener((ContactsLoadListener) this);
            ListenerManager.getInstance().addListener((ChatEventListener) this);
            progressLoading2.setVisibility(View.GONE);
            // Falls back to an empty list so notifyChangeAdapter and the banner offset math see
            // size 0 instead of null.
            if (promoManager != null) {
                banners = promoManager.getBanners();
            } else {
                banners = new ArrayList<>();
            }
            reloadThreads();
            contactSupportCount = chatHelper.getContactSupportCount();
            // A negative count is left unshown, and updateEmptyView keeps the empty layout hidden
            // until a real count arrives.
            if (contactSupportCount >= 0) {
                contactCountText.setText("" + contactSupportCount);
                updateEmptyView();
            }
            checkBannerView();
            // Runs on every resume with ready data; each helper applies its own once-per-day check
            // before doing network work.
            loadBackgroundData();

        } else {
            progressLoading2.setVisibility(View.VISIBLE);
        }
        Logger.debug(logTag, "[] onResume take " + (System.currentTimeMillis() - lastTickMillis) + " ms");
        lastTickMillis = System.currentTimeMillis();

        // The warning row is hidden only when both the system-level permission and the app's own
        // notification setting are on; either one off shows it, and tapping it is handled in
        // onClick.
        if (NotificationManagerCompat.from(application).areNotificationsEnabled() && notificationSettings.isNotificationEnabled()) {
            Logger.debug(logTag, "enable notify");
            notifyDisabledText.setVisibility(View.GONE);
        } else {
            Logger.debug(logTag, "disable notify");
            notifyDisabledText.setVisibility(View.VISIBLE);
        }

        // Shows a blocking message while the application reports that it is still loading data.
        if (application.isLoadingData()) {
            activity.showDialogWithMessageRes("", R.string.loadding_data);
        }
    }

    /**
     * Each step decides on its own whether it has work to do: log upload, banner config, security
     * data and ads data. loadConfig(false) is called unconditionally.
     */
    private void loadBackgroundData() {
        uploadLogIfNeeded();
        promoManager.loadConfig(false);
        loadSecurityDataIfNeeded();
        loadAdsMainTabData();
    }

    /**
     * Skips accounts that are not valid. If the last upload time in preferences is not today, an
     * upload is scheduled 30,000 ms later. No timestamp is written here, so it is up to
     * LogUploader to update PREF_LAST_TIME_UPLOAD_LOG.
     */
    private void uploadLogIfNeeded() {
        if (!application.getUserAccount().isValidAccount()) {
            return;
        }
        long lastTimeUploadLog = application.getPreferences().getLong("PREF_LAST_TIME_UPLOAD_LOG", 0);
        boolean isUploadToday = TimeUtils.isToday(lastTimeUploadLog);
        if (isUploadToday) {
            Logger.debug(logTag, "File was uploaded today");
        } else {
            Logger.debug(logTag, "start upload after 30 second");
            // The Handler is created on the calling main thread, so the delayed upload call starts
            // on the UI thread after 30 seconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (application != null) {
                        LogUploader.getInstance(application).uploadLog();
                    }
                }
            }, 30000L);
        }
    }

    /**
     * Does anything only when security is enabled in ChatListeners. It applies the same daily gate
     * and 30-second delay as the log upload, then requests both security info and config with null
     * callbacks.
     */
    private void loadSecurityDataIfNeeded() {
        if (application.getChatListeners().isSecurityEnabled()) {
            final long lastGetSecurityTime = PrefsHelper.getInstance(application)
                    .getLong("PREF_LAST_TIME_GET_SECURITY_DATA", 0L);
            boolean isSecurityUpdateToday = TimeUtils.isToday(lastGetSecurityTime);
            if (isSecurityUpdateToday) {
                Logger.debug(logTag, "Security data was updated today");
            } else {
                Logger.debug(logTag, "start get data Security after 30 second");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checks the timestamp again when the runnable fires, using the value
                        // captured before the delay.
                        if (application != null && !TimeUtils.isToday(lastGetSecurityTime)) {
                            SecurityApi.getInstance().requestSecurityInfo(null);
                            SecurityApi.getInstance().requestSecurityConfig(null);
                        }
                    }
                }, 30000L);
            }
        }
    }

    /**
     * In once-only mode, clears the ads-requested flag and then loads the main-tab ads at most
     * once per day, after a 30-second delay. In any other mode, the ads are loaded immediately on
     * every call.
     */
    private void loadAdsMainTabData() {
        if (application.isOnlyOnceMode()) {
            ApiClient.getInstance().setAdsRequested(false);
            final long lastGetReplaceAdMS = PreferenceStore.getInstance().get("PREF_LAST_TIME_GET_ADS_MAIN_TAB_DATA", Long.class);
            boolean isAdsUpdatedToday = TimeUtils.isToday(lastGetReplaceAdMS);
            if (isAdsUpdatedToday) {
                Logger.debug(logTag, "AdsMainTab data was updated today");
            } else {
                Logger.debug(logTag, "start get data AdsMainTab after 30 second");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (application != null && !TimeUtils.isToday(lastGetReplaceAdMS))
                            ApiClient.getInstance().loadAdsMainTab();
                    }
                }, 30000L);
            }
        } else {
            ApiClient.getInstance().loadAdsMainTab();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Rebuilds the sorted thread list and redraws. In selection mode, selectedCount is recounted
     * from the new list so that header counts stay correct when threads appear or disappear during
     * a selection.
     */
    private void reloadThreads() {
        this.threads = getAndSortThreadMessages();
        if (selectionMode){
            countSelected();
        }
        notifyChangeAdapter();
    }

    /**
     * Undoes the onResume registrations. ChatActionListener is removed even if it was never added,
     * because onResume adds it only when data is ready.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(logTag, "onPause");
        ListenerManager.getInstance().removeListener((ChatListeners.ThreadRefreshListener) this);
        ListenerManager.getInstance().removeListener((ChatActionListener2) this);
        threadManager.removeChatActionListener(this);
        threadManager.removeContactsLoadListener((ContactsLoadListener) this);
        ListenerManager.getInstance().removeListener((ChatEventListener) this);
        activity.setHomeCallback((HomeCallback) null);

        // Stops a pending timeout and clears the typing flag now, since onFinish could otherwise
        // fire after the fragment has stopped listening and leave a stale typing indicator.
        if (typingTimer != null) {
            typingTimer.cancel();
            typingTimer = null;
        }
        if (typingThread != null) {
            typingThread.setTyping(false);
        }
    }

    @Override
    public void onStop() {
        Logger.debug(logTag, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ListenerManager.getInstance().removeListener((ThreadEventListener) this);
        ListenerManager.getInstance().removeListener((ActionBus.ThreadEventObserver) this);
        // Cancels queued API requests tagged LIST_MEDIA_BOX, so their responses do not arrive
        // after the fragment is gone.
        ApiRequests.RequestQueue.cancelAll("LIST_MEDIA_BOX");
        super.onDestroy();
        EventBus.getDefault().c(this);
        Logger.debug(logTag, "onDestroy");
    }

    @Override
    public void onDetach() {
        Logger.debug(logTag, "onDetach");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ListenerManager.getInstance().removeListener((DataReadyListener) this);

    }

    @Override
    protected String getLoginCategory() {
        // Category string passed to the anonymous-login base fragment for this screen.
        return "Chat";
    }

    /**
     * Field updates happen on the calling thread, while all view work is posted to handler. Unlike
     * onResume, this path does not register the ContactsLoadListener. handler must already exist,
     * which means onResume must have run first.
     */
    @Override
    public void onDataReady() {
        Logger.info(logTag, "[] onDataReady begin");
        dataReady = true;
        threadManager.addChatActionListener((ChatActionListener) this);
        ListenerManager.getInstance().addListener((ChatEventListener) this);
        contactSupportCount = chatHelper.getContactSupportCount();
        // Hides the spinner before reloadThreads so that updateEmptyView, which checks the
        // spinner's visibility, can show the empty layout when there are no threads.
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressLoading2.setVisibility(View.GONE);
                Logger.debug(logTag, "onDataReady update UI contactSupport = " + contactSupportCount);
                if (contactSupportCount >= 0) {
                    contactCountText.setText("" + contactSupportCount);
                    updateEmptyView();
                }
                banners = promoManager.getBanners();
                reloadThreads();

                checkBannerView();
            }
        });
    }

    /**
     * The list argument is not used; banners are re-read from promoManager. The update is skipped
     * until the application reports data ready, and the handler is created here if needed because
     * this callback can arrive before onResume.
     */
    @Override
    public void onConfigBannerChanged(ArrayList<BannerLordeNix> list) {
        Logger.info(logTag, "onConfigBannerChanged: ");
        if (handler == null) {
            handler = new Handler();
        }
        if (application.isDataReady()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    banners = promoManager.getBanners();
                    reloadThreads();
                    checkBannerView();
                }
            });
        }
    }

    /**
     * Deletion runs on the thread pool; DeleteThreadsTask reads the selected flags from threads
     * when it starts.
     */
    public void onAbDeleteClick() {
        Logger.info(logTag, "onAbDeleteClick-->");
        new DeleteThreadsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onPageStateVisible(boolean isVisible, int tab) {
        Logger.debug(logTag, "onPageStateVisible: " + isVisible);
        // Banner checks run only while the page is visible, so becoming visible triggers one.
        fragmentVisible = isVisible;
        if (fragmentVisible) {
            checkBannerView();
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        fragmentVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Rechecks nested scrolling when the tab becomes visible, since the list size may have
            // changed while it was hidden.
            updateNestedScrolling();
        }
        Logger.debug(logTag, "setUserVisibleHint: " + isVisibleToUser);
    }

    /**
     * Returns early before the views and adapter exist. An empty list passes
     * ExpandAppBarEvent(true) to EventBus.getDefault() and disables nested scrolling, so the app
     * bar cannot collapse over an empty screen. Otherwise the decision depends on two positions
     * from the layout manager, as follows.
     */
    private void updateNestedScrolling() {
        if (recyclerView == null || loadMoreAdapter == null) {
            return;
        }
        if (this.displayItems == null || this.displayItems.isEmpty()) {
            EventBus.getDefault().d(new TabMobileFragment.ExpandAppBarEvent(true));
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager == null) return;

            int firstItemPosition = linearLayoutManager.p();
            int lastItemPosition = linearLayoutManager.r();

            // the whole list fits on screen: let the app bar stay expanded
            if (firstItemPosition == 0 && lastItemPosition == loadMoreAdapter.getItemCount() - 1) {
                EventBus.getDefault().d(new TabMobileFragment.ExpandAppBarEvent(true));
                recyclerView.setNestedScrollingEnabled(false);
            } else {
                EventBus.getDefault().d(new TabMobileFragment.ExpandAppBarEvent(false));
                recyclerView.setNestedScrollingEnabled(true);
            }
        }
    }

    @Override
    public void scrollToTop() {
        // Does nothing when called before findViews has set recyclerView.
        if (recyclerView != null) {
            recyclerView.c(0);
        }
    }

    @Override
    public void loadAllThreads() {
        // Reloads every thread known to MessageManager, hidden ones included, with refresh set to
        // false. This differs from footer action 3, which passes refresh true.
        runThreadLoadTask(true, false);
    }

    private void initAdapter() {
        // The adapter is created in thread-list mode and wrapped in a LoadMoreAdapter; the wrapper
        // is what the RecyclerView shows, and it carries the footer inflated in findViews.
        threadAdapter = new ThreadListAdapter(activity, 5, this);
        threadAdapter.setThreadListMode(true);
        loadMoreAdapter = new LoadMoreAdapter(threadAdapter);
        recyclerView.setAdapter(loadMoreAdapter);
        loadMoreAdapter.addFooterView(footerView);
    }

    private void initListeners() {
        // Sets up the item click, long click and scroll handling before the plain view click
        // listeners.
        initItemListeners();
        chatMoreLayout.setOnClickListener(this);
        notifyDisabledText.setOnClickListener(this);
        noThreadRootLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the empty-state area opens another screen through ChatNavigator.
        if (id == R.id.rlNoThreadRoot) {
            ChatNavigator.openScreen(activity, 39, 39);
        } else if (id == R.id.tvw_disable_notify) {
            // When the system permission is off, the app's own details page in system settings is
            // opened with a package: URI. If no activity can handle the intent, the error is
            // logged and a generic error toast is shown.
            if (!NotificationManagerCompat.from(application).areNotificationsEnabled()) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    startActivity(intent);
                } catch (Exception e) {
                    Logger.error(logTag, "Exception", e);
                    activity.showToastRes(R.string.e601_error_but_undefined);
                }
            } else if (notificationSettings != null && !notificationSettings.isNotificationEnabled()) {
                notificationSettings.setNotificationEnabled(true, -1);
                WorkScheduler.schedule();
                if (notifyDisabledText != null) {
                    // Rechecks both conditions instead of just hiding the row, matching the rule
                    // used in onResume.
                    if (NotificationManagerCompat.from(application).areNotificationsEnabled() && notificationSettings.isNotificationEnabled()) {
                        notifyDisabledText.setVisibility(View.GONE);
                    } else {
                        notifyDisabledText.setVisibility(View.VISIBLE);
                    }
                }
                Toast.makeText(getContext(), getString(R.string.enable_noti_success), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Contact names and states can change how rows look and which unpinned threads count as
     * visible, so the whole list is rebuilt on the main thread.
     */
    @Override
    public void onContactChange() {
        Logger.info(logTag, "onContactChange");
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    reloadThreads();
                }
            });
        }
    }

    /**
     * The loaded contacts are not used directly; the rows are only redrawn so they pick up contact
     * data through the adapter. Nothing happens before onResume has created the handler.
     */
    @Override
    public void onContactsLoaded(ArrayList<ContactModel> contacts) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (threadAdapter != null) {
                        threadAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Returns adapter positions, not thread indices: each selected thread index is shifted by the
     * banner count. With one banner and threads 0 and 2 selected, the result is {1, 3}. Exceptions
     * during the scan are logged, and the positions gathered so far are returned.
     */
    public HashSet<Integer> getThreadSelection() {
        if (threads == null || threads.isEmpty()) {
            return new HashSet<>();
        }

        HashSet<Integer> selections = new HashSet<>();
        int bannerSize = banners != null ? banners.size() : 0;
        try {
            for (int i = 0; i < threads.size(); i++) {
                ChatThread chatThread = threads.get(i);
                if (chatThread.isSelected()) {
                    selections.add(bannerSize + i);
                }
            }
        } catch (Exception ex) {
            Logger.error(logTag, "getThreadSelection exception", ex);
        }
        return selections;
    }

    /**
     * Takes thread indices, inclusive at both ends. It ignores the call outside selection mode,
     * for reversed bounds or for indices outside the list. With one banner, selectRange(0, 2,
     * true) selects threads 0 to 2 and refreshes adapter positions 1 to 3 (start 1, count 3).
     */
    public void selectRange(int start, int end, boolean select) {
        if (threads == null || threads.isEmpty()) {
            return;
        }
        if (!selectionMode || start > end || start < 0 || end >= threads.size()) return;

        try {
            ChatThread item;
            int bannerSize = banners != null ? banners.size() : 0;
            for (int i = start; i <= end; i++) {
                item = threads.get(i);
                if (item != null) {
                    item.setSelected(select);
                }
            }
            threadAdapter.notifyItemRangeChanged(bannerSize + start, end - start + 1);
            if (selectionMode) {
                countSelected();
                // Recounts, then passes a SelectItemEvent to EventBus.getDefault() with the count,
                // whether every thread is selected, and the pin-or-unpin mode from isPinAction.
                boolean allChecked = threads != null && selectedCount == threads.size();
                boolean isShowMode = isPinAction();
                EventBus.getDefault().d(new TabMobileFragment.SelectItemEvent(selectedCount, allChecked, isShowMode));
            }
        } catch (Exception ex) {
            Logger.error(logTag, "selectRange exception", ex);
        }
    }

    /**
     * true when nothing is selected or at least one selected thread is not pinned yet
     */
    private boolean isPinAction() {
        if (threads == null || threads.isEmpty()) {
            return false;
        }
        // Examples: selected {pinned, unpinned} gives true (pin); selected {pinned, pinned} gives
        // false (unpin). An empty thread list gives false, which is different from the
        // nothing-selected case. pinSelectedThreads applies the same rule to decide which way to
        // go.
        boolean isShowMode = false;
        ArrayList<ChatThread> localList = new ArrayList<>();
        for (ChatThread chatThread : threads) {
            if (chatThread.isSelected()) {
                localList.add(chatThread);
            }
        }
        if (localList.isEmpty()) {
            isShowMode = true;
        } else {
            for (ChatThread ct : localList) {
                if (ct.getPinTime() == 0) {
                    isShowMode = true;
                    break;
                }
            }
        }
        return isShowMode;
    }

    /**
     * Keeps at most three pinned threads. In unpin mode (every selected thread already pinned),
     * more than three selected shows the limit toast. In pin mode, the limit counts pinned threads
     * outside the selection plus the selection itself.
     */
    private void pinSelectedThreads() {
        if (threads == null || threads.isEmpty()) {
            return;
        }
        ArrayList<ChatThread> localList = new ArrayList<>();
        for (ChatThread chatThread : threads) {
            if (chatThread.isSelected()) {
                localList.add(chatThread);
            }
        }

        boolean isShowMode = false;
        if (localList.isEmpty()) {
            isShowMode = true;
        } else {
            for (ChatThread ct : localList) {
                if (ct.getPinTime() == 0) {
                    isShowMode = true;
                    break;
                }
            }
        }

        if (!localList.isEmpty()) {
            if (localList.size() > 3 && !isShowMode) {
                activity.showToastRes(R.string.option_pin_max_item);
            } else {
                // Already-pinned threads inside the selection are skipped here because localList
                // already counts them. Example: two pinned threads not selected plus two unpinned
                // selected gives 2 + 2 = 4 > 3, so a toast; with only one unpinned selected, 1 + 2
                // = 3 and the pin task runs.
                int countPinned = 0;
                boolean isExist;
                for (ChatThread thread : threads) {
                    if (thread.getPinTime() > 0) {
                        isExist = false;
                        for (int i = 0; i < localList.size(); i++) {
                            if (thread.getId() == localList.get(i).getId()) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            countPinned += 1;
                        }
                    }
                }
                if (localList.size() + countPinned > 3 && isShowMode) {
                    activity.showToastRes(R.string.option_pin_max_item);
                } else {
                    new PinThreadsTask(localList, isShowMode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }

    /**
     * With allThreads true, the task gets MessageManager's own thread collection. Otherwise it
     * gets a new CopyOnWriteArrayList holding just the selected visible threads, which stays empty
     * when threads is null.
     */
    private void runThreadLoadTask(boolean allThreads, boolean refresh) {
        if (allThreads) {
            // all threads
            new ThreadLoadTask(application, activity, this.application.getMessageManager().getThreads(), refresh).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        } else {// only the selected threads
            CopyOnWriteArrayList<ChatThread> selectedItems = new CopyOnWriteArrayList<>();
            if (threads != null) {
                for (ChatThread chatThread : threads) {
                    if (chatThread.isSelected()) {
                        selectedItems.add(chatThread);
                    }
                }
            }
            new ThreadLoadTask(application, activity, selectedItems, refresh).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Clicks are dispatched by item type: a ChatThread toggles selection or opens the chat, a
     * ContactModel starts a call or a chat, and a banner opens its link. Long clicks start drag
     * selection and, the first time, enter selection mode.
     */
    private void initItemListeners() {
        threadAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                Logger.debug(logTag, "-------------------------- onClick: " + position);

                ChatThread chatThread;
                if (item instanceof ChatThread) {
                    chatThread = (ChatThread) item;
                    if (selectionMode) {
                        // The row's checkbox view is flipped first, and its new state is copied
                        // into the model and the row, so the model and the visible checkbox stay
                        // in step.
                        ImageView checkBox = view.findViewById(R.id.holder_checkbox);
                        checkBox.setSelected(!checkBox.isSelected());
                        chatThread.setSelected(checkBox.isSelected());
                        if (view != null) {
                            view.setSelected(checkBox.isSelected());
                        }
                        countSelected();
                        boolean allChecked = threads != null && selectedCount == threads.size();
                        boolean isShowMode = isPinAction();
                        EventBus.getDefault().d(new TabMobileFragment.SelectItemEvent(selectedCount, allChecked, isShowMode));
                    } else {
                        // Shows the bottom navigation again without touching the footer before
                        // leaving the list.
                        restoreBottomBar(false);
                        // Threads of type 3 carry a room id and are opened through DeepLinkRouter
                        // with the room's title and avatar; the avatar is null when the room is
                        // not in the room store. All other types go to ChatNavigator.openThread.
                        if (chatThread.getThreadType() == 3) {
                            String roomId = chatThread.getRoomId();
                            String roomTitle = chatThread.getThreadName();
                            Room room = application.getRoomStore().findRoom(roomId);
                            String roomPhoto = room != null ? room.getAvatar() : null;
                            DeepLinkRouter.getInstance().route(application, activity, roomId, roomTitle, roomPhoto);
                        } else {
                            ChatNavigator.openThread(activity, chatThread);
                        }
                    }

                } else if (item instanceof ContactModel) {
                    ContactModel contact = (ContactModel) item;
                    // Contacts without a contact id are ignored, and tapping your own number shows
                    // a toast. A contact that is not a chat user gets a phone call, unless both
                    // the user is an operator user and the contact is an operator number. Example:
                    // a non-chat operator contact tapped by an operator user opens a chat thread,
                    // created if missing.
                    if (contact.getContactId() != null) {
                        String userNumber = userManager.getPhoneNumber();
                        String contactNumber = contact.getPhoneNumber();
                        if (userNumber != null && !contactNumber.equals(userNumber)) {
                            if (!contact.isChatUser() && (!userManager.isOperatorUser() || !contact.isOperatorNumber())) {
                                CallHelper.getInstance().startCall(application, activity, contact.getName(), contact.getPhoneNumber(), false);
                            } else {
                                ChatThread thread = threadManager.findOrCreateThread(contact.getPhoneNumber());
                                restoreBottomBar(true);
                                ChatNavigator.openThread(activity, thread);
                            }
                        } else {
                            activity.showToast(resources.getString(R.string.msg_not_send_me), Toast.LENGTH_LONG);
                        }
                    }
                } else if (item instanceof BannerLordeNix) {
                    // Banner taps are ignored during selection so that a drag over the list does
                    // not open links.
                    if (selectionMode) return;
                    BannerLordeNix bannerLordenix = (BannerLordeNix) item;
                    onBannerClick(bannerLordenix);

                } else {
                    Logger.debug(logTag, "object j do:");
                }
            }

            @Override
            public void onItemLongClick(View view, int position, Object item) {
                Logger.debug(logTag, "onLongClick: " + position);
                if (item instanceof ChatThread) {
                    // Drag selection starts on every long press on a thread, even when selection
                    // mode is already on. The block below runs only on the first one.
                    if (selectionController != null) {
                        selectionController.startDragSelection(position);
                    }
                    if (!selectionMode) {
                        ChatThread chatThread = (ChatThread) item;
                        int curThreadId = chatThread.getId();
                        // Selects the pressed thread before the adapter switches mode, so it shows
                        // as checked on the first redraw. The MessageEvent carries the thread id,
                        // header visibility, a pinned flag that is true only when exactly one
                        // thread exists, the list's vertical scroll offset via setSelectedCount,
                        // and the isPinAction result via setMuted.
                        chatThread.setSelected(true);
                        selectionMode = true;
                        threadAdapter.setSelectionMode(true);
                        TabMobileFragment.MessageEvent event = new TabMobileFragment.MessageEvent(curThreadId);
                        event.setHeaderVisible(true);
                        event.setPinned(threads != null && threads.size() == 1);
                        event.setSelectedCount(recyclerView.computeVerticalScrollOffset());
                        event.setMuted(isPinAction());
                        EventBus.getDefault().d(event);

                        threadAdapter.notifyDataSetChanged();
                        animateSelectionMode(true);
                        // Brings selectedCount to 1 for the newly pressed thread, so header events
                        // that follow see a correct count.
                        countSelected();
                    }
                }
            }
        });
        new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (ThreadListFragmentRecycleView.this.recyclerView.getLayoutManager() != null) {
                    int firstVisibleItem = ((LinearLayoutManager) ThreadListFragmentRecycleView.this.recyclerView.getLayoutManager()).o();

                    if (firstVisibleItem > lastFirstVisiblePosition) {
                        Logger.debug(logTag, "scroll up!");
                        EventBus.getDefault().d(new TabMobileFragment.RecyclerScrollEvent(false));
                    } else {
                        Logger.debug(logTag, "scroll down!");
                        EventBus.getDefault().d(new TabMobileFragment.RecyclerScrollEvent(true));
                    }
                    lastFirstVisiblePosition = firstVisibleItem;
                }
            }
        };

        recyclerView.a(application.createScrollListener((RecyclerView.OnScrollListener) null));
    }

    /**
     * Any running animation is cancelled first, so two animations never compete for leftMargin.
     * Sliding in moves leftMargin from -MAX_SIZE_DP to 0 over 400 ms; sliding out moves it from
     * +MAX_SIZE_DP to 0. The value comes from getDimensionPixelSize, so it is in pixels.
     */
    private void animateSelectionMode(boolean animIn) {
        if (resources == null || recyclerView == null) return;
        if (recyclerView.getAnimation() != null) {
            recyclerView.getAnimation().cancel();
            recyclerView.clearAnimation();
        }
        final int MAX_SIZE_DP = resources.getDimensionPixelSize(R.dimen.margin_more_content_40);
        if (animIn) {
            // listAnimating is set before the first frame and cleared on end or cancel, which
            // keeps the layout manager override in findViews returning false throughout the slide.
            listAnimating = true;
            RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            contentLp.leftMargin = -MAX_SIZE_DP;
            recyclerView.setLayoutParams(contentLp);

            Animation anim1 = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);
                    // Example with MAX_SIZE_DP = 120: interpolatedTime 0 gives -120, 0.5 gives
                    // -60, and 1 gives 0, so the list slides right into place.
                    int margin = (int) ((interpolatedTime * MAX_SIZE_DP) - MAX_SIZE_DP);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    layoutParams.leftMargin = margin;
                    recyclerView.setLayoutParams(layoutParams);
                }

                @Override
                public void cancel() {
                    super.cancel();
                    listAnimating = false;
                }
            };
            anim1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            anim1.setDuration(400);

            recyclerView.startAnimation(anim1);
        } else {
            // The exit slide does not block the layout manager: listAnimating is cleared at once,
            // and this animation's cancel does not touch it.
            listAnimating = false;
            RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            contentLp.leftMargin = MAX_SIZE_DP;
            recyclerView.setLayoutParams(contentLp);

            Animation anim1 = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);
                    // Example with MAX_SIZE_DP = 120: interpolatedTime 0.25 gives 90 and 1 gives
                    // 0, so the list slides left back to its resting margin.
                    int margin = (int) (MAX_SIZE_DP - interpolatedTime * MAX_SIZE_DP);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    layoutParams.leftMargin = margin;
                    recyclerView.setLayoutParams(layoutParams);
                }

                @Override
                public void cancel() {
                    super.cancel();
                }
            };
            anim1.setDuration(400);

            recyclerView.startAnimation(anim1);
        }
    }

    private void findViews(View view, ViewGroup container, LayoutInflater inflater) {
        recyclerView = view.findViewById(R.id.message_list_recycleview);
        // The anonymous layout manager returns false from g() while listAnimating is true and
        // otherwise defers to the superclass.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()) {
            @Override
            public boolean g() {
                return !listAnimating && super.g();
            }
        });
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows at once
        // instead of animating changes.
        recyclerView.setItemAnimator(null);
        // Needs recyclerView, which is assigned just above.
        initDragSelect();

        emptyNoteText = view.findViewById(R.id.message_list_note_empty);
        progressLoading2 = view.findViewById(R.id.message_list_loading_progressbar);
        noMessageLayout = (View) view.findViewById(R.id.no_message_layout);
        noThreadRootLayout = view.findViewById(R.id.rlNoThreadRoot);
        contactCountText = (TextView) view.findViewById(R.id.number_contact);
        noteThereAreText = view.findViewById(R.id.note_there_are);
        noteContactsText = view.findViewById(R.id.note_contacts);
        KeyboardHelper.setupHideKeyboard(view, activity);

        // Inflated with container for layout params but not attached; initAdapter hands it to the
        // LoadMoreAdapter as its footer.
        footerView = inflater.inflate(R.layout.footer_hold_more_option, container, false);
        chatMoreLayout = footerView.findViewById(R.id.chat_more_layout);
        chatMoreOptionText = footerView.findViewById(R.id.chat_more_option_text);
        chatMoreNumberText = footerView.findViewById(R.id.chat_more_number_content);

        progressLoading2.setEnabled(true);
        // Runs after the empty-state views are found because updateEmptyView uses them. On first
        // creation loadMoreAdapter is still null, so its footer calls return early, and
        // onCreateView hides the footer again once the adapter exists.
        initEmptyState();

        notifyDisabledText = view.findViewById(R.id.tvw_disable_notify);
    }

    private void initEmptyState() {
        // The generic empty note stays hidden; updateEmptyView hides it again on every call.
        emptyNoteText.setVisibility(View.GONE);
        updateEmptyView();
        if (threads == null || threads.isEmpty()) {
            hideOrVisibleFooter(false, false);
        } else {
            hideOrVisibleFooter(true, false);
        }
    }


    /**
     * fragment chat sau khi lang nghe onContactChaneg, se vao day de gan lai list thread
     */
    private void notifyChangeAdapter() {
        Logger.debug(logTag, "notifyChangeAdapter");
        // Returns before the views exist, since progressLoading2 is the first view it touches.
        if (progressLoading2 == null) {
            return;
        }
        progressLoading2.setVisibility(View.GONE);
        updateEmptyView();
        if (threads == null || threads.isEmpty()) {
            updateFooterVisibility(false, false);
        } else {
            updateFooterVisibility(true, false);
        }
        // Example: three threads and two banners, one of them expired. The expired banner is
        // removed from banners itself, displayItems becomes [banner, t1, t2, t3], and the position
        // offset used by selection becomes 1. With no threads, banners are not shown at all.
        if (threads != null) {
            displayItems.clear();
            displayItems.addAll(threads);
            if (!threads.isEmpty()) {
                if (banners != null && !banners.isEmpty()) {
                    // Truong hop banner da expire thi khong hien thi
                    ArrayList<BannerLordeNix> list = new ArrayList<>();
                    for (BannerLordeNix bannerLordeNix : banners) {
                        if (bannerLordeNix.isExpired()) {
                            list.add(bannerLordeNix);
                        }
                    }
                    banners.removeAll(list);
                    displayItems.addAll(0, banners);
                }
            }
        }
        // Recreates the adapter if this runs before initAdapter, so setData below has a target.
        if (threadAdapter == null) {
            initAdapter();
        }
        threadAdapter.setData(displayItems);
        threadAdapter.notifyDataSetChanged();
        if (handler == null) handler = new Handler();
        // The list size may have changed, so whether the whole list fits on screen is checked
        // again.
        updateNestedScrolling();
    }


    /**
     * The count is stored even when negative, but the UI is updated only for a count of 0 or more
     * and only once onResume has created the handler.
     */
    @Override
    public void onContactSupportChanged(int contactSupport) {
        contactSupportCount = contactSupport;
        if (handler != null && contactSupportCount >= 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    contactCountText.setText("" + contactSupportCount);
                    updateEmptyView();
                }
            });
        }
    }

    /**
     * Dispatches menu and dialog actions by id; entry is cast to the type each id expects, and a
     * mismatch throws ClassCastException. Id 100 deletes a thread, or for type 3 asks first with
     * showDeleteRoomConfirm, whose dialog uses id 186. showDeleteGroupConfirm's dialog uses id
     * 129. Id 191 leaves a room on the thread pool.
     */
    @Override
    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    public void onIconClickListener(View view, Object entry, int menuId) {
        ChatThread threadChat;
        switch (menuId) {
            case 100:
                threadChat = (ChatThread) entry;
                if (threadChat == null) {
                    return;
                }
                if (threadChat.getThreadType() == 3) {//ben chat room
                    showDeleteRoomConfirm(threadChat);
                    break;
                }
                threadManager.deleteThread(threadChat);
                break;
            case 107:
                String value = (String) entry;
                application.getContactManager().openContact(activity, value, value);
                break;
            case 118:
                ChatNavigator.openSelectContact(activity, -1);
                break;
            case 121:
                ChatNavigator.openHomeTab(activity, -1);
                break;
            case 122:
                ChatNavigator.openHomeTab(activity, 6);
                break;
            // Tapping your own number opens your profile instead of a contact detail screen.
            case 128: {
                ContactModel contact = (ContactModel) entry;
                String userPhone = userManager.getPhoneNumber();
                if (userPhone != null && userPhone.equals(contact.getPhoneNumber())) {
                    ChatNavigator.openMyProfile(activity);
                } else {
                    ChatNavigator.openContactDetail(activity, contact);
                }
            }
            break;
            case 129:
                // Cancels any earlier group-delete request so only the newest one's result is
                // handled; AsyncTask.execute runs on the default serial executor.
                if (roomDeleteTask != null) {
                    roomDeleteTask.cancel(true);
                    roomDeleteTask = null;
                }
                roomDeleteTask = new DeleteRoomTask();
                roomDeleteTask.execute((ChatThread) entry);
                break;
            case 186:
                deleteRoom((ChatThread) entry);
                break;
            case 190:
                showDeleteGroupConfirm((ChatThread) entry);
                break;
            case 191:
                new LeaveRoomTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (ChatThread) entry);
                break;
            case 1013: {
                ChatNavigator.openContactAction(activity, 25, ((ContactModel) entry)
                        .getPhoneNumber(), null, null, false, true, -1, true);
            }
            break;
            default:
                break;
        }
    }

    /**
     * An incoming message from the thread that is showing typing ends the indicator at once and
     * stops its timer. The list is then rebuilt on the main thread, since the new message can
     * change the ordering, and the unread count is updated.
     */
    @Override
    public void onMessageReceived(ChatMessage message, ChatThread thread) {
        if (typingThread != null && typingThread.getId() == thread.getId()) {
            if (typingTimer != null) {
                typingTimer.cancel();
                typingTimer = null;
            }
            typingThread.setTyping(false);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                reloadThreads();
            }
        });
        application.updateUnreadCount();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onMessageSent(ChatMessage message, ChatThread thread) {

    }

    @Override
    public void onRoomMemberChanged(String roomId, String member, int type) {

    }

    @Override
    public void onThreadRefresh(int threadId) {
        // Only redraws rows; the thread list itself is not rebuilt.
        handler.post(new Runnable() {
            @Override
            public void run() {
                threadAdapter.notifyDataSetChanged();
                updateEmptyView();
            }
        });
    }

    @Override
    public void onRoomStateChanged(String roomId, boolean isHide) {

    }

    /**
     * The previous typing thread is cleared first, so one thread at a time shows typing. With no
     * thread given, the personal thread is looked up by phone number. A given thread is used only
     * when its type is 1, and it records who is typing. Any other type changes nothing, although
     * the previous indicator has already been cleared.
     */
    @Override
    public void onTypingStart(String phoneNumber, ChatThread thread) {
        ChatThread chatThread = null;
        if (typingThread != null) {
            typingThread.setTyping(false);
        }
        if (thread == null) {// for personal
            chatThread = findPersonalThread(phoneNumber);
        } else {
            if (thread.getThreadType() == 1) {
                thread.setTypingMember(phoneNumber);
                chatThread = thread;
            }
        }
        if (chatThread != null) {
            typingThread = chatThread;
            typingThread.setTyping(true);
            // The timer is restarted on every typing event, so the indicator lasts 10 seconds
            // after the latest one. It is created inside the posted runnable, on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.info(logTag, "phoneNumber: notifyDataSetChanged");
                    threadAdapter.notifyDataSetChanged();
                    if (typingTimer != null) {
                        typingTimer.cancel();
                        typingTimer = null;
                    }
                    startCountdownTimerReceiveTyping();
                }
            });
        }
    }

    @Override
    public void onThreadsChanged(int threadId) {
        // Any thread change triggers a full rebuild, since ordering, pin state or visibility may
        // be different.
        handler.post(new Runnable() {
            @Override
            public void run() {
                reloadThreads();
            }
        });
    }

    @Override
    public void onHideLoading() {
        activity.hideLoadingDialog();
    }

    @Override
    public void onRoomUpdated(String roomId) {
        // Called directly without posting to handler, so it must arrive on the main thread.
        threadAdapter.notifyDataSetChanged();
    }

    /**
     * The set's contents are used only for the empty check; any non-empty set rebuilds the whole
     * list. Views are updated without going through handler, so this must be called on the main
     * thread.
     */
    @Override
    public void onUpdateListThread(HashSet<ChatThread> listChatThread) {
        if (listChatThread == null || listChatThread.size() == 0) {
            return;
        }
        Logger.debug(logTag, "onUpdateListThread: " + listChatThread.size());
        this.threads = getAndSortThreadMessages();
        notifyChangeAdapter();
    }

    @Override
    public void onThreadDeleted(String threadId) {

    }

    @Override
    public void onMessagesDeleted(String threadId) {
    }

    @Override
    public void onSendMessageResult(ChatMessage message, ApiResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                threadAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSendMessageError(int errorCode, ChatMessage chatMessage, boolean needToNotify, String reason) {
        // Shows a toast only when the reason is non-empty and needToNotify is false. For example,
        // reason "x" with needToNotify true shows nothing here.
        if (reason != null && reason.length() > 0) {
            final String finalReason = reason;
            final boolean finalNeedToNotify = needToNotify;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!finalNeedToNotify) {
                        activity.showToast(finalReason, Toast.LENGTH_LONG);
                    }
                }
            });
        }
    }

    @Override
    public void onThreadStateChanged(ChatThread chatThread, int errorCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                threadAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Wording: counts of 1 or less (including -1 and 0) use the singular strings, and 2 or more
     * use the plural ones. The empty-state layout is shown only when there are no threads, the
     * spinner is not visible, the count is known and data is ready.
     */
    private void updateEmptyView() {
        if (contactSupportCount <= 1) {
            noteThereAreText.setText(R.string.there_is);
            noteContactsText.setText(R.string.number_in_contact);
        } else {
            noteThereAreText.setText(R.string.has);
            noteContactsText.setText(R.string.numbers_in_contact);
        }
        if (threads != null && !threads.isEmpty()) {
            noMessageLayout.setVisibility(View.GONE);
        } else {
            if (progressLoading2.getVisibility() == View.VISIBLE) {
                noMessageLayout.setVisibility(View.GONE);
            } else {
                if (contactSupportCount >= 0 && dataReady) {
                    noMessageLayout.setVisibility(View.VISIBLE);
                } else {
                    noMessageLayout.setVisibility(View.GONE);
                }
            }
        }
        emptyNoteText.setVisibility(View.GONE);
    }

    /**
     * The "more option" text is hidden in every case. The footer is visible when either flag is
     * set, and the chat-more layout is visible only when isMoreVisible is true. For example,
     * (true, false) shows an empty footer, while (false, false) hides everything.
     */
    private void hideOrVisibleFooter(boolean isMessageVisible, boolean isMoreVisible) {
        if (loadMoreAdapter == null) return;
        Logger.debug(logTag, "hideOrVisibleFooter - isVisible: " + isMessageVisible + " visibleChatMore: " + isMoreVisible);
        if (isMessageVisible) {
            footerView.setVisibility(View.VISIBLE);
            if (isMoreVisible) {
                chatMoreLayout.setVisibility(View.VISIBLE);
                chatMoreOptionText.setVisibility(View.GONE);
            } else {
                chatMoreLayout.setVisibility(View.GONE);
                chatMoreOptionText.setVisibility(View.GONE);
            }
        } else {
            if (isMoreVisible) {
                footerView.setVisibility(View.VISIBLE);
                chatMoreLayout.setVisibility(View.VISIBLE);
                chatMoreOptionText.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.GONE);
                chatMoreLayout.setVisibility(View.GONE);
                chatMoreOptionText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the same visibility rules as hideOrVisibleFooter; notifyChangeAdapter calls this
     * one.
     */
    private void updateFooterVisibility(boolean isMessageVisible, boolean isMoreVisible) {
        if (loadMoreAdapter == null) return;
        Logger.debug(logTag, "hideOrVisibleFooter - isVisible: " + isMessageVisible + " visibleChatMore: " + isMoreVisible);
        if (isMessageVisible) {
            footerView.setVisibility(View.VISIBLE);
            if (isMoreVisible) {
                chatMoreLayout.setVisibility(View.VISIBLE);
                chatMoreOptionText.setVisibility(View.GONE);
            } else {
                chatMoreLayout.setVisibility(View.GONE);
                chatMoreOptionText.setVisibility(View.GONE);
            }
        } else {
            if (isMoreVisible) {
                footerView.setVisibility(View.VISIBLE);
                chatMoreLayout.setVisibility(View.VISIBLE);
                chatMoreOptionText.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.GONE);
                chatMoreLayout.setVisibility(View.GONE);
                chatMoreOptionText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Threads with hide state 1 are left out. Pinned threads are always included, but unpinned
     * ones only when isVisible accepts them. Unpinned threads are sorted by last message and
     * pinned ones by pin order, and the pinned block goes in front. Any exception is logged and
     * yields an empty list, which the screen then shows as empty.
     */
    private ArrayList<ChatThread> getAndSortThreadMessages() {
        long startTime = System.currentTimeMillis();
        try {
            ArrayList<ChatThread> list = new ArrayList<>();
            ArrayList<ChatThread> listPinned = new ArrayList<>();
            if (threadManager.getThreads() == null || threadManager.getThreads().isEmpty())
                return list;
            for (ChatThread chatThread : threadManager.getThreads()) {

                // hidden threads are not listed
                if (chatThread.getHideState() == 1) {
                    continue;
                }

                if (chatThread.getPinTime() != 0) {
                    listPinned.add(chatThread);
                } else {
                    if (chatThread.isVisible(threadManager)) {
                        list.add(chatThread);
                    }
                }
            }
            // Only unpinned visible threads set the has-message flag; a list made up only of
            // pinned threads does not.
            if (!list.isEmpty()) {
                if (!hasMessageYet) {
                    markHasMessage();
                }
                Collections.sort(list, ThreadComparators.getLastMessageComparator());
            }
            if (!listPinned.isEmpty()) {
                Collections.sort(listPinned, ThreadComparators.getPinComparator());
                // Marks the boundary row: with three pinned threads, only the third gets
                // lastPinned true, and the other two are reset to false in case they held it from
                // an earlier sort.
                for (int i = 0; i < listPinned.size(); i++) {
                    if (i == listPinned.size() - 1) {
                        listPinned.get(i).setLastPinned(true);
                    } else {
                        listPinned.get(i).setLastPinned(false);
                    }
                }
                list.addAll(0, listPinned);
            }
            Logger.debug(logTag, "[] getAndSortThreadMessages take "
                    + (System.currentTimeMillis() - startTime) + " ms");
            return list;
        } catch (Exception e) {
            Logger.error(logTag, "Exception", e);
            return new ArrayList<>();
        }
    }

    private void markHasMessage() {
        hasMessageYet = true;
        // apply() writes the preference asynchronously; the in-memory flag above is what prevents
        // repeat writes.
        application.getPreferences().edit().putBoolean("PREF_HAS_MESSAGE_YET", true).apply();
    }

    private void showDeleteGroupConfirm(ChatThread mGroupThread) {
        String ok =  resources.getString(R.string.ok);
        String cancel = resources.getString(R.string.cancel);
        String title = resources.getString(R.string.title_delete_groupchat);
        String content = resources.getString(R.string.msg_delete_group);

        // Passes this fragment as the listener with id 129, which onIconClickListener maps to
        // DeleteRoomTask for the given thread.
        DialogHelper.getInstance().showConfirmDialog(activity, title, content, ok, cancel, this, mGroupThread, 129);
    }

    /**
     * Searches only the current visible list, so a hidden or not-yet-listed personal thread is not
     * found and no typing indicator is shown for it. The first type-0 thread whose phone number
     * equals the given one is returned.
     */
    private ChatThread findPersonalThread(String number) {
        if (number == null || number.length() <= 0) {
            return null;
        }
        if (threads == null || threads.isEmpty()) {
            return null;
        }
        for (ChatThread chatThread : threads) {
            if (chatThread.getThreadType() == 0) {
                if (chatThread.getPhoneNumber().equals(number)) {
                    return chatThread;
                }
            }
        }
        return null;
    }

    private void startCountdownTimerReceiveTyping() {
        Logger.info(logTag, "startCountdownTimerReceiveTyping");
        // With the interval equal to the duration, onTick has nothing to do. onFinish clears
        // whichever thread is the typing thread when the timer ends and redraws through the
        // handler.
        typingTimer = new CountDownTimer(countdownMillis,
                countdownMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Do nothing
            }

            @Override
            public void onFinish() {
                Logger.info(logTag, "onFinish");
                if (typingThread != null) {
                    Logger.info(logTag, "onFinish---mThreadTyping != null");
                    typingThread.setTyping(false);
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Logger.info(logTag, "onFinish---mThreadTyping != notifyDataSetChanged");
                                threadAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }.start();
    }

    public void showDeleteRoomConfirm(ChatThread threadChat) {
        String ok = resources.getString(R.string.ok);
        String cancel = resources.getString(R.string.cancel);
        String title = resources.getString(R.string.title_delete_room);
        String content = resources.getString(R.string.msg_delete_room);

        // Id 186 sends a confirmed delete to deleteRoom through onIconClickListener.
        DialogHelper.getInstance().showConfirmDialog(activity, title, content, ok, cancel, this, threadChat, 186);
    }

    /**
     * Does nothing when the room is not in the room store. On success, the room and then its
     * thread are removed locally; on error, a generic toast is shown. The loading dialog is hidden
     * in both callbacks.
     */
    private void deleteRoom(final ChatThread thread) {
        Room room = application.getRoomStore().findRoom(thread.getRoomId());
        if (room != null) {
            OfficerStore.ActionCallback listener = new OfficerStore.ActionCallback() {
                @Override
                public void onSuccess() {
                    activity.hideLoadingDialog();
                    threadManager.removeRoom(thread);
                    threadManager.deleteThread(thread);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    activity.hideLoadingDialog();
                    activity.showToastRes(R.string.e601_error_but_undefined);
                }
            };
            activity.showLoadingDialog(resources.getString(R.string.loading), "");
            CallRoomManager.getInstance(application).deleteRoom(room.getRoomId(), listener);
        }
    }

    private class DeleteThreadsTask extends AsyncTask<Void, Void, Void> {
        public DeleteThreadsTask() {

        }

        @Override
        protected void onPreExecute() {
            // The blocking dialog goes up on the main thread before the background delete starts.
            activity.showLoadingDialog(resources.getString(R.string.delete),
                    resources.getString(R.string.waiting));
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Selection is read from the shared threads list on the background thread; the list is
            // not copied first.
            ArrayList<ChatThread> selectedItems = new ArrayList<>();
            if (threads != null) {
                for (ChatThread chatThread : threads) {
                    if (chatThread.isSelected()) {
                        selectedItems.add(chatThread);
                    }
                }
            }
            threadManager.deleteThreads(selectedItems);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // After deletion, the dialog is hidden, the activity's back handling runs, and
            // listeners are told the thread list changed with -1 as the thread id.
            activity.hideLoadingDialog();
            activity.onBackPressed();
            threadManager.notifyThreadListChanged(-1);
            super.onPostExecute(result);
        }
    }


    private class DeleteRoomTask extends AsyncTask<ChatThread, Void, ApiResponse> {
        private String title, message;
        private ChatThread room;

        /**
         * Strings are read in the constructor, which runs on the main thread when the task is
         * created in onIconClickListener.
         */
        public DeleteRoomTask() {
            this.title = resources.getString(R.string.title_delete_groupchat);
            this.message = resources.getString(R.string.msg_waiting);
        }

        @Override
        protected void onPreExecute() {
            activity.showLoadingDialog(title, message);
            super.onPreExecute();
        }

        @Override
        protected ApiResponse doInBackground(ChatThread... chatThreads) {
            // Only the first argument is used, and it is kept so onPostExecute could refer to it.
            room = chatThreads[0];
            return application.getMessageManager().requestDeleteRoom(room);
        }

        @Override
        protected void onPostExecute(ApiResponse apiResponse) {
            activity.hideLoadingDialog();
            int code = apiResponse.getCode();
            // Codes 200, 404, 415 and 416 end quietly. Any other code shows the message mapped by
            // ErrorCodeMapper, with the group-delete title.
            if (code != 200
                    && code != 404
                    && code != 415
                    && code != 416) {
                activity.showDialog(resources.getString(ErrorCodeMapper.getMessageRes(code)), title);
            }
            super.onPostExecute(apiResponse);
        }
    }

    /**
     * Leaves a room in the background. The same four codes that DeleteRoomTask accepts count as
     * success here.
     */
    private class LeaveRoomTask extends AsyncTask<ChatThread, Void, ApiResponse> {
        private String title, message;
        private ChatThread room;

        public LeaveRoomTask() {
            this.title = resources.getString(R.string.title_leave_groupchat);
            this.message = resources.getString(R.string.msg_waiting);
        }

        @Override
        protected void onPreExecute() {
            activity.showLoadingDialog(title, message);
            super.onPreExecute();
        }

        @Override
        protected ApiResponse doInBackground(ChatThread... chatThreads) {
            room = chatThreads[0];
            return application.getMessageManager().requestLeaveRoom(room);
        }

        @Override
        protected void onPostExecute(ApiResponse apiResponse) {
            activity.hideLoadingDialog();
            int code = apiResponse.getCode();
            if (code == 200
                    || 404 == code
                    || 415 == code
                    || 416 == code) {
                // On success, a local leave message with the current time and the msg_noti_leave
                // text is sent for the room, then the connection manager's sync flag is turned
                // off.
                String userNumber = application.getUserAccount().getPhoneNumber();
                String content = resources.getString(R.string.msg_noti_leave);
                Date time = new Date();
                application.getMessageManager().sendMessage(application, room,
                        "packetId-leave-111", room.getRoomId(), userNumber, content,
                        z.b_2.leave, time.getTime(), null,
                        MessageActionType.MessageActionKind.leave.name());

                application.getConnectionManager().setNeedSync(false);
            } else {
                activity.showDialog(resources.getString(ErrorCodeMapper.getMessageRes(code)),
                        title);
            }
            super.onPostExecute(apiResponse);
        }
    }

    /**
     * Runs on the main thread through the subscriber annotation. When enabled is true, prefix
     * contacts are updated with false; otherwise a full contact sync starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePrefixContact(PrefixContactEvent event) {
        if (event.enabled) {
            application.updatePrefixContact(false);
        } else {
            application.getContactSyncManager().syncContacts();
        }
    }

    /**
     * A banner with an empty link is ignored and stays in the list. Otherwise it is removed, the
     * list is redrawn and the remaining banners are saved before the link opens. Types: 1 opens a
     * prepared web view, 2 logs the click and follows a deep link, 3 opens an external browser, 4
     * runs a call action with the confirm text. Other types are removed without opening anything.
     */
    private void onBannerClick(BannerLordeNix banner) {
        int type = banner.getType();
        String link = banner.getLink();
        String confirm = banner.getConfirm();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        banners.remove(banner);
        notifyChangeAdapter();
        promoManager.saveBanners(banners, "PREF_CONFIG_BANNER_CONTENT_V2");
        if (type == 1) {
            WebViewHelper.prepare(application);
            WebViewHelper.openUrl(application, activity, link);
        } else if (type == 2) {
            if (application != null) {
                application.getLogApi().logClick(link, LogApi.Source.INBOX, null);
            }
            DeepLinkRouter.getInstance().openLink(activity, link);
        } else if (type == 3) {
            ExternalLinkHelper.openBrowser(activity, link);
        } else if (type == 4) {
            CallActionHelper.perform(application, activity, confirm, link, "inbox_banner");
        }
    }

    private void checkBannerView() {
        if (!fragmentVisible) return;

        if (threads == null || threads.isEmpty() || banners == null || banners.isEmpty()) {
            return;
        }
        BannerLordeNix banner = banners.get(0);
    }

    /**
     * Only exit events end selection. selectAll(false) also resets selectedCount to 0, and the
     * list slides back only when the adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressEvent(TabMobileFragment.BackPressEvent event) {
        if (event.isExitSelection()) {
            selectionMode = false;
            selectAll(false);
            if (threadAdapter != null) {
                threadAdapter.setSelectionMode(false);
                threadAdapter.notifyDataSetChanged();
                animateSelectionMode(false);
            }
        }
    }

    /**
     * Footer actions on the selection: 1 deletes, 2 pins or unpins, 3 reloads, 5 hides; other
     * values are ignored. Delete and reload do nothing when nothing is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageFooterEvent(TabMobileFragment.FooterActionEvent event) {
        if (event == null) return;
        switch (event.getAction()) {
            case 1:
                if (selectedCount == 0) return;
                boolean isDeleteAll = threads != null && threads.size() == selectedCount;
                // Asks for confirmation only when every thread is selected and there are more than
                // one. Example: four of four selected shows the dialog, while one of one or two of
                // four deletes at once.
                if (isDeleteAll && threads.size() != 1) {
                    ConfirmDialog dialog = new ConfirmDialog(activity, false);
                    dialog.setTitle(resources.getString(R.string.delete_all_msg));
                    dialog.setMessage(resources.getString(R.string.confirm_delete_all_msg));
                    dialog.setPositiveText(resources.getString(R.string.delete));
                    dialog.setNegativeText(resources.getString(R.string.cancel));
                    dialog.setPositiveListener(new DialogCallback2<Object>() {
                        @Override
                        public void onPositive(Object instance) {
                            onAbDeleteClick();
                        }
                    });
                    dialog.show();
                } else {
                    onAbDeleteClick();
                }
                break;
            case 2:
                pinSelectedThreads();
                break;
            case 3:
                if (selectedCount == 0) return;
                // When every thread is selected, the reload covers all of MessageManager's
                // threads, hidden ones included; otherwise only the selected visible threads. Both
                // pass refresh true.
                boolean allSelected = threads != null && threads.size() == selectedCount;
                runThreadLoadTask(allSelected, true);
                break;
            case 5:
                hideSelectedThreads();
                break;
            default:
                break;
        }
    }

    /**
     * A full scan of threads, called after any change that may add or remove selected threads.
     */
    private void countSelected() {
        selectedCount = 0;
        if (threads != null) {
            for (Object thread : threads) {
                if (((ChatThread) thread).isSelected()) {
                    selectedCount++;
                }
            }
        }
    }

    /**
     * The bottom navigation always becomes visible. The footer is shown only when asked and there
     * is at least one thread.
     */
    public void restoreBottomBar(boolean showFooter) {
        activity.getBottomNavigation().setVisibility(View.VISIBLE);
        if (showFooter) {
            if (threads != null && !threads.isEmpty()) {
                hideOrVisibleFooter(true, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabMobileHeaderEvent(TabMobileFragment.CheckboxEvent event) {
        if (event == null) return;

        // Type 1 toggles select-all. When everything is already selected, the activity's back
        // handling runs instead of deselecting. Otherwise every thread is selected, and a
        // SelectItemEvent with allChecked true is passed to EventBus.getDefault(). Example: 2 of 5
        // selected gives count 5.
        switch (event.getType()) {
            case 1:
                boolean isSelectedAll = threads != null && threads.size() == selectedCount;
                if (isSelectedAll) {// everything was selected: leave selection mode
                    if (activity != null)
                        activity.onBackPressed();
                } else {
                    selectAll(!isSelectedAll);
                    boolean isShowMode = isPinAction();
                    EventBus.getDefault().d(new TabMobileFragment.SelectItemEvent(selectedCount, !isSelectedAll, isShowMode));
                    if (threadAdapter != null) {
                        threadAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Sets selectedCount directly instead of recounting, since every thread now has the same flag.
     */
    private void selectAll(boolean isSelected) {
        if (threads == null || threads.isEmpty()) {
            return;
        }

        for (Object thread : threads) {
            ((ChatThread) thread).setSelected(isSelected);
        }
        if (isSelected) {
            selectedCount = threads.size();
        } else {
            selectedCount = 0;
        }
    }

    private void initDragSelect() {
        // The bridge works in adapter positions and converts them to thread indices by subtracting
        // the banner count. With one banner, a drag over positions 1 to 3 calls selectRange(0, 2).
        // isSelected rebuilds the whole selection set on every query.
        SelectionBridge bridge = new SelectionBridge(new SelectionBridge.SelectionCallback() {
            @Override
            public void updateSelection(int start, int stop, boolean select, boolean callBackToActivity) {
                int bannerSize = banners != null ? banners.size() : 0;
                selectRange(start - bannerSize, stop - bannerSize, select);
            }

            public HashSet<Integer> getSelectionSet() {
                return getThreadSelection();
            }

            @Override
            public boolean isSelected(int i) {
                return getThreadSelection().contains(i);
            }

            @Override
            public Set getSelection() {
                return getSelectionSet();
            }
        }).withMode(2);
        selectionController = new SelectionController().withProcessor(bridge);
        if (recyclerView != null) {
            recyclerView.a(selectionController);
        }
    }

    /**
     * Type 2 acts only when threads are pending and the fragment is visible. It marks each one
     * hidden, saves it, and shows a toast naming them joined with ", ", such as "A, B". After 100
     * ms an exit BackPressEvent is passed to EventBus.getDefault() and the list is rebuilt, and 30
     * ms later an animated MessageEvent follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideThreadChatEvent(HideThreadEvent event) {
        if (event == null) return;

        if (event.type == 2) {
            if (pendingHideThreads != null && !pendingHideThreads.isEmpty() && isVisible()) {
                StringBuilder threadsName = new StringBuilder();
                for (int i = 0; i < pendingHideThreads.size(); i++) {
                    pendingHideThreads.get(i).setHideState(1);
                    application.getMessageManager().updateThread(pendingHideThreads.get(i));
                    threadsName.append(pendingHideThreads.get(i).getThreadName());
                    if (i < pendingHideThreads.size() - 1) {
                        threadsName.append(", ");
                    }
                }
                if (pendingHideThreads.size() == 1) {
                    activity.showToast(String.format(activity.getString(R.string.hide_thread_success), threadsName.toString()));
                } else {
                    activity.showToast(String.format(activity.getString(R.string.hide_multi_thread_success), threadsName.toString()));
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().d(new TabMobileFragment.BackPressEvent(false, true));
                        threads = getAndSortThreadMessages();
                        notifyChangeAdapter();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                TabMobileFragment.MessageEvent event = new TabMobileFragment.MessageEvent();
                                event.setAnimated(true);
                                EventBus.getDefault().d(event);
                            }
                        }, 30);
                    }
                }, 100);
            }
        } else if (event.type == 0) {
            for (int i = 0; i < pendingHideThreads.size(); i++) {
                pendingHideThreads.get(i).setHideState(1);
                application.getMessageManager().updateThread(pendingHideThreads.get(i));
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().d(new TabMobileFragment.BackPressEvent(false, true));
                    threads = getAndSortThreadMessages();
                    notifyChangeAdapter();

                    MessageDialog dialog = new MessageDialog(activity, true);
                    dialog.setTitle(activity.getString(R.string.setup_successfull));
                    dialog.setMessage(activity.getString(R.string.msg_setup_pin_success));
                    dialog.setButtonText(activity.getString(R.string.permission_understood));
                    dialog.setDismissCallback(new DismissCallback() {
                        @Override
                        public void onDismiss() {
                            TabMobileFragment.MessageEvent event = new TabMobileFragment.MessageEvent();
                            event.setSearchActive(true);
                            EventBus.getDefault().d(event);
                        }
                    });
                    dialog.show();
                }
            }, 50);
        }
    }

    /**
     * Turns the app setting on when the settings screen reports it enabled, then rechecks the
     * warning row with the same two conditions used in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingNotiEvent(SettingNotificationFragment.SettingNotiEvent event) {
        if (event.isEnabled() && notificationSettings != null) {
            notificationSettings.setNotificationEnabled(true, -1);
            if (notifyDisabledText != null) {
                if (NotificationManagerCompat.from(application).areNotificationsEnabled() && notificationSettings.isNotificationEnabled()) {
                    notifyDisabledText.setVisibility(View.GONE);
                } else {
                    notifyDisabledText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static class HideThreadEvent {
        /**
         * onHideThreadChatEvent acts on type 2 and type 0 and ignores every other value.
         */
        int type;
        ChatThread thread;

        public HideThreadEvent(int type) {
            this.type = type;
        }

        public HideThreadEvent(int type, ChatThread thread) {
            this.type = type;
            this.thread = thread;
        }
    }

    public static class PrefixContactEvent {
        /**
         * onChangePrefixContact chooses between a prefix update and a full contact sync based on
         * this flag.
         */
        boolean enabled;
    }

    /**
     * Pins the threads when isPin is true and unpins them otherwise, on the thread pool.
     * Afterwards it shows a singular or plural toast (two threads pinned gives
     * option_pin_more_item formatted with 2), tells listeners which threads changed, and runs the
     * activity's back handling.
     */
    private class PinThreadsTask extends AsyncTask<Void, Void, Void> {
        private ArrayList<ChatThread> mThreads;
        private boolean mIsPin;

        public PinThreadsTask(ArrayList<ChatThread> threads, boolean isPin) {
            this.mThreads = threads;
            this.mIsPin = isPin;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            application.getMessageManager().pinThreads(mThreads, mIsPin);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            String toastNotify = mThreads.size() == 1
                    ? mIsPin ? resources.getString(R.string.option_pin_1_item) : resources.getString(R.string.option_unpin_1_item)
                    : mIsPin ? String.format(resources.getString(R.string.option_pin_more_item), mThreads.size()) :
                    String.format(resources.getString(R.string.option_unpin_more_item), mThreads.size());
            activity.showToast(toastNotify);

            ListenerManager.getInstance().notifyThreadsUpdated(new HashSet<ChatThread>(mThreads));
            activity.onBackPressed();
        }
    }

    /**
     * Collects the selected threads; a stored hide-thread PIN in preferences decides which path
     * requestHideThreads takes. Nothing happens when no thread is selected.
     */
    private void hideSelectedThreads() {
        if (threads == null || threads.isEmpty()) return;
        ArrayList<ChatThread> localList = new ArrayList<>();
        for (ChatThread chatThread : threads) {
            if (chatThread.isSelected()) {
                localList.add(chatThread);
            }
        }
        if (!localList.isEmpty()) {
            String pin = application.getPreferences().getString("PREF_PIN_HIDE_THREAD_CHAT", "");
            requestHideThreads(!TextUtils.isEmpty(pin), localList);
        }
    }

    /**
     * The list is stored first because the result comes back later through onHideThreadChatEvent.
     * With a PIN, SettingActivity opens with fragment extra 22. Without one, a confirm dialog
     * worded for one or several threads opens SettingActivity with extra 21 on its positive
     * button.
     */
    private void requestHideThreads(boolean hasPass, final ArrayList<ChatThread> listThread2) {
        this.pendingHideThreads = listThread2;
        Intent intent = new Intent(activity, SettingActivity.class);
        if (hasPass) {
            intent.putExtra("fragment", 22);
            activity.startActivityWithAnimation(intent, true);
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, true);
            if (listThread2.size() == 1) {
                confirmDialog.setMessage(activity.getString(R.string.msg_popup_hide_thread_chat));
                confirmDialog.setTitle(activity.getString(R.string.hide_thread_chat));
            } else {
                confirmDialog.setMessage(activity.getString(R.string.msg_popup_hide_multi_thread_chat));
                confirmDialog.setTitle(activity.getString(R.string.hide_multi_thread_chat));
            }

            confirmDialog.setPositiveText(activity.getString(R.string.set_pin));
            confirmDialog.setNegativeText(activity.getString(R.string.cancel));
            confirmDialog.setPositiveListener(new DialogCallback2<Object>() {
                @Override
                public void onPositive(Object instance) {
                    Intent intent = new Intent(activity, SettingActivity.class);
                    intent.putExtra("fragment", 21);
                    activity.startActivityWithAnimation(intent, true);
                }
            });
            confirmDialog.show();
        }
    }

}
