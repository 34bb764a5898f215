/*
 * Runs as the Application object that brings the messaging client up and holds its shared
 * services. onCreate sets the static instance, injects dependencies, starts Firebase, Fabric and a
 * crash handler, registers screen, network and headset receivers, builds the business managers and
 * hands the loading of the block list, messages and contacts to InitBusinessThread. isDataReady is
 * true once those three data sets report ready, and it gates the token login started through
 * connectByToken: the login either waits on ConnectWaitThread or runs on a daemon thread, and
 * autoReconnect retries failures. checkVersionCode compares the stored revision with APP_REVISION
 * to reset caches after an upgrade. Notifications pass through notifyWrapper, which on Android O
 * and later builds each channel from the current sound and vibrate settings under ids kept in
 * PreferenceStore.
 */
package com.lordenix.kakoak.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.AbsListView;

import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.broadcast.AlarmReceiver;
import com.lordenix.kakoak.broadcast.HeadsetPlugReceiver;
import com.lordenix.kakoak.broadcast.MiniReceiver;
import com.lordenix.kakoak.broadcast.MySMSBroadcastReceiver;
import com.lordenix.kakoak.broadcast.NetworkReceiver;
import com.lordenix.kakoak.broadcast.SmsObserver;
import com.lordenix.kakoak.business.AppLockSettings;
import com.lordenix.kakoak.business.AppState;
import com.lordenix.kakoak.business.AvatarLoader;
import com.lordenix.kakoak.business.AvatarRepository;
import com.lordenix.kakoak.business.BlockListManager;
import com.lordenix.kakoak.business.CallBusiness;
import com.lordenix.kakoak.business.CallManager;
import com.lordenix.kakoak.business.ChatListeners;
import com.lordenix.kakoak.business.ConfigManager;
import com.lordenix.kakoak.business.ContactManager;
import com.lordenix.kakoak.business.CountManager;
import com.lordenix.kakoak.business.DiscoveryManager;
import com.lordenix.kakoak.business.ImageUploader;
import com.lordenix.kakoak.business.MessageManager;
import com.lordenix.kakoak.business.MusicRoomManager;
import com.lordenix.kakoak.business.OfficerStore;
import com.lordenix.kakoak.business.OnMediaRepository;
import com.lordenix.kakoak.business.SettingsManager;
import com.lordenix.kakoak.business.SettingsStore;
import com.lordenix.kakoak.business.StickerManager;
import com.lordenix.kakoak.business.UserAccount;
import com.lordenix.kakoak.business.UserProfileManager;
import com.lordenix.kakoak.callback.ActivityCallbackRegistry;
import com.lordenix.kakoak.common.api.MediaType2;
import com.lordenix.kakoak.common.utils.LanguageHelper;
import com.lordenix.kakoak.common.utils.PreferenceStore;
import com.lordenix.kakoak.common.utils.business.AppBusiness;
import com.lordenix.kakoak.database.core.Database;
import com.lordenix.kakoak.di.AppComponent;
import com.lordenix.kakoak.di.AppComponentBuilder;
import com.lordenix.kakoak.di.AppModule;
import com.lordenix.kakoak.fragment.contact.HomeContactsFragment;
import com.lordenix.kakoak.helper.AppInitHelper;
import com.lordenix.kakoak.helper.Constants;
import com.lordenix.kakoak.helper.CrashHandler;
import com.lordenix.kakoak.helper.DeviceUtils;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.helper.LocalDataHelper;
import com.lordenix.kakoak.helper.MessageEventHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.BlockApi;
import com.lordenix.kakoak.helper.cache.ImageCache;
import com.lordenix.kakoak.helper.image.ImageLoader;
import com.lordenix.kakoak.helper.media.MediaManager;
import com.lordenix.kakoak.listener.ConfigChangeListener;
import com.lordenix.kakoak.listener.MessageListeners;
import com.lordenix.kakoak.module.backup.core.BackupManager;
import com.lordenix.kakoak.network.chat.ChatConnection;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.contactintergation.ContactIntegrationHelper;
import com.lordenix.tracking.Analytics;

import java.io.File;

import javax.inject.Inject;

import io.fabric.sdk.android.Fabric;
import me.leolin.shortcutbadger.ShortcutBadger;

public class ApplicationController extends Application {
    private static final String TAG = ApplicationController.class.getSimpleName();
    /**
     * Singleton handed out by getInstance. It is assigned as the first statement of onCreate, so
     * it is null only before the platform creates the Application, and anything called during the
     * rest of initialisation can already reach it.
     */
    private static ApplicationController mInstance;
    /**
     * Android vibration patterns alternate off and on durations in milliseconds, starting with a
     * delay: wait 300, vibrate 200, pause 100, vibrate 10. notifyWrapper applies it to the
     * channels it builds when vibration is enabled, except the 2147483642 and 2147483646 numbers.
     */
    private static final long[] VIBRATION_PATTERN = new long[]{300, 200, 100, 10};
    /**
     * Used instead of VIBRATION_PATTERN when vibration is disabled, so the channel carries a
     * pattern with no vibration time in it.
     */
    private static final long[] NO_VIBRATION_PATTERN = new long[]{0, 0, 0, 0};
    /**
     * Revision persisted under pref_app_version. checkVersionCode compares the stored value with
     * this one to choose which caches and states to reset, then stores this value so the resets
     * run once per change.
     */
    private static final int APP_REVISION = 54;
    private Resources mRes;
    /**
     * True when onCreate found no pref_app_version entry, as after a fresh install or cleared
     * preferences. checkVersionCode writes that entry later, but this flag keeps the value read at
     * startup until setFirstRun changes it.
     */
    private boolean firstRun = false;

    public BaseSlidingFragmentActivity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(BaseSlidingFragmentActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * Display density read from the resources in onCreate; it stays 1.0 if queried before that.
     */
    private double screenDensity = 1.0;
    private PowerManager.WakeLock wakeLock = null;
    private UserAccount accountManager;
    private BlockListManager callManager;
    private SettingsStore settingsManager;
    private MessageManager messageManager;
    private ContactManager contactStore;
    private AvatarLoader groupManager;
    private AppState chatManager;
    private AppLockSettings fileManager;
    private OfficerStore sessionManager;
    private MusicRoomManager callLogManager;
    private ChatListeners stickerManager;
    private StickerManager roomManager;
    private AvatarRepository cacheManager;
    private UserProfileManager mediaStore;
    private DiscoveryManager profileManager;
    private OnMediaRepository avatarManager;
    private CallBusiness eventManager;
    private ActivityCallbackRegistry billingManager;
    private ImageUploader contactManager;
    private PhoneNumberUtil phoneNumberUtil;
    private SharedPreferences preferences;
    private ChatConnection chatConnection;
    private boolean flagS = false;
    private String currentLanguage = "auto";
    private boolean dataLoading = false;
    private ConfigChangeListener badgeListener;
    private AppComponent appComponent;
    private Database database;
    private boolean flagX = false;
    private boolean flagY = false;
    private boolean flagZ = false;
    private boolean flagAa = false;
    /**
     * Screen sides in pixels, filled by updateScreenMetrics during onCreate; the short side is
     * always the smaller of width and height whatever the orientation.
     */
    private int screenShortSide;
    private int screenLongSide;
    /**
     * Lazily computed pixel sizes for getSmallPadding and getLargePadding; 0 means not computed
     * yet.
     */
    private int smallPadding;
    private int largePadding;
    private NotificationManager notificationManager;
    private HeadsetPlugReceiver headsetReceiver;
    private UserAccount currentAccount;
    private BaseSlidingFragmentActivity currentActivity = null;
    private int unreadCount = 0;
    private String analyticsEventName = "Kakoak_App";
    private a.a.a.a.c_2 imageLoader;
    private int notificationCounter = 0;
    private Gson gson;
    @Inject
    AppBusiness injectedBusiness;
    @Inject
    MediaType2 mApplicationModelManager;
    /**
     * Each start method replaces its reference with a new thread without checking the old one, and
     * each thread sets its own reference back to null near the end of its run.
     */
    private InitBusinessThread initBusinessThread;
    private LoadDataAfterLoginThread loadDataThread;
    private ContactReloadThread reloadContactThread;
    private FirebaseAnalytics analytics;
    private boolean smsObserverRegistered = false;
    /**
     * Holds the isAutoReconnect value of the latest connectByToken call; ConnectWaitThread reads
     * it once data becomes ready, so a waiting connection uses whichever mode was requested last.
     */
    private boolean reconnectOnFail = true;
    /**
     * Consecutive failed token logins counted by autoReconnect; it goes back to 0 only when a
     * login leaves the connection authenticated.
     */
    private int reconnectAttempts = 0;
    private AlarmReceiver alarmReceiver;
    /**
     * Non-null while a ConnectWaitThread is polling. reconnectOrWait and connectByToken start a
     * new waiter only when this is null, and the waiter clears it just before it connects.
     */
    private Thread connectWaitThread;
    private ImageCache imageCache;
    private MediaManager mediaManager;
    private SmsObserver smsObserver;

    public boolean isFirstRun() {
        return firstRun;
    }

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }

