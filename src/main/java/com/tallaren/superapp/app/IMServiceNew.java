/*
 * Runs as a JobIntentService whose queued work sets up the app's messaging service: it registers
 * network and headset receivers, publishes itself as a static instance, and starts a token login
 * to the XMPP server once application data is loaded. Each connection attempt runs on a daemon
 * thread guarded by a static running flag, and each attempt ends by checking authentication and
 * retrying a bounded number of times. The rest of the class builds and posts message,
 * preview-image and call notifications, first with a placeholder or cached avatar and then
 * redrawing silently when an avatar download finishes. Notifications are only posted after the
 * queued work has set the notification manager.
 */
package com.tallaren.superapp.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.bumptech.glide.load.engine.GlideException;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.broadcast.HeadsetPlugReceiver;
import com.tallaren.superapp.broadcast.NetworkReceiver;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.Version;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.ui.glide.GlideImageLoader;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.util.Calendar;
import java.util.Random;

/**
 * Callers reach the running service through getInstance or through the LocalBinder; both return
 * the same object that onHandleWork published.
 */
public class IMServiceNew extends JobIntentService {
    /**
     * Android vibration pattern: wait 300 ms, vibrate 200 ms, pause 100 ms, vibrate 10 ms.
     */
    long[] vibrate = new long[]{300, 200, 100, 10};
    /**
     * Set instead of the real pattern when vibration is off; every duration is zero, so the
     * pattern holds no vibration time.
     */
    long[] noVibraPattern = new long[]{0, 0, 0, 0};
    private NetworkReceiver networkReceiver;
    private ApplicationController mApplication;
    private ReengAccountBusiness mReengAccountBusiness;
    private XMPPManager mXmppManager;
    /**
     * Holds the last notification built by the message and call paths; each build overwrites it,
     * and it is only read right after it is built.
     */
    private Notification mMsgNotif;
    private NotificationManager mNotificationManager;
    private int smallIconID;
    private Bitmap largeAvatarDefault;
    private static final String TAG = "IMService";
    /**
     * Network-check choice stored by the latest connectByToken call; LoadDataWaitThread reads it
     * when it finally connects. It starts as true.
     */
    private boolean isCheckNetwork = true;
    private IMServiceNew.LocalBinder mBinder = new IMServiceNew.LocalBinder();
    /**
     * Counts consecutive attempts that ended unauthenticated; it is reset to 0 once a check finds
     * the connection authenticated, and retrying stops when it reaches 6.
     */
    private int numberReconnectFail = 0;
    /**
     * Thread id taken from the "id" extra of the latest setParamsNotify call; late avatar
     * downloads redraw only if their intent still carries this id, so an old thread's image cannot
     * replace a newer notification.
     */
    private int currentThreadId = -1;
    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * Pixel size, taken from the avatar_small_size dimension, requested for avatar URLs and
     * downloads.
     */
    private int avatarSize;
    /**
     * Set at the end of onHandleWork and cleared in onDestroy; isReady reports whether it is set.
     */
    private static IMServiceNew mInstance;
    /**
     * Static, so it spans service instances: it is true from just before a connect thread starts
     * until that thread's login call returns, which blocks a second concurrent attempt.
     */
    private static boolean isReconnectThreadRunning;
    /**
     * Non-null while a thread is polling for data readiness, so at most one poller runs at a time;
     * the thread clears it itself before connecting.
     */
    private Thread loadDataWaitThread;
    /**
     * Fixed job id that JobIntentService needs for every enqueue of this class.
     */
    static final int JOB_ID = 1000;

    public static IMServiceNew getInstance() {
        return mInstance;
    }

    /**
     * Every write to mInstance goes through this synchronized method, from onHandleWork and from
     * onDestroy.
     */
    private static synchronized void initInstance(IMServiceNew imService) {
        mInstance = imService;
    }

    public static boolean isReady() {
        return mInstance != null;
    }

    /**
     * Returned by onBind so that clients in the same process can cast the binder and call the
     * service directly.
     */
    public class LocalBinder extends Binder {
        public IMServiceNew getService() {
            return IMServiceNew.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        Log.sys(TAG, "IMService onDestroy", true);
        if (mApplication != null)
            mApplication.logDebugContent("IMService onDestroy");
        // Removes any posted notifications with these two fixed ids before the service goes away.
        cancelNotification(2147483646);
        cancelNotification(7472);
        // The receiver is only created in onHandleWork, so this is skipped when that work never
        // ran.
        if (headsetPlugReceiver != null)
            unregisterReceiver(headsetPlugReceiver);
        unRegisterNetWorkReceiver();
        // Clearing the instance makes isReady false, so callers that check it stop using this
        // service.
        initInstance(null);
        super.onDestroy();

    }

