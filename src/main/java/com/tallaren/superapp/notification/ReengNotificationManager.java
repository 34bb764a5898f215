/*
 * Builds and posts Android notifications for app events: new and social contacts, presence, calls,
 * message errors, media feed activity, deep links and promoted content. Most public draw methods
 * first check the notifications-on setting, then build an Intent. When the account is valid the
 * Intent targets a specific activity with extras; otherwise it is the launcher intent with
 * clear-top and clear-task flags. They then call setParamsNotify or drawNotifyWithAvatar, which
 * choose a large icon and post through displayNotification. Avatars and pictures load
 * asynchronously: a notification goes out at once with a default icon and is posted again silently
 * once the image arrives, guarded by the shared currentThreadId. Calls use setParamsNotifyCall and
 * setNotifyCall, which post an ongoing notification with answer and decline actions, while chat
 * messages are handed to MessageNotificationManager.
 */
package com.tallaren.superapp.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.CallActivity;
import com.tallaren.superapp.activity.ChatActivity;
import com.tallaren.superapp.activity.ContactDetailActivity;
import com.tallaren.superapp.activity.ContactListActivity;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.activity.OnMediaActivityNew;
import com.tallaren.superapp.activity.ProfileActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.broadcast.DeclineCallReceiver;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.Version;
import com.tallaren.superapp.helper.home.TabHomeHelper;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.tab_home.event.TabHomeEvent;
import com.tallaren.superapp.ui.glide.GlideImageLoader;
import com.tallaren.superapp.ui.tabvideo.playVideo.VideoPlayerActivity;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.model.CallData;

/**
 * One process-wide instance holds the shared state below. Every caller reads and overwrites the
 * same currentThreadId, bitmap handoff fields and last-built notification, so overlapping requests
 * affect each other.
 */
public class ReengNotificationManager {
    /**
     * Avatar type codes read by setParamsNotify to decide where the large icon and avatar URL come
     * from. Types not listed below fall back to largeAvatarDefault.
     */
    public static final int AVATAR_SOLO = 0;
    public static final int AVATAR_OFFICER = 1;
    public static final int AVATAR_GROUP = 2;
    public static final int AVATAR_MULTI_THREAD = 3;
    public static final int AVATAR_FAKE_OFFICER = 4;
    /**
     * Passed both as the unread count and as the post time. displayNotificationNormal leaves the
     * count step out when it is -1 and replaces a time of -1 with the current time.
     */
    public static final int NOTIFY_NO_NUMBER = -1;
    private static final String TAG = ReengNotificationManager.class.getSimpleName();
    private static ReengNotificationManager instance = null;
    /**
     * Static, so it is shared by every caller. drawMessagesNotification and
     * drawMessagesReactionNotification compare it with a thread's id and stay silent while they
     * match. It starts at -1.
     */
    private static int currentUIThreadId = -1;
    /**
     * Android vibration pattern of alternating off and on durations in milliseconds: wait 300,
     * vibrate 200, pause 100, vibrate 10.
     */
    private static final long[] vibrate = {300, 200, 100, 10};
    /**
     * All-zero pattern assigned when vibration is disabled, so the vibrate slot is filled with a
     * pattern that never vibrates instead of being left unset.
     */
    private static final long[] noVibraPattern = {0, 0, 0, 0};

    private ApplicationController mApplicationController;
    private Resources mRes;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Holds the most recently built notification. displayNotificationNormal and setNotifyCall
     * overwrite it on every post, and its flags are set right before it is handed on.
     */
    private Notification mMsgNotif;
    private MessageBusiness mMessageBusiness;
    private SettingBusiness mSettingBusiness;
    /**
     * Decoded once in the constructor and reused as the AVATAR_SOLO default and the fallback for
     * unknown avatar types, so that path avoids decoding a bitmap on every post.
     */
    private Bitmap largeAvatarDefault;
    private int smallIconID;
    /**
     * Avatar edge in pixels, taken from a dimension resource. It is passed both to the avatar URL
     * builders and to loadAvatar, so the URL and the requested bitmap use the same size.
     */
    private int avatarSize;
    private Bitmap largeAvatarLordeNix;
    /**
     * Private preferences file where the media feed methods record that a hot-tab notification has
     * been shown.
     */
    private SharedPreferences mPref;
    private int notificationProgressId = 12345;
    /**
     * Thread id of the latest setParamsNotify request, read from its Intent's "id" extra with -1
     * as default. Asynchronous avatar callbacks repost only while this still equals their own
     * Intent's id. Example: thread 5 posts and starts loading, then thread 7 posts and sets this
     * to 7; when thread 5's avatar arrives, 5 differs from 7 and the repost is dropped.
     */
    private int currentThreadId = -1;
    /**
     * Handoff slots for the big-picture chain. loadBitmapBigPicture stores its result in
     * bitmapBigPicture, and loadBitmapAvatar reads that field, not an argument, when it calls
     * displayNotifyMediaBigPicture.
     */
    private Bitmap bitmapAvatar;
    private Bitmap bitmapBigPicture;
    /**
     * Set to true by setNotifyCall when an incoming call is shown as a full-screen heads-up
     * notification instead of opening the call screen. It is read through
     * isShowingHeadUpCallNotification.
     */
    private boolean isShowingHeadUpCallNotification;

    /**
     * Private; obtain the object through getInstance. It decodes the default bitmaps, reads the
     * avatar size and small icon, caches the business objects and opens the private preferences
     * file, so the first getInstance call does all of this work.
     */
    private ReengNotificationManager(ApplicationController application) {
        Log.i(TAG, "constructor");
        mApplicationController = application;
        mRes = mApplicationController.getResources();
        largeAvatarDefault = BitmapFactory.decodeResource(
                mApplicationController.getResources(), AppResources.drawable.ic_avatar_default);
        smallIconID = AppResources.drawable.ic_notify_app;
        avatarSize = (int) mApplicationController.getResources().getDimension(AppResources.dimen.avatar_small_size);
        largeAvatarLordeNix = BitmapFactory.decodeResource(mRes, AppResources.drawable.ic_thread_lordenix);
        getBusiness(application);
        mPref = mApplicationController.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
    }

    /**
     * Read by the message notification methods to skip the chat thread whose id matches.
     */
    public static int getCurrentUIThreadId() {
        return currentUIThreadId;
    }

    /**
     * Static setter; the value applies to every caller of the singleton.
     */
    public static void setCurrentUIThreadId(int currentUIThreadId) {
        ReengNotificationManager.currentUIThreadId = currentUIThreadId;
    }

    /**
     * The method is synchronized, so only one caller at a time can run the null check and
     * construction. The application argument matters only on the first call; later calls return
     * the existing instance and ignore it.
     */
    public static synchronized ReengNotificationManager getInstance(
            ApplicationController application) {
        if (instance == null) {
            synchronized (ReengNotificationManager.class) {
                if (instance == null) {
                    instance = new ReengNotificationManager(application);
                }
            }
        }
        return instance;
    }

    // notification types used by drawSuperAppNotification
    public static int TYPE_MUSIC = 0;
    /**
     * Plain mutable statics compared with == in drawSuperAppNotification; each value selects a
     * deep-link URI and a notification id there.
     */
    public static int TYPE_MOVIE = 1;
    public static int TYPE_NEWS = 2;
    public static int TYPE_VIDEO = 3;
    public static int TYPE_DEEP_LINK = 4;
    public static int TYPE_LIVESTREAM = 5;


    /**
     * Re-reads the message and setting business objects from the given application. Many draw
     * methods call this before reading mSettingBusiness, so these fields reflect the most recent
     * caller's application.
     */
    private void getBusiness(ApplicationController application) {
        mMessageBusiness = application.getMessageBusiness();
        mSettingBusiness = SettingBusiness.getInstance(application);
    }

    /**
     * display notification
     */
    private void displayNotification(int idNotify,
                                     Intent intent,
                                     String title,
                                     String content,
                                     int numberMessage,
                                     boolean enableSound,
                                     boolean enableVibrate,
                                     Bitmap bitmap,
                                     long when,
                                     boolean isShowTicker,
                                     boolean isMultiNotify,
                                     int channelId) {
        // Forwards every argument unchanged. setParamsNotify, drawNotifyWithAvatar, the retry path
        // and notifyMessageSendError all post through here, while calls, preview images and big
        // pictures build their own notifications.
        displayNotificationNormal(idNotify, intent, title, content, numberMessage, enableSound, enableVibrate, bitmap, when, isShowTicker, isMultiNotify, channelId);
    }

