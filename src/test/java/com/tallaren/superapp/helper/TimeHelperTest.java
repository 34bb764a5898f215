/*
 * Checks TimeHelper's static formatting and comparison methods: media durations and countdowns,
 * birthday parsing, and day and month boundaries. It also covers list timestamps by age and feed
 * ages measured on the server clock. The helper at builds local-time timestamps so boundary cases
 * sit one minute apart. Robolectric supplies the resources and context for the localized labels.
 */
package com.tallaren.superapp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TimeHelperTest {

    /**
     * Builds a local-time timestamp; clear() zeroes seconds and milliseconds so equal fields give
     * equal values, and month - 1 converts to Calendar's zero-based months.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void durationsAndCountdown() {
        // Media durations leave the leading field unpadded: 59 s is "0:59" and 3725 s is 1 h 2 min
        // 5 s, "1:02:05"; msToClockTime takes milliseconds and pads the minutes.
        assertEquals("0:59", TimeHelper.getDuraionMediaFile(59));
        assertEquals("1:02:05", TimeHelper.getDuraionMediaFile(3725));
        assertEquals("01:05", TimeHelper.msToClockTime(65_000));
        // The vote countdown prefixes whole days, so 2 d 3 h 4 min 5 s in milliseconds prints "2d
        // 03:04:05". A zero total gives 0 percent rather than dividing by zero.
        assertEquals("2d 03:04:05", TimeHelper.getTimeVotting(((2 * 24 + 3) * 3600 + 4 * 60 + 5) * 1000L));
        assertEquals(50, TimeHelper.getProgressPercentage(30, 60));
        assertEquals(0, TimeHelper.getProgressPercentage(30, 0));
    }

    @Test
    public void birthdayRoundTripAndBadDates() {
        // Birthdays are day/month/year both ways. An impossible day such as 31 February gives 0,
        // and text that is not a date comes back as it is. convertBirthDayFacebookToString turns
        // month-first into day-first order.
        long birthday = TimeHelper.convertBirthdayStringToLong("05/03/1990");
        assertEquals("05/03/1990", TimeHelper.formatTimeBirthday(birthday));
        assertEquals(0, TimeHelper.convertBirthdayToTime("31/02/1990"));
        assertEquals("not a date", TimeHelper.getStringBirthday("not a date"));
        assertEquals("25/12/1991", TimeHelper.convertBirthDayFacebookToString("12/25/1991"));
    }

    @Test
    public void dayAndMonthBoundaries() {
        // One minute on each side of midnight separates the days and, at the end of January, also
        // the months.
        assertTrue(TimeHelper.checkSameDay(at(2024, 1, 31, 0, 1), at(2024, 1, 31, 23, 59)));
        assertFalse(TimeHelper.checkSameDay(at(2024, 1, 31, 23, 59), at(2024, 2, 1, 0, 0)));
        assertFalse(TimeHelper.checkSameMonth(at(2024, 1, 31, 23, 59), at(2024, 2, 1, 0, 0)));
        // A range counts as passed only when the gap is strictly larger: 1001 ms over 1000 is
        // passed, exactly 1000 is not.
        assertTrue(TimeHelper.isPassedARangeTime(0, 1001, 1000));
        assertFalse(TimeHelper.isPassedARangeTime(0, 1000, 1000));
    }

    @Test
    public void listTimeByAge() {
        // The "Yesterday" label comes from these resources, so the expected text follows the
        // default locale.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        long now = at(2024, 6, 15, 12, 0);
        // A time on the same day shows as the clock time and the previous day as the resource
        // label. Earlier days of the same year show day/month, and an earlier year shows the full
        // day/month/year.
        assertEquals("09:30", TimeHelper.formatCommonTime(at(2024, 6, 15, 9, 30), now, res));
        assertEquals("Yesterday", TimeHelper.formatCommonTime(at(2024, 6, 14, 23, 0), now, res));
        assertEquals("01/02", TimeHelper.formatCommonTime(at(2024, 2, 1, 8, 0), now, res));
        assertEquals("31/12/2023", TimeHelper.formatCommonTime(at(2023, 12, 31, 8, 0), now, res));
    }

    @Test
    public void feedAgeUsesServerClock() {
        Context context = RuntimeEnvironment.getApplication();
        long delta = 10 * 60_000L; // local clock 10 min ahead of the server
        long serverNow = System.currentTimeMillis() - delta;
        // caculateTimeFeed takes a server-clock timestamp and the local-minus-server delta.
        // Elapsed time is measured against the server's now, so the server's now reads "Just now"
        // even though the local clock is ahead. Three hours plus one second stays past the
        // three-hour mark.
        assertEquals("5 min ago", TimeHelper.caculateTimeFeed(context, serverNow - 5 * 60_000L, delta));
        assertEquals("Just now", TimeHelper.caculateTimeFeed(context, serverNow, delta));
        assertEquals("3 h ago", TimeHelper.caculateTimeFeed(context, serverNow - 3 * 3_600_000L - 1000, delta));
    }
}