    public static ApplicationController getInstance() {
        return mInstance;
    }

    /**
     * Static flag set inside the synchronized connectByTokenWhenDataLoaded before a login thread
     * starts and cleared when that login returns; while it is set, further calls of that method
     * return without starting a second login.
     */
    private static boolean isReconnectThreadRunning = false;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate() {
        // Set before any other step so getInstance already returns this object to anything invoked
        // during the rest of onCreate.
        mInstance = this;
        DialogHelper.getInstance().init(this);
        Logger.setEnabled(false);

        // The component is built and injects the @Inject fields here, before getInjectedBusiness
        // or getApiService can hand them out.
        appComponent = AppComponentBuilder.builder()
                .appModule(new AppModule(this))
                .build();
        appComponent.inject(this);
        imageLoader = new a.a.a.a.c_2(getLargePadding(), 0);
        FirebaseApp.initializeApp(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The anonymous IntentFilter subclass adds SCREEN_OFF in its initializer, so one
        // MiniReceiver gets both screen-on and screen-off broadcasts; Android delivers these two
        // actions only to receivers registered at runtime, not through the manifest.
        this.registerReceiver(new MiniReceiver(), new IntentFilter(Intent.ACTION_SCREEN_ON) {{
            addAction(Intent.ACTION_SCREEN_OFF);
        }});


        long startTime = System.currentTimeMillis();
        Logger.info(TAG, "[perform] onCreate");

        startTime = System.currentTimeMillis();
        mRes = getResources();
        Logger.info(TAG, "[perform] init universal take: " + (System.currentTimeMillis() - startTime));

        startTime = System.currentTimeMillis();
        database = Database.getInstance(this);
        Logger.info(TAG, "[perform] init database take: " + (System.currentTimeMillis() - startTime));
        startTime = System.currentTimeMillis();


        // super.onCreate runs after the database and component setup but before the receivers,
        // preferences and managers. The preferences must be assigned before initData, because
        // checkVersionCode reads pref_app_version from them.
        super.onCreate();
        registerNetworkReceiver();
        registerHeadsetReceiver();
        preferences = getSharedPreferences("com.viettel.reeng.app",
                MODE_PRIVATE);


        // -1 is the sentinel for no stored revision. This read happens before checkVersionCode can
        // write the key, so firstRun reflects the state at launch.
        int oldVersion = preferences.getInt("pref_app_version", -1);
        firstRun = oldVersion == -1;

        initFirebase();
        com.a.a.c.i coreKit = new com.a.a.c.i.a_2()
                .a(false)
                .a();

        Fabric.with(this,
                new com.a.a.a_2.a_3()
                        .a(coreKit)
                        .a());
        // Installed after Fabric is set up, so from here on CrashHandler is the default handler
        // for uncaught exceptions on every thread, including the loader threads started later,
        // replacing any default installed before.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));


        Logger.info(TAG, "[perform] init GA and Facebook SDK take: " + (System.currentTimeMillis() - startTime));

        startTime = System.currentTimeMillis();
        // initManagers must run before initData, because isDataReady dereferences contactStore,
        // messageManager and callManager and would throw a NullPointerException while they are
        // null.
        initManagers();

        Logger.info(TAG, "[perform] create business  take: " + (System.currentTimeMillis() - startTime));

        startTime = System.currentTimeMillis();
        Logger.info(TAG, "[perform] init url config take: " + (System.currentTimeMillis() - startTime));

        // Starts InitBusinessThread unless the data is already ready, so the heavy loading runs
        // off the main thread and onCreate continues at once.
        initData();
        alarmReceiver = new AlarmReceiver();
        // unregisterAlarms does nothing while alarmReceiver is null, so it has to follow the
        // assignment on the line above to cancel anything.
        unregisterAlarms();
        screenDensity = mRes.getDisplayMetrics().density;
        updateScreenMetrics(this);
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquiring this lock turn the screen on. Because the lock is
        // not reference counted, one release undoes any number of acquire calls.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "screen");
        wakeLock.setReferenceCounted(false);
        CountManager.getInstance(getApplicationContext()).reloadCount();
        // Registers the SMS retriever receiver at launch; later calls return early while
        // smsRetrieverRegistered stays true.
        registerSmsOtpObserver();
        // ExoPlayer's Util.getUserAgent combines the given name with the app's version name and
        // the Android release; the result is kept in exoPlayerUserAgent.
        exoPlayerUserAgent = Util.getUserAgent(this, "ExoPlayerDemo");

        // accountManager exists here because initManagers created and initialised it above.
        if (accountManager.isLocalDataEnabled()) {
            LocalDataHelper.getInstance(this).load();
        }

        AppInitHelper.init(this);
        onAppReady();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Logger.info(TAG, "[perform] finish onCreate" + (System.currentTimeMillis() - startTime));
    }


    /**
     * Computed on the first call and then cached; because 0 doubles as "not computed", the
     * conversion happens on first use rather than in onCreate.
     */
    public int getSmallPadding() {
        if (smallPadding == 0)
            smallPadding = ListUtils.dpToPx(8.0F);
        return smallPadding;
    }

    public int getLargePadding() {
        if (largePadding == 0)
            largePadding = ListUtils.dpToPx(10.0F);
        return largePadding;
    }

    /**
     * Created on the first call and reused for every later one.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public MediaType2 getApiService() {
        return mApplicationModelManager;
    }

    public AppBusiness getInjectedBusiness() {
        return injectedBusiness;
    }

    GoogleApiClient googleApiClient;
    MySMSBroadcastReceiver smsReceiver;
    boolean smsRetrieverRegistered;

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate. The base context is wrapped by LanguageHelper
        // first, so resources loaded afterwards use its language, and MultiDex.install has to
        // happen here, before classes from secondary dex files are loaded.
        super.attachBaseContext(LanguageHelper.applyLanguage(base));
        MultiDex.install(this);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Compares the language saved in the account with the current system language. Example:
        // saved en, system switched to fr, so saveLanguage and syncContacts run; an empty system
        // language or one equal to the saved value leaves both untouched.
        String oldLanguage = accountManager.getSavedLanguage();
        String newLanguage = accountManager.getSystemLanguage();
        ChatConnection.ConnectionType connectionType = ChatConnection.ConnectionType.NORMAL;
        if (!TextUtils.isEmpty(newLanguage) && !newLanguage.equals(oldLanguage)) {
            accountManager.saveLanguage();
            contactStore.syncContacts();
        }
        // An authenticated chat connection is refreshed with the NORMAL type on every
        // configuration change, not only when the language changed.
        if (chatConnection != null && chatConnection.isAuthenticated()) {
            chatConnection.refreshConnection("token", false, connectionType.VALUE);
        }
        // Applies LanguageHelper's language to this context again after the platform has applied
        // the new configuration.
        LanguageHelper.applyLanguage(this);
    }

    public void startImService() {
        try {
            // From Android O an app that is not in the foreground may not start a plain service,
            // so startForegroundService is used there and the platform then expects IMService to
            // call startForeground shortly. Any exception from either start is logged and not
            // rethrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, new Intent(this, IMService.class));
            } else {
                this.startService(new Intent(this, IMService.class));
            }
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }


    public void reconnectIfNeeded() {
        // Called at the end of InitBusinessThread; reconnectOrWait decides between connecting now
        // and waiting for the data.
        reconnectOrWait();

    }

    protected void initManagers() {
        // Each manager is created only when its field is null, so a second call keeps the existing
        // instances. accountManager is the only one initialised here, since onCreate reads it
        // right after; the others get init in initBusinessObjects on InitBusinessThread. Field
        // names do not match their types, so go by the types and the getters below.
        if (chatConnection == null) {
            chatConnection = new ChatConnection(this);
        }
        if (phoneNumberUtil == null) {
            phoneNumberUtil = PhoneNumberUtil.getInstance();
        }
        if (chatManager == null) {
            chatManager = new AppState(this);
        }
        if (fileManager == null) {
            fileManager = new AppLockSettings(this);
        }
        if (accountManager == null) {
            accountManager = new UserAccount(this);
            accountManager.init();
        }
        if (billingManager == null) {
            billingManager = new ActivityCallbackRegistry(this);
        }

        if (settingsManager == null) {
            settingsManager = new SettingsStore(this);
        }
        if (callManager == null) {
            callManager = new BlockListManager(this);
        }
        if (stickerManager == null) {
            stickerManager = new ChatListeners(this);
        }
        if (sessionManager == null) {
            sessionManager = new OfficerStore(this);
        }
        if (messageManager == null) {
            messageManager = new MessageManager(this);
        }
        if (roomManager == null) {
            roomManager = new StickerManager(this);
        }
        if (contactStore == null) {
            contactStore = new ContactManager(this);
        }
        if (groupManager == null) {
            groupManager = new AvatarLoader(this);
        }
        if (callLogManager == null) {
            callLogManager = new MusicRoomManager(this);
        }
        if (cacheManager == null) {
            cacheManager = new AvatarRepository(this);
        }
        if (mediaStore == null) {
            mediaStore = new UserProfileManager(this);
        }
        if (profileManager == null) {
            profileManager = new DiscoveryManager(this);
        }
        if (avatarManager == null) {
            avatarManager = new OnMediaRepository(this);
        }
        if (eventManager == null) {
            eventManager = new CallBusiness(this);
        }
        if (contactManager == null) {
            contactManager = new ImageUploader(this);
        }
    }

    public void reinitManagers() {
        // Replaces the per-user managers with new instances: AppState, AppLockSettings,
        // BlockListManager, MessageManager, StickerManager, ContactManager, AvatarRepository,
        // ChatListeners, MusicRoomManager, UserProfileManager, DiscoveryManager,
        // OnMediaRepository, CallBusiness and ActivityCallbackRegistry. accountManager,
        // settingsManager, sessionManager, groupManager, chatConnection and phoneNumberUtil keep
        // their objects, and contactManager is created only if it is missing.
        SettingsManager.getInstance(this).reset();
        chatManager = null;
        chatManager = new AppState(this);

        fileManager = null;
        fileManager = new AppLockSettings(this);

        callManager = null;
        callManager = new BlockListManager(this);

        messageManager = null;
        messageManager = new MessageManager(this);

        roomManager = null;
        roomManager = new StickerManager(this);

        contactStore = null;
        contactStore = new ContactManager(this);

        cacheManager = null;
        cacheManager = new AvatarRepository(this);

        stickerManager = null;
        stickerManager = new ChatListeners(this);

        callLogManager = null;
        callLogManager = new MusicRoomManager(this);

        mediaStore = null;
        mediaStore = new UserProfileManager(this);

        profileManager = null;
        profileManager = new DiscoveryManager(this);

        avatarManager = null;
        avatarManager = new OnMediaRepository(this);

        eventManager = null;
        eventManager = new CallBusiness(this);
        // CallManager is a separate singleton, reset next to the new CallBusiness instance.
        CallManager.getInstance().reset();

        billingManager = null;
        billingManager = new ActivityCallbackRegistry(this);
        if (contactManager == null) {
            contactManager = new ImageUploader(this);
        }
        // ConfigManager is cleared and reloaded after the managers are replaced; initData runs
        // last, so its isDataReady check queries the new instances and starts a fresh
        // InitBusinessThread when any of the three is not ready.
        ConfigManager configManager = ConfigManager.getInstance(this);
        if (configManager != null) {
            configManager.clearData();
            configManager.reloadData();
        }
        initData();

    }

    @Override
    public void onLowMemory() {
        Logger.info(TAG, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // The platform calls onTerminate only in emulated processes; on devices the process is
        // killed without it, so this release and unregistering do not run there.
        Logger.info(TAG, "onTerminate");
        CountManager.getInstance(this).release();
        unregisterSmsObserver();
        super.onTerminate();
    }

    /**
     * The getters below return the fields in their bodies, whose types differ from the getter
     * names: getChatManager gives the ContactManager, getGroupManager the BlockListManager,
     * getFileManager the AppState and getEventManager the OnMediaRepository.
     */
    public ContactManager getChatManager() {
        return contactStore;
    }

    public BlockListManager getGroupManager() {
        return callManager;
    }

    public SettingsStore getSettingsManager() {
        return settingsManager;
    }

    public MessageManager getMessageManager() {
        return messageManager;
    }

    public UserAccount getAccountManager() {
        return accountManager;
    }

    public AvatarLoader getGroupStore() {
        return groupManager;
    }

    public AppState getFileManager() {
        return chatManager;
    }

    public AppLockSettings getStoreFileManager() {
        return fileManager;
    }

    public OfficerStore getSessionManager() {
        return sessionManager;
    }

    public MusicRoomManager getCallLogManager() {
        return callLogManager;
    }

    public ChatListeners getStickerManager() {
        return stickerManager;
    }

    public StickerManager getRoomManager() {
        return roomManager;
    }

    public AvatarRepository getCacheManager() {
        return cacheManager;
    }

    public UserProfileManager getMediaStore() {
        return mediaStore;
    }

    public DiscoveryManager getProfileManager() {
        return profileManager;
    }

    public OnMediaRepository getEventManager() {
        return avatarManager;
    }

    public ActivityCallbackRegistry getBillingManager() {
        return billingManager;
    }

    public ImageUploader getContactManager() {
        return contactManager;
    }

    private void initBusinessObjects() {
        // InitBusinessThread calls this before any loading, so each listed manager is initialised
        // before its data is loaded. AppState, AppLockSettings, SettingsStore, AvatarLoader,
        // UserProfileManager, DiscoveryManager, CallBusiness, ImageUploader and
        // ActivityCallbackRegistry get no init here, and UserAccount is initialised in
        // initManagers.
        stickerManager.init();
        MessageEventHelper.getInstance().init();
        callManager.init();
        sessionManager.init();
        messageManager.init();
        contactStore.init();
        callLogManager.init();
        roomManager.init();
        cacheManager.init();
        avatarManager.init();
    }

    public ImageCache getImageCache() {
        // Created on first use; InitBusinessThread assigns a new ImageCache regardless, so an
        // instance created here before that thread reaches its assignment is replaced.
        if (imageCache == null) {
            imageCache = new ImageCache(this);
        }
        return imageCache;
    }

    public MediaManager getMediaManager() {
        if (mediaManager == null) {
            mediaManager = new MediaManager(this);
        }
        return mediaManager;
    }

    public AlarmReceiver getAlarmReceiver() {
        return alarmReceiver;
    }

    public boolean isDataReady() {
        // True only when contacts, messages and the block list all report ready. reconnectOrWait
        // and connectByToken check it, and ConnectWaitThread and ContactReloadThread poll it, so
        // those paths wait until InitBusinessThread or LoadDataAfterLoginThread has loaded all
        // three.
        return contactStore.isContactDataReady() &&
                messageManager.isMessageDataReady() && callManager.isBlockListReady();
    }

    private void initData() {
        Logger.info(TAG, "[perform] initData");
        // When the data is ready already, only the revision check runs here; otherwise
        // InitBusinessThread calls checkVersionCode itself near its end, so the check runs once on
        // either path.
        if (!isDataReady()) {
            initBusinessThread = null;
            initBusinessThread = new InitBusinessThread();
            initBusinessThread.setPriority(Thread.MAX_PRIORITY);
            initBusinessThread.start();
        } else {
            checkVersionCode();
        }

    }

    public void startLoadDataThread() {
        // Starts LoadDataAfterLoginThread at the highest Java thread priority; each call starts a
        // new thread even if an earlier one is still running.
        loadDataThread = null;
        loadDataThread = new LoadDataAfterLoginThread();
        loadDataThread.setPriority(Thread.MAX_PRIORITY);
        loadDataThread.start();
    }

    public void startReloadContactThread() {
        reloadContactThread = null;
        reloadContactThread = new ContactReloadThread();
        reloadContactThread.setPriority(Thread.MAX_PRIORITY);
        reloadContactThread.start();
        // reloadCount runs at once on the calling thread; it does not wait for the reload thread,
        // which itself first waits for isDataReady.
        CountManager.getInstance(getApplicationContext()).reloadCount();
    }


    /**
     * update bien size man hinh, luu vao bien
     */
    private void updateScreenMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Example: a 1080 by 1920 display in portrait and 1920 by 1080 in landscape both give a
        // short side of 1080 and a long side of 1920, so the values do not depend on the
        // orientation at launch.
        if (width > height) {
            screenShortSide = height;
            screenLongSide = width;
        } else {
            screenShortSide = width;
            screenLongSide = height;
        }
    }

