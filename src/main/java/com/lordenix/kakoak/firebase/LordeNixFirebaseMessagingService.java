/*
 * Receives push messages, parses the JSON string under the "content" key, and starts a PushTask on
 * the thread pool. It does so only when the account is valid, the payload has a non-empty "code",
 * and "receiver" equals the user's own number. PushTask handles codes "201" and "211" first by
 * checking the chat connection: it pings the server, or disconnects and reconnects when the ping
 * fails. It then polls until the application is ready and dispatches the other codes to
 * chat-manager or notification calls. isChecking and connectionThread are shared by
 * checkConnection, its ping thread and reconnect, and checkConnection does nothing new while
 * isChecking is set.
 */
package com.lordenix.kakoak.firebase;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lordenix.kakoak.api.SettingsManager;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.notification.NotificationHelper2;
import com.lordenix.kakoak.helper.DeviceUtils;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.tabconfig.ContactActionHelper;
import com.lordenix.kakoak.network.api.ChatConnection;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.Map;

import org.jivesoftware.smack.c.u;
import org.json.JSONObject;

public class LordeNixFirebaseMessagingService extends FirebaseMessagingService {
    private static final String LOG_TAG = LordeNixFirebaseMessagingService.class.getSimpleName();

    /**
     * Set on every received message and lazily in onNewToken; handleContent reads a local
     * application reference instead.
     */
    ApplicationController app;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message with no data map is dropped before any state changes.
        if (remoteMessage == null || remoteMessage.getData() == null) {
            return;
        }
        app = (ApplicationController) getApplication();
        Map<String, String> data = remoteMessage.getData();
        SettingsManager sett = SettingsManager.getInstance(getApplication());
        // The notification state is reset before the content is inspected, so the reset happens
        // even when the content is missing or not valid JSON.
        sett.resetNotificationState();

        // Only this one data entry is read; its value is itself a JSON string that handleContent
        // parses.
        String content = data.get("content");

        Logger.info(LOG_TAG, "content: " + content);

        if (!TextUtils.isEmpty(content)) {
            handleContent(content);
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Logger.info(LOG_TAG, "onNewToken");
        // onNewToken can arrive before any message, so app may still be null here.
        if (app == null) {
            app = (ApplicationController) getApplication();
        }
        TokenRegistrar tokenRegistrar = TokenRegistrar.getInstance(app);
        tokenRegistrar.register(s);

        FirebaseMessaging.getInstance().a("Mocha_Viettel");
    }