    /**
     * All setup happens here, on the JobIntentService worker thread, when queued work is handled.
     * The notification manager must be set before cancelNotification and before any notifyWrapper
     * call can post, and the instance is published last, after the icons, avatar size and
     * receivers are ready.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Log.sys(TAG, "IMService onCreate", true);
        registerNetWorkReceiver();
        long time1 = System.currentTimeMillis();
        mApplication = (ApplicationController) getApplication();
        mApplication.logDebugContent("IMService onCreate");
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears any posted notification with this id at start-up; onDestroy clears it too.
        cancelNotification(7472);
        // Runs before the icon and avatar fields below are set; the connection path does not read
        // them.
        checkAppForegroundToConnectWhenStartService();
        largeAvatarDefault = BitmapFactory.decodeResource(mApplication.getResources(),
                AppResources.drawable.ic_avatar_default);
        smallIconID = AppResources.mipmap.ic_launcher;
        // getDimension returns pixels as a float and the cast truncates, for example 40.5 becomes
        // 40.
        avatarSize = (int) mApplication.getResources().getDimension(AppResources.dimen.avatar_small_size);
        initHeadsetPlugReceiver();
        initInstance(this);
        long time2 = System.currentTimeMillis();
        Log.sys(TAG, "[] create service take " + (time2 - time1) + " ms");


    }

    /**
     * Connects straight away only when the app is in the foreground and its data is loaded;
     * otherwise it starts the data-wait poller. That poller connects once data is ready even if
     * the app stays in the background, so background with data ready means the poll loop exits at
     * once and connects.
     */
    private void checkAppForegroundToConnectWhenStartService() {
        if (!mApplication.getAppStateManager().isAppWentToBg() && mApplication.isDataReady()) {
            Log.sys(TAG, "app is foreground --> call reconnect ");
            connectByToken();
        } else {
            Log.sys(TAG, "app is background --> not reconnect: " + mApplication.getAppStateManager()
                    .isAppWentToBg() + " isDataReady: " + mApplication.isDataReady());
            if (loadDataWaitThread == null) {
                loadDataWaitThread = new LoadDataWaitThread();
                loadDataWaitThread.setDaemon(true);
                loadDataWaitThread.start();
            }
        }
    }

    @Override
    public void onLowMemory() {
        Log.sys(TAG, "IMService onLowMemory", true);
        if (mApplication != null)
            mApplication.logDebugContent("IMService onLowMemory");
        super.onLowMemory();
    }

    /**
     * Hands each start intent to the music controller's notification handling before running the
     * normal JobIntentService start logic.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.sys(TAG, "IMService onStartCommand");
        mApplication.getPlayMusicController().actionNotification(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Called at the end of each connect thread. A successful login resets the failure count;
     * otherwise the count grows and, while the account revision is valid, a new attempt starts
     * until the count reaches 6. Example: five failed attempts leave the count at 5 and trigger a
     * sixth connect; if that one also fails the count becomes 6 and retrying stops until an
     * authenticated check resets it.
     */
    private void checkConditionToAutoReconnect(boolean isCheckNetwork) {
        if (mApplication == null) {
            return;
        }
        mXmppManager = mApplication.getXmppManager();
        mReengAccountBusiness = mApplication.getReengAccountBusiness();
        if (mXmppManager != null && mXmppManager.isAuthenticated()) {
            numberReconnectFail = 0;
        } else {
            numberReconnectFail++;
            if (mReengAccountBusiness.isValidRevision() && numberReconnectFail < 6) {
                if (mXmppManager != null && !mXmppManager.isAuthenticated()) {
                    try {
                        // Short pause before the next attempt; it runs on the finished connect
                        // thread.
                        Thread.sleep(100);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    }
                    Log.sys(TAG, "AutoReconnect reconnect : " + numberReconnectFail, true);
                    // Goes back through the public connectByToken, so account validity and data
                    // readiness are checked again and the network choice is stored again.
                    connectByToken(isCheckNetwork);
                }
            }
        }
    }

    /**
     * Default entry point; it requires an internet connection before attempting.
     */
    public synchronized void connectByToken() {
        connectByToken(true);
    }