    public void createAppFolders() {
        // Each folder under ROOT_FOLDER is created only when it is missing, and mkdirs also
        // creates ROOT_FOLDER itself when needed; a folder that cannot be created does not stop
        // the ones after it. InitBusinessThread calls this after checkVersionCode.
        File dir = new File(Constants.StoragePaths.ROOT_FOLDER);
        if (!dir.exists())
            dir.mkdirs();
        dir = new File(Constants.StoragePaths.ROOT_FOLDER + "/.Profile");
        if (!dir.exists())
            dir.mkdirs();
        dir = new File(Constants.StoragePaths.ROOT_FOLDER + "/.Avatar/");
        if (!dir.exists())
            dir.mkdirs();
        dir = new File(Constants.StoragePaths.ROOT_FOLDER + "/Kakoak Images");
        if (!dir.exists())
            dir.mkdirs();
        dir = new File(Constants.StoragePaths.ROOT_FOLDER + "/.cpthumbs");
        if (!dir.exists())
            dir.mkdirs();
        dir = new File(Constants.StoragePaths.ROOT_FOLDER + "/.Voicemails");
        if (!dir.exists())
            dir.mkdirs();
        dir = new File(Constants.StoragePaths.ROOT_FOLDER + "/.Sticker/");
        if (!dir.exists())
            dir.mkdirs();
        dir = new File(Constants.StoragePaths.ROOT_FOLDER + "/Kakoak Videos");
        if (!dir.exists())
            dir.mkdirs();
        dir = new File(Constants.StoragePaths.ROOT_FOLDER + "/.Cache");
        if (!dir.exists())
            dir.mkdirs();
        dir = new File(Constants.StoragePaths.ROOT_FOLDER + "/.Gif");
        if (!dir.exists())
            dir.mkdirs();
        dir = new File(Constants.StoragePaths.ROOT_FOLDER + "/Downloads");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The FileProvider setup follows the storage setting: the external provider when
        // SettingsManager enables external storage, the internal one otherwise.
        if (SettingsManager.getInstance(getApplicationContext()).isExternalStorageEnabled()) {
            FileProviderHelper.setupExternalProvider(this);
        } else {
            FileProviderHelper.setupInternalProvider(this);
        }
    }

