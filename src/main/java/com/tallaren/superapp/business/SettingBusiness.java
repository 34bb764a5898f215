/*
 * Reads and writes the user's settings in one private SharedPreferences file, one key per setting,
 * and returns a default when a key has never been written. Most settings are booleans written
 * through put. Turning notifications off also stores an end time: getTimeToStartSettingNoti
 * reports it, and checkSettingNotiOn acts on it, so a timed turn-off ends only when
 * checkSettingNotiOn runs after that time. Silent threads are a set of thread-id strings, and the
 * notification sound has three states: never picked, picked silent and picked sound. One shared
 * instance comes from getInstance.
 */
package com.tallaren.superapp.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The user's settings, kept in the app preferences: notifications (on, off for a while, sound,
 * vibration, preview, silent threads), messages, images and font size.
 */
public class SettingBusiness {
    /**
     * Keys in the preference file; renaming one makes its stored value unreadable, and the getter
     * then falls back to its default.
     */
    private static final String PREF_NOTI_ON = "pref_setting_noti_on";
    private static final String PREF_NOTI_UNTIL = "pref_setting_noti_until";
    private static final String PREF_RINGTONE = "pref_setting_ringtone";
    private static final String PREF_VIBRATE = "pref_setting_vibrate";
    private static final String PREF_PREVIEW_MSG = "pref_setting_preview_msg";
    private static final String PREF_MSG_IN_POPUP = "pref_setting_msg_in_popup";
    private static final String PREF_ENABLE_UNLOCK = "pref_setting_enable_unlock";
    private static final String PREF_NOTIFY_NEW_USER = "pref_setting_notify_new_user";
    private static final String PREF_SYSTEM_SOUND = "pref_setting_system_sound";
    private static final String PREF_NOTIFICATION_SOUND = "pref_setting_notification_sound";
    private static final String PREF_SILENT_THREADS = "pref_setting_silent_threads";
    private static final String PREF_HD_IMAGE = "pref_setting_hd_image";
    private static final String PREF_SHOW_MEDIA = "pref_setting_show_media";
    private static final String PREF_AUTO_PLAY_STICKER = "pref_setting_auto_play_sticker";
    private static final String PREF_OFF_MUSIC_IN_ROOM = "pref_setting_off_music_in_room";
    private static final String PREF_ENABLE_SEEN = "pref_setting_enable_seen";
    private static final String PREF_BIRTHDAY_REMINDER = "pref_setting_birthday_reminder";
    private static final String PREF_REPLY_SMS = "pref_setting_reply_sms";
    private static final String PREF_AUTO_SMS_OUT = "pref_setting_auto_sms_out";
    private static final String PREF_RECEIVE_SMS_OUT = "pref_setting_receive_sms_out";
    private static final String PREF_KEYBOARD_SEND = "pref_setting_keyboard_send";
    private static final String PREF_FONT_SIZE = "pref_setting_font_size";
    /**
     * How long notifications stay off for each option of the turn-off dialog; -1 is until turned on.
     */
    private static final long[] NOTI_OFF_TIMES = {3600000L, 8 * 3600000L, 24 * 3600000L, -1};
    /**
     * Created on the first getInstance call and kept after that; later callers get it whatever
     * context they pass.
     */
    private static SettingBusiness mInstance;

    private final Context mContext;
    private final SharedPreferences mPref;

