/*
 * Reads sync timing settings from a JsonObject and exposes them through TimerConfig getters, using
 * a fixed default for each missing key. Missing keys give 30 interval minutes, AlarmType.Default,
 * and first, default and deadline delays of 600000, 3300000 and 3900000 milliseconds.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SyncConfig implements TimerConfig {

    public final int intervalMinutes;
    public final AlarmType intervalType;
    public final long syncFirstDelayMillis;
    public final long syncDefaultDelayMillis;
    public final long syncDeadlineMillis;

    public SyncConfig(JsonObject json) {
        JsonElement intervalElement = json.get("intervalMinutes");
        // The default applies only when the key is absent. A JSON null comes back as JsonNull,
        // which getAsInt rejects with an exception, as it does a non-numeric value.
        this.intervalMinutes = intervalElement != null ? intervalElement.getAsInt() : 30;

        JsonElement intervalTypeElement = json.get("intervalType");
        AlarmType interval3 = null;
        if (intervalTypeElement != null) {
            int value = intervalTypeElement.getAsInt();
            // The search compares each AlarmType's stored value in turn. A number with no match,
            // such as 99, leaves interval3 null and falls back to Default.
            for (AlarmType alarmType : AlarmType.values()) {
                if (alarmType.getValue() == value) {
                    interval3 = alarmType;
                    break;
                }
            }
        }
        AlarmType interval4 = interval3 != null ? interval3 : AlarmType.Default;
        this.intervalType = interval4 != null ? interval4 : AlarmType.Default;

        JsonElement firstDelayElement = json.get("syncFirstDelayMillis");
        this.syncFirstDelayMillis = firstDelayElement != null ? firstDelayElement.getAsLong() : 600000L;

        JsonElement defaultDelayElement = json.get("syncDefaultDelayMillis");
        this.syncDefaultDelayMillis = defaultDelayElement != null ? defaultDelayElement.getAsLong() : 3300000L;

        JsonElement deadlineElement = json.get("syncDeadlineMillis");
        this.syncDeadlineMillis = deadlineElement != null ? deadlineElement.getAsLong() : 3900000L;
    }

    /**
     * The getter names differ from the fields: getLastUpdateMillis returns the deadline,
     * getIntervalMillis the first delay, getDeadlineMillis the default delay, and getRetryCount
     * the interval minutes.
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