    public void createCacheFolder() {
        File dir = new File(Constants.StoragePaths.CACHE_FOLDER);
        if (!dir.exists())
            dir.mkdirs();
    }

    public int getScreenShortSide() {
        return screenShortSide;
    }

    public int getScreenLongSide() {
        return screenLongSide;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimen status_bar_height by name; getIdentifier returns 0 when no
        // such resource exists, and the method then returns 0 instead of throwing.
        int resourceId = mRes.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mRes.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public double getScreenDensity() {
        return screenDensity;
    }

    public void updateCountNotificationIcon() {
        // The count comes from MessageManager on each call rather than from the unreadCount field.
        // setBadgeListener holds a single listener, which is told the new count when it is set;
        // passing null there removes it.
        int notifyCount = messageManager.getUnreadCount();
        Logger.debug(TAG, "updateCountNotificationIcon: " + notifyCount);
        ShortcutBadger.a(this, notifyCount);
        if (badgeListener != null) {
            badgeListener.onUnreadCountChanged(notifyCount);
        }
    }

    public void clearBadgeCount() {
        ShortcutBadger.a(this, 0);

    }

    public com.lordenix.kakoak.ui.recyclerview.ListScroller createListScroller(AbsListView.OnScrollListener onScrollListener) {
        com.lordenix.kakoak.ui.recyclerview.ListScroller listScroller = new com.lordenix.kakoak.ui.recyclerview.ListScroller(this, false, false, onScrollListener);
        return listScroller;
    }

    public com.lordenix.kakoak.ui.recyclerview.RecyclerScroller createRecyclerScroller(RecyclerView.m scrollListener) {
        com.lordenix.kakoak.ui.recyclerview.RecyclerScroller listScroller = new com.lordenix.kakoak.ui.recyclerview.RecyclerScroller(this, false, false, scrollListener);
        return listScroller;
    }

    public void acquireWakeLock() {
        if (wakeLock != null) {
            // The isHeld checks make repeated acquire or release calls have no effect. acquire is
            // called without a timeout, so the screen stays on until releaseWakeLock runs.
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
                Logger.debug(TAG, "wakeLockAcquire");
            }
        }
    }

