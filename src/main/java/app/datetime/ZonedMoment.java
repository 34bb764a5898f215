/*
 * Holds an instant as epoch milliseconds and a time zone resolved from a zone name, and does
 * calendar arithmetic in that zone through Joda-Time. The constructors resolve the zone and pick
 * the starting instant from the caller, the network clock or the device clock. The plus and minus
 * methods rebuild a DateTime in the zone, shift it, and wrap the result in a new instance with the
 * same zone name. The shift methods instead overwrite millis in place. Comparisons read millis
 * directly, so the zone has no effect on them.
 */
package app.datetime;

import android.os.Build;
import android.os.SystemClock;


import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.ISODateTimeFormat;

public final class ZonedMoment {
    /**
     * Kept exactly as passed, even when it names no known zone; derived moments pass it on and
     * resolve it again the same way.
     */
    public final String zoneName;
    public final DateTimeZone zone;
    /**
     * Epoch milliseconds, independent of zone; public and mutable, and changed in place by
     * shiftDays and shiftMonths.
     */
    public long millis;

    /**
     * Defaults 3 sets both bits, so this gives the current instant in UTC.
     */
    public ZonedMoment() {
        this(
                null,
                null,
                3
        );
    }
    public ZonedMoment(
            final String zoneName,
            final Long millis
    ) {
        this.zoneName = zoneName;
        DateTimeZone zone;
        try {
            // A null name gives Joda's default zone; an unknown ID throws IllegalArgumentException
            // and falls back to UTC, as does any other failure.
            zone = DateTimeZone.forID(
                    this.zoneName
            );
        } catch (IllegalArgumentException e) {
            zone = DateTimeZone.UTC;
        } catch (Exception e) {
            zone = DateTimeZone.UTC;
        }
        this.zone = zone;
        long initialMillis;
        if (millis != null) {
            initialMillis = millis;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // prefer network time, fall back to the device clock
            try {
                // On Android 13 and later the network-synced clock is tried first; it throws when
                // no network time is available, and the catch then reads the device clock.
                initialMillis = SystemClock.currentNetworkTimeClock().millis();
            } catch (Exception e) {
                initialMillis = DateTime.now(this.zone).getMillis();
            }
        } else {
            // Earlier releases read only the device clock; the zone does not change the epoch
            // value returned.
            initialMillis = DateTime.now(this.zone).getMillis();
        }
        this.millis = initialMillis;
    }
    // bit 1 drops the given millis, bit 2 replaces the zone with UTC
    public ZonedMoment(
            final Long millis,
            final String zoneName,
            final int defaults
    ) {
        // With defaults 2 and millis 1000, the moment is 1000 ms past the epoch in UTC; with
        // defaults 1, the millis are dropped and the current time is taken in the given zone.
        this(
                (defaults & 2) != 0 ? DateTimeZone.UTC.toString() : zoneName,
                (defaults & 1) != 0 ? null : millis
        );
    }
    public ZonedMoment(
            final boolean defaultZoneId
    ) {
        // true gives UTC and false gives the device default zone; defaults 1 discards the millis,
        // so the result is always the current time.
        this(
                null,
                (
                        defaultZoneId
                                ? DateTimeZone.UTC
                                : DateTimeZone.getDefault()
                ).toString(),
                1
        );
    }

    /* *************************************************************************
     *  day hour minute second
     * *************************************************************************
     */

    public ZonedMoment plusDays(int days) {
        // Steps are calendar days in the zone that keep the wall-clock time, so across a
        // daylight-saving change one day can add 23 or 25 hours of millis.
        DateTime time = new DateTime(millis, zone);
        long shifted = time.plusDays(days).getMillis();
        return new ZonedMoment(zoneName, shifted);
    }
    public ZonedMoment minusDays(int days) {
        DateTime time = new DateTime(millis, zone);
        long shifted = time.minusDays(days).getMillis();
        return new ZonedMoment(zoneName, shifted);
    }
    public ZonedMoment plusMillis(int amount) {
        // Adds raw milliseconds with no zone rules; the int widens to long before the sum.
        return new ZonedMoment(zoneName, millis + amount);
    }
    public ZonedMoment plusHours(int hours) {
        DateTime time = new DateTime(millis, zone);
        long shifted = time.plusHours(hours).getMillis();
        return new ZonedMoment(zoneName, shifted);
    }
    public ZonedMoment plusMinutes(int minutes) {
        DateTime time = new DateTime(millis, zone);
        long shifted = time.plusMinutes(minutes).getMillis();
        return new ZonedMoment(zoneName, shifted);
    }
    public ZonedMoment plusSeconds(int seconds) {
        DateTime time = new DateTime(millis, zone);
        long shifted = time.plusSeconds(seconds).getMillis();
        return new ZonedMoment(zoneName, shifted);
    }

