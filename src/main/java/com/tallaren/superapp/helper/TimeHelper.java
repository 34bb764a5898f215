package com.tallaren.superapp.helper;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.tallaren.superapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time arithmetic and the time texts of the app. Times are epoch milliseconds of the device clock
 * unless a method says otherwise.
 */
public class TimeHelper {
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    /** A stranger-music room stays open this long. */
    private static final long TIME_OUT_STRANGER_MUSIC = 5 * ONE_MINUTE;
    private static final String BIRTHDAY_FORMAT = "dd/MM/yyyy";

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private static Calendar calendar(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c;
    }

    public static boolean checkSameDay(long time1, long time2) {
        Calendar c1 = calendar(time1), c2 = calendar(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean checkSameMonth(long time1, long time2) {
        Calendar c1 = calendar(time1), c2 = calendar(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    private static boolean isYesterday(long time, long now) {
        return checkSameDay(time, now - ONE_DAY);
    }

    private static boolean checkSameYear(long time1, long time2) {
        return calendar(time1).get(Calendar.YEAR) == calendar(time2).get(Calendar.YEAR);
    }

    /** True when the time falls on the current day. */
    public static boolean checkTimeInDay(long time) {
        return checkSameDay(time, getCurrentTime());
    }

    /** True when more than range ms have passed from lastTime to now. */
    public static boolean isPassedARangeTime(long lastTime, long range) {
        return isPassedARangeTime(lastTime, getCurrentTime(), range);
    }

    public static boolean isPassedARangeTime(long lastTime, long now, long range) {
        return now - lastTime > range;
    }

    /** True when duration has passed since lastTime, so that the action is due again. */
    public static boolean checkTimeOutForDurationTime(long lastTime, long duration) {
        return isPassedARangeTime(lastTime, duration);
    }

    /** True when a stranger-music room opened at time has expired; a negative time is not open. */
    public static boolean checkTimeOutStrangerMusic(long time) {
        return time > 0 && isPassedARangeTime(time, TIME_OUT_STRANGER_MUSIC);
    }

    /** Local clock minus the server's "now"; 0 when the server sent none. */
    public static long getSVDurationLastSeen(long nowServer) {
        return nowServer <= 0 ? 0 : getCurrentTime() - nowServer;
    }

    /** Server time text "yyyy-MM-dd HH:mm:ss" to ms; 0 when it can't be read. */
    public static long getLongTimeGroup(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            try {
                return Long.parseLong(time);
            } catch (NumberFormatException ex) {
                return 0;
            }
        }
    }

    public static int getProgressPercentage(long current, long total) {
        if (total <= 0) return 0;
        return (int) (current * 100 / total);
    }

    public static String getDuraionMediaFile(int seconds) {
        return getDuraionMediaFile((long) seconds);
    }

    /** Seconds as "m:ss", or "h:mm:ss" from one hour. */
    public static String getDuraionMediaFile(long seconds) {
        if (seconds < 0) seconds = 0;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour. */
    public static String msToClockTime(long ms) {
        long seconds = Math.max(ms, 0) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatTimeInDay(long time) {
        return format("HH:mm", time);
    }

    public static String getDateOfMessage(long time) {
        return format("dd/MM/yyyy", time);
    }

    public static String getTimeSearchPhone(long time) {
        long now = getCurrentTime();
        if (checkSameDay(time, now)) return formatTimeInDay(time);
        return checkSameYear(time, now) ? format("dd/MM", time) : format("dd/MM/yyyy", time);
    }

    /** List time: HH:mm today, "Yesterday", dd/MM this year, dd/MM/yyyy before. */
    public static String formatCommonTime(long time, long now, Resources res) {
        if (checkSameDay(time, now)) return formatTimeInDay(time);
        if (isYesterday(time, now)) return res.getString(R.string.core_time_yesterday);
        return checkSameYear(time, now) ? format("dd/MM", time) : format("dd/MM/yyyy", time);
    }

    /** Separator between messages: "Today, HH:mm", "Yesterday, HH:mm", or the date and time. */
    public static String formatSeparatorTimeOfMessage(long time, Resources res) {
        long now = getCurrentTime();
        if (checkSameDay(time, now)) return res.getString(R.string.core_time_today) + ", " + formatTimeInDay(time);
        if (isYesterday(time, now)) return res.getString(R.string.core_time_yesterday) + ", " + formatTimeInDay(time);
        return checkSameYear(time, now) ? format("dd/MM, HH:mm", time) : format("dd/MM/yyyy, HH:mm", time);
    }

    /** Day header of the call history: "Today", "Yesterday" or the date. */
    public static String formatSeparatorTimeOfHistory(long time, Resources res) {
        long now = getCurrentTime();
        if (checkSameDay(time, now)) return res.getString(R.string.core_time_today);
        if (isYesterday(time, now)) return res.getString(R.string.core_time_yesterday);
        return checkSameYear(time, now) ? format("dd/MM", time) : format("dd/MM/yyyy", time);
    }

    /** One call of the history detail: its time of day. */
    public static String formatSeparatorTimeOfHistoryDetail(long time, Resources res) {
        return formatTimeInDay(time);
    }

    public static String formatTimeCallDetail(Resources res, long time) {
        return formatTimeInDay(time) + ", " + formatSeparatorTimeOfHistory(time, res);
    }

    /** A countdown: "HH:mm:ss", with the days in front ("2d 03:04:05") from one day. */
    public static String getTimeVotting(long ms) {
        long seconds = Math.max(ms, 0) / 1000;
        long d = seconds / 86400, h = seconds % 86400 / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        String clock = String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        return d > 0 ? d + "d " + clock : clock;
    }

    /** A date as dd/MM/yyyy. */
    public static String formatBirthDayMytel(long time) {
        return format("dd/MM/yyyy", time);
    }

    public static String formatTimeFullTimor(long time) {
        return format("HH:mm dd/MM/yyyy", time);
    }

    public static String formatTimeEventMessage(long time) {
        return format("HH:mm dd/MM/yyyy", time);
    }

    public static String formatTimeTransferMoney(long time) {
        return format("HH:mm:ss dd/MM/yyyy", time);
    }

    public static String formatTimeLocation(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String formatTimeLogKQI(long time) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(time));
    }

    /** Age text of a last seen: minutes within the hour, else the time, "Yesterday HH:mm" or the date. */
    public static String formatTimeLastSeen(long lastSeen, Resources res, long timeLastSeen) {
        long now = getCurrentTime();
        if (timeLastSeen < ONE_HOUR) {
            return res.getString(R.string.core_time_minutes, Math.max(1, (int) (timeLastSeen / ONE_MINUTE)));
        }
        if (checkSameDay(lastSeen, now)) return formatTimeInDay(lastSeen);
        if (isYesterday(lastSeen, now)) return res.getString(R.string.core_time_yesterday) + " " + formatTimeInDay(lastSeen);
        return getDateOfMessage(lastSeen);
    }

    /** Age of a feed item; the stamp is server time and delta is local minus server time. */
    public static String caculateTimeFeed(Context context, long stamp, long deltaTimeServer) {
        Resources res = context.getResources();
        long now = getCurrentTime() - deltaTimeServer;
        long passed = now - stamp;
        if (passed < ONE_MINUTE) return res.getString(R.string.core_time_just_now);
        if (passed < ONE_HOUR) return res.getString(R.string.core_time_minutes_ago, (int) (passed / ONE_MINUTE));
        if (passed < ONE_DAY) return res.getString(R.string.core_time_hours_ago, (int) (passed / ONE_HOUR));
        if (passed < 7 * ONE_DAY) return res.getString(R.string.core_time_days_ago, (int) (passed / ONE_DAY));
        return checkSameYear(stamp, now) ? format("dd/MM", stamp) : format("dd/MM/yyyy", stamp);
    }

    /** Full years from the birthday to now. */
    public static int getOldFromBirthday(long birthday) {
        Calendar birth = calendar(birthday), now = calendar(getCurrentTime());
        int old = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) old--;
        return Math.max(old, 0);
    }

    private static long parseBirthday(String text, String pattern) {
        if (TextUtils.isEmpty(text)) return 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
            sdf.setLenient(false);
            return sdf.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The stored birthday text (dd/MM/yyyy) to ms; 0 when empty or unreadable. */
    public static long convertBirthdayStringToLong(String birthday) {
        return parseBirthday(birthday, BIRTHDAY_FORMAT);
    }

    /** The birthday the user typed (dd/MM/yyyy) to ms; 0 when unreadable. */
    public static long convertBirthdayToTime(String birthday) {
        return parseBirthday(birthday, BIRTHDAY_FORMAT);
    }

    public static String formatTimeBirthday(long birthday) {
        return new SimpleDateFormat(BIRTHDAY_FORMAT, Locale.US).format(new Date(birthday));
    }

    /** The text form in which the birthday is stored. */
    public static String formatTimeBirthdayString(long birthday) {
        return formatTimeBirthday(birthday);
    }

    /** The stored birthday text shown to the user; unreadable text is shown as it is. */
    public static String getStringBirthday(String birthday) {
        long time = convertBirthdayStringToLong(birthday);
        return time == 0 ? birthday : formatTimeBirthday(time);
    }

    /** Facebook's birthday (MM/dd/yyyy, or MM/dd) in the stored form; null when unreadable. */
    public static String convertBirthDayFacebookToString(String birthday) {
        long time = parseBirthday(birthday, "MM/dd/yyyy");
        return time == 0 ? null : formatTimeBirthday(time);
    }
}
