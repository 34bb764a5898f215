package com.zalrobex.min.sdk;

/**
 * Reads sync timing from JSON. Each field falls back to its own default when its key is absent.
 */
public final class SyncConfig implements TimerConfig {

    public final int intervalMinutes;
    public final AlarmType intervalType;
    public final long syncFirstDelayMillis;
    public final long syncDefaultDelayMillis;
    public final long syncDeadlineMillis;

    public SyncConfig(com.google.gson.k_2 json) {
        com.google.gson.h_2 intervalElement = json.x("intervalMinutes");
        // A missing intervalMinutes gives 30.
        this.intervalMinutes = intervalElement != null ? intervalElement.f() : 30;

        com.google.gson.h_2 intervalTypeElement = json.x("intervalType");
        AlarmType interval3 = null;
        if (intervalTypeElement != null) {
            int value = intervalTypeElement.f();
            for (AlarmType alarmType : AlarmType.values()) {
                if (alarmType.getValue() == value) {
                    interval3 = alarmType;
                    break;
                }
            }
        }
        // An absent intervalType, or a code that matches no AlarmType, falls back to
        // AlarmType.Default.
        AlarmType interval4 = interval3 != null ? interval3 : AlarmType.Default;
        this.intervalType = interval4 != null ? interval4 : AlarmType.Default;

        com.google.gson.h_2 firstDelayElement = json.x("syncFirstDelayMillis");
        // The defaults are 600000 ms (10 min) for the first delay, 3300000 ms (55 min) for the
        // default delay and 3900000 ms (65 min) for the deadline.
        this.syncFirstDelayMillis = firstDelayElement != null ? firstDelayElement.i() : 600000L;

        com.google.gson.h_2 defaultDelayElement = json.x("syncDefaultDelayMillis");
        this.syncDefaultDelayMillis = defaultDelayElement != null ? defaultDelayElement.i() : 3300000L;

        com.google.gson.h_2 deadlineElement = json.x("syncDeadlineMillis");
        this.syncDeadlineMillis = deadlineElement != null ? deadlineElement.i() : 3900000L;
    }

    /**
     * The getters map to fields by position, not by name. getLastUpdateMillis returns the
     * deadline, getRetryCount the interval minutes, getIntervalMillis the first delay and
     * getDeadlineMillis the default delay.
     */
    @Override
    public long getLastUpdateMillis() {
        return syncDeadlineMillis;
    }

    @Override
    public int getRetryCount() {
        return intervalMinutes;
    }

    @Override
    public long getIntervalMillis() {
        return syncFirstDelayMillis;
    }

    @Override
    public AlarmType getConnectionInfo() {
        return intervalType;
    }

    @Override
    public long getDeadlineMillis() {
        return syncDefaultDelayMillis;
    }
}