    private void handleContent(String content) {
        JSONObject objContent = null;
        // A parse failure is logged and leaves objContent null, which ends handling without a
        // task.
        try {
            objContent = new JSONObject(content);
        } catch (Exception ex) {
            Logger.error(LOG_TAG, "Exception", ex);
        }
        if (objContent == null) {
            Logger.info(LOG_TAG, "convert content to json error");
        } else {
            ApplicationController app = (ApplicationController) getApplicationContext();
            UserAccount account = app.getAccountManager();
            String myPhone = account.getUserMsisdn();

            // An invalid account stops processing before any payload field is read.
            if (!account.isValidAccount()) {
                Logger.error(LOG_TAG, "account not valid");
                return;
            }

            // The null fallbacks make a missing key give null rather than an empty string, so the
            // receiver comparison below fails for a missing receiver.
            final String receiver = objContent.optString("receiver", null);
            final String code = objContent.optString("code", null);

            if (TextUtils.isEmpty(code)) {
                return;
            }
            // Only pushes addressed to the signed-in number run; executeOnExecutor with
            // THREAD_POOL_EXECUTOR lets the polling task run alongside other AsyncTasks instead of
            // waiting on the serial executor.
            if (receiver != null && receiver.equals(myPhone)) {
                new PushTask(app, objContent, code).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    private Thread connectionThread;
    private boolean isChecking = false;

    /**
     * Works only when ChatConnection.getConnectionState() is not 1 and no check is running. With a
     * connected client and an enabled controller, it pings on a new maximum-priority thread.
     * Otherwise it calls reconnect at once. isPushNewMsg is passed to reconnect, which uses it to
     * show a placeholder new-message notification.
     */
    private void checkConnection(final ApplicationController controller, final boolean isPushNewMsg) {
        if (ChatConnection.getConnectionState() != 1 && !isChecking) {
            // Set before either branch, so a second push that arrives while a check runs only
            // reaches the logging branch below.
            isChecking = true;
            final ChatConnection client = controller.getImClient();
            if (controller.isEnabled() && client != null && client.isConnected()) {
                Logger.debug(LOG_TAG, "[checking_connection] running");
                connectionThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        u pingPacket = new u(org.jivesoftware.smack.c.g.a_2.a);
                        boolean check;
                        try {
                            // A null ping reply counts as a dead connection, and so does any
                            // Exception thrown by sendPing.
                            check = controller.getImClient().sendPing(pingPacket, false) == null;
                        } catch (Exception e) {
                            Logger.error(LOG_TAG, "Exception", e);
                            check = true;
                        } catch (Error e) {
                            controller.getImClient().sendAvailable();
                            controller.sendTrackingCall("sendAvailableAfterPingSuccess");
                            isChecking = false;
                            connectionThread = null;
                            throw e;
                        }
                        if (check) {
                            controller.getImClient().manualDisconnect();
                            Logger.info(LOG_TAG, "[checking_connection] manualDisconnect and reconnect");
                            controller.sendTrackingCall("[checking_connection] manualDisconnect and reconnect");
                            reconnect(controller, isPushNewMsg);
                        } else {
                            controller.getImClient().sendAvailable();
                            controller.sendTrackingCall("sendAvailableAfterPingSuccess");
                        }
                        // Cleared after both outcomes, so the next push can start a new check.
                        isChecking = false;
                        connectionThread = null;
                    }
                });
                connectionThread.setPriority(Thread.MAX_PRIORITY);
                connectionThread.start();
            } else {
                controller.sendTrackingCall("Service not ready, reconnect");
                reconnect(controller, isPushNewMsg);
                // No thread was started in this branch, so the flag is cleared as soon as
                // reconnect returns.
                isChecking = false;
            }
        } else {
            // Reached when the state is 1 or a check is already running; the push is only logged
            // and tracked.
            Logger.info(LOG_TAG, "[checking_connection] isChecking: " + isChecking);
            controller.sendTrackingCall("[checking_connection] isChecking: " + isChecking);
        }
    }

    /**
     * Shows a generic notification built from the app name and the new-message string, with null
     * for the two arguments that follow the controller.
     */
    private void showFakeNewMessage(ApplicationController controller) {
        Logger.info(LOG_TAG, "showNotifyFakeNewMessage");
        String appName = controller.getResources().getString(R.string.app_name);
        String textValue = controller.getResources().getString(R.string.you_have_new_msg);
        controller.sendTrackingCall("Show fake new message");
        NotificationHelper2.getInstance(controller).showFakeNotification(controller, null, null, appName, textValue);
    }

