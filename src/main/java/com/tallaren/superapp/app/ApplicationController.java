/*
 * Runs as the process's Application object and is the single place other code reaches shared
 * services through the static accessors. onCreate sets up preferences, Dagger injection, system
 * services and analytics. It then builds the business objects and hands contact and message
 * loading to a background thread, which starts the IM service for a valid account when it ends.
 * Load state sits in volatile fields that isDataReady and the contact reload thread read across
 * threads. Notification channels are built from the user's sound and vibration settings with
 * cached channel ids, and deleteAllNotifyChannel clears both so the settings can be applied again.
 * Getters create most objects on first use; the rest covers screen metrics, app folders, data
 * package dialogs and analytics events.
 */
package com.tallaren.superapp.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lordenix.utils.LogFileSaver;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.broadcast.AlarmReceiver;
import com.tallaren.superapp.business.ApplicationLockManager;
import com.tallaren.superapp.business.ApplicationStateManager;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.BlockContactBusiness;
import com.tallaren.superapp.business.CallBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ContentConfigBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.business.ImageProfileBusiness;
import com.tallaren.superapp.business.KeengProfileBusiness;
import com.tallaren.superapp.business.LoginBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.MusicBusiness;
import com.tallaren.superapp.business.OfficerBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.business.StickerBusiness;
import com.tallaren.superapp.business.StrangerBusiness;
import com.tallaren.superapp.business.TransferFileBusiness;
import com.tallaren.superapp.common.api.LogApi;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.LocaleManager;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.controllers.PlayMusicController;
import com.tallaren.superapp.database.datasource.ReengSQLiteHelper;
import com.tallaren.superapp.di.ApplicationComponent;
import com.tallaren.superapp.di.ApplicationModule;
import com.tallaren.superapp.di.DaggerApplicationComponent;
import com.tallaren.superapp.helper.emoticon.EmoticonDecodeQueue;
import com.tallaren.superapp.helper.message.ProcessSmsReceivedQueue;
import com.tallaren.superapp.listeners.ChangeUnreadMessageListener;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.restful.response.CheckDataResponse;
import com.tallaren.superapp.util.Log;

import java.io.File;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The program's Application. onCreate builds the Dagger component and the business objects, then
 * loads contacts and messages on InitBusinessThread; isDataReady turns true when both are loaded.
 */
public class ApplicationController extends Application {
    private static final String TAG = "ApplicationController";
    /**
     * Name of the preferences file that getPref opens; every preference read or written in this
     * class goes there.
     */
    public static final String PREF_NAME = "com.viettel.reeng.app";
    private static final String PREF_RESOLUTION_VIDEO = "pref_config_resolution_video";
    private static final String PREF_FIRST_REQUEST_PERMISSION = "pref_first_request_permission";
    /**
     * Android reads this as alternating off and on times in milliseconds, starting with a delay:
     * wait 300, vibrate 200, wait 100, vibrate 10.
     */
    private static final long[] VIBRATION_PATTERN = new long[]{300, 200, 100, 10};
    /**
     * Set in onCreate; the four static accessors return null before that.
     */
    private static ApplicationController mInstance;

    /**
     * Filled by applicationComponent.inject in onCreate, and null until then.
     */
    @Inject
    ListenerUtils listenerUtils;
    @Inject
    LogApi logApi;

    private ApplicationComponent applicationComponent;
    private SharedPreferences mPref;
    private Gson gson;
    private PhoneNumberUtil phoneUtil;
    private NotificationManager notificationManager;
    private PowerManager.WakeLock wakeLock;
    private AlarmReceiver alarmReceiver;
    private FirebaseAnalytics firebaseAnalytics;