    public void releaseWakeLock() {
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
                Logger.debug(TAG, "wakeLockRelease");
            }
        }
    }

    private void checkVersionCode() {
        int oldVersion = preferences.getInt("pref_app_version", -1);
        Logger.debug(TAG, "checkVersionCode oldVersion = " + oldVersion
                + " ; currentVersion = " + APP_REVISION);
        // No stored revision means a fresh install or cleared preferences: the current revision is
        // stored and none of the reset steps run.
        if (oldVersion == -1) {
            preferences.edit().putInt("pref_app_version", APP_REVISION).apply();

        } else if (oldVersion != APP_REVISION) {
            // Resets are chosen from the stored revision. Example: stored 40 is not below 22, so
            // the memory cache stays; it is below 1028, so the disk cache is cleared; below 149,
            // so PREF_FORCE_GET_CONFIG_NOT_DONE is set; at most 1218, so contact integration is
            // reset. A stored 1100 triggers only that last reset. A stored value above
            // APP_REVISION goes through the same tests.
            if (oldVersion < 18 || oldVersion < 22) {
                ImageLoader.getInstance(getApplicationContext()).clearCache(-1);
            }
            if (oldVersion < 19 || oldVersion < 1028) {
                Logger.debug(TAG, "clearDiskCacheBackgroundDefault");
                ImageLoader.getInstance(getApplicationContext()).clearDiskCache();
            }
            if (oldVersion < 149) {
                preferences.edit().putBoolean("PREF_FORCE_GET_CONFIG_NOT_DONE", true).apply();
            }
            // The steps from here run on every revision change: a sticker refresh, storing
            // APP_REVISION so this block does not repeat on the next start, and an unread recount.
            stickerManager.refresh(true);
            preferences.edit().putInt("pref_app_version", APP_REVISION).apply();
            if (oldVersion <= 1218) {
                ContactIntegrationHelper.getInstance(this).reset();
            }
            //tinh toan lai unread
            messageManager.recalculateUnread(new MessageListeners.ChatListener() {
                @Override
                public void onStartLoadData() {
                    Logger.debug(TAG, "onStartLoadData");
                    // dataLoading stays true from this callback until onLoadAllDone, and
                    // isDataLoading reports it; completion is also broadcast through
                    // MessageEventHelper.
                    dataLoading = true;
                }

                @Override
                public void onLoadAllDone() {
                    Logger.debug(TAG, "onLoadAllDone");
                    dataLoading = false;
                    MessageEventHelper.getInstance().notifyLoadAllDone();
                }
            });
            // An authenticated connection is refreshed with the AFTER_UPDATE type; otherwise a
            // ChatConnection is created if missing and asked to reconnect directly, without the
            // logout, number-change and backup checks in connectByToken.
            if (chatConnection != null && chatConnection.isAuthenticated()) {
                chatConnection.refreshConnection("token", true, ChatConnection.ConnectionType.AFTER_UPDATE.VALUE);
            } else {
                if (chatConnection == null) {
                    chatConnection = new ChatConnection(this);
                }
                chatConnection.requestReconnect(true);
            }
        }
    }

    public boolean isDataLoading() {
        return dataLoading;
    }

    private void initFirebase() {
        analytics = FirebaseAnalytics.getInstance(this);
    }

    public void trackMessage(String type, String chat) {
        // Every tracking method logs the same event name, Kakoak_App, with a single-key bundle, so
        // events are told apart by key and value. analytics is assigned by initFirebase in
        // onCreate; calling any of these earlier throws a NullPointerException. Here the chat
        // argument becomes the value.
        Bundle bundle = new Bundle();
        bundle.putString("Kakoak_Message", chat);
        analytics.logEvent(analyticsEventName, bundle);

    }

    public void trackCallout(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("Kakoak_Call", "Callout");
        analytics.logEvent(analyticsEventName, bundle);

    }

    public void trackCallAnswer(String from, String mode) {
        Bundle bundle = new Bundle();
        // The value is the mode followed by _Answer; for example, mode video is logged as
        // video_Answer.
        bundle.putString("Kakoak_Call", mode + "_Answer");
        analytics.logEvent(analyticsEventName, bundle);

    }

    public void trackCallType(String from, String callmodes) {
        Bundle bundle = new Bundle();
        // Only the exact string video yields Video; any other value, including VIDEO, yields
        // Audio. callmodes must not be null, since equals is called on it.
        if (callmodes.equals("video")) {
            bundle.putString("Kakoak_Call", "Video");
        } else bundle.putString("Kakoak_Call", "Audio");
        analytics.logEvent(analyticsEventName, bundle);

    }

    public void trackInvite(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("Kakoak", "Invite");
        analytics.logEvent(analyticsEventName, bundle);
    }
    public void trackMovie(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("Tracking", "Movie");
        analytics.logEvent(analyticsEventName, bundle);

    }

    public void trackGame(String from, String game) {
        Bundle bundle = new Bundle();
        // Only the exact string PUBG maps to Pubg; every other game name is logged as Cupid. game
        // must not be null.
        if (game.equals("PUBG")) {
            bundle.putString("Kakoak_Game", "Pubg");
        } else
            bundle.putString("Kakoak_Game", "Cupid");

        analytics.logEvent(analyticsEventName, bundle);

    }

    public void trackVideo(String from, String from1) {
        Bundle bundle = new Bundle();
        // The second argument is the logged value under Tracking_Video; the first argument is not
        // put in the bundle.
        bundle.putString("Tracking_Video", from1);
        analytics.logEvent(analyticsEventName, bundle);
    }


    private void unregisterAlarms() {
        // Cancels the two alarms identified by these request codes through AlarmReceiver; nothing
        // happens while alarmReceiver has not been created.
        if (alarmReceiver != null) {
            alarmReceiver.cancelAlarm(this, 11112);
            alarmReceiver.cancelAlarm(this, 11113);
        }
    }

    public PhoneNumberUtil getPhoneNumberUtil() {
        // Falls back to lazy creation in case this is called before initManagers has set the
        // field.
        if (phoneNumberUtil == null) {
            phoneNumberUtil = PhoneNumberUtil.getInstance();
        }
        return phoneNumberUtil;
    }

    public Database getDatabase() {
        return database;
    }

    public ChatConnection getImClient() {
        return chatConnection;
    }

    public void setFlagS(boolean flagS) {
        this.flagS = flagS;
    }

    public boolean isFlagS() {
        return flagS;
    }

    public void setBadgeListener(ConfigChangeListener badgeListener) {
        this.badgeListener = badgeListener;
    }

    public void unregisterSmsObserver() {
        try {
            // The flag is cleared before the attempt, so it reads false even if unregistering
            // throws; security and other runtime exceptions are logged, not rethrown.
            smsObserverRegistered = false;
            if (smsObserver != null) {
                getContentResolver().unregisterContentObserver(smsObserver);
            }
        } catch (SecurityException ex) {
            Logger.error(TAG, "unRegisterSmsObserver: " + ex);
        } catch (RuntimeException ex) {
            Logger.error(TAG, "unRegisterSmsObserver: " + ex);
        }
    }

    public CallBusiness getEventManagerInstance() {
        return eventManager;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    private void registerNetworkReceiver() {
        // Registered only when DeviceUtils says so; the receiver instance is not stored in a
        // field, so this registration stays for the life of the process.
        if (DeviceUtils.shouldRegisterNetworkReceiver()) {
            NetworkReceiver networkReceiver = new NetworkReceiver();
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            this.registerReceiver(networkReceiver, intentFilter);
        }
    }

    public void sendTrackingCall(String content) {
        Analytics.getInstance(this).track(content);
    }

    public void clearBadgeForDevice() {
        Analytics.getInstance(this).clearBadge();
    }

    private void registerHeadsetReceiver() {
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // One filter collects every action HeadsetPlugReceiver lists, so a single registration
        // covers all of them.
        for (String actionString : HeadsetPlugReceiver.getActions()) {
            intentFilter.addAction(actionString);
        }
        registerReceiver(headsetReceiver, intentFilter);
    }

    @SuppressLint("NewApi")
    public void recreateNotificationChannels() {
        // Android keeps the sound and vibration a channel was created with, so changed settings
        // need new channel ids. This deletes the channels whose id was the plain number, then
        // those under the ids stored in PreferenceStore, and finally stores fresh timestamped ids;
        // notifyWrapper creates the channels under the new ids on the next notification.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel("2147483647");
            notificationManager.deleteNotificationChannel("2147483646");
            notificationManager.deleteNotificationChannel("2147483645");
            notificationManager.deleteNotificationChannel("2147483644");
            notificationManager.deleteNotificationChannel("2147483643");
            notificationManager.deleteNotificationChannel("2147483642");
            notificationManager.deleteNotificationChannel("2147483641");
            notificationManager.deleteNotificationChannel("2147483640");
            // delete channel cu
            String quickMessage = getChannelId(Integer.MAX_VALUE);
            if (!TextUtils.isEmpty(quickMessage)) {
                notificationManager.deleteNotificationChannel(quickMessage);
            }
            String music = getChannelId(2147483646);
            if (!TextUtils.isEmpty(music)) {
                notificationManager.deleteNotificationChannel(music);
            }
            String message = getChannelId(2147483645);
            if (!TextUtils.isEmpty(message)) {
                notificationManager.deleteNotificationChannel(message);
            }
            String social = getChannelId(2147483644);
            if (!TextUtils.isEmpty(social)) {
                notificationManager.deleteNotificationChannel(social);
            }
            String general = getChannelId(2147483643);
            if (!TextUtils.isEmpty(general)) {
                notificationManager.deleteNotificationChannel(general);
            }
            String call = getChannelId(2147483642);
            if (!TextUtils.isEmpty(call)) {
                notificationManager.deleteNotificationChannel(call);
            }
            String video = getChannelId(2147483641);
            if (!TextUtils.isEmpty(video)) {
                notificationManager.deleteNotificationChannel(video);
            }
            String deepLink = getChannelId(2147483640);
            if (!TextUtils.isEmpty(deepLink)) {
                notificationManager.deleteNotificationChannel(deepLink);
            }
            //tao channel moi
            registerNotificationChannelIds();
        }
    }

    private String createChannelId(int channelId) {
        // Appends the current time in milliseconds; for example 2147483645 at a clock reading of
        // 1234 gives 2147483645_1234. Two calls in the same millisecond produce the same id.
        return channelId + "_" + System.currentTimeMillis();
    }

    private void registerNotificationChannelIds() {
        // Overwrites the stored id of each of the eight channel numbers with a new one.
        // 2147483634, which notifyWrapper names Head Up Call, is not in this list or in the
        // deletions, so its stored id survives a recreation.
        PreferenceStore.getInstance().put("2147483647", createChannelId(Integer.MAX_VALUE));
        PreferenceStore.getInstance().put("2147483646", createChannelId(2147483646));
        PreferenceStore.getInstance().put("2147483645", createChannelId(2147483645));
        PreferenceStore.getInstance().put("2147483644", createChannelId(2147483644));
        PreferenceStore.getInstance().put("2147483643", createChannelId(2147483643));
        PreferenceStore.getInstance().put("2147483642", createChannelId(2147483642));
        PreferenceStore.getInstance().put("2147483641", createChannelId(2147483641));
        PreferenceStore.getInstance().put("2147483640", createChannelId(2147483640));
    }

    private String createAndStoreChannelId(int channelId) {
        String result = createChannelId(channelId);
        PreferenceStore.getInstance().put("" + channelId, result);
        return result;
    }

    public String getChannelId(int channelId) {
        // Ids are keyed by the channel number as a string. A missing or empty entry gets a fresh
        // id that is stored at once, so later calls return that same id until
        // recreateNotificationChannels replaces it.
        String result = PreferenceStore.getInstance().get("" + channelId, String.class);
        if (TextUtils.isEmpty(result)) {
            result = createAndStoreChannelId(channelId);
        }
        return result;
    }

    /**
     * Synchronized so channel creation and posting from several threads do not interleave. Below
     * Android O only notify runs and channelId has no effect. Any exception is logged, reported
     * through sendTrackingCall, and the notification is not shown.
     */
    public synchronized void notifyWrapper(int notifyId, Notification notification, int channelId) {
        try {
            if (notificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Name shown for the channel in system settings; any number not listed keeps
                    // the default LordeNix.
                    String channelName = "LordeNix";
                    switch (channelId) {
                        case 2147483647:
                            channelName = "Quick Message";
                            break;
                        case 2147483646:
                            channelName = "Music";
                            break;
                        case 2147483645:
                            channelName = "Message";
                            break;
                        case 2147483644:
                            channelName = "Social";
                            break;
                        case 2147483643:
                            channelName = "LordeNix";
                            break;
                        case 2147483642:
                            channelName = "Call";
                            break;
                        case 2147483641:
                            channelName = "Video";
                            break;
                        case 2147483640:
                            channelName = "Deeplink";
                            break;
                        case 2147483634:
                            channelName = "Head Up Call";
                            break;
                        default:
                            break;
                    }
                    // The channel id is the stored one, not channelId itself. When a channel with
                    // that id already exists, Android keeps its original sound and vibration, so
                    // the settings built below take effect only for a new id.
                    String channel = getChannelId(channelId);
                    //check status mode
                    boolean sound = SettingsManager.getInstance(this).isSoundEnabled();
                    boolean vibrate = SettingsManager.getInstance(this).isVibrateEnabled();
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build();
                    int importance;
                    // HIGH only when sound and vibrate are both on and the number is neither
                    // 2147483642 (Call) nor 2147483646 (Music). Example: sound on, vibrate off
                    // gives LOW for Message; both on gives HIGH for Message but still LOW for
                    // Call.
                    if (sound && vibrate && channelId != 2147483642
                            && channelId != 2147483646) {
                        importance = NotificationManager.IMPORTANCE_HIGH;
                    } else {
                        importance = NotificationManager.IMPORTANCE_LOW;
                    }

                    NotificationChannel mChannel = new NotificationChannel(channel, channelName, importance);
                    mChannel.enableLights(true);
                    // call and music channels stay silent
                    if (channelId == 2147483642
                            || channelId == 2147483646) {
                        mChannel.enableVibration(false);
                        mChannel.setSound(null, null);
                        mChannel.setShowBadge(false);
                        mChannel.setLightColor(Color.WHITE);
                    } else {
                        // Other channels follow the two settings independently: with sound off the
                        // channel has no sound even when vibration is on, and with sound on it
                        // uses the sound URI from SettingsManager.
                        mChannel.enableVibration(vibrate);
                        mChannel.setVibrationPattern(vibrate ? VIBRATION_PATTERN : NO_VIBRATION_PATTERN);
                        mChannel.setSound(sound ? SettingsManager.getInstance(this).getNotificationSoundUri() : null,
                                audioAttributes);
                        mChannel.setShowBadge(true);
                        mChannel.setLightColor(Color.RED);

                    }
                    notificationManager.createNotificationChannel(mChannel);
                }
                // Runs on every API level once the manager exists; posting again with the same
                // notifyId replaces the earlier notification with that id.
                notificationManager.notify(notifyId, notification);
                Logger.debug(TAG, "notify -- im service" + notifyId);
            } else {
                Logger.debug(TAG, "mNotificationManager not ready, discarding notification");
                sendTrackingCall("notifyWrapper not ready, discarding notification");
            }
        } catch (Exception e) {
            Logger.logError(TAG, "Exception" , e);
            sendTrackingCall("notifyWrapper Exception");
        }
    }

    public void cancelNotification(int id) {
        // Does nothing before onCreate has assigned the notification manager.
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }

    public void onAppReady() {
    }
    private void reconnectOrWait() {
        // Connects at once only when AppState reports the app in the foreground and the data is
        // ready. Otherwise one daemon ConnectWaitThread is started; it waits only for the data,
        // not for the foreground, so a process in the background still connects once loading
        // finishes.
        if (!getFileManager().isInBackground()
                && isDataReady()) {
            Logger.verbose(TAG, "app is foreground --> call reconnect ");
            reconnect();
        } else {
            Logger.verbose(TAG, "app is background --> not reconnect: " + getFileManager().isInBackground()
                    + " isDataReady: " + isDataReady());
            if (connectWaitThread == null) {
                connectWaitThread = new ConnectWaitThread();
                connectWaitThread.setDaemon(true);
                connectWaitThread.start();
            }
        }
    }

    public synchronized void reconnect() {
        // Uses auto-reconnect mode: the attempt is skipped without network, and failures are
        // retried by autoReconnect.
        connectByToken(true);
    }

    public synchronized void connectByToken(final boolean isAutoReconnect) {
        // Returns without connecting while a logout, a number change or a backup is in progress.
        // Otherwise it records the mode in reconnectOnFail and either starts the wait thread or,
        // with data ready, goes straight to connectByTokenWhenDataLoaded. Example: a manual call
        // (false) before the data is loaded leaves a waiter that later connects in manual mode,
        // which tries even without network.
        if (getAccountManager().isLogoutInProgress()) {
            return;
        }
        if (getAccountManager().isProcessingChangeNumber()) {
            Logger.warn(TAG, "connectByToken isProcessingChangeNumber");
            return;
        }
        if (BackupManager.isBackingUp()) {
            return;
        }
        Logger.debugLog(TAG, "connectByToken", true);

        reconnectOnFail = isAutoReconnect;
        if (getAccountManager() == null || getAccountManager().isValidAccount()) {
            if (!isDataReady()) {
                Logger.debugLog(TAG, "connectByToken  !isDataReady", true);
                if (connectWaitThread == null) {
                    connectWaitThread = new ConnectWaitThread();
                    connectWaitThread.setDaemon(true);
                    connectWaitThread.start();
                }
            } else {
                connectByTokenWhenDataLoaded(isAutoReconnect);
            }
        } else {
            Logger.debugLog(TAG, "connectByToken  !isValidAccount", true);
        }
    }

    private synchronized void connectByTokenWhenDataLoaded(final boolean isAutoReconnect) {
        // Logout and backup are checked again because this method is also entered later from
        // ConnectWaitThread. It then skips when an auto attempt has no network, when the revision
        // is invalid or no ChatConnection exists, and when a login is running or the connection is
        // already authenticated.
        if (getAccountManager().isLogoutInProgress()) {
            return;
        }
        if (BackupManager.isBackingUp()) {
            return;
        }

        Logger.debugLog(TAG, "connectByTokenWhenDataLoaded: " + NetworkUtils.isNetworkAvailable(this), true);
        chatConnection = getImClient();
        currentAccount = getAccountManager();
        if (isAutoReconnect && !NetworkUtils.isNetworkAvailable(this)) {
            // no network during auto reconnect -> skip
            Logger.debugLog(TAG, "network not available --> not reconnect", true);
        } else if (!currentAccount.isValidRevision() || chatConnection == null) {
            Logger.debugLog(TAG, "revision not valid --> not reconnect: " + (chatConnection == null), true);
        } else {
            if (currentAccount.isValidAccount()) {
                if (isReconnectThreadRunning || chatConnection.isAuthenticated()) {
                    Logger.debugLog(TAG, "not connectByTokenWhenDataLoaded because  isReconnectThreadRunning: "
                            + isReconnectThreadRunning + " isAuthenticated: " + chatConnection.isAuthenticated(), true);
                    return;
                }
                // The login runs on a daemon thread at background priority, so this synchronized
                // method returns at once; the running flag is set before start, so a concurrent
                // call returns early instead of starting a second login.
                Thread connectThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        long time = System.currentTimeMillis();
                        Logger.verbose(TAG, "[] Start A thread call connectByToken ");
                        if (chatConnection != null) {
                            // The connection state is reset before every login, and the jid,
                            // token, region code and session id are read from the current account
                            // on this thread at login time.
                            ChatConnection.resetConnectionState();
                            chatConnection.loginByToken(ApplicationController.this,
                                    currentAccount.getJidNumber(),
                                    currentAccount.getToken(),
                                    currentAccount.getRegionCode(),
                                    currentAccount.getSessionInfo().getSessionId());
                            Logger.verbose(TAG, "[] End the thread call connectByToken take " + (System.currentTimeMillis() - time) + " ms");
                        }
                        // Cleared before autoReconnect so that its retry through connectByToken is
                        // not refused by the running-login check.
                        isReconnectThreadRunning = false;
                        autoReconnect(isAutoReconnect);
                    }
                });
                connectThread.setDaemon(true);
                isReconnectThreadRunning = true;
                connectThread.start();

            } else {
                Logger.debugLog(TAG, "account not valid --> not reconnect", true);
            }
        }
    }

    private void autoReconnect(boolean isAutoReconnect) {
        // Runs on the login thread after loginByToken returns. On failure it counts the attempt
        // and, while the revision is valid and the count is below 6, sleeps 100 ms and calls
        // connectByToken again, which starts a new login thread. Trace: six failed logins in a row
        // raise the count from 1 to 6, and the sixth stops the retries. Only a success resets it,
        // so until then each later trigger gets a single login with no retry.
        chatConnection = getImClient();
        currentAccount = getAccountManager();
        if (chatConnection == null || !chatConnection.isAuthenticated()) {//chua connect dc
            reconnectAttempts++;
            if (currentAccount.isValidRevision() && reconnectAttempts < 6) {
                if (getImClient() != null && !getImClient().isAuthenticated()) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                        Logger.logError(TAG, "Exception", e);
                    }
                    Logger.debugLog(TAG, "AutoReconnect reconnect : " + reconnectAttempts, true);
                    connectByToken(isAutoReconnect);
                }
            }
        } else {
            reconnectAttempts = 0;
        }
    }

    public void setSmsRetrieverRegistered(boolean smsRetrieverRegistered) {
        this.smsRetrieverRegistered = smsRetrieverRegistered;
    }

    public void registerSmsOtpObserver() {
        // The guard makes a repeated call return early; setSmsRetrieverRegistered can clear it for
        // a new registration. If anything throws, the error is logged, the flag stays false and
        // the next call tries again, reusing the GoogleApiClient built on the first attempt.
        try {
            if (smsRetrieverRegistered) {
                return;
            }
            if (googleApiClient == null) {
                googleApiClient = new GoogleApiClient.Builder(this)
                        .addApi(Auth.CREDENTIALS_API)
                        .build();
            }

            startSmsRetriever2();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            registerReceiver(smsReceiver, intentFilter);
            smsRetrieverRegistered = true;
        } catch (Exception e) {
            Logger.error(TAG, "Error registerSmsOTPObserver");
        }
    }

    private void startSmsRetriever2() {
        // startSmsRetriever returns a Task that completes asynchronously; registerSmsOtpObserver
        // registers its receiver right after this call without waiting for the result.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    public boolean isFlagX() {
        return flagX;
    }

    public void setFlagX(boolean flagX) {
        this.flagX = flagX;
    }

    public boolean isFlagY() {
        return flagY;
    }

    public void setFlagY(boolean flagY) {
        this.flagY = flagY;
    }

    public int getNotificationCounter() {
        return notificationCounter;
    }

    public void incrementNotificationCounter() {
        notificationCounter++;
    }

    public boolean isFlagZ() {
        return flagZ;
    }

    public void setFlagZ(boolean flagZ) {
        this.flagZ = flagZ;
    }

    public boolean isFlagAa() {
        return flagAa;
    }

    public void setFlagAa(boolean flagAa) {
        this.flagAa = flagAa;
    }

    /**
     * Loads contacts and messages only when their managers are not ready yet, then always reloads
     * the thread list, restores MusicRoomManager state and reloads stickers. The threads-changed
     * event goes out twice: after the thread list reload and again after the block list request.
     */
    private class LoadDataAfterLoginThread extends Thread {
        @Override
        public void run() {
            Logger.debug(TAG, "[perform] start LoadDataAfterLoginThread");
            long start = System.currentTimeMillis();
            //init danh ba

            if (!contactStore.isContactDataReady()) {
                // Contacts get init, load and refresh in this order only while isContactDataReady
                // is false; a manager that is already ready is left as it is.
                contactStore.init();
                contactStore.loadContacts();
                contactStore.refreshContacts();
            }
            Logger.debug(TAG, "[perform] load contact take " + (System.currentTimeMillis() - start) + " ms");
            //init message
            start = System.currentTimeMillis();
            if (!messageManager.isMessageDataReady()) {
                messageManager.init();
                messageManager.loadAllThreads(null);
            }
            Logger.debug(TAG, "[perform] load message take " + (System.currentTimeMillis() - start) + " ms");

            messageManager.reloadThreadList();
            MessageEventHelper.getInstance().notifyThreadsChanged();

            callLogManager.restoreState();

            roomManager.loadStickers(true);
            stickerManager.reset();
            stickerManager.refresh(true);
            Logger.debug(TAG, "[perform] stop LoadDataAfterLoginThread - ");
            // The reference is cleared before the block list request and the final events, so it
            // reads null while this thread is still finishing those steps.
            loadDataThread = null;
            BlockApi.getInstance(ApplicationController.this).getBlockList();
            MessageEventHelper.getInstance().notifyThreadsChanged();
            org.greenrobot.eventbus.EventBus.a().d(new HomeContactsFragment.ReloadEvent());
        }
    }

    private class ContactReloadThread extends Thread {
        @Override
        public void run() {
            Logger.debug(TAG, "[perform] start ReLoadContactAfterPermissionsResult - ");
            // Polls isDataReady every 200 ms with no limit; an interrupt is logged and the loop
            // keeps waiting. With a valid account it then reloads contacts and the thread list and
            // syncs contact integration; otherwise it only clears its reference.
            while (!isDataReady()) {
                try {
                    sleep(200);
                } catch (InterruptedException e) {
                    Logger.logError(TAG, "Exception"  ,e);
                }
            }

            if (accountManager.isValidAccount()) {
                contactStore.loadContacts();
                //reload list tin nhan
                messageManager.reloadThreadList();
                MessageEventHelper.getInstance().notifyThreadsChanged();
                ContactIntegrationHelper.getInstance(ApplicationController.this).sync();
            }
            reloadContactThread = null;
        }
    }

    private class InitBusinessThread extends Thread {

        public InitBusinessThread() {
            super();
        }

        @Override
        public void run() {
            // Startup loading in this order: initialise managers, load the block list, create the
            // image cache, load messages, then contacts only for a valid account.
            // reconnectIfNeeded is called only after these loads, since isDataReady needs
            // contacts, messages and the block list to report ready; the revision check and folder
            // creation come just before it.
            long start = System.currentTimeMillis();
            initBusinessObjects();
            Logger.debug(TAG, "[perform] init business take " + (System.currentTimeMillis() - start) + " ms");
            callManager.loadBlockList();
            start = System.currentTimeMillis();
            imageCache = new ImageCache(ApplicationController.this);
            if (!messageManager.isMessageDataReady()) {
                messageManager.loadAllThreads(null);
            }
            Logger.debug(TAG, "[perform] load message take " + (System.currentTimeMillis() - start) + " ms");
            // Records whether contacts were loaded for a valid account; the first contact sync
            // below runs only in that case.
            boolean hasLoadContact = false;

            if (accountManager.isValidAccount()) {
                start = System.currentTimeMillis();
                if (!contactStore.isContactDataReady()) {
                    contactStore.loadContacts();
                }
                Logger.debug(TAG, "[perform] load contact take " + (System.currentTimeMillis() - start) + " ms");
                messageManager.reloadThreadList();
                MessageEventHelper.getInstance().notifyThreadsChanged();
                hasLoadContact = true;
            }
            Logger.debug(TAG, "[perform] start xyzMethod");
            start = System.currentTimeMillis();
            contactStore.prepareContacts();
            callLogManager.restoreState();
            sessionManager.loadOfficers();
            if (!callLogManager.isCleanupDone()) {
                callLogManager.cleanup();
            }
            roomManager.loadDefaultStickers();
            checkVersionCode();
            createAppFolders();
            reconnectIfNeeded();
            // For the first sync: with no sync pending, device contacts are loaded and synced;
            // with one pending, only the pending flag is cleared. Either way the thread list is
            // reloaded and a change event is sent.
            if (hasLoadContact && !contactStore.isFirstSyncDone()) {
                if (!contactStore.hasPendingSync()) {
                    contactStore.loadDeviceContacts();
                    contactStore.syncContacts();
                } else {
                    contactStore.setSyncPending(false);
                }
                messageManager.reloadThreadList();
                MessageEventHelper.getInstance().notifyThreadsChanged();

            }
            roomManager.loadStickers(true);
            stickerManager.refresh(false);
            //load list block
            if (!preferences.getBoolean("pref_get_list_block", false)) {
                // The block list is requested only while pref_get_list_block is false or absent.
                BlockApi.getInstance(ApplicationController.this).getBlockList();
            }
            // Clears any notification posted with id 2147483642, the number notifyWrapper maps to
            // the Call channel.
            cancelNotification(2147483642);
            Logger.debug(TAG, "[perform] stop xyzMethod - " + (System.currentTimeMillis() - start) + " ms");
            initBusinessThread = null;

        }
    }

    // waits until data is loaded, then connects
    private class ConnectWaitThread extends Thread {
        @Override
        public void run() {
            Logger.verbose(TAG, "[] waiting for LoadData");
            // Polls every 150 ms with no timeout. The field is cleared before connecting so a
            // later call can start a new waiter, and the connection uses the reconnectOnFail value
            // current when the data became ready.
            while (!isDataReady()) {
                try {
                    sleep(150);
                } catch (InterruptedException e) {
                    Logger.logError(TAG, "Exception", e);
                }
            }
            connectWaitThread = null;
            connectByTokenWhenDataLoaded(reconnectOnFail);
        }
    }

    public a.a.a.a.c_2 getImageLoader() {
        return imageLoader;
    }
    public String getCurrentLanguage(){
        // A null language is replaced by an empty string and stored, so this getter never returns
        // null; the initial value is auto.
        if(currentLanguage==null){
            currentLanguage ="";
        }
        return currentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
    protected String exoPlayerUserAgent;
    public boolean isEnabled() {
        return true;
    }
}
