/*
 * Formats values for display: an int with dots as thousands separators, and an epoch-millisecond
 * time as a weekday label plus day/month. Both methods build a new formatter on every call, so no
 * state is shared between calls.
 */
package com.tallaren.superapp.module.gameLive.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LiveFormatUtils {
    public static String formatNumber(int number) {
        // The pattern groups digits in threes and has no fraction part, so 1234567 becomes
        // "1.234.567" and a negative value keeps its leading minus sign.
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
        // Only the grouping separator is changed; every other symbol still follows the default
        // locale.
        otherSymbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(otherSymbols);
        return formatter.format(number);
    }

    // English day names are replaced by Vietnamese labels: "CHỦ NHẬT" for Sunday, "Thứ 2".."Thứ 7" otherwise.
    public static String getStartTimeStr(long time) {
        Date date = new Date(time);
        // Locale.ENGLISH makes the day prefix "Sun".."Sat", which the replacements below depend
        // on; the default time zone decides the day. A Wednesday, 5 March gives "Wed, 5/3" and
        // then "Thứ 4, 5/3".
        SimpleDateFormat sdf = new SimpleDateFormat("E, d/M", Locale.ENGLISH);
        String startTime = sdf.format(date);
        if (startTime.contains("Sun")) {
            startTime = startTime.replaceAll("Sun", "CHỦ NHẬT");
        } else {
            startTime = startTime.replaceAll("Mon", "2");
            startTime = startTime.replaceAll("Tue", "3");
            startTime = startTime.replaceAll("Wed", "4");
            startTime = startTime.replaceAll("Thu", "5");
            startTime = startTime.replaceAll("Fri", "6");
            startTime = startTime.replaceAll("Sat", "7");
            startTime = "Thứ " + startTime;
        }
        return startTime;
    }

}
