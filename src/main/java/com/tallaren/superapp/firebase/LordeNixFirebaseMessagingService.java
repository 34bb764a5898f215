/*
 * Handles Firebase push messages whose data carries a JSON "content" string and turns them into
 * connection checks and local notifications. onMessageReceived pulls out the string,
 * processGcmMessage parses it, drops it unless the account is valid, then runs a task. For codes
 * 201 and 211 that task first checks the XMPP connection, pinging on its own thread and
 * reconnecting if needed. It then waits until the application reports it is ready before notifyUI
 * draws the notification that matches the code. The isChecking and mThreadChecking fields are
 * shared between the caller and the ping thread so that a check already under way makes later
 * calls return early; onNewToken forwards each new token and subscribes to a topic.
 */
package com.tallaren.superapp.firebase;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.Version;
import com.tallaren.superapp.helper.home.HomeContactsHelper;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.newui.eventbus.LowDataEvent;
import com.tallaren.superapp.notification.ReengNotificationManager;
import com.tallaren.superapp.util.Log;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Ping;
import org.json.JSONObject;

public class LordeNixFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "RMFirebaseMS";
    /**
     * Topic name passed to subscribeToTopic each time onNewToken runs.
     */
    private static final String LORDENIX_VIETTEL_TOPIC = "Mocha_Viettel";

    /**
     * Values of the payload's "code" field, compared as strings with equals. A code that matches
     * none of them still passes through the readiness wait but draws nothing.
     */
    private static final String CODE_MSG = "201";
    private static final String CODE_NEW_USER = "202";
    private static final String CODE_SUGGEST_SMS = "203";
    private static final String CODE_ONMEDIA = "205";
    private static final String CODE_SHOW_NOTIFY_ONMEDIA = "206";
    private static final String CODE_ONMEDIA_STRANGER = "207";
    private static final String CODE_SOCIAL_FRIEND = "208";
    private static final String CODE_LIKE_ALBUM = "209";
    private static final String CODE_LORDENIX_VIDEO = "210";
    private static final String CODE_RECONNECT = "211";
    private static final String CODE_MUSIC = "212";
    private static final String CODE_MOVIE = "213";
    private static final String CODE_NEWS = "214";
    private static final String CODE_DEEPLINK = "215";
    private static final String CODE_LOW_DATA = "216";

    /**
     * Set on every received message and filled lazily in onNewToken, which can run before any
     * message arrives.
     */
    ApplicationController mApp;
    /**
     * True from the start of a connection check until its ping or reconnect finishes; while set,
     * checkConnectionAndReconnect returns without doing anything.
     */
    private boolean isChecking = false;
    /**
     * Holds the running ping thread and is set back to null on both the success and failure paths.
     */
    private Thread mThreadChecking;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null || remoteMessage.getData() == null) {
            return;
        }
        mApp = ApplicationController.self();
        Map mapData = remoteMessage.getData();
        // Runs for every data message, before the payload is looked at.
        SettingBusiness.getInstance(mApp).checkSettingNotiOn();
        Log.d("mapData", "onMessageReceived: " + mapData);

        // Only the "content" key is read; any other data keys are ignored, and a missing or empty
        // value drops the message.
        String content = (String) mapData.get("content");
        Log.d(TAG, "content: " + content);
        if (!TextUtils.isEmpty(content)) {
            processGcmMessage(content);
        }
    }

    /**
     * Parses the payload, checks the account, then runs a task whose doInBackground does the
     * connection work and waits, and whose onSuccess passes the parsed object to notifyUI.
     */
    private void processGcmMessage(String content) {
        JSONObject contentObject = null;
        try {
            contentObject = new JSONObject(content);
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
        }
        if (contentObject == null) {
            Log.f(TAG, "convert content to json error");
            return;
        }
        ApplicationController application = ApplicationController.self();
        ReengAccountBusiness reengAccountBusiness = application.getReengAccountBusiness();
        reengAccountBusiness.getJidNumber();
        // An invalid account drops the message before its code is even read.
        if (!reengAccountBusiness.isValidAccount()) {
            Log.e(TAG, "account not valid");
            return;
        }
        // The null fallback makes a missing "code" key fail the isEmpty check, so no task is run.
        final String code = contentObject.optString("code", null);
        if (!TextUtils.isEmpty(code)) {
            // Copy of contentObject that the anonymous task can capture.
            final JSONObject finalJsonObject = contentObject;
            ThreadUtils.f(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    // Only 201 and 211 start a connection check. 201 passes showNotify true, so a
                    // generic new-message notification is shown if a reconnect turns out to be
                    // needed; 211 reconnects without showing it.
                    if (CODE_MSG.equals(code)) {
                        application.logDebugContent("FCM: " + finalJsonObject.toString());
                        checkConnectionAndReconnect(application, true);
                    } else if (CODE_RECONNECT.equals(code)) {
                        application.logDebugContent("FCM: " + finalJsonObject.toString());
                        checkConnectionAndReconnect(application, false);
                    }

                    // Polls every 200 ms until both flags are true. An interrupt is only logged,
                    // so the loop keeps going.
                    while (!application.isDataReady() || !application.isReady()) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            Log.e(TAG, "Exception", e);
                        }
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object o) {
                    notifyUI(finalJsonObject, code, application);
                }
            });
        }
    }

    /**
     * Picks the notification for a code. Most branches read optional JSON fields and return early
     * when the fields they need are empty.
     */
    private void notifyUI(JSONObject contentObject, String code, ApplicationController application) {
        // optString with no fallback gives "" for a missing key, so content is never null here.
        String content = contentObject.optString("content");
        if (CODE_NEW_USER.equals(code)) {
            String mNewUserNumber = contentObject.optString("newuser");
            // Keeps only the part before the first "@": "84123@host" becomes "84123", and a value
            // without "@" is kept unchanged.
            mNewUserNumber = mNewUserNumber.split("@")[0];
            application.getContactBusiness().notifyNewUser(mNewUserNumber, content, false);
        } else if (CODE_SUGGEST_SMS.equals(code)) {
            String smsTo = contentObject.optString("smsto");
            smsTo = smsTo.split("@")[0];
            application.getContactBusiness().notifySuggestSms(smsTo, content);
        } else if (CODE_ONMEDIA.equals(code)) {
            String msisdn = contentObject.optString("msisdn");
            String feedId = contentObject.optString("feed_id");
            String action = contentObject.optString("action");
            // -1 marks a missing "unread" field. The total is stored before the msisdn checks, so
            // it is updated even when no notification is drawn.
            int totalUnread = contentObject.optInt("unread", -1);
            String image = contentObject.optString("url_sub_comment");
            int commentType = contentObject.optInt("comment_type", 0);
            String deeplinkUrl = contentObject.optString("url");
            String appIconUri = contentObject.optString("attach_img");
            if(totalUnread != -1)
                application.getFeedBusiness().setTotalNotify(totalUnread);
            if (TextUtils.isEmpty(msisdn)) {
                return;
            }
            // Takes the first of a comma-separated list, so "0901,0902" becomes "0901". A value
            // such as ",0902" gives an empty first part, which the next check rejects.
            msisdn = msisdn.split(",")[0];
            if (TextUtils.isEmpty(msisdn)) {
                return;
            }
            ReengAccountBusiness mReengAccountBusiness = application.getReengAccountBusiness();
            String number = mReengAccountBusiness.getJidNumber();
            // Draws nothing when the sender is the user's own JID number.
            if (number != null && number.equals(msisdn)) {
                return;
            }
            // A comment_type of 1 is passed as true; any other value, including the default 0, is
            // passed as false.
            ReengNotificationManager.getInstance(application).drawOnMediaNotification(application, content, msisdn, feedId, action,
                    deeplinkUrl, image,  commentType == 1, appIconUri);
        } else if (CODE_SHOW_NOTIFY_ONMEDIA.equals(code)) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            ReengNotificationManager.getInstance(application).drawOnMediaNotificationShowTab(application, content);
        } else if (CODE_ONMEDIA_STRANGER.equals(code)) {
            // The "name" field is stored in image and passed as the fourth argument. The null
            // fallback makes a missing key return early.
            String image = contentObject.optString("name", null);
            String feedId = contentObject.optString("feed_id");

            if (TextUtils.isEmpty(image)) {
                return;
            }
            ReengNotificationManager.getInstance(application).drawOnMediaNotificationStranger(application, content, image, feedId);
        } else if (CODE_SOCIAL_FRIEND.equals(code)) {
            String msisdn = contentObject.optString("msisdn");
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(msisdn)) {
                return;
            }
            String name = contentObject.optString("name");
            int action = contentObject.optInt("action", 0);
            String ava = contentObject.optString("avatar");
            String appId = contentObject.optString("appId");

            // The HomeContactsHelper flag is set before the notification is drawn, and only when
            // content and msisdn are both present.
            HomeContactsHelper.getInstance(application).setForeUpdateBeRequest(true);
            ReengNotificationManager.getInstance(application).drawSocialFriendNotify(application, content, msisdn, name, ava, appId, action);
        } else if (CODE_LIKE_ALBUM.equals(code)) {
            String msisdn = contentObject.optString("msisdn");
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(msisdn)) {
                return;
            }
            ReengNotificationManager.getInstance(application).drawNotifyFriendLikeAlbum(application, content, msisdn);
        } else if (CODE_LORDENIX_VIDEO.equals(code)) { //new video
            // Codes 210, 212, 213, 214 and 215 share one shape: name and a link are required, and
            // only the type constant differs. This branch reads its link from "url_video" and its
            // avatar from "channelAvatar"; the others use "url" and "avatar".
            String name = contentObject.optString("name", null);
            String urlVideo = contentObject.optString("url_video");
            String channelAvatar = contentObject.optString("channelAvatar");
            String bigImg = contentObject.optString("big_img");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(urlVideo)) {
                return;
            }
            ReengNotificationManager.getInstance(application).drawSuperAppNotification(application, content, name, urlVideo, channelAvatar, ReengNotificationManager.TYPE_VIDEO, bigImg);
        } else if (CODE_MUSIC.equals(code)) { //new music
            String name = contentObject.optString("name", null);
            String url = contentObject.optString("url");
            String avatar = contentObject.optString("avatar");
            String bigImg = contentObject.optString("big_img");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
                return;
            }
            ReengNotificationManager.getInstance(application).drawSuperAppNotification(application, content, name, url, avatar, ReengNotificationManager.TYPE_MUSIC, bigImg);
        } else if (CODE_MOVIE.equals(code)) {
            String name = contentObject.optString("name", null);
            String url = contentObject.optString("url");
            String avatar = contentObject.optString("avatar");
            String bigImg = contentObject.optString("big_img");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
                return;
            }
            ReengNotificationManager.getInstance(application).drawSuperAppNotification(application, content, name, url, avatar, ReengNotificationManager.TYPE_MOVIE, bigImg);
        } else if (CODE_NEWS.equals(code)) {
            String name = contentObject.optString("name", null);
            String url = contentObject.optString("url");
            String avatar = contentObject.optString("avatar");
            String bigImg = contentObject.optString("big_img");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
                return;
            }
            ReengNotificationManager.getInstance(application).drawSuperAppNotification(application, content, name, url, avatar, ReengNotificationManager.TYPE_NEWS, bigImg);
        } else if (CODE_DEEPLINK.equals(code)) {
            String name = contentObject.optString("name", null);
            String url = contentObject.optString("url");
            String avatar = contentObject.optString("avatar");
            String bigImg = contentObject.optString("big_img");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
                return;
            }
            ReengNotificationManager.getInstance(application).drawSuperAppNotification(application, content, name, url, avatar, ReengNotificationManager.TYPE_DEEP_LINK, bigImg);
        } else if (CODE_LOW_DATA.equals(code)) {
            // No fields are read for this code; a new LowDataEvent is passed to the default
            // EventBus instance.
            EventBus.getDefault().q(new LowDataEvent());
        } else if (CODE_MSG.equals(code)) {
            // new message: handled by the connection check in processGcmMessage
        }
    }

    /**
     * Pings the server when the client looks logged in, and disconnects and reconnects if the ping
     * fails. When the client is not ready or not authenticated, it reconnects directly without
     * pinging.
     */
    private void checkConnectionAndReconnect(final ApplicationController mApplication, final boolean showNotify) {
        // already connected or a check is running
        if (XMPPManager.getConnectionState() == 1 || isChecking) {
            Log.f(TAG, "[checking_connection] isChecking: " + isChecking);
            mApplication.logDebugContent("[checking_connection] isChecking: " + isChecking);
            return;
        }
        // Set before any branch, so a second call made while this one runs is turned away by the
        // check above.
        isChecking = true;
        XMPPManager xmppManager = mApplication.getXmppManager();
        // The ping would need an authenticated XMPP manager, so in any of these cases it is
        // skipped and reconnect runs straight away.
        if (!mApplication.isReady() || xmppManager == null || !xmppManager.isAuthenticated()) {
            mApplication.logDebugContent("Service not ready, reconnect");
            reconnect(mApplication, showNotify);
            // Reset only after reconnect returns, on this direct path.
            isChecking = false;
            return;
        }
        Log.d(TAG, "[checking_connection] running");
        //script ping server
        mThreadChecking = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on its own thread. Both a null response and an exception count as a failed
                // ping.
                Ping ping = new Ping(IQ.Type.GET);
                boolean pingFailed = false;
                try {
                    if (mApplication.getXmppManager().sendPacketThenWaitingResponse(ping, false) == null) {
                        pingFailed = true;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    pingFailed = true;
                } finally {
                    // The success cleanup is in finally. Failure is handled after the try, so the
                    // disconnect and reconnect run outside the finally block.
                    if (!pingFailed) {
                        mApplication.getXmppManager().sendAvailableAfterPingSuccess();
                        mApplication.logDebugContent("sendAvailableAfterPingSuccess");
                        isChecking = false;
                        mThreadChecking = null;
                    }
                }
                if (pingFailed) {
                    //disconnect
                    mApplication.getXmppManager().manualDisconnect();
                    Log.f(TAG, "[checking_connection] manualDisconnect and reconnect");
                    mApplication.logDebugContent("[checking_connection] manualDisconnect and reconnect");
                    reconnect(mApplication, showNotify);
                    isChecking = false;
                    mThreadChecking = null;
                }
            }
        });
        // Given the highest thread priority before it starts.
        mThreadChecking.setPriority(Thread.MAX_PRIORITY);
        mThreadChecking.start();
    }

    /**
     * @param mApplication
     * @param showNotify show a fake new-message notification before reconnecting
     */
    private void reconnect(final ApplicationController mApplication, boolean showNotify) {
        if (showNotify) {
            showNotifyFakeNewMessage(mApplication);
        }
        if (mApplication.isReady()) {
            boolean ignoringBattery = false;
            boolean powerSaveMode = false;
            boolean deviceIdleMode = false;
            boolean isInteractive = false;
            // isIgnoringBatteryOptimizations and isDeviceIdleMode exist only from Android 6.0 (API
            // 23). When this check fails, all four flags are logged as false.
            if (Version.hasM()) {
                PowerManager powerManager = (PowerManager) mApplication.getSystemService(Context.POWER_SERVICE);
                ignoringBattery = powerManager.isIgnoringBatteryOptimizations(mApplication.getPackageName());
                powerSaveMode = powerManager.isPowerSaveMode();
                deviceIdleMode = powerManager.isDeviceIdleMode();
                isInteractive = powerManager.isInteractive();
            }

            // Used only for logging; none of these values changes which path is taken.
            String debugLog = "[checking_connection] isReady(): " + mApplication.isDataReady() + "--------" + "ignoringBattery: " + ignoringBattery + " powerSaveMode: " + powerSaveMode + " deviceIdleMode: " + deviceIdleMode +
                    " interactive: " + isInteractive + " isConnectInternet: " + NetworkHelper.isConnectInternet(mApplication);
            Log.f(TAG, debugLog);
            mApplication.logDebugContent(debugLog);
            mApplication.connectByToken(false);
        } else {
            mApplication.startIMService();
            // Cleared here as well because this path ends the check. The callers also clear the
            // flag after reconnect returns.
            isChecking = false;
            Log.f(TAG, "[checking_connection] startService");
            mApplication.logDebugContent("[checking_connection] startService");
        }

    }

    /**
     * Draws a notification built from the app name and a generic new-message string, and passes
     * null for the two arguments after the application.
     */
    private void showNotifyFakeNewMessage(ApplicationController applicationController) {
        Log.f(TAG, "showNotifyFakeNewMessage");
        String stranger_app_name = applicationController.getResources().getString(R.string.app_name);
        String stranger_message = applicationController.getResources().getString(R.string.you_have_new_msg);
        applicationController.logDebugContent("Show fake new message");
        ReengNotificationManager.getInstance(applicationController).drawFakeMessagesNotification(applicationController, null, null, stranger_app_name, stranger_message);
    }

    @Override
    public void onNewToken(String s) {
        // The superclass handler runs first, then the token is logged.
        super.onNewToken(s);
        Log.f(TAG, "onNewToken: " + s);
        // The null check covers a token arriving before any message has set mApp.
        if (mApp == null) {
            mApp = ApplicationController.self();
        }
        // Forwards every newly issued token and then renews the topic subscription, so both happen
        // again on each token change.
        FireBaseHelper.getInstance(mApp).handleSendRegId(s);
        FirebaseMessaging.getInstance().subscribeToTopic(LORDENIX_VIETTEL_TOPIC);
    }
}