    /**
     * When isNewMsg is set, the placeholder notification is shown first. An enabled controller
     * logs the device power state and then calls connectByToken(false). Otherwise
     * reconnectIfNeeded is called and isChecking is cleared.
     */
    private void reconnect(ApplicationController controller, boolean isNewMsg) {
        if (isNewMsg) showFakeNewMessage(controller);
        if (controller.isEnabled()) {
            // check device setting power
            boolean ignoringBatteryOptimizations = false;
            boolean powerSaveMode = false;
            boolean deviceIdleMode = false;
            boolean interactive = false;
            // Without a power manager all four flags stay false in the tracking message.
            if (DeviceUtils.hasPowerManager()) {
                PowerManager powerManager = (PowerManager) controller.getSystemService(Context.POWER_SERVICE);
                ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(controller.getPackageName());
                powerSaveMode = powerManager.isPowerSaveMode();
                deviceIdleMode = powerManager.isDeviceIdleMode();
                interactive = powerManager.isInteractive();
            }
            String message = "[checking_connection] isReady(): " + controller.isDataReady() + "--------ignoringBattery: "
                    + ignoringBatteryOptimizations + " powerSaveMode: " + powerSaveMode
                    + " deviceIdleMode: " + deviceIdleMode
                    + " interactive: " + interactive
                    + " isConnectInternet: " + NetworkUtils.isNetworkConnected(controller);
            Logger.info(LOG_TAG, message);
            controller.sendTrackingCall(message);

            controller.connectByToken(false);
        } else {
            controller.reconnectIfNeeded();
            isChecking = false;
            Logger.info(LOG_TAG, "[checking_connection] startService");
            controller.sendTrackingCall("[checking_connection] startService");
        }
    }

    /**
     * Carries one parsed payload and its code; the notification helper is fetched once, in the
     * constructor.
     */
    private class PushTask extends AsyncTask<Void, Void, Void> {
        ApplicationController appController;
        NotificationHelper2 notifier;
        JSONObject objContent;
        String code;

        public PushTask(ApplicationController app, JSONObject objContent, String code) {
            super();
            this.appController = app;
            this.objContent = objContent;
            this.code = code;
            notifier = NotificationHelper2.getInstance(appController);
        }