    /* *************************************************************************
     *  month
     * *************************************************************************
     */

    public ZonedMoment plusMonths(final int months) {
        // Joda clamps to the month's last day, so the 31st plus one month into a 30-day month
        // gives the 30th.
        DateTime time = new DateTime(millis, zone);
        long shifted = time.plusMonths(months).getMillis();
        return new ZonedMoment(zoneName, shifted);
    }

    public ZonedMoment minusMonths(final int months) {
        DateTime time = new DateTime(millis, zone);
        long shifted = time.minusMonths(months).getMillis();
        return new ZonedMoment(zoneName, shifted);
    }

    /* *************************************************************************
     *  year
     * *************************************************************************
     */

    public ZonedMoment plusYears(final int years) {
        // A leap-day moment clamps to the last day of February in a non-leap target year.
        DateTime time = new DateTime(millis, zone);
        long shifted = time.plusYears(years).getMillis();
        return new ZonedMoment(zoneName, shifted);
    }
    public ZonedMoment minusYears(final int years) {
        DateTime time = new DateTime(millis, zone);
        long shifted = time.minusYears(years).getMillis();
        return new ZonedMoment(zoneName, shifted);
    }

    /* *************************************************************************
     *  by any
     * *************************************************************************
     */

    public void shiftDays(int days) {
        // Unlike plusDays, this writes the result back into this instance, so every holder of the
        // reference sees the change.
        DateTime time = new DateTime(millis, zone);
        millis = time.plusDays(days).getMillis();
    }
    public void shiftMonths(int months) {
        DateTime time = new DateTime(millis, zone);
        millis = time.plusMonths(months).getMillis();
    }

    /* *************************************************************************
     *  relative
     * *************************************************************************
     */

    public boolean isInPast() {
        // Compared against the device clock at call time; an equal instant is neither past nor
        // future.
        return this.millis < DateTime.now(zone).getMillis();
    }
    public boolean isInFuture() {
        return this.millis > DateTime.now(zone).getMillis();
    }
    public boolean isAfter(ZonedMoment moment) {
        // Strictly greater, so equal instants give false; a null argument throws.
        return this.millis > moment.millis;
    }

    /* *************************************************************************
     *  as another timezone
     * *************************************************************************
     */
    public ZonedMoment withDefaultZone() {
        // Same instant, expressed in the device's current default zone.
        return new ZonedMoment(
                DateTimeZone.getDefault().toString(),
                this.millis
        );
    }

    /* *************************************************************************
     *  start
     * *************************************************************************
     */

    public ZonedMoment startOfDay() {
        DateTime dateTime = new DateTime(millis, zone);
        // Takes the calendar date in this zone and asks Joda for the first instant of that date:
        // midnight, or the first valid time after a daylight-saving gap that skips midnight.
        return new ZonedMoment(
                this.zoneName,
                new LocalDate(
                        dateTime.getMillis(),
                        dateTime.getChronology()
                ).toDateTimeAtStartOfDay(dateTime.getChronology().getZone()).getMillis()
        );
    }

    @Override
    public String toString() {
        // ISO-8601 with milliseconds and the zone's offset, rendered in this moment's zone.
        return ISODateTimeFormat.dateTime().print(
                new DateTime(millis, zone)
        );
    }

    public static String formatTime(ZonedMoment moment) {
        // The pattern gives two-digit day and month, then 24-hour time with seconds, and no year.
        return DateTimeFormat.forPattern(
                "dd/MM HH:mm:ss"
        ).print(
                moment.millis
        );
    }
}
