/*
 * Lists the kinds of scheduled alarm. Each one carries the TriggerSource it reports, the
 * ReportPeriod code string it belongs to, a request code and a key string. The six request codes
 * are all distinct: 1001 through 6001 in steps of 1000. Each key string is also distinct, and the
 * getters only expose these fixed values.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum AlarmType2 {
    UNKNOWN(TriggerSource.Unknown, ReportPeriod.UNKNOWN.getCode(),  1001, "alarm_unknown_firing_at"),
    SYNC(TriggerSource.AlarmSync, ReportPeriod.HOURLY.getCode(), 2001, "alarm_hourly_firing_at"),
    DAILY(TriggerSource.AlarmDaily, ReportPeriod.DAILY.getCode(), 3001, "alarm_daily_firing_at"),
    INTERVAL(TriggerSource.AlarmInterval, ReportPeriod.INTERVAL.getCode(), 4001, "alarm_interval_firing_at"),
    PRE_DAY(TriggerSource.AlarmPreDay, ReportPeriod.PRE_DAY.getCode(), 5001, "alarm_preday_firing_at"),
    MINUTELY(TriggerSource.AlarmMinutely, ReportPeriod.MINUTELY.getCode(), 6001, "alarm_minutely_firing_at");

    private final TriggerSource source;
    private final String firingKey;
    private final int requestCode;
    private final String period;

    /**
     * Kotlin EnumEntries view over values(), built once when the enum class initialises.
     */
    private static final EnumEntries LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final EmptyHolder10 HOLDER = new EmptyHolder10();

    /**
     * Arguments come in the order source, period code, request code, key string, so a new constant
     * must put its key string last even though that field is declared first.
     */
    AlarmType2(TriggerSource source, String period, int requestCode, String firingKey) {
        this.source = source;
        this.period = period;
        this.requestCode = requestCode;
        this.firingKey = firingKey;
    }

    /**
     * Gets source.
     *
     * @return the source
     */
    public TriggerSource getSource() {
        return source;
    }

    /**
     * Gets firing key.
     *
     * @return the firing key
     */
    public String getFiringKey() {
        return firingKey;
    }

    /**
     * Gets request code.
     *
     * @return the request code
     */
    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Gets period.
     *
     * @return the period
     */
    public String getPeriod() {
        return period;
    }

}
