/*
 * Reads scheduler settings from a JsonObject once, in the constructor, into final fields that the
 * SchedulerSettings getters return unchanged. Each key is optional and a missing key takes a
 * built-in default. Priority also falls back to NoPower when its code is unknown.
 */
package com.zalrobex.min.sdk;

import scheduling.Priority;
import scheduling.PriorityLookup;
import scheduling.SchedulerSettings;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SchedulerConfig implements SchedulerSettings {
    public final Priority priority;
    public final long interval;
    public final long minInterval;
    public final long maxInterval;
    public final long expirationDuration;
    public final int maxEvents;
    public final long sdkMaxElapsedTime;

    public SchedulerConfig(JsonObject json) {
        // Throws NullPointerException at once for a null json, before any key is read.
        json.getClass();
        JsonElement opElement = json.get("priority");
        Priority priorityFromCode;
        if (opElement != null) {
            // getAsInt throws if the value is not a number. A key present with JSON null is not
            // treated as missing, since get returns JsonNull rather than null.
            int code = opElement.getAsInt();
            Priority.Companion.getClass();
            priorityFromCode = PriorityLookup.fromCode(code);
            // An unrecognized code yields null from PriorityLookup and is mapped to NoPower, the
            // same value a missing key gets.
            if (priorityFromCode == null) {
                priorityFromCode = Priority.NoPower;
            }
        } else {
            priorityFromCode = Priority.NoPower;
        }
        this.priority = priorityFromCode;
        this.interval = (opElement = json.get("interval")) != null ? opElement.getAsLong() : 900000L;
        this.minInterval = (opElement = json.get("minInterval")) != null
                ? opElement.getAsLong()
                : 10000L;
        this.maxInterval = (opElement = json.get("maxInterval")) != null
                ? opElement.getAsLong()
                : 600000L;
        // Absent limits default to Long.MAX_VALUE and Integer.MAX_VALUE, the largest values these
        // fields can hold.
        this.expirationDuration = (opElement = json.get("expirationDuration")) != null
                ? opElement.getAsLong()
                : Long.MAX_VALUE;
        this.maxEvents = (opElement = json.get("maxEvents")) != null
                ? opElement.getAsInt()
                : Integer.MAX_VALUE;
        this.sdkMaxElapsedTime = (opElement = json.get("sdkMaxElapsedTime")) != null
                ? opElement.getAsLong()
                : 120000L;
    }

    @Override
    public final long getInterval() {
        return this.interval;
    }

    @Override
    public final long getSdkMaxElapsedTime() {
        return this.sdkMaxElapsedTime;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    public final int getMaxEvents() {
        return this.maxEvents;
    }

    @Override
    public final long getExpirationDuration() {
        return this.expirationDuration;
    }

    @Override
    public final long getMaxInterval() {
        return this.maxInterval;
    }

    @Override
    public final long getMinInterval() {
        return this.minInterval;
    }

    @Override
    public final String toJson() {
        return com.google.android.gms.internal.measurement.r4_2.C(this);
    }
}