    private ReengAccountBusiness mReengAccountBusiness;
    private MessageBusiness mMessageBusiness;
    private AvatarBusiness mAvatarBusiness;
    private ContactBusiness mContactBusiness;
    private ContentConfigBusiness mConfigBusiness;
    private MusicBusiness mMusicBusiness;
    private StrangerBusiness mStrangerBusiness;
    private CallBusiness mCallBusiness;
    private FeedBusiness mFeedBusiness;
    private OfficerBusiness mOfficerBusiness;
    private ImageProfileBusiness mImageProfileBusiness;
    private StickerBusiness mStickerBusiness;
    private TransferFileBusiness mTransferFileBusiness;
    private KeengProfileBusiness mKeengProfileBusiness;
    private LoginBusiness mLoginBusiness;
    private BlockContactBusiness mBlockContactBusiness;
    private ApplicationStateManager mAppStateManager;
    private ApplicationLockManager mAppLockManager;
    private PlayMusicController mPlayMusicController;
    private XMPPManager mXmppManager;
    private EmoticonDecodeQueue mQueueDecodeEmo;
    private ProcessSmsReceivedQueue mProcessSmsQueue;

    private BaseSlidingFragmentActivity currentActivity;
    private ChangeUnreadMessageListener changeUnreadMessageListener;
    /**
     * Volatile because load threads write it while isDataReady and loadDataAfterLogin read it from
     * other threads.
     */
    private volatile boolean isMessageDataReady = false;
    /**
     * True only while loadMessages runs; the finally block resets it even when loading throws.
     */
    private volatile boolean isParseNewMessage = false;
    /**
     * The reload thread polls this field, and initBusinessAndLoad sets it back to null when it
     * ends, so volatile makes that write visible to the polling thread.
     */
    private volatile Thread initBusinessThread;
    private Thread loadDataThread;
    private Thread reloadContactThread;

    private int widthPixels;
    private int heightPixels;
    /**
     * Stays 1.0 until updateScreenMetrics reads the real density in onCreate.
     */
    private double density = 1.0;
    /**
     * Starts true and changes only through checkDataRegistered or a successful package
     * registration.
     */
    private boolean isData = true;
    private boolean isSettingLanguage = false;
    private boolean registerSmsOtp = false;
    private boolean loadedAdsMainTab = false;
    private boolean loadedSubtabHomeMovie = false;
    private boolean resize219 = false;
    private int gameLiveNumberAnswerCorrect = 0;

    /**
     * self, getApp, getSelf and getInstance all return the same static instance.
     */
    public static ApplicationController self() {
        return mInstance;
    }

    public static ApplicationController getApp() {
        return mInstance;
    }

    public static ApplicationController getSelf() {
        return mInstance;
    }

