package com.tallaren.superapp.base.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Time texts of the content lists: how long ago, and durations. */
public class DateTimeUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * How long ago the time was: "Just now", minutes, hours, days (under a week), then the date.
     * A time below 10^11 is taken as seconds.
     */
    public static String calculateTime(Resources res, long time) {
        if (time <= 0) return "";
        if (time < 100000000000L) time *= 1000;
        long passed = System.currentTimeMillis() - time;
        if (passed < MINUTE) return res.getString(R.string.core_time_just_now);
        if (passed < HOUR) return res.getString(R.string.core_time_minutes_ago, (int) (passed / MINUTE));
        if (passed < DAY) return res.getString(R.string.core_time_hours_ago, (int) (passed / HOUR));
        if (passed < 7 * DAY) return res.getString(R.string.core_time_days_ago, (int) (passed / DAY));
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(time));
    }

    /** As calculateTime(Resources, long), with the app's resources. */
    public static String calculateTime(long time) {
        return calculateTime(ApplicationController.self().getResources(), time);
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour. */
    public static String getDuration(long seconds) {
        if (seconds < 0) seconds = 0;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** As getDuration, from a text of seconds; "00:00" when it is not a number. */
    public static String getDurationV2(String seconds) {
        if (TextUtils.isEmpty(seconds)) return getDuration(0);
        try {
            return getDuration(Long.parseLong(seconds.trim()));
        } catch (NumberFormatException e) {
            return getDuration(0);
        }
    }

    /** A date text in the pattern, as seconds; a pattern without the year means this year. 0 when unreadable. */
    public static long stringToSecondsDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) return 0;
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.US).parse(date.trim());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            if (!pattern.contains("y")) calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
            return calendar.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