    /**
     * Chooses between three outcomes: an invalid account stops here, unloaded data starts the
     * single poller that connects later, and loaded data connects now. A null account business is
     * not rejected by the first check. It is synchronized on the service, as is
     * connectByTokenWhenDataLoaded.
     */
    public synchronized void connectByToken(boolean isCheckNetwork) {
        Log.sys(TAG, "connectByToken", true);
        // Stored so that a poller started now, or one already running, connects with the latest
        // choice.
        this.isCheckNetwork = isCheckNetwork;
        if (mApplication.getReengAccountBusiness() != null && !mApplication.getReengAccountBusiness().isValidAccount()) {
            Log.sys(TAG, "connectByToken  !isValidAccount", true);
        } else if (!mApplication.isDataReady()) {
            Log.sys(TAG, "connectByToken  !isDataReady", true);
            if (loadDataWaitThread == null) {
                loadDataWaitThread = new LoadDataWaitThread();
                loadDataWaitThread.setDaemon(true);
                loadDataWaitThread.start();
            }
        } else {
            connectByTokenWhenDataLoaded(isCheckNetwork);
        }
    }

    /**
     * Starts at most one background login. It returns early when offline (if asked to check), when
     * the revision or account is invalid, when the XMPP manager is missing, or when a connect
     * thread is already running or the session is already authenticated.
     */
    private synchronized void connectByTokenWhenDataLoaded(boolean isCheckNetwork) {
        Log.sys(TAG, "connectByTokenWhenDataLoaded: " + NetworkHelper
                .isConnectInternet(mApplication), true);
        mXmppManager = mApplication.getXmppManager();
        mReengAccountBusiness = mApplication.getReengAccountBusiness();
        if (isCheckNetwork && !NetworkHelper.isConnectInternet(mApplication)) {
            Log.sys(TAG, "network not available --> not reconnect", true);
        } else if (mReengAccountBusiness.isValidRevision() && mXmppManager != null) {
            if (mReengAccountBusiness.isValidAccount()) {
                // The check and the set of isReconnectThreadRunning both happen inside this
                // synchronized method, so only one caller passes before the flag is raised.
                if (isReconnectThreadRunning || mXmppManager.isAuthenticated()) {
                    Log.sys(TAG, "not connectByTokenWhenDataLoaded because  isReconnectThreadRunning: " +
                            isReconnectThreadRunning + " isAuthenticated: " + mXmppManager.isAuthenticated(), true);
                    return;
                }
                // The thread calls the XMPP manager's token login with the account's jid, token
                // and region code. It then clears the running flag and hands off to
                // checkConditionToAutoReconnect, which may start the next attempt.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Background priority, so the blocking login does not compete with UI
                        // work.
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        long beginTime = System.currentTimeMillis();
                        Log.sys(TAG, "[] Start A thread call connectByToken ");
                        if (mXmppManager != null) {
                            XMPPManager.notifyXMPPConnecting();
                            mXmppManager.connectByToken(mApplication, mReengAccountBusiness.getJidNumber(),
                                    mReengAccountBusiness.getToken(), mReengAccountBusiness.getRegionCode(), null);
                            long endTime = System.currentTimeMillis();
                            Log.sys(TAG, "[] End the thread call connectByToken take " + (endTime - beginTime) + " ms");
                        }
                        // Cleared before the retry check; otherwise the retry's own call would see
                        // a running thread and return without connecting.
                        isReconnectThreadRunning = false;
                        checkConditionToAutoReconnect(isCheckNetwork);
                    }
                });
                // Daemon, so this thread does not hold up JVM exit.
                thread.setDaemon(true);
                // Set before start: if it were set after, a thread that finished first would clear
                // it, and this line would then leave it stuck at true.
                isReconnectThreadRunning = true;
                thread.start();
            } else {
                Log.sys(TAG, "account not valid --> not reconnect", true);
            }
        } else {
            Log.sys(TAG, "revision not valid --> not reconnect: " + (mXmppManager == null), true);
        }
    }


    /**
     * Single path for message notifications; it forwards every argument unchanged to
     * displayNotificationNormal.
     */
    private void displayNotification(int mNotifyId, Intent onClickIntent, final String contentTitle,
                                     final String contentText, int contentInfo, boolean isSound, boolean isVibrate,
                                     Bitmap bitmap,
                                     long notifyTime, boolean isShowTicker, boolean isMultiNotify) {
        displayNotificationNormal(mNotifyId, onClickIntent, contentTitle, contentText, contentInfo, isSound,
                isVibrate, bitmap, notifyTime, isShowTicker, isMultiNotify);
    }


    /**
     * Builds the big-text message notification and posts it under mNotifyId, so a later call with
     * the same id replaces it. notifyTime -1 means now and contentInfo -1 means none; sound and
     * vibration each choose between the user's sound URI or the fixed patterns and their silent
     * counterparts.
     */
    private void displayNotificationNormal(int mNotifyId, Intent onClickIntent, final String contentTitle,
                                           final String contentText, int contentInfo, boolean isSound,
                                           boolean isVibrate, Bitmap bitmap,
                                           long notifyTime, boolean isShowTicker, boolean isMultiNotify) {
        int flag;
        PendingIntent pendingIntent;
        // Multi-notify uses a request code from 1000 to 1099, so separate notifications usually
        // get their own PendingIntent; the single-notify path always uses 1000.
        if (isMultiNotify) {
            pendingIntent = PendingIntent.getActivity(this,
                    new Random().nextInt(100) + 1000,
                    onClickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            // FLAG_CANCEL_CURRENT drops any existing PendingIntent for code 1000 with a matching
            // intent, so the new extras take effect and the older tap target stops working.
            flag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE;
            pendingIntent = PendingIntent.getActivity(this,
                    1000, onClickIntent, flag);
        }
        // Example: a message timestamp is shown as given, while -1 takes the current clock time.
        long when = (notifyTime == -1) ? Calendar.getInstance().getTimeInMillis() : notifyTime;


        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.i(contentTitle);
        bigTextStyle.h(contentText);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(smallIconID)
                .l(true)
                .setWhen(when)
                .setLargeIcon(bitmap)
                .q(pendingIntent)
                .s(contentTitle)
                .r(contentText)
                .setStyle(bigTextStyle);

        if (contentInfo != -1) {
            builder.E(contentInfo);
        }
        if (isShowTicker) {
            builder.O(contentTitle + ": " + contentText);
        }
        if (!isSound) {
            builder.setSound(null);
        } else {
            builder.setSound(getCurrentSound());
        }
        if (!isVibrate) {
            builder.setVibrate(noVibraPattern);
        } else {
            builder.setVibrate(vibrate);
        }
        if (isSound && isVibrate) {
            builder.H(1);
        } else {
            builder.H(-1);
        }
        // -1 is the ARGB value 0xFFFFFFFF, white; the light is on for 300 ms and off for 1000 ms.
        builder.setLights(-1, 300, 1000);
        mMsgNotif = builder.build();
        // Assigning flags replaces whatever the builder set, leaving only auto-cancel on tap and
        // the show-lights flag.
        mMsgNotif.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        notifyWrapper(mNotifyId, mMsgNotif);
    }

    /**
     * Posts a big-picture notification under a fixed id, so each new preview replaces the previous
     * one. Tapping opens onClickIntent on top of HomeActivity's parent stack. Sound and vibration
     * follow the user's ringtone and vibrate settings rather than arguments.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void displayNotifyPreviewImage(Intent onClickIntent, Bitmap previewImageBitmap,
                                          String contentTitle,
                                          String expandedTicker, String expandedContentTitle,
                                          String expandedTitle) {
        Bitmap icon = BitmapFactory.decodeResource(mApplication.getResources(),
                AppResources.drawable.ic_thread_lordenix);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .l(true)
                .s(contentTitle)
                .setSmallIcon(AppResources.mipmap.ic_launcher)
                .setLargeIcon(icon)
                .r(expandedTicker);
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.j(previewImageBitmap);
        style.l(expandedContentTitle);
        style.m(expandedTitle);
        builder.setStyle(style);
        // TaskStackBuilder adds HomeActivity's declared parent activities ahead of the tap target,
        // so Back from the target leads through them.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(HomeActivity.class);
        stackBuilder.a(onClickIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT: a later preview with a matching intent reuses
        // this PendingIntent and takes the new extras.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        builder.q(resultPendingIntent);
        Notification mNotification = builder.build();

        boolean turnOnSound = SettingBusiness.getInstance(mApplication).getPrefRingtone();
        boolean turnOnVibrate = SettingBusiness.getInstance(mApplication).getPrefVibrate();
        Log.d(TAG, "displayNotifyPreviewImage - enableSound: " + turnOnSound + " enableVibrate: "
                + turnOnVibrate);
        if (!turnOnSound) {
            mNotification.sound = null;
        } else {
            mNotification.sound = getCurrentSound();
        }
        if (!turnOnVibrate) {
            mNotification.vibrate = noVibraPattern;
        } else {
            mNotification.vibrate = vibrate;
        }
        // Flags, light colour and light timing are written onto the built notification, replacing
        // any values the builder produced.
        mNotification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        mNotification.ledARGB = Color.GREEN;
        mNotification.ledOnMS = 300;
        mNotification.ledOffMS = 1000;
        notifyWrapper(2147483643, mNotification);
        Log.i(TAG, "notify -- preview image");
    }

    /**
     * Does nothing until onHandleWork has set the notification manager.
     */
    public void cancelNotification(int notifyId) {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notifyId);
        }
    }

    public Uri getCurrentSound() {
        return SettingBusiness.getInstance(mApplication).getCurrentSoundUri();
    }

    /**
     * Synchronized so that posts from different threads do not interleave; a missing manager or a
     * failing notify call is logged and the notification is dropped.
     */
    public synchronized void notifyWrapper(int id, Notification mNotification) {
        try {
            if (mNotificationManager != null) {
                mNotificationManager.notify(id, mNotification);
                Log.i(TAG, "notify -- im service" + id);
            } else {
                Log.i(TAG, "mNotificationManager not ready, discarding notification");
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
    }

    /**
     * Posts a silent, non-vibrating notification with a ticker and a random request code; the
     * iconUrl argument fills the title slot, and the thread icon is the large image.
     */
    public void notifyMessageSendError(
            int notifyId, Intent onClickIntent,
            String iconUrl,
            String text) {
        Bitmap mIconBmp = BitmapFactory.decodeResource(mApplication.getResources(),
                AppResources.drawable.ic_thread_lordenix);
        displayNotification(notifyId, onClickIntent, iconUrl, text, -1, false, false, mIconBmp,
                System.currentTimeMillis(), true, true);
    }

    /**
     * Resolves the large image for a message notification from avatarType and posts at once with
     * that image or a cached avatar. When the avatar is not cached, it downloads the avatar and
     * redraws silently under the same id. avatarType 0 is looked up by number, 1 by serverId and 2
     * from threadMessage; 3 and 4 use fixed drawables, and any other value uses the default
     * avatar.
     */
    public void setParamsNotify(
            Intent onClickIntent,
            final String contentTitle,
            final String contentText,
            int contentInfo,
            boolean isSound, boolean isVibrate,
            String numberOrPackageName,
            int avatarType,
            long timestamp,
            boolean isShowTicker,
            String serverId,
            boolean isMultiNotify, ThreadMessage threadMessage, int mNotifyId) {
        Log.i(TAG, "setParamsNotify: " + contentTitle + "--------" + contentText + "-------" + contentInfo);
        // Recorded before any download starts, and the download callback compares against it.
        // Example: notifying thread 5 and then thread 7 sets this to 7, so thread 5's late avatar
        // is ignored.
        currentThreadId = onClickIntent.getIntExtra("id", -1);
        AvatarBusiness mAvatarBusiness = mApplication.getAvatarBusiness();
        // The flags are added to the caller's own intent object, so every redraw that reuses this
        // intent carries them.
        onClickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        onClickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bitmap previewImage = null;
        String url = null;
        switch (avatarType) {
            case 0:
                // Case 0 starts from the default avatar. For a non-empty number it looks for a
                // saved contact with an id, then a non-contact whose state is 1, then a stranger;
                // only the URL is chosen here.
                previewImage = largeAvatarDefault;
                // An empty number skips all lookups and uses the thread icon.
                if (TextUtils.isEmpty(numberOrPackageName)) {
                    previewImage = BitmapFactory.decodeResource(mApplication.getResources(),
                            AppResources.drawable.ic_thread_lordenix);
                    break;
                } else {
                    PhoneNumber friend = mApplication.getContactBusiness().getPhoneNumberFromNumber
                            (numberOrPackageName);
                    if (friend != null && friend.getId() != null) {
                        url = mAvatarBusiness.getAvatarUrl(friend.getLastChangeAvatar(),
                                numberOrPackageName,
                                avatarSize);
                    } else {
                        StrangerPhoneNumber strangerFriend =
                                mApplication.getStrangerBusiness()
                                        .getExistStrangerPhoneNumberFromNumber
                                        (numberOrPackageName);
                        NonContact nonContact = mApplication.getContactBusiness()
                                .getExistNonContact(numberOrPackageName);
                        if (nonContact != null && nonContact.getState() == 1) {
                            url = mAvatarBusiness.getAvatarUrl(nonContact.getLAvatar(),
                                    numberOrPackageName, avatarSize);
                        } else if (strangerFriend != null) {
                            if (strangerFriend.getStrangerType() == StrangerPhoneNumber
                                    .StrangerType.other_app_stranger) {
                                // Strangers of the other-app type already hold a full URL; for
                                // other strangers the stored value is turned into a URL by the
                                // avatar business.
                                url = strangerFriend.getFriendAvatarUrl();
                            } else {
                                url = mAvatarBusiness.getAvatarUrl(
                                        strangerFriend.getFriendAvatarUrl(),
                                        numberOrPackageName, avatarSize);
                            }
                        } else {
                            // No record matched: a type_fragment extra of 9 switches to the thread
                            // icon, and any other value keeps the default avatar.
                            switch (onClickIntent.getIntExtra("type_fragment", 0)) {
                                case 9:
                                    previewImage = BitmapFactory.decodeResource(
                                            mApplication.getResources(),
                                            AppResources.drawable.ic_thread_lordenix);
                                    break;
                            }
                        }
                    }
                }
                break;

            case 1:
                previewImage = BitmapFactory.decodeResource(mApplication.getResources(),
                        AppResources.drawable.ic_thread_lordenix);
                // The thread icon stays as the image if the officer lookup gives no URL or the
                // download fails.
                url = mApplication.getOfficerBusiness().getOfficerAvatarByServerId(serverId);
                break;

            case 2:
                // Group case: with no thread the default avatar is used. With no group avatar set,
                // the file at ImageHelper's path for the thread id is decoded if it exists.
                // Otherwise the default avatar is a placeholder while the group avatar URL is
                // fetched.
                if (threadMessage == null) {
                    previewImage = BitmapFactory.decodeResource(mApplication.getResources(),
                            AppResources
                                    .drawable.ic_avatar_default);
                } else if (TextUtils.isEmpty(threadMessage.getGroupAvatar())) {
                    String fileName = ImageHelper.getAvatarGroupFilePath(threadMessage.getId());
                    File file = new File(fileName);
                    if (file.exists()) {
                        Log.i(TAG, "filepath: " + fileName);
                        try {
                            previewImage = BitmapFactory.decodeFile(fileName);
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            previewImage = BitmapFactory.decodeResource(
                                    mApplication.getResources(), AppResources.drawable
                                            .ic_avatar_default);
                        }
                    } else {
                        previewImage = BitmapFactory.decodeResource(mApplication.getResources(),
                                AppResources.drawable.ic_avatar_default);
                    }
                } else {
                    previewImage = BitmapFactory.decodeResource(mApplication.getResources(),
                            AppResources
                                    .drawable.ic_avatar_default);
                    url = mAvatarBusiness.getGroupAvatarUrl(threadMessage, threadMessage
                            .getGroupAvatar());
                }
                break;

            case 3:
                previewImage = BitmapFactory.decodeResource(mApplication.getResources(), AppResources
                        .drawable.ic_avatar_default);
                break;

            case 4:
                previewImage = BitmapFactory.decodeResource(mApplication.getResources(),
                        AppResources.drawable.ic_thread_lordenix);
                break;

            default:
                previewImage = largeAvatarDefault;
                break;
        }

        // A cache hit replaces the placeholder before the first post, so no download starts; a
        // miss with a URL starts one; no URL means the placeholder is final.
        Bitmap cacheBitmap = !TextUtils.isEmpty(url) ? mAvatarBusiness.getBitmapFromCache(url) : null;
        if (cacheBitmap != null) {
            previewImage = cacheBitmap;
        } else {
            if (!TextUtils.isEmpty(url)) {
                GlideImageLoader.ImageLoadingListener listener = new GlideImageLoader
                        .ImageLoadingListener() {
                    public void onLoadingStarted() {
                    }

                    // One retry with the same URL; the retry's own failure handler does nothing,
                    // so there are at most two download attempts.
                    public void onLoadingFailed(String url, GlideException e) {
                        Log.d(TAG, "draw notification load image ---> onLoadingFailed");
                        retryLoadAvatarAndDrawNotification(url, onClickIntent, contentTitle,
                                contentText,
                                contentInfo, timestamp, isShowTicker, isMultiNotify, mNotifyId);
                    }

                    public void onLoadingComplete(Bitmap loadedImage) {
                        Log.d(TAG, "draw notification load image ---> onLoadingComplete");
                        if (loadedImage != null) {
                            int threadId = onClickIntent.getIntExtra("id", -1);
                            if (currentThreadId == threadId) {
                                // The redraw passes false for sound and vibration, so replacing
                                // the notification under the same id does not alert the user a
                                // second time.
                                displayNotification(mNotifyId, onClickIntent, contentTitle,
                                        contentText, contentInfo, false, false, loadedImage,
                                        timestamp, isShowTicker, isMultiNotify);
                            }
                        }
                    }
                };
                Log.d(TAG, "draw notification load image ---> loadAvatar: " + url);
                mAvatarBusiness.loadAvatar(url, listener, avatarSize);
            }
        }
        // The first post happens whether or not a download is pending, and it carries the caller's
        // sound and vibration choices.
        displayNotification(mNotifyId, onClickIntent, contentTitle, contentText, contentInfo,
                isSound,
                isVibrate, previewImage, timestamp, isShowTicker, isMultiNotify);
    }

    /**
     * Second download attempt after a failure. Its completion does not compare currentThreadId;
     * any non-null image is drawn silently under mNotifyId.
     */
    private void retryLoadAvatarAndDrawNotification(String urlRetry, final Intent onClickIntent,
                                                    final String contentTitle, final String
                                                            contentText, final int contentInfo,
                                                    final long timestamp, final boolean
                                                            isShowTicker, final boolean
                                                            isMultiNotify,
                                                    final int mNotifyId) {
        final AvatarBusiness mAvatarBusiness = mApplication.getAvatarBusiness();
        GlideImageLoader.ImageLoadingListener listener = new GlideImageLoader
                .ImageLoadingListener() {
            public void onLoadingStarted() {
            }

            public void onLoadingFailed(String url, GlideException e) {
            }

            public void onLoadingComplete(Bitmap loadedImage) {
                Log.d(TAG, "draw notification load image ---> onLoadingComplete");
                if (loadedImage != null) {
                    displayNotification(mNotifyId, onClickIntent, contentTitle, contentText,
                            contentInfo, false, false, loadedImage, timestamp, isShowTicker,
                            isMultiNotify);
                }
            }
        };
        Log.d(TAG, "draw notification load image ---> loadAvatar: " + urlRetry);
        mAvatarBusiness.loadAvatar(urlRetry, listener, avatarSize);
    }

    /**
     * Posts immediately with the thread icon, then always downloads avatarUrl without a cache
     * check and redraws silently. It does not update currentThreadId, so the redraw needs the id
     * last recorded by setParamsNotify to match this intent's "id" extra.
     */
    public void drawNotifyWithAvatar(Intent onClickIntent, final String contentTitle, final
    String contentText, String avatarUrl, final int contentInfo, boolean isSound, boolean
                                             isVibrate, final long timestamp,
                                     final boolean isShowTicker, final int mNotifyId) {
        Bitmap mIconBmp = BitmapFactory.decodeResource(mApplication.getResources(),
                AppResources.drawable.ic_thread_lordenix);
        displayNotification(mNotifyId, onClickIntent, contentTitle, contentText, contentInfo,
                isSound,
                isVibrate, mIconBmp, timestamp, isShowTicker, false);
        final AvatarBusiness mAvatarBusiness = mApplication.getAvatarBusiness();
        final Intent dataFinal = onClickIntent;
        GlideImageLoader.ImageLoadingListener listener = new GlideImageLoader.ImageLoadingListener() {
            public void onLoadingStarted() {
            }

            public void onLoadingFailed(String url, GlideException e) {
                Log.sys(TAG, "draw notification load image ---> onLoadingFailed");
                retryLoadAvatarAndDrawNotification(url, dataFinal, contentTitle,
                        contentText,
                        contentInfo, timestamp, isShowTicker, false, mNotifyId);
            }

            public void onLoadingComplete(Bitmap loadedImage) {
                Log.sys(TAG, "draw notification load image ---> onLoadingComplete");
                if (loadedImage != null) {
                    int threadId = dataFinal.getIntExtra("id",
                            -1);
                    if (currentThreadId == threadId) {
                        displayNotification(mNotifyId, dataFinal, contentTitle, contentText,
                                contentInfo, false, false, loadedImage, timestamp, isShowTicker,
                                false);
                    }
                }
            }
        };
        Log.sys(TAG, "draw notification load image ---> loadAvatar: " + avatarUrl);
        mAvatarBusiness.loadAvatar(avatarUrl, listener, avatarSize);
    }

    /**
     * Posts an ongoing call notification with sound off; typeCall 2 picks the incoming-call icon
     * and any other value picks the outgoing one.
     */
    private void setNotifyCall(Intent intent, Bitmap mAvatar, String contact, String
            callState, int mNotifyId, int typeCall) {
        int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1000, intent, flag);
        long when = System.currentTimeMillis();
        int smallIcon = (typeCall == 2) ? AppResources.drawable
                .ic_incall_notify : AppResources.drawable.ic_outcall_notify;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(smallIcon)
                .l(true)
                .setWhen(when)
                .q(pendingIntent)
                .s(contact)
                .r(callState);

        builder.setSound(null);
        builder.setLights(-1, 300, 1000);
        mMsgNotif = builder.build();
        // Replaces the builder's flags with only FLAG_ONGOING_EVENT, so a tap does not auto-cancel
        // it; stopForegroundCompat removes it by id.
        mMsgNotif.flags = Notification.FLAG_ONGOING_EVENT;
        notifyWrapper(mNotifyId, mMsgNotif);
    }

    /**
     * Finds the caller's display name and avatar URL: a saved contact with an id first, then a
     * stranger, then a non-contact with state 1, otherwise the raw number as the name. Unlike
     * setParamsNotify, strangers are checked before non-contacts, and only the avatar cache is
     * consulted, with no download.
     */
    public void setParamsNotifyCall(Intent intent, String numberOrPackage, int mNotifyId, int
            typeCall) {
        AvatarBusiness mAvatarBusiness = mApplication.getAvatarBusiness();
        // Example: a call_state_calling string of "Calling" becomes "Calling...".
        String callState = mApplication.getResources().getString(AppResources.string
                .call_state_calling) + "...";
        String contact = null;
        String avatarUrl = null;
        PhoneNumber friend = mApplication.getContactBusiness().getPhoneNumberFromNumber(numberOrPackage);
        if (friend != null && friend.getId() != null) {
            contact = friend.getName();
            avatarUrl = mAvatarBusiness.getAvatarUrl(friend.getLastChangeAvatar(),
                    numberOrPackage,
                    avatarSize);
        } else {
            StrangerPhoneNumber strangerFriend = mApplication.getStrangerBusiness()
                    .getExistStrangerPhoneNumberFromNumber(numberOrPackage);

            NonContact nonContact = mApplication.getContactBusiness().getExistNonContact
                    (numberOrPackage);
            if (strangerFriend != null) {
                contact = strangerFriend.getFriendName();
                if (strangerFriend.getStrangerType() == StrangerPhoneNumber.StrangerType
                        .other_app_stranger) {
                    avatarUrl = strangerFriend.getFriendAvatarUrl();
                } else {
                    avatarUrl = mAvatarBusiness.getAvatarUrl(strangerFriend.getFriendAvatarUrl
                            (), numberOrPackage, avatarSize);
                }
            } else if (nonContact != null && nonContact.getState() == 1) {
                contact = numberOrPackage;
                avatarUrl = mAvatarBusiness.getAvatarUrl(nonContact.getLAvatar(),
                        numberOrPackage,
                        avatarSize);
            } else {
                contact = numberOrPackage;
            }
        }
        Bitmap cacheBitmap = !TextUtils.isEmpty(avatarUrl) ? mAvatarBusiness.getBitmapFromCache
                (avatarUrl) : null;
        setNotifyCall(intent, cacheBitmap, contact, callState, mNotifyId, typeCall);
    }

    /**
     * Only cancels the notification posted under this id, such as the ongoing call notification.
     */
    public void stopForegroundCompat(int mNotifyId) {
        cancelNotification(mNotifyId);
    }

    @SuppressLint("WrongConstant")
    private void initHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        String[] headphoneActions = HeadsetPlugReceiver.getHeadphoneActions();
        for (String headphoneAction : headphoneActions) {
            intentFilter.addAction(headphoneAction);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            // or RECEIVER_NOT_EXPORTED according to your case
            registerReceiver(headsetPlugReceiver,intentFilter,RECEIVER_EXPORTED);
        }else{
            registerReceiver(headsetPlugReceiver,intentFilter);

        }
    }

    @SuppressLint("WrongConstant")
    private void registerNetWorkReceiver() {
        if (Version.hasN()) {
            networkReceiver = new NetworkReceiver();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
                // or RECEIVER_NOT_EXPORTED according to your case
                registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager
                    .CONNECTIVITY_ACTION),RECEIVER_EXPORTED);
            }else{
                registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager
                        .CONNECTIVITY_ACTION));
            }
        }
    }

    private void unRegisterNetWorkReceiver() {
        if (Version.hasN()) {
            // Null when registration was skipped or has not run yet.
            if (networkReceiver != null) {
                unregisterReceiver(networkReceiver);
            }
        }
    }

    /**
     * Polls data readiness every 150 ms with no time limit and ends only when the data is ready.
     * It then clears loadDataWaitThread and connects with the most recently stored network choice.
     */
    private class LoadDataWaitThread extends Thread {
        @Override
        public void run() {
            Log.sys(TAG, "[] waiting for LoadData");
            while (!mApplication.isDataReady()) {
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    Log.e(TAG, "Exception", e);
                }
            }
            // Cleared before connecting, so later calls can start a new poller when needed.
            loadDataWaitThread = null;
            connectByTokenWhenDataLoaded(isCheckNetwork);
        }
    }

    /**
     * Entry point for starting the service: the work is queued under JOB_ID and later delivered to
     * onHandleWork.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, IMServiceNew.class, JOB_ID, work);
    }
}