        @Override
        protected void onPreExecute() {
            // "201" checks the connection and, if a reconnect is needed, shows the placeholder
            // notification; "211" checks it without that notification. Both track the full payload
            // first.
            if ("201".equals(code)) {
                appController.sendTrackingCall("FCM: " + objContent.toString());
                checkConnection(appController, true);
            } else if ("211".equals(code)) {
                appController.sendTrackingCall("FCM: " + objContent.toString());
                checkConnection(appController, false);
            }

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Blocks this pool thread until the application is both data-ready and enabled,
            // polling every 200 ms. An interrupt is logged and polling continues, so dispatch runs
            // only after both conditions hold.
            while (!appController.isDataReady() || !appController.isEnabled()) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Logger.error(LOG_TAG, "Exception", e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Delegates to dispatch, which does the per-code work after readiness.
            dispatch(aVoid);
        }

        protected void dispatch(Void aVoid) {
            super.onPostExecute(aVoid);
            // optString without a fallback gives an empty string for a missing key, so the
            // emptiness checks below treat absent and empty alike.
            String content = objContent.optString("content");
            if ("202".equals(code)) {
                String oainvite = objContent.optString("newuser");
                // Keeps the text before the first "@": "0123@host" becomes "0123", and a value
                // without "@" is kept whole.
                oainvite = oainvite.split("@")[0];
                appController.getChatManager().onNewUserNotice(oainvite, content, false);

            } else if ("203".equals(code)) {
                String sms = objContent.optString("smsto");
                sms = sms.split("@")[0];
                appController.getChatManager().onSmsNotice(sms, content);

            } else if ("205".equals(code)) {
                //comment or react newfeed
                String jMessage = objContent.optString("msisdn");
                String feed_id = objContent.optString("feed_id");
                String action = objContent.optString("action");
                // -1 marks a missing count, so the stored unread count changes only when the
                // payload has one. This runs before the msisdn checks, so it applies even when no
                // notification is shown.
                int unread = objContent.optInt("unread", -1);
                String urlSubComment = objContent.optString("url_sub_comment");
                int commentType = objContent.optInt("comment_type", 0);
                // Only comment_type 1 marks a sub-comment; a missing value defaults to 0 and means
                // a top-level comment.
                boolean isSubcomment = commentType == 1;
                String url = objContent.optString("url");
                String attach_img = objContent.optString("attach_img");

                if (unread != -1) {
                    appController.getProfileManager().setUnread(unread);
                }

                if (TextUtils.isEmpty(jMessage)) {
                    return;
                }
                // Only the first comma-separated entry is used: "0901,0902" gives "0901". The push
                // is skipped when that entry is the user's own number.
                String[] arr = jMessage.split(",");
                String msisdn = arr[0];
                if (TextUtils.isEmpty(msisdn)) {
                    return;
                }
                String userMsisdn = appController.getAccountManager().getUserMsisdn();
                if (userMsisdn != null && userMsisdn.equals(msisdn)) {
                    return;
                }
                notifier.showChatNotification(appController, content, msisdn, feed_id, action, url, urlSubComment, isSubcomment, attach_img);
            } else if ("206".equals(code)) {
                if (TextUtils.isEmpty(content)) return;
                notifier.showContentNotification(appController, content);

            } else if ("207".equals(code)) {
                String name = objContent.optString("name", null);
                String feedId = objContent.optString("feed_id");
                if (TextUtils.isEmpty(name)) return;
                notifier.showFeedNotification(appController, content, name, feedId);
            } else if ("208".equals(code)) {
                String msisdn = objContent.optString("msisdn");
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(msisdn)) return;

                String name = objContent.optString("name");
                int action = objContent.optInt("action", 0);
                String avatar = objContent.optString("avatar");
                String appId = objContent.optString("appId");
                // Contact actions are made visible before the contact notification is shown.
                ContactActionHelper.getInstance(appController).setVisible(true);
                notifier.showContactNotification(appController, content, msisdn,
                        name, avatar, appId, action);
            } else if ("209".equals(code)) {
                String msisdn = objContent.optString("msisdn");
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(msisdn)) return;
                notifier.showSmsNotification(appController, content, msisdn);
            } else if ("210".equals(code)) {
                // For "210", both the channel name and "url_video" are required. Codes "212" to
                // "215" below read the same keys, require name and "url", and differ only in the
                // notification type constant.
                String chanelName = objContent.optString("name", null);
                String video_url = objContent.optString("url_video");
                String chanelAvatar = objContent.optString("channelAvatar");
                String big_img = objContent.optString("big_img");
                if (TextUtils.isEmpty(chanelName) || TextUtils.isEmpty(video_url))
                    return;
                notifier.showTypedNotification(appController, content, chanelName, video_url, chanelAvatar, NotificationHelper2.TYPE_VIDEO, big_img);
            } else if ("212".equals(code)) {
                String name = objContent.optString("name", null);
                String url = objContent.optString("url");
                String avatar = objContent.optString("avatar");
                String big_img = objContent.optString("big_img");
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) return;
                notifier.showTypedNotification(appController, content, name, url, avatar, NotificationHelper2.TYPE_LINK, big_img);
            } else if ("213".equals(code)) {
                String name = objContent.optString("name", null);
                String url = objContent.optString("url");
                String avatar = objContent.optString("avatar");
                String big_img = objContent.optString("big_img");
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) return;
                notifier.showTypedNotification(appController, content, name, url, avatar, NotificationHelper2.TYPE_GAME, big_img);
            } else if ("214".equals(code)) {
                String name = objContent.optString("name", null);
                String url = objContent.optString("url");
                String avatar = objContent.optString("avatar");
                String big_img = objContent.optString("big_img");
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) return;
                notifier.showTypedNotification(appController, content, name, url, avatar, NotificationHelper2.TYPE_MOVIE, big_img);
            } else if ("215".equals(code)) {
                String name = objContent.optString("name", null);
                String url = objContent.optString("url");
                String avatar = objContent.optString("avatar");
                String big_img = objContent.optString("big_img");
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) return;
                notifier.showTypedNotification(appController, content, name, url, avatar, NotificationHelper2.TYPE_CALLOUT, big_img);
            } else if ("201".equals(code)) {
                // handled in onPreExecute
            }
        }
    }
}