    public static ApplicationController getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Resources of the application context come from the context that LocaleManager.setLocale
        // returns, which is set before onCreate runs.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so objects built below that call self(), such as
        // App.getInstance, get this instance rather than null.
        mInstance = this;
        mPref = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        LogFileSaver.getInstance(this);
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this)).build();
        // Injection fills listenerUtils and logApi; their getters return null if they are called
        // before this line.
        applicationComponent.inject(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        updateScreenMetrics();
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // The lock is only created here; the shown code never acquires it, and wakeLockRelease
        // frees it.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "screen");
        // Without reference counting, a single release frees the lock however many times it was
        // acquired.
        wakeLock.setReferenceCounted(false);
        alarmReceiver = new AlarmReceiver();
        try {
            // If Firebase fails, the error is logged and firebaseAnalytics stays null, so track
            // and initInsider do nothing.
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception e) {
            Log.e(TAG, "FirebaseAnalytics", e);
        }
        // Building the objects is done on the main thread; initData then moves the slow contact
        // and message loading to a background thread.
        createBusiness();
        initData();
    }

    /**
     * Creates the business objects in the order of their cross-calls: the account first, since the
     * others read it in init().
     */
    private void createBusiness() {
        mReengAccountBusiness = new ReengAccountBusiness(this);
        mReengAccountBusiness.initAccountFromDatabase();
        mAppStateManager = new ApplicationStateManager(this);
        mAppLockManager = new ApplicationLockManager(this);
        mConfigBusiness = new ContentConfigBusiness(this);
        mLoginBusiness = new LoginBusiness(this);
        mBlockContactBusiness = new BlockContactBusiness(this);
        mContactBusiness = new ContactBusiness(this);
        mMessageBusiness = new MessageBusiness(this);
        mAvatarBusiness = new AvatarBusiness(this);
        mStrangerBusiness = new StrangerBusiness(this);
        mMusicBusiness = new MusicBusiness(this);
        mFeedBusiness = new FeedBusiness(this);
        mOfficerBusiness = new OfficerBusiness(this);
        mImageProfileBusiness = new ImageProfileBusiness(this);
        mStickerBusiness = new StickerBusiness(this);
        mTransferFileBusiness = new TransferFileBusiness(this);
        mKeengProfileBusiness = new KeengProfileBusiness(this);
        mCallBusiness = new CallBusiness(this);
        mQueueDecodeEmo = new EmoticonDecodeQueue(this);
        mProcessSmsQueue = new ProcessSmsReceivedQueue(this);
        // Reset here so that, after recreateBusiness, isDataReady stays false until the new
        // MessageBusiness has loaded.
        isMessageDataReady = false;
    }

    /**
     * Logout and restore call this: everything is created again from the stored account, then
     * loaded as at start.
     */
    public void recreateBusiness() {
        // Every field from createBusiness is replaced, and objects that callers obtained earlier
        // keep pointing at the old instances. mPlayMusicController and mXmppManager are not built
        // there, so they survive.
        createBusiness();
        initData();
    }

    private void initData() {
        // The field is set before start(), so a reload thread started at once still sees a running
        // load and waits.
        initBusinessThread = new Thread(this::initBusinessAndLoad, "InitBusinessThread");
        initBusinessThread.setPriority(Thread.MAX_PRIORITY);
        initBusinessThread.start();
    }

    /**
     * Messages load for any account, contacts only for a valid one (as in loadDataAfterLogin);
     * then a logged-in account connects through the IM service.
     */
    private void initBusinessAndLoad() {
        try {
            // Any exception skips the rest of these steps and is logged. The thread still clears
            // its field and still starts the IM service for a valid account.
            mConfigBusiness.init();
            mBlockContactBusiness.init();
            mContactBusiness.init();
            mStrangerBusiness.init();
            mOfficerBusiness.init();
            mImageProfileBusiness.init();
            mStickerBusiness.init();
            mMusicBusiness.init();
            loadMessages();
            if (mReengAccountBusiness.isValidAccount()) {
                mContactBusiness.initContact();
                mContactBusiness.initArrayListPhoneNumber();
            }
            initFolder();
        } catch (Exception e) {
            Log.e(TAG, "initBusinessAndLoad", e);
        }
        // Cleared whether loading succeeded or not, which releases a waiting
        // reLoadContactAfterPermissionsResult thread.
        initBusinessThread = null;
        if (mReengAccountBusiness.isValidAccount()) {
            startIMService();
        }
    }

    private void loadMessages() {
        // isMessageDataReady is set only when init and the first load finish without an exception;
        // a throw leaves it false, so a later loadDataAfterLogin tries again.
        isParseNewMessage = true;
        try {
            mMessageBusiness.init();
            mMessageBusiness.loadAllThreadMessageOnFirstTime(null);
        } finally {
            isParseNewMessage = false;
        }
        isMessageDataReady = true;
    }

    /**
     * Called by the XMPP login: loads the contacts and messages of the account just logged in.
     */
    public void loadDataAfterLogin() {
        // Each call starts a new thread and skips any part that is already loaded, so repeating a
        // login does not load contacts or messages twice.
        loadDataThread = new Thread(() -> {
            try {
                if (!mContactBusiness.isContactReady()) {
                    mContactBusiness.initContact();
                    mContactBusiness.initArrayListPhoneNumber();
                }
                if (!isMessageDataReady) {
                    loadMessages();
                }
                // Stickers and the block list are loaded again on every call, whether or not they
                // were loaded before.
                mStickerBusiness.loadAllSticker();
                mBlockContactBusiness.init();
            } catch (Exception e) {
                Log.e(TAG, "loadDataAfterLogin", e);
            }
            loadDataThread = null;
        }, "LoadDataAfterLoginThread");
        loadDataThread.start();
    }

    public void loadData() {
        // Same as loadDataAfterLogin.
        loadDataAfterLogin();
    }

    /**
     * After the contacts permission is granted: waits for the first load, then reads the contacts
     * again for a valid account.
     */
    public void reLoadContactAfterPermissionsResult() {
        reloadContactThread = new Thread(() -> {
            // Polls every 200 ms until initBusinessAndLoad clears its field; an interrupt ends the
            // thread without reloading and leaves reloadContactThread set.
            while (initBusinessThread != null) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (mReengAccountBusiness.isValidAccount()) {
                mContactBusiness.initContact();
                mContactBusiness.initArrayListPhoneNumber();
            }
            reloadContactThread = null;
        }, "ContactReloadThread");
        reloadContactThread.start();
    }

    public boolean isDataReady() {
        // The null check covers calls made before onCreate has built the business objects.
        return mContactBusiness != null && mContactBusiness.isContactReady() && isMessageDataReady;
    }

    /**
     * True while the IM service runs; callers connect through it then, else start it.
     */
    public boolean isReady() {
        return IMServiceNew.isReady();
    }

    public void startIMService() {
        // Starts the IM service through enqueueWork with an explicit intent for IMServiceNew.
        IMServiceNew.enqueueWork(this, new Intent(this, IMServiceNew.class));
    }

    public void connectByToken() {
        connectByToken(true);
    }

    public void connectByToken(boolean isCheckNetwork) {
        // With a running service instance this reconnects through it with the given network check;
        // otherwise it only starts the service.
        IMServiceNew service = IMServiceNew.getInstance();
        if (service != null) {
            service.connectByToken(isCheckNetwork);
        } else {
            startIMService();
        }
    }

    private void updateScreenMetrics() {
        // Read once in onCreate, so the getters keep the values from that moment.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
        density = metrics.density;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public ListenerUtils getListenerUtils() {
        return listenerUtils;
    }

    public LogApi getLogApi() {
        return logApi;
    }

    public SharedPreferences getPref() {
        // Opened here if a caller arrives before onCreate has set the field.
        if (mPref == null) {
            mPref = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        }
        return mPref;
    }

    public Gson getGson() {
        // Created on first use and reused after that.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public PhoneNumberUtil getPhoneUtil() {
        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.getInstance();
        }
        return phoneUtil;
    }

    public ReengSQLiteHelper getReengSQLiteHelper() {
        return ReengSQLiteHelper.getInstance(this);
    }

    public ReengAccountBusiness getReengAccountBusiness() {
        // A lazily created account also loads from the database, as in createBusiness, so callers
        // never see an account that was not loaded.
        if (mReengAccountBusiness == null) {
            mReengAccountBusiness = new ReengAccountBusiness(this);
            mReengAccountBusiness.initAccountFromDatabase();
        }
        return mReengAccountBusiness;
    }

    public ReengAccountBusiness getAccountBusiness() {
        return getReengAccountBusiness();
    }

    public MessageBusiness getMessageBusiness() {
        // This getter and the ones like it make a bare object when the field is null, without the
        // init() call that initBusinessAndLoad runs.
        if (mMessageBusiness == null) mMessageBusiness = new MessageBusiness(this);
        return mMessageBusiness;
    }

    public AvatarBusiness getAvatarBusiness() {
        if (mAvatarBusiness == null) mAvatarBusiness = new AvatarBusiness(this);
        return mAvatarBusiness;
    }

    public ContactBusiness getContactBusiness() {
        if (mContactBusiness == null) mContactBusiness = new ContactBusiness(this);
        return mContactBusiness;
    }

    public ContentConfigBusiness getConfigBusiness() {
        if (mConfigBusiness == null) mConfigBusiness = new ContentConfigBusiness(this);
        return mConfigBusiness;
    }

    public MusicBusiness getMusicBusiness() {
        if (mMusicBusiness == null) mMusicBusiness = new MusicBusiness(this);
        return mMusicBusiness;
    }

    public StrangerBusiness getStrangerBusiness() {
        if (mStrangerBusiness == null) mStrangerBusiness = new StrangerBusiness(this);
        return mStrangerBusiness;
    }

    public CallBusiness getCallBusiness() {
        if (mCallBusiness == null) mCallBusiness = new CallBusiness(this);
        return mCallBusiness;
    }

    public FeedBusiness getFeedBusiness() {
        if (mFeedBusiness == null) mFeedBusiness = new FeedBusiness(this);
        return mFeedBusiness;
    }

    public OfficerBusiness getOfficerBusiness() {
        if (mOfficerBusiness == null) mOfficerBusiness = new OfficerBusiness(this);
        return mOfficerBusiness;
    }

    public ImageProfileBusiness getImageProfileBusiness() {
        if (mImageProfileBusiness == null) mImageProfileBusiness = new ImageProfileBusiness(this);
        return mImageProfileBusiness;
    }

    public StickerBusiness getStickerBusiness() {
        if (mStickerBusiness == null) mStickerBusiness = new StickerBusiness(this);
        return mStickerBusiness;
    }

    public TransferFileBusiness getTransferFileBusiness() {
        if (mTransferFileBusiness == null) mTransferFileBusiness = new TransferFileBusiness(this);
        return mTransferFileBusiness;
    }

    public KeengProfileBusiness getKeengProfileBusiness() {
        if (mKeengProfileBusiness == null) mKeengProfileBusiness = new KeengProfileBusiness(this);
        return mKeengProfileBusiness;
    }

    public LoginBusiness getLoginBusiness() {
        if (mLoginBusiness == null) mLoginBusiness = new LoginBusiness(this);
        return mLoginBusiness;
    }

    public SettingBusiness getSettingBusiness() {
        // Kept by SettingBusiness.getInstance rather than in a field here, so createBusiness and
        // recreateBusiness do not replace it.
        return SettingBusiness.getInstance(this);
    }

    public BlockContactBusiness getBlockContactBusiness() {
        if (mBlockContactBusiness == null) mBlockContactBusiness = new BlockContactBusiness(this);
        return mBlockContactBusiness;
    }

    public ApplicationStateManager getAppStateManager() {
        if (mAppStateManager == null) mAppStateManager = new ApplicationStateManager(this);
        return mAppStateManager;
    }

    public ApplicationLockManager getAppLockManager() {
        if (mAppLockManager == null) mAppLockManager = new ApplicationLockManager(this);
        return mAppLockManager;
    }

    public PlayMusicController getPlayMusicController() {
        // The only place these two objects are created, on first use.
        if (mPlayMusicController == null) mPlayMusicController = new PlayMusicController(this);
        return mPlayMusicController;
    }

    public XMPPManager getXmppManager() {
        if (mXmppManager == null) mXmppManager = new XMPPManager(this);
        return mXmppManager;
    }

    public EmoticonDecodeQueue getQueueDecodeEmo() {
        if (mQueueDecodeEmo == null) mQueueDecodeEmo = new EmoticonDecodeQueue(this);
        return mQueueDecodeEmo;
    }

    public ProcessSmsReceivedQueue getProcessSmsQueue() {
        if (mProcessSmsQueue == null) mProcessSmsQueue = new ProcessSmsReceivedQueue(this);
        return mProcessSmsQueue;
    }

    public AlarmReceiver getAlarmReceiver() {
        return alarmReceiver;
    }

    public BaseSlidingFragmentActivity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(BaseSlidingFragmentActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void setChangeUnreadMessageListener(ChangeUnreadMessageListener listener) {
        this.changeUnreadMessageListener = listener;
    }

    /**
     * Puts the unread count on the launcher icon and tells the home screen.
     */
    public void updateCountNotificationIcon() {
        // The same count goes to the launcher badge and to the registered listener, if there is
        // one.
        int count = getMessageBusiness().getNumberOfUnreadMessage();
        ShortcutBadger.applyCount(this, count);
        if (changeUnreadMessageListener != null) {
            changeUnreadMessageListener.onChangeUnreadMessage(count);
        }
    }

    public void removeCountNotificationIcon() {
        // Clears the launcher badge; the unread listener is not told.
        ShortcutBadger.removeCount(this);
    }

    /**
     * The channel id stored for a channel key; a new one is stored when there is none.
     */
    public String getChannelIdFromCache(int channelKey) {
        // Example: key 5 uses preference key pref_channel_id_5 and gets a value like 5_ followed
        // by the current time in milliseconds. The timestamp makes a new id different from a
        // deleted one, because Android restores a deleted channel's old settings when the same id
        // is created again.
        String key = "pref_channel_id_" + channelKey;
        String result = getPref().getString(key, null);
        if (TextUtils.isEmpty(result)) {
            result = channelKey + "_" + System.currentTimeMillis();
            getPref().edit().putString(key, result).apply();
        }
        return result;
    }

    /**
     * Creates (or updates) the channel of channelKey on Android O and later with the ringtone and
     * vibration settings, then posts the notification. Call (2147483642) and music (2147483646)
     * channels stay silent.
     */
    public synchronized void notifyWrapper(int notifyId, Notification notification, int channelKey) {
        // Without a notification manager, nothing is created or posted.
        if (notificationManager == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName;
                // Known keys get fixed channel names; every other key uses the app name.
                switch (channelKey) {
                    case 2147483647: channelName = "Quick Message"; break;
                    case 2147483646: channelName = "Music"; break;
                    case 2147483645: channelName = "Message"; break;
                    case 2147483644: channelName = "Social"; break;
                    case 2147483642: channelName = "Call"; break;
                    case 2147483641: channelName = "Video"; break;
                    case 2147483640: channelName = "Deeplink"; break;
                    case 2147483638: channelName = "Hidden Message"; break;
                    default: channelName = getString(R.string.app_name); break;
                }
                SettingBusiness settings = getSettingBusiness();
                boolean silent = channelKey == 2147483642 || channelKey == 2147483646;
                boolean sound = !silent && settings.getPrefRingtone();
                boolean vibrate = !silent && settings.getPrefVibrate();
                // High importance when sound or vibration is on, low when both are off, so a
                // silent channel also does not pop up.
                NotificationChannel channel = new NotificationChannel(getChannelIdFromCache(channelKey), channelName,
                        sound || vibrate ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(!silent);
                channel.enableVibration(vibrate);
                if (vibrate) {
                    channel.setVibrationPattern(VIBRATION_PATTERN);
                }
                channel.setSound(sound ? settings.getCurrentSoundUri() : null, sound
                        ? new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build() : null);
                // For an id that already exists, Android updates only the channel's name and
                // description, so sound, vibration and importance keep the values from when it was
                // first created.
                notificationManager.createNotificationChannel(channel);
            }
            // Posted on every Android version; on older ones the channel step is skipped, and any
            // exception is logged and the notification dropped.
            notificationManager.notify(notifyId, notification);
        } catch (Exception e) {
            Log.e(TAG, "notifyWrapper", e);
        }
    }

    /**
     * A channel keeps the sound and vibration it was made with: after a change of those settings
     * the channels are deleted and their ids forgotten, so the next notification makes new ones.
     */
    public void deleteAllNotifyChannel() {
        if (notificationManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        SharedPreferences.Editor editor = getPref().edit();
        // Deletes every channel the app owns, including any not made through notifyWrapper.
        for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
            notificationManager.deleteNotificationChannel(channel.getId());
        }
        // All cached ids are removed through one editor and applied once, so the next
        // notifyWrapper call for each key makes a new id.
        for (String key : getPref().getAll().keySet()) {
            if (key.startsWith("pref_channel_id_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public void cancelNotification(int id) {
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }

    public void wakeLockRelease() {
        // Released only when held; with no lock, or one not held, this does nothing.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public void logDebugContent(String content) {
        // getInstance may return null here, in which case the log line is dropped.
        LogFileSaver saver = LogFileSaver.getInstance(this);
        if (saver != null) saver.writeLog(content);
    }

    public void clearDBLogDebug() {
        LogFileSaver saver = LogFileSaver.getInstance(this);
        if (saver != null) saver.getLogFile().delete();
    }

    public void initFolder() {
        // getExternalFilesDir returns null when shared storage is unavailable, so the folders are
        // then made under internal storage.
        File root = getExternalFilesDir(null);
        if (root == null) root = getFilesDir();
        // Only missing folders are created; folders that already exist are left as they are.
        for (String name : new String[]{".Profile", ".Avatar", "Images", ".Voicemails", ".Sticker", "Videos", ".Cache", ".Gif"}) {
            File dir = new File(root, name);
            if (!dir.exists()) dir.mkdirs();
        }
    }

    public void initFolderFileDocument() {
        File root = getExternalFilesDir(null);
        // Uses the same external or internal fallback as initFolder.
        File dir = new File(root == null ? getFilesDir() : root, "Documents");
        if (!dir.exists()) dir.mkdirs();
    }

    /**
     * Starts the SMS user consent once; setRegisterSmsOtp(false) allows the next start.
     */
    public void registerSmsOTPObserver() {
        if (registerSmsOtp) {
            return;
        }
        try {
            // A null sender lets the consent prompt accept an SMS from any number.
            SmsRetriever.getClient(this).startSmsUserConsent(null);
            // Set only after the start succeeds, so a failed start is tried again on the next
            // call.
            registerSmsOtp = true;
        } catch (Exception e) {
            Log.e(TAG, "registerSmsOTPObserver", e);
        }
    }

    public void setRegisterSmsOtp(boolean registerSmsOtp) {
        this.registerSmsOtp = registerSmsOtp;
    }

    /**
     * Pauses image loading while a list flings and passes the events on to the given listener.
     */
    public RecyclerView.OnScrollListener getPauseOnScrollRecyclerViewListener(final RecyclerView.OnScrollListener listener) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Loading is paused only during a fling (SETTLING); idle and finger dragging both
                // resume it.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(ApplicationController.this).pauseRequests();
                } else {
                    Glide.with(ApplicationController.this).resumeRequests();
                }
                // The caller's listener, which may be null, gets each event after the pause or
                // resume decision.
                if (listener != null) listener.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (listener != null) listener.onScrolled(recyclerView, dx, dy);
            }
        };
    }

    public RecyclerView.OnScrollListener getScrollListener(RecyclerView.OnScrollListener listener) {
        return getPauseOnScrollRecyclerViewListener(listener);
    }

    public int getWidthPixels() {
        return widthPixels;
    }

    public int getHeightPixels() {
        return heightPixels;
    }

    public double getDensity() {
        return density;
    }

    public int getRound() {
        // Eight density-independent pixels turned into pixels and cut to an int: density 1.5 gives
        // 12, and 2.625 gives 21.
        return (int) (8 * density);
    }

    public int getMargin() {
        return (int) (8 * density);
    }

    public Transformation<Bitmap> getRoundedCornersTransformation() {
        return new RoundedCorners(getRound());
    }

    public int getStatusBarHeight() {
        // Reads the system's own status bar dimension by name; returns 0 when the platform defines
        // none.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Whether the user has a mobile-data package; checkDataRegistered asks the server.
     */
    public boolean isData() {
        return isData;
    }

    public void checkDataRegistered() {
        SelfcareApi.getInstance().checkDataUser(new HttpCallBack() {
            @Override
            public void onSuccess(String responseString) throws Exception {
                // A response that parses to null sets isData false; only onSuccess is overridden
                // here, so a failed request leaves isData unchanged.
                CheckDataResponse response = getGson().fromJson(responseString, CheckDataResponse.class);
                isData = response != null && response.isData();
            }
        });
    }

    /**
     * Offers the data packages on the current screen; a choice is registered with the self-care API.
     */
    public void initRequireRegisterDataDialog() {
        // The activity is captured now, so the button callbacks toast on that screen even if
        // currentActivity changes later.
        final BaseSlidingFragmentActivity activity = currentActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Each of the two buttons registers a different package code through registerDataPackage.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notification)
                .setMessage(R.string.title_package_kakoak_data)
                .setPositiveButton(R.string.package_kakoak25, (dialog, which) -> registerDataPackage(activity, "Kakoak25"))
                .setNegativeButton(R.string.package_kakoak50, (dialog, which) -> registerDataPackage(activity, "Kakoak50"))
                .show();
    }

    private void registerDataPackage(final BaseSlidingFragmentActivity activity, String code) {
        SelfcareApi.getInstance().registerPackageTallaren(1, 1, code, "", 123, new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                activity.showToast(getString(R.string.you_have_fail_package_kakoak));
            }

            @Override
            public void onSuccess(String responseString) throws Exception {
                // Success sets isData at once, without asking the server again.
                isData = true;
                activity.showToast(getString(R.string.you_have_success_package_kakoak));
            }
        });
    }

    public boolean isFirstRequestPermission() {
        // True until setFirstRequestPermission(false) is stored.
        return getPref().getBoolean(PREF_FIRST_REQUEST_PERMISSION, true);
    }

    public void setFirstRequestPermission(boolean firstRequestPermission) {
        getPref().edit().putBoolean(PREF_FIRST_REQUEST_PERMISSION, firstRequestPermission).apply();
    }

    public boolean isSettingLanguage() {
        return isSettingLanguage;
    }

    public void setSettingLanguage(boolean settingLanguage) {
        isSettingLanguage = settingLanguage;
    }

    public boolean isParseNewMessage() {
        return isParseNewMessage;
    }

    public boolean isLoadedAdsMainTab() {
        return loadedAdsMainTab;
    }

    public void setLoadedAdsMainTab(boolean loadedAdsMainTab) {
        this.loadedAdsMainTab = loadedAdsMainTab;
    }

    public void setLoadedSubtabHomeMovie(boolean loadedSubtabHomeMovie) {
        this.loadedSubtabHomeMovie = loadedSubtabHomeMovie;
    }

    public boolean isResize219() {
        return resize219;
    }

    public void setResize219(boolean resize219) {
        this.resize219 = resize219;
    }

    public int getGameLiveNumberAnswerCorrect() {
        return gameLiveNumberAnswerCorrect;
    }

    public void setGameLiveNumberAnswerCorrect(int gameLiveNumberAnswerCorrect) {
        this.gameLiveNumberAnswerCorrect = gameLiveNumberAnswerCorrect;
    }

    public String getConfigResolutionVideo() {
        // Returns an empty string when no resolution has been stored.
        return getPref().getString(PREF_RESOLUTION_VIDEO, "");
    }

    public void setConfigResolutionVideo(String resolution) {
        getPref().edit().putString(PREF_RESOLUTION_VIDEO, resolution).apply();
    }

    public void setVideoQuality(String resolution) {
        setConfigResolutionVideo(resolution);
    }

    public void initInsider() {
        if (firebaseAnalytics != null) {
            // The analytics user id is the account's jid number.
            firebaseAnalytics.setUserId(getReengAccountBusiness().getJidNumber());
        }
    }

    private void track(String event, String... pairs) {
        if (firebaseAnalytics == null) return;
        Bundle bundle = new Bundle();
        // Arguments are read as key and value pairs; an odd last key is dropped. For example,
        // from, home, category stores only from=home.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        firebaseAnalytics.logEvent(event, bundle);
    }

    public void trackingInvite(String from) {
        track("invite", "from", from);
    }

    public void trackingMovie(String from) {
        track("movie", "from", from);
    }

    public void trackingVideo(String from, String category) {
        // Logs a video event with the source and the category.
        track("video", "from", from, "category", category);
    }

    public void trackingGame(String from, String game) {
        track("game", "from", from, "game", game);
    }

    public void trackingSMS(String from, String content) {
        // Logs an sms event with the source and the content string.
        track("sms", "from", from, "content", content);
    }
}