    public SettingBusiness(Context context) {
        // The application context is kept in place of the given one when there is one, so holding
        // this object does not keep an activity alive; the given context must not be null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPref = mContext.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances.
     */
    public static synchronized SettingBusiness getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SettingBusiness(context);
        }
        return mInstance;
    }

    /**
     * apply() updates the in-memory values at once, so a getter called right after sees the new
     * value, and it writes to disk in the background.
     */
    private void put(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    // ---- notifications on/off ----

    public boolean getPrefSettingOnNoti() {
        return mPref.getBoolean(PREF_NOTI_ON, true);
    }

    /**
     * Off with an option of the turn-off dialog (which 0..3) keeps the time it ends; on clears it.
     */
    public void setPrefSettingOnOffNoti(boolean on, int which) {
        // -1 is the stored end time both for on and for off until turned on.
        long until = -1;
        if (!on) {
            long time = getPrefSettingOnOffNotiTime(which);
            // Example: which 1 gives 8 * 3600000 = 28800000 ms, so the end time is now plus eight
            // hours; which 3 or an out-of-range which gives -1, so there is no end time.
            until = time > 0 ? System.currentTimeMillis() + time : -1;
        }
        // Both values go in one edit, so the flag and its end time are saved together.
        mPref.edit().putBoolean(PREF_NOTI_ON, on).putLong(PREF_NOTI_UNTIL, until).apply();
    }

    public long getPrefSettingOnOffNotiTime(int which) {
        // Any which outside 0..3 gives -1, the same as the last option.
        return which >= 0 && which < NOTI_OFF_TIMES.length ? NOTI_OFF_TIMES[which] : -1;
    }

    /**
     * When notifications were turned off, the time they come back on (-1: not by themselves).
     */
    public long getSettingUntilTime() {
        return mPref.getLong(PREF_NOTI_UNTIL, -1);
    }

    /**
     * How long until notifications come back on by themselves; -1 when they are on or off until
     * turned on.
     */
    public long getTimeToStartSettingNoti() {
        long until = getSettingUntilTime();
        if (getPrefSettingOnNoti() || until <= 0) {
            return -1;
        }
        // Clamped to 0 once the end time has passed but checkSettingNotiOn has not yet turned
        // notifications on; example: an end time 5000 ms from now gives 5000.
        return Math.max(0, until - System.currentTimeMillis());
    }

    /**
     * Turns notifications back on when their off time has passed.
     */
    public void checkSettingNotiOn() {
        long until = getSettingUntilTime();
        // All three must hold: off, with an end time, and that time reached; off with -1 stays
        // off.
        if (!getPrefSettingOnNoti() && until > 0 && System.currentTimeMillis() >= until) {
            // which is ignored when turning on, and this call also clears the end time to -1.
            setPrefSettingOnOffNoti(true, -1);
        }
    }

    /**
     * Ids are kept as decimal strings, so the lookup converts threadId the same way; a set that
     * was never written gives false.
     */
    public boolean checkExistInSilentThread(int threadId) {
        return mPref.getStringSet(PREF_SILENT_THREADS, new HashSet<>()).contains(String.valueOf(threadId));
    }

    public void updateSilentThread(int threadId, boolean silent) {
        // The set returned by getStringSet must not be changed in place, so it is copied before
        // adding or removing.
        Set<String> set = new HashSet<>(mPref.getStringSet(PREF_SILENT_THREADS, new HashSet<>()));
        if (silent) {
            set.add(String.valueOf(threadId));
        } else {
            set.remove(String.valueOf(threadId));
        }
        mPref.edit().putStringSet(PREF_SILENT_THREADS, set).apply();
    }

    // ---- notification content and sound ----

    public boolean getPrefRingtone() {
        return mPref.getBoolean(PREF_RINGTONE, true);
    }

    public void setPrefRingtone(boolean on) {
        put(PREF_RINGTONE, on);
    }

    public boolean getPrefVibrate() {
        return mPref.getBoolean(PREF_VIBRATE, true);
    }

    public void setPrefVibrate(boolean on) {
        put(PREF_VIBRATE, on);
    }

    public boolean getPrefPreviewMsg() {
        return mPref.getBoolean(PREF_PREVIEW_MSG, true);
    }

    public void setPrefPreviewMsg(boolean on) {
        put(PREF_PREVIEW_MSG, on);
    }

    public boolean getPrefMsgInPopup() {
        return mPref.getBoolean(PREF_MSG_IN_POPUP, false);
    }

    public void setPrefMsgInPopup(boolean on) {
        put(PREF_MSG_IN_POPUP, on);
    }

    public void setPrefEnableUnlock(boolean on) {
        put(PREF_ENABLE_UNLOCK, on);
    }

    public boolean getPrefSettingNotifyNewUser() {
        return mPref.getBoolean(PREF_NOTIFY_NEW_USER, true);
    }

    public void setPrefSettingNotifyNewUser(boolean on) {
        put(PREF_NOTIFY_NEW_USER, on);
    }

    public boolean isPrefSystemSound() {
        return mPref.getBoolean(PREF_SYSTEM_SOUND, true);
    }

    public void setPrefSystemSound(boolean on) {
        put(PREF_SYSTEM_SOUND, on);
    }

    /**
     * The sound picked by the user (null: silent), else the system notification sound.
     */
    public Uri getNotificationSoundUri() {
        // A missing key means no sound was ever picked, which is told apart from a saved empty
        // string.
        if (!mPref.contains(PREF_NOTIFICATION_SOUND)) {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        String uri = mPref.getString(PREF_NOTIFICATION_SOUND, "");
        // An empty string is what setPrefNotificationSound stores for null, so a silent pick reads
        // back as null, not as the default.
        return TextUtils.isEmpty(uri) ? null : Uri.parse(uri);
    }

    public void setPrefNotificationSound(Uri uri) {
        // Null is stored as an empty string because putString with null acts like remove, which
        // would turn silent back into the default.
        mPref.edit().putString(PREF_NOTIFICATION_SOUND, uri == null ? "" : uri.toString()).apply();
    }

    /**
     * The picked sound while the system-sound setting is on, else the default notification sound.
     */
    public Uri getCurrentSoundUri() {
        // With the system-sound setting off, the user's pick is ignored, a silent pick included.
        return isPrefSystemSound() ? getNotificationSoundUri() : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    public String getNotificationSoundName() {
        Uri uri = getNotificationSoundUri();
        if (uri == null) {
            return "";
        }
        Ringtone ringtone = RingtoneManager.getRingtone(mContext, uri);
        // Gives an empty string when no Ringtone can be made from the URI, the same as for a
        // silent pick.
        return ringtone == null ? "" : ringtone.getTitle(mContext);
    }

    // ---- images and media ----

    public boolean getPrefEnableHDImage() {
        // Off by default, as are popup messages, music off in rooms, auto SMS out and keyboard
        // send; the other boolean getters here default to on.
        return mPref.getBoolean(PREF_HD_IMAGE, false);
    }

    public void setPrefEnableHDImage(boolean on) {
        put(PREF_HD_IMAGE, on);
    }

    public boolean getPrefShowMedia() {
        return mPref.getBoolean(PREF_SHOW_MEDIA, true);
    }

    public void setPrefShowMedia(boolean on) {
        put(PREF_SHOW_MEDIA, on);
    }

    public boolean getPrefAutoPlaySticker() {
        return mPref.getBoolean(PREF_AUTO_PLAY_STICKER, true);
    }

    public void setPrefAutoPlaySticker(boolean on) {
        put(PREF_AUTO_PLAY_STICKER, on);
    }

    public boolean getPrefOffMusicInRoom() {
        return mPref.getBoolean(PREF_OFF_MUSIC_IN_ROOM, false);
    }

    public void setPrefOffMusicInRoom(boolean on) {
        put(PREF_OFF_MUSIC_IN_ROOM, on);
    }

    // ---- account and messages ----

    public boolean getPrefEnableSeen() {
        return mPref.getBoolean(PREF_ENABLE_SEEN, true);
    }

    public void setPrefEnableSeen(boolean on) {
        put(PREF_ENABLE_SEEN, on);
    }

    public boolean getPrefBirthdayReminder() {
        return mPref.getBoolean(PREF_BIRTHDAY_REMINDER, true);
    }

    public void setPrefBirthdayReminder(boolean on) {
        put(PREF_BIRTHDAY_REMINDER, on);
    }

    public boolean getPrefReplySms() {
        return mPref.getBoolean(PREF_REPLY_SMS, true);
    }

    public void setPrefReplySms(boolean on) {
        put(PREF_REPLY_SMS, on);
    }

    public boolean isEnableAutoSmsOut() {
        return mPref.getBoolean(PREF_AUTO_SMS_OUT, false);
    }

    public void setPrefEnableAutoSmsOut(boolean on) {
        put(PREF_AUTO_SMS_OUT, on);
    }

    public boolean isEnableReceiveSmsOut() {
        return mPref.getBoolean(PREF_RECEIVE_SMS_OUT, true);
    }

    public void setPrefEnableReceiveSmsOut(boolean on) {
        put(PREF_RECEIVE_SMS_OUT, on);
    }

    public boolean isSetupKeyboardSend() {
        return mPref.getBoolean(PREF_KEYBOARD_SEND, false);
    }

    public void setPrefSetupKeyboardSend(boolean on) {
        put(PREF_KEYBOARD_SEND, on);
    }

    /**
     * 1 small, 2 medium, 3 large.
     */
    public int getFontSize() {
        // Defaults to 2 when never set; setFontSize stores any int as given, so readers get
        // whatever was saved.
        return mPref.getInt(PREF_FONT_SIZE, 2);
    }

    public void setFontSize(int fontSize) {
        mPref.edit().putInt(PREF_FONT_SIZE, fontSize).apply();
    }
}