    /**
     * Builds a notification with a big-text style, a tap PendingIntent, sound, vibration and light
     * settings, then hands it to the application's notifyWrapper with idNotify as id and channelId
     * for the channel lookup.
     */
    private void displayNotificationNormal(int idNotify,
                                           Intent intent,
                                           String title,
                                           String content,
                                           int numberMessage,
                                           boolean enableSound,
                                           boolean enableVibrate,
                                           Bitmap bitmap,
                                           long when,
                                           boolean isShowTicker,
                                           boolean isMultiNotify,
                                           int channelId) {

        // Checked again even though callers have already checked it. Asynchronous avatar callbacks
        // reach this method later, and the setting may have been turned off in the meantime.
        if (!SettingBusiness.getInstance(mApplicationController).getPrefSettingOnNoti()) {
            return;
        }
        PendingIntent pendingIntent;
        // Android treats PendingIntents as the same when their request code and Intent match,
        // ignoring extras. The random code from nextInt(100), giving 1000 to 1099, keeps separate
        // notifications from sharing one PendingIntent in most cases, and FLAG_UPDATE_CURRENT
        // replaces the extras on a match. The single path always uses code 1000 with
        // FLAG_CANCEL_CURRENT, which cancels the earlier PendingIntent for an equal Intent before
        // creating a new one.
        if (isMultiNotify) {
            Random random = new Random();
            int requestCode = 1000 + random.nextInt(100);
            // FLAG_MUTABLE states the PendingIntent's mutability explicitly, which recent Android
            // versions require when creating one.
            pendingIntent = PendingIntent.getActivity(mApplicationController, requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(mApplicationController, 1000, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        long notifyTime = when;
        // -1 is the NOTIFY_NO_NUMBER value callers pass for "now". Any other value is used as the
        // timestamp in milliseconds.
        if (notifyTime == -1) {
            notifyTime = Calendar.getInstance().getTimeInMillis();
        }

        NotificationCompat.c_2 bigTextStyle = new NotificationCompat.c_2();
        bigTextStyle.i(title);
        bigTextStyle.h(content);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mApplicationController)
                .K(smallIconID)
                .l(true)
                .S(notifyTime)
                .setLargeIcon(bitmap)
                .q(pendingIntent)
                .s(title)
                .r(content)
                .setStyle(bigTextStyle)
                .o(ContextCompat.getColor(mApplicationController, AppResources.color.bg_kakoak));
        // The step that uses numberMessage is skipped only for -1. Every caller shown here passes
        // -1 except counts forwarded through drawNotifyWithAvatar and the retry path, which also
        // receive -1 from their callers here.
        if (numberMessage != -1) {
            builder.E(numberMessage);
        }
        // Ticker text joins title and content with a colon. For example, title "Chat" and content
        // "hi" give "Chat: hi".
        if (isShowTicker) {
            builder.O(title + ": " + content);
        }
        // Disabled sound sets an explicit null. Enabled sound uses the URI chosen in settings
        // through getCurrentSound, so changing the ringtone setting changes every later post.
        if (!enableSound) {
            builder.setSound(null);
        } else {
            builder.setSound(getCurrentSound());
        }
        if (!enableVibrate) {
            builder.setVibrate(noVibraPattern);
        } else {
            builder.setVibrate(vibrate);
        }

        // Receives 1 only when sound and vibration are both on, and -1 otherwise. The silent
        // avatar reposts, which pass false for both, therefore always take the -1 branch.
        if (enableSound && enableVibrate) {
            builder.H(1);
        } else {
            builder.H(-1);
        }
        // LED blinks white for 300 ms on and 1000 ms off.
        builder.setLights(Color.WHITE, 300, 1000);
        // Notification channels exist only from Android O, so the channel id is resolved from the
        // cache only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.n(mApplicationController.getChannelIdFromCache(channelId));
        }
        mMsgNotif = builder.c();
        // Assignment replaces any flags the builder set, leaving exactly auto-cancel and
        // show-lights, so tapping dismisses the notification.
        mMsgNotif.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        // The same idNotify is reused for a notification and its avatar repost, so the repost
        // arrives under the id of the first post.
        mApplicationController.notifyWrapper(idNotify, mMsgNotif, channelId);
    }

    /**
     * Posts a big-picture notification that opens the given Intent. It uses the fixed id
     * 2147483643, also used by drawNewUserNotification and drawPresenceNotification, and reuses
     * that number for the channel lookup.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void displayNotifyPreviewImage(Intent intent, Bitmap bitmap, String title,
                                          String content, String messageFull,
                                          String messageShort) {
        int notifyId = 2147483643;
        Bitmap largeIcon = BitmapFactory.decodeResource(mApplicationController.getResources(), AppResources.drawable.ic_thread_lordenix);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mApplicationController)
                .l(true)
                .s(title)
                .K(AppResources.mipmap.ic_launcher)
                .setLargeIcon(largeIcon)
                .r(content);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.n(mApplicationController.getChannelIdFromCache(notifyId));
        }

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.j(bitmap);
        bigPictureStyle.l(messageFull);
        bigPictureStyle.m(messageShort);
        builder.setStyle(bigPictureStyle);

        // Creates an Intent for the Activity
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mApplicationController);
        // addParentStack adds the parent activities declared for HomeActivity, so navigating back
        // from the opened screen goes through that declared parent chain.
        stackBuilder.addParentStack(HomeActivity.class);
        stackBuilder.a(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT: a later preview with an equal Intent reuses
        // this PendingIntent and replaces its extras.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.q(resultPendingIntent);

        Notification notification = builder.c();

        // Sound and vibration are written straight onto the built Notification fields instead of
        // on the builder, using the same settings and patterns as displayNotificationNormal.
        boolean enableSound = SettingBusiness.getInstance(mApplicationController).getPrefRingtone();
        boolean enableVibrate = SettingBusiness.getInstance(mApplicationController).getPrefVibrate();
        Log.d(TAG, "displayNotifyPreviewImage - enableSound: " + enableSound + " enableVibrate: " + enableVibrate);
        if (!enableSound) {
            notification.sound = null;
        } else {
            notification.sound = getCurrentSound();
        }

        if (!enableVibrate) {
            notification.vibrate = noVibraPattern;
        } else {
            notification.vibrate = vibrate;
        }

        // Flags are assigned here, after the sound and vibrate fields, so the notification
        // auto-cancels on tap and shows lights in green, 300 ms on and 1000 ms off.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        notification.ledARGB = Color.GREEN;
        notification.ledOnMS = 300;
        notification.ledOffMS = 1000;
        mApplicationController.notifyWrapper(notifyId, notification, notifyId);
        Log.i(TAG, "notify -- preview image");
    }

    /**
     * Last step of the big-picture chain started by loadBitmapBigPicture. mId is both the
     * notification id and the channel lookup key. The ticker is always set.
     */
    private void displayNotifyMediaBigPicture(Bitmap picBitmap, Bitmap avatarBitMap, Intent intent, String title,
                                              String content, int mId) {
        Log.i(TAG, "displayNotifyMediaBigPicture");
        NotificationCompat.Builder builder;
        // Same fixed request code 1000 and FLAG_CANCEL_CURRENT as the single path of
        // displayNotificationNormal, so an equal Intent from either place cancels the other's
        // PendingIntent.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(mApplicationController, 1000, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        Bitmap largeIcon;
        // A null avatar, whether it failed to load or no URL was given, falls back to the bundled
        // thread drawable decoded here.
        if (avatarBitMap == null) {
            largeIcon = BitmapFactory.decodeResource(mApplicationController.getResources(), AppResources.drawable.ic_thread_lordenix);
        } else {
            largeIcon = avatarBitMap;
        }
        builder = new NotificationCompat.Builder(mApplicationController)
                .l(true)
                .s(title)
                .K(AppResources.mipmap.ic_launcher)
                .setLargeIcon(largeIcon)
                .o(mRes.getColor(AppResources.color.v5_main_color))
                .q(resultPendingIntent)
                .O(title + ": " + content)
                .S(System.currentTimeMillis())
                .r(content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.n(mApplicationController.getChannelIdFromCache(mId));
        }
        // With a picture the big-picture style is used, with title and content as its texts.
        // Without one the notification falls back to the same big-text style that
        // displayNotificationNormal uses, so a failed picture load still posts a readable
        // notification.
        if (picBitmap != null) {
            NotificationCompat.BigPictureStyle bigpicture = new NotificationCompat.BigPictureStyle();
            bigpicture.l(title);
            bigpicture.m(content);
            bigpicture.j(picBitmap);
            builder.setStyle(bigpicture);
        } else {
            NotificationCompat.c_2 bigPictureStyle = new NotificationCompat.c_2();
            bigPictureStyle.i(title);
            bigPictureStyle.h(content);
            builder.setStyle(bigPictureStyle);
        }
        Notification notification = builder.c();

        // Sound and vibration follow the current settings, because drawSuperAppNotification passes
        // no sound flags down the chain.
        boolean enableSound = SettingBusiness.getInstance(mApplicationController).getPrefRingtone();
        boolean enableVibrate = SettingBusiness.getInstance(mApplicationController).getPrefVibrate();
        Log.d(TAG, "displayNotifyPreviewImage - enableSound: " + enableSound + " enableVibrate: " + enableVibrate);
        if (!enableSound) {
            notification.sound = null;
        } else {
            notification.sound = getCurrentSound();
        }

        if (!enableVibrate) {
            notification.vibrate = noVibraPattern;
        } else {
            notification.vibrate = vibrate;
        }

        // Assigned after building, so the flags are exactly auto-cancel and show-lights, and the
        // LED is green, 300 ms on and 1000 ms off.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        notification.ledARGB = Color.GREEN;
        notification.ledOnMS = 300;
        notification.ledOffMS = 1000;
        mApplicationController.notifyWrapper(mId, notification, mId);
        Log.i(TAG, "notify -- preview image");
    }

    /**
     * First step of the chain. The picture's outcome, a bitmap or null, is stored in
     * bitmapBigPicture, and control then moves to loadBitmapAvatar in every branch: empty path,
     * load failure or success. The notification is therefore posted once the avatar step finishes.
     */
    private void loadBitmapBigPicture(final String path, final String avatar, final Intent intent, final String title, final String content, final int mId) {
        Log.i(TAG, "loadBitmapBigPicture: " + path);
        // An empty or null path skips loading and clears the field, so a picture left over from an
        // earlier chain is not reused.
        if (TextUtils.isEmpty(path)) {
            bitmapBigPicture = null;
            loadBitmapAvatar(avatar, intent, title, content, mId);
            return;
        }

        // Glide target with a requested size of 600 by 600. Both callbacks continue the chain on
        // the thread Glide delivers results on.
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>(600, 600) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Log.e(TAG, "loadBitmapBigPicture fail");
                bitmapBigPicture = null;
                loadBitmapAvatar(avatar, intent, title, content, mId);
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                bitmapBigPicture = resource;
                loadBitmapAvatar(avatar, intent, title, content, mId);
            }
        };
        Glide.with(mApplicationController)
                .asBitmap()
                .load(path)
                .into(simpleTarget);
    }

    /**
     * Second step. It reads bitmapBigPicture from the field set by the first step and posts
     * through displayNotifyMediaBigPicture whether the avatar loads, fails or has no URL.
     */
    private void loadBitmapAvatar(final String urlAvatar, final Intent intent, final String title, final String content, final int mId) {
        Log.i(TAG, "loadBitmapAvatar: " + urlAvatar);
        if (TextUtils.isEmpty(urlAvatar)) {
            bitmapAvatar = null;
            // A null avatar makes displayNotifyMediaBigPicture use its bundled default drawable.
            displayNotifyMediaBigPicture(bitmapBigPicture, null, intent, title, content, mId);
            return;
        }
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>(600, 600) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                bitmapAvatar = null;
                Log.e(TAG, "loadBitmapAvatar fail");
                displayNotifyMediaBigPicture(bitmapBigPicture, bitmapAvatar, intent, title, content, mId);
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                bitmapAvatar = resource;
                displayNotifyMediaBigPicture(bitmapBigPicture, bitmapAvatar, intent, title, content, mId);
            }
        };
        Glide.with(mApplicationController)
                .asBitmap()
                .load(urlAvatar)
                .into(simpleTarget);
    }

    /**
     * hien tai khong su dung
     */
    public void updateNotificationProgress(String content, int createdTime) {
    }

    /**
     * Posts under the fixed id 2147483643 with a solo avatar for the new user's number, and uses
     * the same number as channel id. Nothing is posted when notifications are off or the
     * application isn't ready.
     */
    public void drawNewUserNotification(ApplicationController application, final PhoneNumber phoneNumber, String username, String textMsg) {
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        int notifyId = 2147483643;
        // Refreshes mSettingBusiness from the given application before the ringtone and vibrate
        // preferences are read on the next lines.
        getBusiness(application);
        boolean idEnableSound = mSettingBusiness.getPrefRingtone();
        boolean idEnableVibrate = mSettingBusiness.getPrefVibrate();
        Intent intent;
        // With a valid account the tap opens ContactDetailActivity with detail type 1 and the
        // contact's id. Otherwise it opens the launcher entry with clear-top and clear-task, and
        // setParamsNotify later adds clear-top and new-task to whichever Intent is used.
        if (application.getReengAccountBusiness().isValidAccount()) {
            intent = new Intent(application, ContactDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("CONTACT_DETAIL_TYPE", 1);
            bundle.putString("number_id", phoneNumber.getId());
            intent.putExtras(bundle);
        } else {
            intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (mApplicationController.isReady()) {
            // isMultiNotify is true, so the tap PendingIntent gets a random request code. when is
            // -1, meaning the current time.
            setParamsNotify(intent, mRes.getString(AppResources.string.app_name), textMsg, NOTIFY_NO_NUMBER,
                    idEnableSound, idEnableVibrate, phoneNumber.getJidNumber(), AVATAR_SOLO, NOTIFY_NO_NUMBER,
                    true, null, true, null, notifyId, notifyId);
        }
    }

    /**
     * type 1 creates or finds a stranger thread for the friend and opens it in ChatActivity; type
     * 0 opens ContactListActivity with data_frag 4. With a valid account any other type returns
     * without posting. Without a valid account every type posts the launcher notification. Uses id
     * 2147483644, which drawNotifyFriendLikeAlbum and the media feed methods share.
     */
    public void drawSocialFriendNotify(ApplicationController application, final String msgContent,
                                       final String friendId, final String friendName,
                                       final String friendAvatar, final String friendCrmId, final int type) {
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        int notifyId = 2147483644;
        getBusiness(application);
        boolean idEnableSound = mSettingBusiness.getPrefRingtone();
        boolean idEnableVibrate = mSettingBusiness.getPrefVibrate();
        String title = mRes.getString(AppResources.string.app_name);
        Intent intent;
        if (application.getReengAccountBusiness().isValidAccount()) {
            if (type == 1) {
                // The stranger thread is created here, before the isReady check, so it exists even
                // when no notification follows.
                ThreadMessage threadMessage = mApplicationController.getStrangerBusiness()
                        .createLordeNixStrangerAndThread(friendId, friendName, friendAvatar, friendCrmId, true);
                intent = new Intent(application, ChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", threadMessage.getId());
                bundle.putInt("THREAD_IS_GROUP", threadMessage.getThreadType());
                intent.putExtras(bundle);
            } else if (type == 0) {
                intent = new Intent(application, ContactListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("data_frag", 4);
                intent.putExtras(bundle);
            } else {
                return;
            }
        } else {
            intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (mApplicationController.isReady()) {
            // friendId is used as the solo avatar's number, so setParamsNotify looks it up as a
            // contact, non-contact or stranger to find an avatar URL.
            setParamsNotify(intent, title, msgContent, NOTIFY_NO_NUMBER,
                    idEnableSound, idEnableVibrate, friendId, AVATAR_SOLO, NOTIFY_NO_NUMBER,
                    true, null, true, null, notifyId, notifyId);
        }
    }

    /**
     * Posts only while the app is in the foreground, the application is ready, the number is
     * non-null and the person's solo thread, if one exists, isn't muted. It uses id 2147483643
     * like drawNewUserNotification.
     */
    public void drawPresenceNotification(ApplicationController application, final PhoneNumber phoneNumber, String textMsg) {
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        getBusiness(application);
        // Reads the app state after getBusiness. A background app returns before anything else
        // runs.
        boolean isAppWentToBg = mApplicationController.getAppStateManager().isAppWentToBg();
        if (isAppWentToBg) {
            return;
        }
        // phoneNumber is checked here, before its first use on the next lines.
        if (!application.isReady() || phoneNumber == null) {
            return;
        }
        //kt co trong list hay khong, co thi ko hien noti
        ThreadMessage threadMessage = mMessageBusiness.findExistingSoloThread(phoneNumber.getJidNumber());
        // A missing solo thread means nothing can be muted, so the notification goes ahead.
        if (threadMessage != null) {
            if (mSettingBusiness.checkExistInSilentThread(threadMessage.getId())) {
                return;
            }
        }
        boolean idEnableSound = mSettingBusiness.getPrefRingtone();
        boolean idEnableVibrate = mSettingBusiness.getPrefVibrate();
        int notifyId = 2147483643;
        String title = phoneNumber.getName();
        // Tapping opens ContactDetailActivity with detail type 2 and the jid number. Unlike the
        // other methods, there is no launcher fallback for an invalid account.
        Intent intent = new Intent(application, ContactDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CONTACT_DETAIL_TYPE", 2);
        bundle.putString("contact_notification_number", phoneNumber.getJidNumber());
        intent.putExtras(bundle);
        setParamsNotify(intent, title, textMsg, NOTIFY_NO_NUMBER,
                idEnableSound, idEnableVibrate, phoneNumber.getJidNumber(), AVATAR_SOLO, NOTIFY_NO_NUMBER,
                true, null, true, null, notifyId, notifyId);
    }

    public void drawNotificationProgress(String text) {
        if (!SettingBusiness.getInstance(mApplicationController).getPrefSettingOnNoti()) {
            return;
        }
    }

    /**
     * Opens ChatActivity with thread id -1, the friend's jid as new-user number and a non-group
     * flag. The fake-officer avatar type gives the bundled thread icon with no URL, so nothing
     * loads asynchronously. Posted under id 2147483645.
     */
    public void drawSuggestSmsNotification(ApplicationController application, String friendJid, String textMsg) {
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        Log.d(TAG, "drawSuggestSmsNotification - friendJid: " + friendJid + " ,msg: " + textMsg);
        getBusiness(application);
        boolean enableSound = mSettingBusiness.getPrefRingtone();
        boolean enableVibrate = mSettingBusiness.getPrefVibrate();
        String title = mRes.getString(AppResources.string.app_name);
        int notifyId = 2147483645;
        Intent intent = new Intent(application, ChatActivity.class);
        Bundle bundle = new Bundle();
        // id -1 becomes currentThreadId in setParamsNotify, which matches callbacks from other
        // Intents that also lack an "id" extra.
        bundle.putInt("id", -1);
        bundle.putString("number_new_user", friendJid);
        bundle.putInt("THREAD_IS_GROUP", 0);
        intent.putExtras(bundle);
        if (mApplicationController.isReady()) {
            setParamsNotify(intent, title, textMsg, NOTIFY_NO_NUMBER, enableSound, enableVibrate,
                    friendJid, AVATAR_FAKE_OFFICER, NOTIFY_NO_NUMBER, true,
                    null, true, null, notifyId, notifyId);
        }
    }

    public void playSoundReceiveMessage(Context application, int threadType) {
    }

    public void playSoundSendMessage(Context application, int messageSeen) {
    }

    /**
     * Each call asks SettingBusiness for the chosen sound URI, so the result follows the latest
     * setting.
     */
    public Uri getCurrentSound() {
        SettingBusiness settingBusiness = SettingBusiness.getInstance(mApplicationController);
        return settingBusiness.getCurrentSoundUri();
    }

    /**
     * Posts silently, with sound and vibration false, under the caller's idNotify. The channel key
     * is always 2147483645, whatever the id. isMultiNotify is true, so the PendingIntent gets a
     * random request code.
     */
    public void notifyMessageSendError(int idNotify, Intent intent, String title, String content) {
        if (!SettingBusiness.getInstance(mApplicationController).getPrefSettingOnNoti()) {
            return;
        }
        int numberMessage = -1;
        Bitmap largeIcon;
        largeIcon = BitmapFactory.decodeResource(mApplicationController.getResources(),
                AppResources.drawable.ic_thread_lordenix);
        displayNotification(idNotify, intent, title, content, numberMessage, false, false, largeIcon,
                System.currentTimeMillis(), true, true, 2147483645);
    }

    /**
     * The notification id is the thread id, so repeated failures in one thread replace a single
     * notification while different threads show separate ones. The text puts the thread name into
     * the message_not_sent format string.
     */
    public void notifySendMessagesError(ApplicationController application, ThreadMessage threadMessage) {
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        getBusiness(application);
        Log.i(TAG, "notifySendMessagesError ");
        Intent intent = new Intent(application, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", threadMessage.getId());
        bundle.putInt("THREAD_IS_GROUP",
                threadMessage.getThreadType());
        intent.putExtras(bundle);
        String title = application.getString(AppResources.string.app_name);
        String content = String.format(
                application.getString(AppResources.string.message_not_sent),
                mApplicationController.getMessageBusiness().getThreadName(threadMessage));
        if (mApplicationController.isReady()) {
            notifyMessageSendError(threadMessage.getId(), intent, title, content);
        }
    }

    public boolean isShowingHeadUpCallNotification() {
        return isShowingHeadUpCallNotification;
    }

    /**
     * notify incomming call
     */
    public void drawNotifyCall(ApplicationController application, String number, int notifyId, boolean acceptCall, CallData callData, boolean isIncomingCall) {
        // Builds the Intent for a call notification. notifyId is stored as "type_fragment" and is
        // also forwarded to setParamsNotifyCall as its time argument, where 2 selects the
        // incoming-call icon and the answer and decline actions.
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        Intent intent = null;
        if (application.getReengAccountBusiness().isValidAccount()) {
            intent = new Intent(application, CallActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("jidnumber", number);
            bundle.putParcelable("sdp_call_data", callData);
            bundle.putInt("type_fragment", notifyId);
            bundle.putBoolean("is_accept_call", false);
            // first_start_mocha_call_activity is true only when the call hasn't been accepted, the
            // device runs Android Q or later and the app may not draw overlays. In every other
            // case it is false.
            if (!acceptCall && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && !Settings.canDrawOverlays(mApplicationController.getApplicationContext())) {
                bundle.putBoolean("first_start_mocha_call_activity", true);
            } else {
                bundle.putBoolean("first_start_mocha_call_activity", false);
            }
            intent.putExtras(bundle);
        } else {
            intent = application
                    .getPackageManager()
                    .getLaunchIntentForPackage(application.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (mApplicationController.isReady()) {
            Log.i(TAG, "ready");
            // Notification id choice: an incoming call not yet accepted posts under 2147483634; an
            // outgoing call or an accepted one posts under 2147483642. For example, isIncomingCall
            // true and acceptCall false gives 2147483634, while acceptCall true gives 2147483642.
            setParamsNotifyCall(intent, number, isIncomingCall && !acceptCall ? 2147483634 : 2147483642, notifyId, acceptCall, isIncomingCall);
        } else {
            Log.i(TAG, "IMService not ready");
        }
    }

    /**
     * Shorthand for a non-incoming call with no call data, so the notification id is always
     * 2147483642.
     */
    public void drawNotifyCall(ApplicationController application, String number, int notifyId, boolean acceptCall) {
        drawNotifyCall(application, number, notifyId, acceptCall, null, false);
    }

    public void updatenotificationAnswerCall() {
    }

    /**
     * Resolves the title and avatar URL for the number. A saved contact gives its name and a built
     * URL. Otherwise a stranger gives its friend name and either its raw URL, for
     * other_app_stranger, or a built one; a non-contact in state 1 gives only a URL. The title
     * stays the raw number when no name is found. A notification without an avatar is posted at
     * once, and a loaded avatar triggers a second post.
     */
    public void setParamsNotifyCall(Intent intent, final String number,
                                    int notifId, int time, boolean acceptCall, boolean isIncomingCall) {
        if (!SettingBusiness.getInstance(mApplicationController).getPrefSettingOnNoti()) {
            return;
        }
        final AvatarBusiness avatarBusiness = mApplicationController.getAvatarBusiness();
        String title2 = number;
        String msgContent = mApplicationController.getResources().getString(AppResources.string.call_state_calling) + "...";
        String urlAvatar = null;
        PhoneNumber phoneNumber = mApplicationController.getContactBusiness().getPhoneNumberFromNumber(
                number);
        // Here the stranger is checked before the non-contact, the reverse of the order
        // setParamsNotify uses for solo avatars, so a number known as both gets a different avatar
        // source in the two places.
        if (phoneNumber != null && phoneNumber.getId() != null) {
            title2 = phoneNumber.getName();
            urlAvatar = avatarBusiness.getAvatarUrl(phoneNumber.getLastChangeAvatar(),
                    number, avatarSize);
        } else {//stranger va non contact

            //stranger phone
            StrangerPhoneNumber stranger = mApplicationController.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(number);
            //non contact
            NonContact nonContact = mApplicationController.getContactBusiness().getExistNonContact(number);
            if (stranger != null) {
                title2 = stranger.getFriendName();
                if (stranger.getStrangerType() == StrangerPhoneNumber.StrangerType.other_app_stranger) {
                    urlAvatar = stranger.getFriendAvatarUrl();
                } else {
                    urlAvatar = avatarBusiness.getAvatarUrl(stranger.getFriendAvatarUrl(),
                            number, avatarSize);
                }
            } else if (nonContact != null && nonContact.getState() == 1) {
                urlAvatar = avatarBusiness.getAvatarUrl(nonContact.getLAvatar(), number, avatarSize);
            }
        }

        /*======== load bitmap============*/
        if (!TextUtils.isEmpty(urlAvatar)) {
            final String name = title2;
            GlideImageLoader.ImageLoadingListener loadingListener = new GlideImageLoader.ImageLoadingListener() {
                @Override
                public void onLoadingComplete(Bitmap bitmap) {
                    // The bitmap is scaled to 180 by 180 and rounded with radius 50 on the single
                    // background scheduler; the result comes back on the main thread before the
                    // notification is rebuilt.
                    Observable.fromCallable(
                            () -> Utilities.getRoundedCornerBitmap(
                                    Utilities.getResizedBitmap(bitmap, 180, 180), 50))
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                // Reposts only when a call still exists with this same number. The
                                // accept state comes from whether the call is connected now, not
                                // from the acceptCall value at the time of the request, so the
                                // actions reflect the call's current state.
                                if (mApplicationController.getCallBusiness().isExistCall()
                                        && number.equals(mApplicationController.getCallBusiness().getCurrentFriendJid())) {
                                    setNotifyCall(intent, result, name, msgContent, notifId, time,
                                            mApplicationController.getCallBusiness().isCallConnected(), isIncomingCall);
                                }
                            });
                }

                @Override
                public void onLoadingFailed(String imageUri, GlideException exception) {
                    // A failed load reposts without an avatar and without checking whether the
                    // call still exists.
                    setNotifyCall(intent, null, name, msgContent, notifId, time,
                            mApplicationController.getCallBusiness().isCallConnected(), isIncomingCall);
                }

                @Override
                public void onLoadingStarted() {
                }
            };
            GlideImageLoader bitmapLoader = new GlideImageLoader(loadingListener);
            bitmapLoader.loadBitmap(urlAvatar);
        }
        // Runs right after the image load is started, so the call notification appears at once
        // without an avatar and is replaced when the image callback posts under the same notifId.
        setNotifyCall(intent, null, title2, msgContent, notifId, time, acceptCall, isIncomingCall);
    }

    /**
     * Shorthand treating the call as neither accepted nor incoming, so no heads-up is used; answer
     * and decline actions are still added when time is 2.
     */
    private void setNotifyCall(Intent intent, Bitmap avatar, String title, String msgContent, int notifId, int time) {
        setNotifyCall(intent, avatar, title, msgContent, notifId, time, false, false);
    }

    /**
     * Builds the ongoing call notification. time equal to 2 selects the incoming icon. Only when
     * the call isn't accepted and time is 2 are the answer and decline actions added and, where
     * needed, a full-screen heads-up.
     */
    private void setNotifyCall(Intent intent, Bitmap avatar, String title, String msgContent, int notifId, int time, boolean isAcceptCall, boolean isIncomingCall) {
        if (!SettingBusiness.getInstance(mApplicationController).getPrefSettingOnNoti()) {
            return;
        }
        // Request code 1000 with FLAG_UPDATE_CURRENT, so each repost for the same call Intent
        // refreshes the extras of the PendingIntent already attached.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                mApplicationController, 1000, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE); //khi bam vao noti
        String title2 = title;
        long when = System.currentTimeMillis();

        int smallIcon;
        if (time == 2) {
            smallIcon = AppResources.drawable.ic_incall_notify;
        } else {
            smallIcon = AppResources.drawable.ic_outcall_notify;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mApplicationController).K(smallIcon)
                .l(true).S(when)
                .q(pendingIntent).s(title2)
                .r(msgContent);
        if (avatar != null) {
            builder.setLargeIcon(avatar);
        }

        if (!isAcceptCall && time == 2) {
            Intent declineIntent = new Intent(mApplicationController, CallActivity.class);
            Bundle bundle = new Bundle();
            Bundle res = intent.getExtras();
            // Defaults used when the tap Intent has no extras: an empty number, fragment type 1
            // and a fresh CallData.
            String jidnumber = "";
            int typeFragment = 1;
            CallData callData = new CallData();
            if (res != null) {
                jidnumber = res.getString("jidnumber");
                typeFragment = res.getInt("type_fragment");
                callData = res.getParcelable("sdp_call_data");
            }
            bundle.putString("jidnumber", jidnumber);
            bundle.putInt("type_fragment", typeFragment);
            //k show CallActivity ma bao, show headup notify vi k cần permission tren man hinh
            if (Utilities.isNotShowActivityCall(mApplicationController.getApplicationContext())) {
                if (isIncomingCall) {
                    builder.setFullScreenIntent(pendingIntent, true).H(2);
                    isShowingHeadUpCallNotification = true;
                }
                bundle.putBoolean("first_start_mocha_call_activity", true);
                bundle.putParcelable("sdp_call_data", callData);
            } else {
                bundle.putBoolean("first_start_mocha_call_activity", false);
            }
            // Every answer Intent carries is_accept_call true, unlike the tap Intent from
            // drawNotifyCall, which carries false. This is how the two entries into CallActivity
            // are told apart.
            bundle.putBoolean("is_accept_call", true);//accept call
            declineIntent.putExtras(bundle);

            // Answer and decline use fixed request codes 1001 and 1002, separate from the tap's
            // 1000, so the three PendingIntents don't replace one another.
            PendingIntent makeCallPendingIntent =
                    PendingIntent.getActivity(mApplicationController, 1001, declineIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            //decline call
            Intent cancelIntent = new Intent(mApplicationController, DeclineCallReceiver.class);
            // The decline broadcast Intent carries no extras.
            PendingIntent cancelPendingIntent =
                    PendingIntent.getBroadcast(mApplicationController, 1002, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            builder.addAction(AppResources.drawable.ic_end_call_notificaiton, mRes.getString(AppResources.string.decline), cancelPendingIntent);
            builder.addAction(AppResources.drawable.ic_hang_call_notification, mRes.getString(AppResources.string.answer), makeCallPendingIntent);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.n(mApplicationController.getChannelIdFromCache(notifId));
        }
        mMsgNotif = builder.c();
        // Flags are exactly ongoing-event, with no auto-cancel, so the notification can't be
        // swiped away and stays after a tap until it is replaced or cancelled under notifId.
        mMsgNotif.flags = Notification.FLAG_ONGOING_EVENT;
        mApplicationController.notifyWrapper(notifId, mMsgNotif, notifId);
    }

    /**
     * A valid account opens VideoPlayerActivity with a Video that carries only the link; otherwise
     * the launcher entry opens. The thumbnail serves as avatar URL in drawNotifyWithAvatar under
     * id 2147483641, with no count and the current time.
     */
    public void drawLordeNixVideoNotification(ApplicationController application,
                                            final String content,
                                            final String title,
                                            final String link,
                                            String thumbnail) {
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        getBusiness(application);

        boolean enableSound = mSettingBusiness.getPrefRingtone();
        boolean enableVibrate = mSettingBusiness.getPrefVibrate();

        Intent intent = null;

        if (application.getReengAccountBusiness().isValidAccount()) {
            intent = new Intent(application, VideoPlayerActivity.class);
            Bundle bundle = new Bundle();
            Video video = new Video();
            video.setLink(link);
            bundle.putSerializable("VIDEO", video);
            intent.putExtras(bundle);
        } else {
            intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        if (mApplicationController.isReady()) {
            drawNotifyWithAvatar(intent, title, content, thumbnail, -1,
                    enableSound, enableVibrate, -1, true, 2147483641);
        }
    }

    public void drawNotifyPreviewImage(String previewTitle, String previewContent,
                                       String previewAvatar, String from) {
        // Nothing is posted unless the platform check passes and all four of from, avatar, title
        // and content are non-empty, or when UrlConfigHelper has no web-view URI for from.
        if (!SettingBusiness.getInstance(mApplicationController).getPrefSettingOnNoti()) {
            return;
        }
        if (Version.hasJellyBean() && !TextUtils.isEmpty(from) && !TextUtils.isEmpty(previewAvatar) && !TextUtils.isEmpty(previewTitle) && !TextUtils.isEmpty(previewContent)) {
            UrlConfigHelper urlConfigHelper = UrlConfigHelper.getInstance(mApplicationController);
            final Uri uri = urlConfigHelper.getUriWebView(from);
            if (uri == null) {
                return;
            }
            final Intent openUriIntent = new Intent(Intent.ACTION_VIEW, uri);
            final AvatarBusiness avatarBusiness = mApplicationController.getAvatarBusiness();
            // A cached bitmap posts at once. Otherwise the avatar is loaded at size 600, and a
            // failed or null load posts nothing.
            Bitmap bitmap = avatarBusiness.getBitmapFromCache(previewAvatar);
            if (bitmap != null)
                displayNotifyPreviewImage(openUriIntent, bitmap, previewTitle, previewContent, previewTitle, previewContent);
            else {
                GlideImageLoader.ImageLoadingListener loadingListener = new GlideImageLoader.ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(Bitmap bitmap) {
                        if (bitmap != null) {
                            displayNotifyPreviewImage(openUriIntent, bitmap, previewTitle, previewContent, previewTitle, previewContent);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, GlideException exception) {
                    }

                    @Override
                    public void onLoadingStarted() {
                    }
                };
                avatarBusiness.loadAvatar(previewAvatar, loadingListener, 600);
            }
        } else {
            Log.d(TAG, "drawNotifyPreviewImage : content error");
        }
    }

    /**
     * hàm tạo notify hình đại diện
     */
    public void drawNotifyWithAvatar(final Intent intent, final String title, final String content,
                                     String url, final int numberMessage, final boolean enableSound, final boolean enableVibrate,
                                     final long when, final boolean isShowTicker, final int notifyId) {
        // Posts at once with the bundled thread icon and the caller's sound settings, then loads
        // url. On success it posts again silently, but only if currentThreadId equals the Intent's
        // "id" extra, default -1. Example: a deep-link Intent has no "id", giving -1, so the
        // repost happens only while the last setParamsNotify Intent also lacked an id. On failure
        // it gives one retry.
        if (!SettingBusiness.getInstance(mApplicationController).getPrefSettingOnNoti()) {
            return;
        }
        Bitmap largeIcon = BitmapFactory.decodeResource(mApplicationController.getResources(),
                AppResources.drawable.ic_thread_lordenix);
        // isMultiNotify false gives the fixed request code 1000 with FLAG_CANCEL_CURRENT, and
        // notifyId doubles as channel key.
        displayNotification(notifyId, intent, title, content, numberMessage,
                enableSound, enableVibrate, largeIcon, when, isShowTicker, false, notifyId);

        AvatarBusiness avatarBusiness = mApplicationController.getAvatarBusiness();
        GlideImageLoader.ImageLoadingListener loadingListener = new GlideImageLoader.ImageLoadingListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                Log.sys(TAG, "draw notification load image ---> onLoadingComplete");
                if (bitmap != null) {
                    int currentThreadId = intent.getIntExtra("id", -1);
                    // This method never stores currentThreadId; it compares with whatever
                    // setParamsNotify stored last.
                    if (ReengNotificationManager.this.currentThreadId == currentThreadId) {
                        displayNotification(notifyId, intent, title, content, numberMessage,
                                false, false, bitmap, when, isShowTicker, false, notifyId);
                    }
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, GlideException exception) {
                Log.sys(TAG, "draw notification load image ---> onLoadingFailed");
                // The retry receives the URI reported by the failure, not the original url
                // variable, and isMultiNotify false.
                retryLoadAvatarAndDrawNotification(imageUri, intent, title, content,
                        numberMessage, when, isShowTicker, false, notifyId);
            }

            @Override
            public void onLoadingStarted() {
            }
        };
        Log.sys(TAG, "draw notification load image ---> loadAvatar: " + url);
        avatarBusiness.loadAvatar(url, loadingListener, avatarSize);
    }

    /**
     * Second and last avatar attempt: success posts silently with the loaded bitmap without
     * checking currentThreadId, and failure does nothing, so at most two loads happen per
     * notification. notifyId is also passed as the channel key.
     */
    private void retryLoadAvatarAndDrawNotification(String imageUri, final Intent intent, final String title, final String content,
                                                    final int numberMessage,
                                                    final long when, final boolean isShowTicker, final boolean isMultiNotify, final int notifyId) {
        AvatarBusiness avatarBusiness = mApplicationController.getAvatarBusiness();
        GlideImageLoader.ImageLoadingListener loadingListener = new GlideImageLoader.ImageLoadingListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                Log.d(TAG, "draw notification load image ---> onLoadingComplete");
                if (bitmap != null) {
                    displayNotification(notifyId, intent, title, content, numberMessage,
                            false, false, bitmap, when, isShowTicker, isMultiNotify, notifyId);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, GlideException exception) {

            }

            @Override
            public void onLoadingStarted() {

            }
        };
        Log.d(TAG, "draw notification load image ---> loadAvatar: " + imageUri);
        avatarBusiness.loadAvatar(imageUri, loadingListener, avatarSize);
    }


    /**
     * Same as the longer overload with no avatar URL override, so the avatar comes only from
     * avatarType, friendJid, idResourceAvatar or messenger.
     */
    public void setParamsNotify(Intent intent,
                                String title,
                                String content,
                                int numberMessage,
                                boolean enableSound,
                                boolean enableVibrate,
                                String friendJid, int avatarType, long when,
                                boolean isShowTicker, String idResourceAvatar, boolean isMultiNotify,
                                ThreadMessage messenger, int notiId, int channelId) {
        setParamsNotify(intent, title, content, numberMessage, enableSound, enableVibrate,
                friendJid, avatarType, when, isShowTicker, idResourceAvatar, isMultiNotify,
                messenger, notiId, channelId, null);
    }

    /**
     * Chooses a default icon and an avatar URL from avatarType, lets avatarUrlNotify override the
     * URL, and takes the bitmap from the avatar cache when present. On a cache miss it starts an
     * asynchronous load and posts at once with the default icon. The load then reposts silently if
     * the thread still matches, or retries once on failure.
     */
    public void setParamsNotify(Intent intent,
                                String title,
                                String content,
                                int numberMessage,
                                boolean enableSound,
                                boolean enableVibrate,
                                String friendJid, int avatarType, long when,
                                boolean isShowTicker, String idResourceAvatar, boolean isMultiNotify,
                                ThreadMessage messenger, int notiId, int channelId, String avatarUrlNotify) {
        if (!SettingBusiness.getInstance(mApplicationController).getPrefSettingOnNoti()) {
            return;
        }
        Log.i(TAG, "setParamsNotify: " + title + "--------" + content + "-------" + numberMessage);
        // Stored before any asynchronous work so callbacks from older requests can tell a newer
        // request came in.
        currentThreadId = intent.getIntExtra("id", -1);
        AvatarBusiness avatarBusiness = mApplicationController.getAvatarBusiness();
        // Mutates the caller's Intent: clear-top and new-task are added to whatever flags it
        // already has, including the launcher fallbacks' clear-task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bitmap largeIcon;
        String urlAvatarUriString = null;
        Bitmap defaultIcon = null;
        if (avatarType == AVATAR_FAKE_OFFICER) {
            defaultIcon = BitmapFactory.decodeResource(mApplicationController.getResources(), AppResources.drawable.ic_thread_lordenix);
        } else if (avatarType == AVATAR_MULTI_THREAD) {
            defaultIcon = BitmapFactory.decodeResource(mApplicationController.getResources(), AppResources.drawable.ic_avatar_default);
        } else if (avatarType == AVATAR_GROUP) {
            // For groups a non-empty server avatar string gives a remote URL with the default icon
            // meanwhile. Without one, a locally saved group avatar file named by thread id is
            // decoded when it exists, and the default icon is used otherwise.
            if (messenger == null) {
                defaultIcon = BitmapFactory.decodeResource(mApplicationController.getResources(), AppResources.drawable.ic_avatar_default);
            } else {
                String groupAvatar = messenger.getGroupAvatar();
                String filePath;
                if (!TextUtils.isEmpty(groupAvatar)) {
                    defaultIcon = BitmapFactory.decodeResource(mApplicationController.getResources(), AppResources.drawable.ic_avatar_default);
                    urlAvatarUriString = avatarBusiness.getGroupAvatarUrl(messenger, groupAvatar);
                } else {
                    filePath = ImageHelper.getAvatarGroupFilePath(messenger.getId());
                    if (new File(filePath).exists()) {
                        Log.i(TAG, "filepath: " + filePath);
                        try {
                            defaultIcon = BitmapFactory.decodeFile(filePath);
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            defaultIcon = BitmapFactory.decodeResource(mApplicationController.getResources(), AppResources.drawable.ic_avatar_default);
                        }
                    } else {
                        defaultIcon = BitmapFactory.decodeResource(mApplicationController.getResources(), AppResources.drawable.ic_avatar_default);
                    }
                }
            }
        } else if (avatarType == AVATAR_SOLO) {
            // Solo lookup order: a saved contact, then a non-contact in state 1, then a stranger,
            // whose raw URL is used for other_app_stranger and a built URL otherwise. An unknown
            // number with type_fragment 9 in its Intent gets the thread icon instead of the
            // default avatar.
            defaultIcon = largeAvatarDefault;
            if (!TextUtils.isEmpty(friendJid)) {
                PhoneNumber friend = mApplicationController.getContactBusiness().getPhoneNumberFromNumber(friendJid);
                if (friend != null && friend.getId() != null) {
                    urlAvatarUriString = avatarBusiness.getAvatarUrl(friend.getLastChangeAvatar(), friendJid, avatarSize);
                } else {
                    StrangerPhoneNumber stranger = mApplicationController.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(friendJid);
                    NonContact nonContact = mApplicationController.getContactBusiness().getExistNonContact(friendJid);
                    if (nonContact != null && nonContact.getState() == 1) {
                        urlAvatarUriString = avatarBusiness.getAvatarUrl(nonContact.getLAvatar(), friendJid, avatarSize);
                    } else if (stranger != null) {
                        if (stranger.getStrangerType() == StrangerPhoneNumber.StrangerType.other_app_stranger) {
                            urlAvatarUriString = stranger.getFriendAvatarUrl();
                        } else {
                            urlAvatarUriString = avatarBusiness.getAvatarUrl(stranger.getFriendAvatarUrl(), friendJid, avatarSize);
                        }
                    } else {
                        // Example: drawOnMediaNotification puts type_fragment 9 when isComment is
                        // false, so a feed notification from an unknown number shows the thread
                        // icon.
                        int typeFragment = intent.getIntExtra("type_fragment", 0);
                        if (typeFragment == 9) {
                            defaultIcon = BitmapFactory.decodeResource(mApplicationController.getResources(), AppResources.drawable.ic_thread_lordenix);
                        }
                    }
                }
            } else {
                // An empty or null friendJid, as drawFakeMessagesNotification and the stranger and
                // show-tab feed methods pass, always gives the thread icon.
                defaultIcon = BitmapFactory.decodeResource(mApplicationController.getResources(), AppResources.drawable.ic_thread_lordenix);
            }
        } else if (avatarType == AVATAR_OFFICER) {
            defaultIcon = BitmapFactory.decodeResource(mApplicationController.getResources(), AppResources.drawable.ic_thread_lordenix);
            // idResourceAvatar is the officer's server id used to look up its avatar URL.
            urlAvatarUriString = mApplicationController.getOfficerBusiness().getOfficerAvatarByServerId(idResourceAvatar);
        } else {
            defaultIcon = largeAvatarDefault;
        }
        // A non-empty override replaces any URL found above, but the default icon chosen above is
        // kept.
        if (!TextUtils.isEmpty(avatarUrlNotify)) {
            urlAvatarUriString = avatarUrlNotify;
        }
        if (!TextUtils.isEmpty(urlAvatarUriString)) {
            largeIcon = avatarBusiness.getBitmapFromCache(urlAvatarUriString);
        } else {
            largeIcon = null;
        }
        // Either no URL exists or the cache missed. Only the second case starts a load; both post
        // with defaultIcon now.
        if (largeIcon == null) {//khong lay duoc tu cache thi load lai, neu co lay defaut icon hien thi
            if (!TextUtils.isEmpty(urlAvatarUriString)) {
                GlideImageLoader.ImageLoadingListener loadingListener = new GlideImageLoader.ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(Bitmap bitmap) {
                        Log.d(TAG, "draw notification load image ---> onLoadingComplete");
                        if (bitmap != null) {
                            int currentThreadId = intent.getIntExtra("id", -1);
                            if (ReengNotificationManager.this.currentThreadId == currentThreadId) {
                                displayNotification(notiId, intent, title, content, numberMessage,
                                        false, false, bitmap, when, isShowTicker, isMultiNotify, channelId);
                            }
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, GlideException exception) {
                        Log.d(TAG, "draw notification load image ---> onLoadingFailed");
                        // The retry is given notiId as its channel key rather than channelId;
                        // every caller shown passes the same value for both.
                        retryLoadAvatarAndDrawNotification(imageUri, intent, title, content, numberMessage, when, isShowTicker, isMultiNotify, notiId);
                    }

                    @Override
                    public void onLoadingStarted() {

                    }
                };
                Log.d(TAG, "draw notification load image ---> loadAvatar: " + urlAvatarUriString);
                avatarBusiness.loadAvatar(urlAvatarUriString, loadingListener, avatarSize);
            }
            largeIcon = defaultIcon;
        }
        // The first post uses the caller's sound and vibration, while the reposts above are
        // silent, so the alert sounds once per request.
        displayNotification(notiId, intent, title, content, numberMessage, enableSound,
                enableVibrate, largeIcon, when, isShowTicker, isMultiNotify, channelId);
    }

    // newMessageNotification
    public void drawMessagesNotification(ApplicationController application, ThreadMessage threadMessage, int type, ReengMessage message) {
        // Message and reaction posting is delegated to MessageNotificationManager.
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        // No notification while the thread is the one recorded as open through
        // setCurrentUIThreadId.
        if (currentUIThreadId != threadMessage.getId()) {
            MessageNotificationManager messageNotificationManager =
                    MessageNotificationManager.getInstance(application);
            messageNotificationManager.notifyNewMessage(threadMessage, message);
        }
    }

    /**
     * Same on-screen check as drawMessagesNotification, delegating to the reaction notifier with
     * the given thread name.
     */
    public void drawMessagesReactionNotification(ApplicationController application, ThreadMessage threadMessage, String threadName) {
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        if (currentUIThreadId != threadMessage.getId()) {
            MessageNotificationManager messageNotificationManager =
                    MessageNotificationManager.getInstance(application);
            messageNotificationManager.notifyNewReactionMessage(threadMessage, threadName);
        }
    }

    /**
     * Posts under Integer.MAX_VALUE, which also serves as channel key, with threadName as title.
     * The null friendJid makes setParamsNotify pick the thread icon. A valid account opens
     * HomeActivity with no extras.
     */
    public void drawFakeMessagesNotification(ApplicationController application,
                                             ThreadMessage problemThread, ReengMessage message, String threadName, String content) {
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        getBusiness(application);
        boolean idEnableSound = mSettingBusiness.getPrefRingtone();
        boolean idEnableVibrate = mSettingBusiness.getPrefVibrate();
        Intent intent;
        if (application.getReengAccountBusiness().isValidAccount()) {
            intent = new Intent(application, HomeActivity.class);
        } else {
            intent = application
                    .getPackageManager()
                    .getLaunchIntentForPackage(application.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (mApplicationController.isReady()) {
            Log.i(TAG, "drawFakeMessagesNotification null thread");
            final int notiId = Integer.MAX_VALUE;
            setParamsNotify(intent, threadName, content,
                    NOTIFY_NO_NUMBER, idEnableSound, idEnableVibrate,
                    null, AVATAR_SOLO, NOTIFY_NO_NUMBER, true,
                    null, true, null, notiId, notiId);
        }

    }

    /**
     * A valid account opens ProfileActivity with no extras. The friend's jid drives the solo
     * avatar lookup, and the id 2147483644 is shared with drawSocialFriendNotify and the media
     * feed methods, so these replace one another.
     */
    public void drawNotifyFriendLikeAlbum(ApplicationController application, String content, String friendJid) {
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        getBusiness(application);
        boolean enableSound = mSettingBusiness.getPrefRingtone();
        boolean enableVibrate = mSettingBusiness.getPrefVibrate();

        String title = mRes.getString(AppResources.string.app_name);
        int notifyId = 2147483644;
        Intent intent;
        if (application.getReengAccountBusiness().isValidAccount()) {

            intent = new Intent(application, ProfileActivity.class);
        } else {
            intent = application
                    .getPackageManager()
                    .getLaunchIntentForPackage(application.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        if (mApplicationController.isReady()) {
            setParamsNotify(intent, title, content, NOTIFY_NO_NUMBER, enableSound, enableVibrate,
                    friendJid, AVATAR_SOLO, NOTIFY_NO_NUMBER,
                    true, null, true, null, notifyId, notifyId);
        }
    }

    /**
     * A comment opens feed fragment 15 with the sub-comment URL, action data and row id. Any other
     * action opens fragment 9 with preview on, the row id and the action type. Both use feed type
     * 6. userAvatarUrl, when non-empty, overrides the avatar found for friendJid.
     */
    public void drawOnMediaNotification(ApplicationController application, final String content,
                                        final String friendJid, final String feedId, final String actionType, final String actionData, final String urlSubComment,
                                        boolean isComment, String userAvatarUrl) {
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        getBusiness(application);
        boolean enableSound = mSettingBusiness.getPrefRingtone();
        boolean enableVibrate = mSettingBusiness.getPrefVibrate();
        String title = mRes.getString(AppResources.string.app_name);
        int notifyId = 2147483644;
        Intent intent;
        if (application.getReengAccountBusiness().isValidAccount()) {
            intent = new Intent(application, OnMediaActivityNew.class);
            Bundle bundle = new Bundle();
            if (isComment) {
                bundle.putInt("type_fragment", 15);
                bundle.putString("url_sub_comment", urlSubComment);
                bundle.putString("data", actionData);
                bundle.putString("row_id", feedId);

            } else {
                bundle.putInt("type_fragment", 9);
                bundle.putBoolean("show_preview", true);
                bundle.putString("row_id", feedId);
                bundle.putString("action_type", actionType);
            }
            bundle.putInt("feed_type", 6);
            intent.putExtras(bundle);
            // The hot-tab flag is written only for a valid account and before the isReady check,
            // so it is set even when no notification follows.
            mPref.edit().putBoolean("PREF_HAD_NOTIFY_TAB_HOT", true).apply();
        } else {
            intent = application
                    .getPackageManager()
                    .getLaunchIntentForPackage(application.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (mApplicationController.isReady()) {
            setParamsNotify(intent, title, content, NOTIFY_NO_NUMBER, enableSound, enableVibrate,
                    friendJid, AVATAR_SOLO, NOTIFY_NO_NUMBER, true,
                    null, true, null, notifyId, notifyId, userAvatarUrl);
            // The TabHomeEvent with update-notify set goes to the default EventBus only when the
            // application is ready, after the notification step.
            EventBus.getDefault().n(new TabHomeEvent().setUpdateNotify(true));
        }
    }

    /**
     * Opens feed fragment 9 with preview, the feed id and feed type 6, using the stranger text as
     * title. The empty friendJid gives the thread icon. The settings check uses the singleton's
     * own application rather than the argument.
     */
    public void drawOnMediaNotificationStranger(ApplicationController application, final String content, final String stranger, final String feedID) {
        if (!SettingBusiness.getInstance(mApplicationController).getPrefSettingOnNoti()) {
            return;
        }
        getBusiness(application);
        boolean enableSound = mSettingBusiness.getPrefRingtone();
        boolean enableVibrate = mSettingBusiness.getPrefVibrate();
        int notifyId = 2147483644;
        Intent intent;
        if (application.getReengAccountBusiness().isValidAccount()) {
            intent = new Intent(application, OnMediaActivityNew.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type_fragment", 9);
            bundle.putBoolean("show_preview", true);
            bundle.putString("row_id", feedID);
            bundle.putInt("feed_type", 6);
            intent.putExtras(bundle);
            mPref.edit().putBoolean("PREF_HAD_NOTIFY_TAB_HOT", true).apply();
        } else {
            intent = application
                    .getPackageManager()
                    .getLaunchIntentForPackage(application.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        if (mApplicationController.isReady()) {
            setParamsNotify(intent, stranger, content, NOTIFY_NO_NUMBER, enableSound, enableVibrate,
                    "", AVATAR_SOLO, NOTIFY_NO_NUMBER, true,
                    null, true, null, notifyId, notifyId);
            EventBus.getDefault().n(new TabHomeEvent().setUpdateNotify(true));
        }
    }

    /**
     * A valid account opens HomeActivity on the hot tab, named by the tab enum's string, with
     * NEED_SHOW_NOTIFY set. The empty friendJid gives the thread icon.
     */
    public void drawOnMediaNotificationShowTab(ApplicationController application,
                                               final String content) {
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        getBusiness(application);
        boolean enableSound = mSettingBusiness.getPrefRingtone();
        boolean enableVibrate = mSettingBusiness.getPrefVibrate();
        String title = mRes.getString(AppResources.string.app_name);
        int notifyId = 2147483644;
        Intent intent;
        if (application.getReengAccountBusiness().isValidAccount()) {
            intent = new Intent(application, HomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("HOME_TAB_ENUM", TabHomeHelper.HomeTab.tab_hot.toString());
            bundle.putBoolean("NEED_SHOW_NOTIFY", true);
            intent.putExtras(bundle);
            mPref.edit().putBoolean("PREF_HAD_NOTIFY_TAB_HOT", true).apply();
        } else {
            intent = application
                    .getPackageManager()
                    .getLaunchIntentForPackage(application.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (mApplicationController.isReady()) {
            setParamsNotify(intent, title, content, NOTIFY_NO_NUMBER, enableSound, enableVibrate,
                    "", AVATAR_SOLO, NOTIFY_NO_NUMBER, true,
                    null, true, null, notifyId, notifyId);
            EventBus.getDefault().n(new TabHomeEvent().setUpdateNotify(true));
        }
    }

    /**
     * A valid account opens HomeActivity as a view action with the from string as data and
     * clear-top, clear-task and brought-to-front flags. Otherwise the launcher entry opens without
     * data. It posts under 2147483640, shared with TYPE_DEEP_LINK in drawSuperAppNotification.
     */
    public void drawNotifyDeeplink(ApplicationController application, String from, String title, String content, String avatar) {
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        Intent intent;
        if (application.getReengAccountBusiness().isValidAccount()) {
            intent = new Intent(application, HomeActivity.class);
            intent.setData(Uri.parse(from));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.setAction(Intent.ACTION_VIEW);
        } else {
            intent = application
                    .getPackageManager()
                    .getLaunchIntentForPackage(application.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        int notifyId = 2147483640;
        // There is no getBusiness call here, so mSettingBusiness is whatever the constructor or
        // the last getBusiness call stored.
        boolean enableSound = mSettingBusiness.getPrefRingtone();
        boolean enableVibrate = mSettingBusiness.getPrefVibrate();
        if (mApplicationController.isReady()) {
            drawNotifyWithAvatar(intent, title, content, avatar, -1,
                    enableSound, enableVibrate, -1, true, notifyId);
        }
    }

    public void drawSuperAppNotification(ApplicationController application, String content, String title, String type, String avatar, int notificationType, String link) {
        Log.i(TAG, "drawSuperAppNotification: " + type + " type: " + notificationType);
        if (!SettingBusiness.getInstance(application).getPrefSettingOnNoti()) {
            return;
        }
        getBusiness(application);
        Intent intent;
        // Default id used for TYPE_MUSIC, for unlisted types and for the invalid-account launcher
        // fallback.
        int notifyId = 2147483637;
        if (application.getReengAccountBusiness().isValidAccount()) {
            intent = new Intent(application, HomeActivity.class);
            if (notificationType == TYPE_MUSIC) {
                intent.setData(Uri.parse("kakoak://musickeeng?ref=" + type));
                notifyId = 2147483637;
            } else if (notificationType == TYPE_MOVIE) {
                intent.setData(Uri.parse("kakoak://mochavideo?ref=" + type));
                notifyId = 2147483636;
            } else if (notificationType == TYPE_NEWS) {
                intent.setData(Uri.parse("kakoak://netnews?ref=" + type));
                notifyId = 2147483635;
            } else if (notificationType == TYPE_VIDEO) {
                // Shares 2147483641 with drawLordeNixVideoNotification.
                notifyId = 2147483641;
                intent.setData(Uri.parse("kakoak://mochavideo?ref=" + type));
            } else if (notificationType == TYPE_DEEP_LINK) {
                notifyId = 2147483640;
                intent.setData(Uri.parse(type));
            } else if (notificationType == TYPE_LIVESTREAM) {
                notifyId = 2147483633;
                intent.setData(Uri.parse(type));
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_notify", true);
            // The chosen id is also put in the extras as type_notify, together with a from-notify
            // marker and the title, so the opened screen can tell which notification kind launched
            // it.
            bundle.putInt("type_notify", notifyId);
            bundle.putString("name_new", title);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.setAction(Intent.ACTION_VIEW);
        } else {
            intent = application
                    .getPackageManager()
                    .getLaunchIntentForPackage(application.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (mApplicationController.isReady()) {
            // Starts the picture-then-avatar chain; the notification is posted only when both
            // loads have finished, using the current sound and vibration settings.
            loadBitmapBigPicture(link, avatar, intent, title, content, notifyId);


            EventBus.getDefault().n(new TabHomeEvent().setUpdateNotify(true));
        }
    }

}
