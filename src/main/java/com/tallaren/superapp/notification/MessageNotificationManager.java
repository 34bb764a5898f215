/*
 * Builds and posts Android status-bar notifications for incoming chat messages and reactions, with
 * one notification per thread that uses the thread id as its notification id. notifyNewMessage
 * drops messages from silenced threads unless they mention the current account. It appends each
 * message to a per-thread list in mHashMapNotification, then draws either an inbox-style
 * notification (several messages and full preview allowed) or a big-text one. Hidden threads get a
 * generic notification under one shared id. Avatars come from cache or load asynchronously, and a
 * finished load redraws the thread's notification from its stored list; the clear and delete
 * methods drop that list.
 */
package com.tallaren.superapp.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.bumptech.glide.load.engine.GlideException;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ChatActivity;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.broadcast.DeleteNotificationReceiver;
import com.tallaren.superapp.broadcast.ReplyNotificationReceiver;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.onmedia.TagLordeNix;
import com.tallaren.superapp.helper.GroupAvatarHelper;
import com.tallaren.superapp.helper.Version;
import com.tallaren.superapp.ui.glide.GlideImageLoader;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MessageNotificationManager {
    private static final String TAG = "MessageNotificationManager";
    private ApplicationController mApplication;
    private SettingBusiness mSettingBusiness;
    /**
     * Both bitmaps are decoded once in the constructor. The default avatar is returned for solo
     * threads without an avatar URL; the other is the large icon of hidden-thread notifications
     * and the placeholder that getAvatarBitmap returns while an avatar is still loading or
     * missing.
     */
    private Bitmap largeAvatarDefault, largeAvatarKakoak;
    private Resources mRes;
    private static MessageNotificationManager mInstance;
    /**
     * Holds the messages notified so far for each thread, in arrival order. Lookup relies on
     * ThreadMessage's equals and hashCode. An entry grows with every notified message until
     * clearNotifyThreadMessage, clearNotifyThreadMessages or deleteNotifyMessage removes it.
     * Hidden threads are never stored here.
     */
    private HashMap<ThreadMessage, ArrayList<ReengMessage>> mHashMapNotification;
    /**
     * Pixel size taken from a dimension resource and truncated to int; it is passed both when
     * building avatar URLs and when loading avatar bitmaps.
     */
    private int avatarSize;
    /**
     * Android vibration patterns alternate off and on durations in milliseconds, starting with a
     * delay: wait 300, vibrate 200, wait 100, vibrate 10.
     */
    private static final long[] vibrate = new long[]{300, 200, 100, 10};
    /**
     * Passed instead of the real pattern when vibration is turned off, so the builder always
     * receives an explicit pattern.
     */
    private static final long[] noVibraPattern = new long[]{0, 0, 0, 0};
    public int ID_HIDDEN_THREAD; // 123456
    /**
     * RemoteInput key for the typed reply; getReplyAction stores the text under it and
     * getReplyMessage reads it back, so both must use the same key.
     */
    private static String KEY_REPLY = "reply_message";

    /**
     * Intent action put on the ChatActivity intent that serves as the reply target before Android
     * N.
     */
    public static String REPLY_ACTION = "com.viettel.mocha.app.REPLY_ACTION";

    /**
     * Double-checked locking creates the instance once. Only the first caller's app is used; later
     * calls return the existing instance whatever app they pass.
     */
    public static MessageNotificationManager getInstance(ApplicationController app) {
        MessageNotificationManager result = mInstance;
        if (result == null) {
            synchronized (MessageNotificationManager.class) {
                result = mInstance;
                if (result == null) {
                    mInstance = new MessageNotificationManager(app);
                }
            }
        }
        return mInstance;
    }

    private MessageNotificationManager(ApplicationController app) {
        this.ID_HIDDEN_THREAD = 123456;
        mApplication = app;
        mRes = mApplication.getResources();
        largeAvatarDefault = BitmapFactory.decodeResource(mRes, R.drawable.ic_avatar_default);
        largeAvatarKakoak = BitmapFactory.decodeResource(mRes, R.drawable.ic_thread_lordenix);
        mHashMapNotification = new HashMap<>();
        // getDimension returns pixels as a float, and the cast drops the fraction.
        avatarSize = (int) mRes.getDimension(R.dimen.avatar_small_size);
    }

    /**
     * tu show nhieu message lan luot
     */
    public void notifyNewMessage(ThreadMessage threadMessage, ReengMessage newMes) {
        // Refreshed on every call because drawNotificationHiddenThread, isShowFullContent and the
        // draw methods read this field without fetching it themselves, so it must be set before
        // they run.
        mSettingBusiness = SettingBusiness.getInstance(mApplication);
        if (threadMessage == null || newMes == null) return;
        // For a silenced thread the message goes on only if one of its tags carries the current
        // account's number; otherwise nothing is stored or drawn.
        if (mSettingBusiness.checkExistInSilentThread(threadMessage.getId())) {//neu nhom co yeu cau bi tat tb
            ArrayList<TagLordeNix> listTagContent = newMes.getListTagContent();
            boolean isMention = false;
            if (listTagContent != null && !listTagContent.isEmpty()) {
                for (TagLordeNix tagLordeNix : listTagContent) {
                    if (mApplication.getReengAccountBusiness().getJidNumber().equals(tagLordeNix.getMsisdn())) {
                        isMention = true;
                        break;
                    }
                }
            }
            if (!isMention) {
                return;
            }
        }
        // Only threads whose hidden flag is not 1 are stored in the map; hidden threads go
        // straight to a generic notification.
        if (threadMessage.getHiddenThread() != 1) {
            ArrayList<ReengMessage> listMessage;
            // The list taken from the map is the same object stored in it, so adding to it updates
            // the entry without a put.
            if (mHashMapNotification.containsKey(threadMessage)) {
                listMessage = mHashMapNotification.get(threadMessage);
                listMessage.add(newMes);
            } else {
                listMessage = new ArrayList<>();
                listMessage.add(newMes);
                mHashMapNotification.put(threadMessage, listMessage);
            }
            boolean showFullContent = isShowFullContent();
            // For example, the second message of a thread with preview allowed gives an inbox
            // notification; with preview off it always gives a big-text notification showing only
            // an unread count.
            if (listMessage.size() > 1 && showFullContent) {
                // getAvatarBitmap may return a placeholder and start a load that later redraws
                // this notification with the real avatar.
                drawNotificationInboxStyle(threadMessage, listMessage, getAvatarBitmap(threadMessage));
            } else {
                drawNotificationBigTextStyle(threadMessage, newMes, getAvatarBitmap(threadMessage), showFullContent);
            }
        } else {
            drawNotificationHiddenThread(threadMessage, newMes);
        }
    }

    /**
     * Reactions skip the mention check, so a silenced thread never shows them, and they are not
     * added to the per-thread message list.
     */
    public void notifyNewReactionMessage(ThreadMessage threadMessage, String reactor) {
        mSettingBusiness = SettingBusiness.getInstance(mApplication);
        if (threadMessage == null || TextUtils.isEmpty(reactor)) return;
        if (mSettingBusiness.checkExistInSilentThread(threadMessage.getId())) {//neu nhom co yeu cau bi tat tb
            return;
        }
        drawNotificationReaction(threadMessage, reactor, getAvatarBitmap(threadMessage));
    }

    /**
     * Draw notificaiton theo 1 mes
     */
    private void drawNotificationBigTextStyle(ThreadMessage threadMessage, ReengMessage newMes, Bitmap bitmapLarge, boolean showFullContent) {
        // Global on/off switch for notifications, checked before anything is built.
        if (!SettingBusiness.getInstance(mApplication).getPrefSettingOnNoti())  //bat/tat notification
            return;
        /*show full content*/
        String strMsg;
        if (showFullContent) {
            strMsg = getContentLastMessage(threadMessage, newMes, true);
        } else {
            // Without full preview the text only counts unread messages: with 3 unread the count 3
            // is formatted into have_some_new_message; with 0 the plain have_new_message text is
            // used.
            if (threadMessage.getNumOfUnreadMessage() >= 1) {
                strMsg = String.format(mRes.getString(R.string.have_some_new_message), threadMessage.getNumOfUnreadMessage());
            } else {
                strMsg = mRes.getString(R.string.have_new_message);
            }
        }
        // Reads the mSettingBusiness field, which the caller has already set.
        boolean isTurnOnRingtone = mSettingBusiness.getPrefRingtone();
        boolean isTurnOnVibrate = mSettingBusiness.getPrefVibrate();
        String threadName = threadMessage.getThreadName();
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle()
                .setBigContentTitle(threadName)
                .bigText(strMsg);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mApplication)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setLargeIcon(bitmapLarge)
                .setContentTitle(threadName)
                .setContentText(strMsg)
                .setNumber(threadMessage.getNumOfUnreadMessage())
                .setTicker(threadName + ": " + strMsg)
                .setLights(Color.WHITE, 300, 1000)
                .setWhen(newMes.getTime())
                .setStyle(bigStyle)
                .setColor(mRes.getColor(R.color.v5_main_color))
                .setSound(isTurnOnRingtone ? mSettingBusiness.getCurrentSoundUri() : null)
                .setVibrate(isTurnOnVibrate ? vibrate : noVibraPattern);
        // From Android O a channel is required; the same number is given to getChannelIdFromCache
        // and to notifyWrapper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(mApplication.getChannelIdFromCache(2147483645));
        }
        // The inline reply action is only added from Lollipop on.
        if (Version.hasLollipop())
            builder.addAction(getReplyAction(threadMessage.getId(), threadMessage));

        // When the app is not ready nothing is posted, but the message stays in the thread's
        // stored list and shows up in a later notification.
        if (mApplication.isReady()) {
            // Using the thread id means each new message replaces the thread's previous
            // notification instead of adding another.
            int notifyId = threadMessage.getId();
            // configNotification adds the tap and dismiss intents and sets sound, vibration and
            // defaults again before building.
            Notification notification = configNotification(builder, threadMessage, false);
            mApplication.notifyWrapper(notifyId, notification, 2147483645);
        }
    }

    /**
     * Shows neither the thread name nor the content, only the app name and a generic text; every
     * hidden thread posts under ID_HIDDEN_THREAD, so they all share one notification.
     */
    private void drawNotificationHiddenThread(ThreadMessage threadMessage, ReengMessage newMes) {
        if (!SettingBusiness.getInstance(mApplication).getPrefSettingOnNoti())  //bat/tat notification
            return;
        String strMsg = mRes.getString(R.string.you_have_new_msg);
        // Uses the mSettingBusiness field assigned in notifyNewMessage.
        boolean isTurnOnRingtone = mSettingBusiness.getPrefRingtone();
        boolean isTurnOnVibrate = mSettingBusiness.getPrefVibrate();
        String threadName = mRes.getString(R.string.app_name);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle()
                .setBigContentTitle(threadName)
                .bigText(strMsg);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mApplication)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setLargeIcon(largeAvatarKakoak)
                .setContentTitle(threadName)
                .setContentText(strMsg)
                .setTicker(threadName + ": " + strMsg)
                .setLights(Color.WHITE, 300, 1000)
                .setWhen(newMes.getTime())
                .setStyle(bigStyle)
                .setColor(mRes.getColor(R.color.v5_main_color))
                .setSound(isTurnOnRingtone ? mSettingBusiness.getCurrentSoundUri() : null)
                .setVibrate(isTurnOnVibrate ? vibrate : noVibraPattern);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(mApplication.getChannelIdFromCache(2147483638));
        }
        if (mApplication.isReady()) {
            //khi click vao notify se mo ve home chema
            Intent configIntent;
            // A valid account opens HomeActivity; otherwise the package's launcher intent is used
            // with a cleared task.
            if (mApplication.getReengAccountBusiness().isValidAccount()) {
                configIntent = new Intent(mApplication, HomeActivity.class);
                configIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                configIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                PackageManager pm = mApplication.getPackageManager();
                configIntent = pm.getLaunchIntentForPackage(mApplication.getPackageName());
                configIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                configIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            Random rand_number = new Random();
            // nextInt(100) yields 0 to 99, so the request code falls between 1000 and 1099.
            int rs = rand_number.nextInt(100) + 1000;
            PendingIntent pendingIntent = PendingIntent.getActivity(mApplication, rs,
                    configIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            builder.setContentIntent(pendingIntent);
            Notification notification = builder.build();
            // Replaces whatever flags the builder set with exactly auto-cancel and show-lights.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;

            mApplication.notifyWrapper(ID_HIDDEN_THREAD, notification, 2147483638);
        }
    }

    /**
     * From Android N the reply goes as a broadcast to ReplyNotificationReceiver; earlier versions
     * open ChatActivity with REPLY_ACTION and the thread id and type as extras. The thread id is
     * the request code, so each thread keeps its own PendingIntent. FLAG_MUTABLE lets the system
     * add the RemoteInput reply text to the intent.
     */
    private PendingIntent getReplyPendingIntent(int threadId, ThreadMessage threadMessage) {
        Log.d(TAG, "ReplyNotificationReceiver getReplyPendingIntent: " + threadMessage.getId());
        if (Version.hasN()) {
            Intent reply = ReplyNotificationReceiver.getReplyMessageIntent(mApplication, threadId, threadMessage.getId());
            return PendingIntent.getBroadcast(mApplication, threadMessage.getId(),
                    reply, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            Intent intent = new Intent(mApplication, ChatActivity.class);
            intent.setAction(REPLY_ACTION);
            intent.putExtra("id", threadMessage.getId());
            intent.putExtra("THREAD_IS_GROUP", threadMessage.getThreadType());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return PendingIntent.getActivity(mApplication, threadMessage.getId(), intent, PendingIntent.FLAG_CANCEL_CURRENT
                    | PendingIntent.FLAG_MUTABLE);
        }
    }

    /**
     * Draw notificaiton de hien ra cac dong ht
     */
    private void drawNotificationInboxStyle(ThreadMessage threadMessage, ArrayList<ReengMessage> listMessage, Bitmap bitmapLarge) {
        // Only the last six stored messages get their own line, while the title shows the thread's
        // unread count, which can differ from the list size.
        if (!SettingBusiness.getInstance(mApplication).getPrefSettingOnNoti())  //bat/tat notification
            return;
        String strMsg;
        ReengMessage newMes;
        String contentMessage;

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        int numOfUnreadMessage = threadMessage.getNumOfUnreadMessage();
        int length = listMessage.size();
        int start = 0;
        // chi hien toi da 6 dong cuoi
        if (length > 6) {
            // For example, with 9 stored messages start becomes 3 and lines are added for indices
            // 3 through 8.
            start = length - 6;
        }
        for (int i = start; i < length; i++) {
            strMsg = getContentLastMessage(threadMessage, listMessage.get(i), true);
            inboxStyle.addLine(strMsg);
        }
        boolean isTurnOnRingtone = mSettingBusiness.getPrefRingtone();
        boolean isTurnOnVibrate = mSettingBusiness.getPrefVibrate();
        // The newest message is the last element, because notifyNewMessage appends in arrival
        // order; it supplies the collapsed text and the timestamp.
        newMes = listMessage.get(length - 1);
        contentMessage = getContentLastMessage(threadMessage, newMes, true);
        long lastTimeMessage = listMessage.get(length - 1).getTime();
        String threadName = threadMessage.getThreadName();
        inboxStyle.setBigContentTitle(String.format(mRes.getString(R.string.have_some_new_message), numOfUnreadMessage));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mApplication)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setLargeIcon(bitmapLarge)
                .setNumber(numOfUnreadMessage)
                .setContentTitle(threadName)
                .setContentText(contentMessage)
                .setLights(Color.WHITE, 300, 1000)
                .setWhen(lastTimeMessage)
                .setStyle(inboxStyle)
                .setColor(mRes.getColor(R.color.v5_main_color))
                .setSound(isTurnOnRingtone ? mSettingBusiness.getCurrentSoundUri() : null)
                .setVibrate(isTurnOnVibrate ? vibrate : noVibraPattern);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the same channel and notifyWrapper number as the big-text notification, so both
            // styles replace each other under the thread id.
            builder.setChannelId(mApplication.getChannelIdFromCache(2147483645));
        }
        if (Version.hasLollipop())
            builder.addAction(getReplyAction(threadMessage.getId(), threadMessage));

        if (mApplication.isReady()) {
            int notifyId = threadMessage.getId();
            Notification notification = configNotification(builder, threadMessage, true);
            mApplication.notifyWrapper(notifyId, notification, 2147483645);
        }
    }

    /**
     * The reactor's name is looked up in order: contact name, then non-contact nickname, then the
     * raw number for group threads (type 1) or the thread name for any other thread.
     */
    private void drawNotificationReaction(ThreadMessage threadMessage, String reactor, Bitmap bitmap) {
        if (!SettingBusiness.getInstance(mApplication).getPrefSettingOnNoti())  //bat/tat notification
            return;
        String reactorName = "";
        PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(reactor);
        if (phoneNumber != null) {
            reactorName = phoneNumber.getName();
        } else {
            // tim trong list non contact
            NonContact nonContact = mApplication.getContactBusiness().getExistNonContact(reactor);
            if (nonContact != null) {
                reactorName = nonContact.getNickName();
            } else {
                //co the reactor thuoc thread
                if (threadMessage.getThreadType() == 1) {
                    reactorName = reactor;
                } else {
                    reactorName = threadMessage.getThreadName();
                }
            }
        }
        // An empty result, for example a contact stored with an empty name, falls back to the
        // stranger's friend name and finally to the raw number.
        if (TextUtils.isEmpty(reactorName)) {
            //name stranger
            StrangerPhoneNumber strangerPhoneNumber = mApplication.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(reactor);
            if (strangerPhoneNumber != null) {
                reactorName = strangerPhoneNumber.getFriendName();
            } else {
                reactorName = reactor;
            }
        }
        String strMsg = String.format(mRes.getString(R.string.react_message), reactorName);

        boolean isTurnOnRingtone = mSettingBusiness.getPrefRingtone();
        boolean isTurnOnVibrate = mSettingBusiness.getPrefVibrate();
        String threadName = mRes.getString(R.string.app_name);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle()
                .setBigContentTitle(threadName)
                .bigText(strMsg);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mApplication)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setLargeIcon(bitmap)
                .setContentTitle(threadName)
                .setContentText(strMsg)
                .setNumber(0)
                .setTicker(threadName + ": " + strMsg)
                .setLights(Color.WHITE, 300, 1000)
                .setWhen(System.currentTimeMillis())
                .setStyle(bigStyle)
                .setColor(mRes.getColor(R.color.v5_main_color))
                .setSound(isTurnOnRingtone ? mSettingBusiness.getCurrentSoundUri() : null)
                .setVibrate(isTurnOnVibrate ? vibrate : noVibraPattern);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(mApplication.getChannelIdFromCache(2147483645));
        }
        if (Version.hasLollipop())
            builder.addAction(getReplyAction(threadMessage.getId(), threadMessage));

        if (mApplication.isReady()) {
            // Posted under the thread id, so it replaces the thread's message notification. If an
            // avatar load started for it completes, checkRefreshNotifyWhenLoadedAvatar redraws
            // from the stored message list under the same id.
            int notifyId = threadMessage.getId();
            Notification notification = configNotification(builder, threadMessage, false);
            mApplication.notifyWrapper(notifyId, notification, 2147483645);
        }
    }

    /**
     * Function set chung cho ca 2 style notification inbox va bigText
     */
    @SuppressLint({"UnspecifiedImmutableFlag", "WrongConstant"})
    private Notification configNotification(NotificationCompat.Builder builder, ThreadMessage threadMessage, boolean isInboxStye) {
        // Shared by the big-text, inbox and reaction notifications, which all pass through here
        // before being posted.
        mSettingBusiness = SettingBusiness.getInstance(mApplication);
        boolean isTurnOnRingtone = mSettingBusiness.getPrefRingtone();
        boolean isTurnOnVibrate = mSettingBusiness.getPrefVibrate();
        Intent intent = new Intent(mApplication, ChatActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("id", threadMessage.getId());
        mBundle.putInt("THREAD_IS_GROUP", threadMessage.getThreadType());
        intent.putExtras(mBundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tapping opens ChatActivity for the thread. The thread id is the request code, and
        // FLAG_CANCEL_CURRENT discards any earlier PendingIntent with that code so the extras are
        // fresh.
        builder.setContentIntent(PendingIntent.getActivity(mApplication, threadMessage.getId(), intent, PendingIntent.FLAG_CANCEL_CURRENT
                | PendingIntent.FLAG_MUTABLE));
        // Fires DeleteNotificationReceiver with the thread id when the user dismisses the
        // notification.
        Intent deleteIntent = new Intent(mApplication, DeleteNotificationReceiver.class);
        deleteIntent.putExtra("id", threadMessage.getId());
        // It shares the request code with the content intent, but one targets an activity and the
        // other a broadcast, so they are separate PendingIntents.
        builder.setDeleteIntent(PendingIntent.getBroadcast(mApplication, threadMessage.getId(), deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT
                | PendingIntent.FLAG_MUTABLE));

        if (isTurnOnRingtone) {
            builder.setSound(mSettingBusiness.getCurrentSoundUri());
        } else {
            builder.setSound(null);
        }
        if (isTurnOnVibrate) {
            builder.setVibrate(vibrate);
        } else {
            builder.setVibrate(noVibraPattern);
        }
        // Only when both ringtone and vibration are on is just DEFAULT_SOUND set; in every other
        // case DEFAULT_ALL is passed, which asks for the default sound, vibration and lights.
        if (isTurnOnRingtone && isTurnOnVibrate) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        } else {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        Notification notification = builder.build();
        // As in the hidden-thread notification, the built flags are replaced by exactly
        // auto-cancel and show-lights.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        return notification;
    }

    /**
     * Always returns a bitmap right away. A group without an avatar id gets a generated bitmap.
     * Where an avatar URL exists, it returns the cached bitmap or starts a load and returns
     * largeAvatarKakoak. Without a URL, solo threads get largeAvatarDefault and other types
     * largeAvatarKakoak. Finished loads and generations redraw the notification.
     */
    private Bitmap getAvatarBitmap(final ThreadMessage t) {
        int threadType = t.getThreadType();
        AvatarBusiness avatarBusiness = mApplication.getAvatarBusiness();

        String filePath = null;
        String avatarUrl = null;
        if (threadType == 0) {// solo
            String friendNumber = t.getSoloNumber();
            avatarUrl = getFriendAvatarUrl(avatarBusiness, friendNumber);
        } else if (threadType == 1) {// group
            String idAvatar = t.getGroupAvatar();
            if (TextUtils.isEmpty(idAvatar)) {
                Log.f(TAG, "gen avatar bitmap start");
                // The generated bitmap is returned at once, and the listener's later result also
                // redraws the thread's notification.
                Bitmap bitmap = GroupAvatarHelper.getInstance(mApplication)
                        .genAvatarGroup(t, new GroupAvatarHelper.GetBitmapAvatarGroupListener() {
                            @Override
                            public void onGetBitmapSuccess(Bitmap bitmap) {
                                Log.f(TAG, "onGetBitmapSuccess");
                                checkRefreshNotifyWhenLoadedAvatar(t, bitmap);
                            }
                        });
                Log.f(TAG, "gen avatar bitmap done");
                return bitmap;
            } else {
                avatarUrl = avatarBusiness.getGroupAvatarUrl(t, idAvatar);
            }
        } else if (threadType == 2) {// official
            avatarUrl = mApplication.getOfficerBusiness().getOfficerAvatarByServerId(t.getServerId());
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            if (!TextUtils.isEmpty(filePath)) {//local
                try {
                    return BitmapFactory.decodeFile(filePath);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
            } else if (threadType == 0) {
                return largeAvatarDefault;
            }
        } else {//lay avatar tu cache, neu chua co thi tai ve
            // A cached bitmap is returned directly and no load is started.
            Bitmap bp = avatarBusiness.getBitmapFromCache(avatarUrl);
            if (bp != null) return bp;
            // A failed load is ignored, so the placeholder stays until another message redraws the
            // notification.
            avatarBusiness.loadAvatar(avatarUrl, new GlideImageLoader.ImageLoadingListener() {
                @Override
                public void onLoadingStarted() {
                }

                @Override
                public void onLoadingComplete(Bitmap bitmap) {
                    checkRefreshNotifyWhenLoadedAvatar(t, bitmap);
                }

                @Override
                public void onLoadingFailed(String imageUri, GlideException e) {
                }
            }, avatarSize);
        }
        return largeAvatarKakoak;
    }

    /**
     * Both the user's preview setting and the app-lock setting must allow it. For example, preview
     * on but the lock hiding full notifications gives false, so only a message count is shown.
     */
    private boolean isShowFullContent() {
        boolean isPrefMsg = mSettingBusiness.getPrefPreviewMsg();
        boolean isLockSetting = mApplication.getAppLockManager().isShowFullNotification();
        return isPrefMsg && isLockSetting;
    }

    /**
     * Redraws with the loaded avatar, unless either argument is null or the thread is now
     * silenced.
     */
    private void checkRefreshNotifyWhenLoadedAvatar(ThreadMessage threadMessage, Bitmap loadedAvatar) {
        if (threadMessage == null || loadedAvatar == null) return;
        mSettingBusiness = SettingBusiness.getInstance(mApplication);
        if (mSettingBusiness.checkExistInSilentThread(threadMessage.getId())) {//neu nhom co yeu cau bi tat tb
            return;
        }
        /**
         * draw notificaiton trong truong hop tin nhan gui ve no se hien backgournd truoc. sau do load xong luc do moi hien sau.
         */
        if (mHashMapNotification.containsKey(threadMessage)) {
            ArrayList<ReengMessage> listMessage = mHashMapNotification.get(threadMessage);
            if (listMessage.isEmpty()) return;
            boolean showFullContent = isShowFullContent();
            if (listMessage.size() > 1 && showFullContent) {
                drawNotificationInboxStyle(threadMessage, listMessage, loadedAvatar);
            } else {
                // The big-text redraw uses the first stored message, not the newest.
                drawNotificationBigTextStyle(threadMessage, listMessage.get(0), loadedAvatar, showFullContent);
            }
        }
    }

    /**
     * Sources are checked in order: a saved contact with an id (avatar built from its last avatar
     * change), a non-contact (its avatar), a stranger from another app (its stored URL returned
     * unchanged), any other stranger (URL built from its avatar). Otherwise the result is null.
     */
    private String getFriendAvatarUrl(AvatarBusiness avatarBusiness, String friendNumber) {
        PhoneNumber friendPhoneNumber;
        friendPhoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(friendNumber);
        if (friendPhoneNumber != null && friendPhoneNumber.getId() != null) {
            return avatarBusiness.getAvatarUrl(friendPhoneNumber.getLastChangeAvatar(), friendNumber, avatarSize);
        }
        // tim trong list non contact
        NonContact nonContact = mApplication.getContactBusiness().getExistNonContact(friendNumber);
        if (nonContact != null) {
            return avatarBusiness.getAvatarUrl(nonContact.getLAvatar(), friendNumber, avatarSize);
        } else {
            StrangerPhoneNumber strangerPhoneNumber = mApplication.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(friendNumber);
            if (strangerPhoneNumber != null && strangerPhoneNumber.getStrangerType() == StrangerPhoneNumber.StrangerType.other_app_stranger) {
                return strangerPhoneNumber.getFriendAvatarUrl();
            }
            //so lạ
            if (strangerPhoneNumber != null) {
                return avatarBusiness.getAvatarUrl(strangerPhoneNumber.getFriendAvatarUrl(), friendNumber, avatarSize);
            }
        }
        return null;
    }

    /**
     * The RemoteInput collects the typed text under KEY_REPLY; generated replies let the platform
     * offer suggested answers.
     */
    private NotificationCompat.Action getReplyAction(int threadId, ThreadMessage threadMessage) {
        String replyLabel = mRes.getString(R.string.reply);

        RemoteInput remoteInput = new RemoteInput.Builder(KEY_REPLY)
                .setLabel(replyLabel)
                .build();
        NotificationCompat.Action.Builder actionBuilder =
                new NotificationCompat.Action.Builder(R.drawable.ic_notif_reply,
                        replyLabel, getReplyPendingIntent(threadId, threadMessage))
                        .addRemoteInput(remoteInput)
                        .setAllowGeneratedReplies(true);

        return actionBuilder.build();
    }

    /**
     * Static so receivers and activities can read the reply. It returns null before Lollipop or
     * when the intent carries no remote-input results.
     */
    public static CharSequence getReplyMessage(Intent intent) {
        if (Version.hasLollipop()) {
            Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
            if (remoteInput != null) {
                return remoteInput.getCharSequence(KEY_REPLY);
            }
        }
        return null;
    }

    /**
     * xoa notifycaition sau khi xem message
     */
    public void clearNotifyThreadMessage(ThreadMessage threadMessage) {
        if (threadMessage == null) return;
        // The list is removed even when the app is not ready, so the next message starts a fresh
        // list.
        mHashMapNotification.remove(threadMessage);
        if (mApplication.isReady()) {
            mApplication.cancelNotification(threadMessage.getId());
            // A hidden thread's notification sits under the shared ID_HIDDEN_THREAD, so that id is
            // cancelled as well.
            if (threadMessage.getHiddenThread() == 1)
                mApplication.cancelNotification(ID_HIDDEN_THREAD);
        }
    }

    /**
     * Unlike clearNotifyThreadMessage, this cancels only each thread's own notification id and
     * never ID_HIDDEN_THREAD.
     */
    public void clearNotifyThreadMessages(ArrayList<ThreadMessage> mListThread) {
        if (mListThread == null) return;
        for (ThreadMessage threadMessage : mListThread) {
            mHashMapNotification.remove(threadMessage);
            if (mApplication.isReady()) {
                mApplication.cancelNotification(threadMessage.getId());
            }
        }
    }

    /**
     * dung de delte noti khi user xoa message, no se xoa cai hashmap
     */
    public void deleteNotifyMessage(int id) {
        // Only the stored list is dropped; a notification already posted is not cancelled here.
        ThreadMessage threadMessage = mApplication.getMessageBusiness().findThreadByThreadId(id);
        if (threadMessage != null) {
            mHashMapNotification.remove(threadMessage);
        }
    }

    private String getContentLastMessage(ThreadMessage threadMessage, ReengMessage reengMessage) {
        return getContentLastMessage(threadMessage, reengMessage, false);
    }

    /**
     * Lucky-money messages (type lixi) get a fixed text: for groups it is formatted with the
     * sender's name and the thread name, for solo threads with the thread name. Any other thread
     * type falls back to the generic message content.
     */
    private String getContentLastMessage(ThreadMessage threadMessage, ReengMessage reengMessage, boolean useMentionTitle) {
        String content = "";
        // A null message gives an empty string.
        if (reengMessage == null) return content;
        if (reengMessage.getMessageType() == ReengMessageConstant.MessageType.lixi) {
            if (threadMessage.getThreadType() == 1) {
                content = String.format(mRes.getString(R.string.notify_lixi_group_chat),
                        mApplication.getMessageBusiness().getFriendNameOfGroup(reengMessage.getSender()),
                        threadMessage.getThreadName());
            } else if (threadMessage.getThreadType() == 0) {
                content = String.format(mRes.getString(R.string.notify_lixi_solo_chat),
                        threadMessage.getThreadName());
            } else {
                content = mApplication.getMessageBusiness().getContentOfMessage(reengMessage, mRes, mApplication);
            }
        } else {
            // With mention titles on, a group message that tags the current account returns only
            // the mention text, with no prefix or content.
            if (useMentionTitle && threadMessage.getThreadType() == 1) {
                //check mention
                ArrayList<TagLordeNix> listTagContent = reengMessage.getListTagContent();
                if (listTagContent != null && !listTagContent.isEmpty()) {
                    for (TagLordeNix tagLordeNix : listTagContent) {
                        if (mApplication.getReengAccountBusiness().getJidNumber().equals(tagLordeNix.getMsisdn())) {
                            String name = mApplication.getMessageBusiness().getFriendNameOfGroupFromNotify(reengMessage.getSender());
                            return String.format(mRes.getString(R.string.mention_you_in_msg), name);
                        }
                    }
                }
            }
            String prefix = "";
            // Group messages other than notification-type ones get the sender's name as a prefix:
            // sender name N and text hi give N: hi.
            if (threadMessage.getThreadType() == 1 && reengMessage.getMessageType() != ReengMessageConstant.MessageType.notification) {
                String name = mApplication.getMessageBusiness().getFriendNameOfGroupFromNotify(reengMessage.getSender());
                prefix = name + ": ";
            }
            String mess = mApplication.getMessageBusiness().getContentOfMessage(reengMessage, mRes, mApplication);
            content = prefix + mess;
        }
        return content;
    }
}
