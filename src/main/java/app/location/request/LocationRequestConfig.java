/*
 * Holds location request settings read from a JSON object and exposes them through RequestConfig
 * getters. Every key except sdkMaxElapsedTime is required: JsonObject.get returns null for a
 * missing key, so the accessor call throws NullPointerException. sdkMaxElapsedTime falls back to
 * 120000 when absent. The priority is stored as the Priority constant that
 * PriorityCompanion.fromValue returns for the integer. The key names match those written by
 * LocationRequestJsonAdapter, so a config serialized there can be read back here.
 */
package app.location.request;

import com.google.android.gms.internal.measurement.r4_2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import locationconfig.Priority;
import locationconfig.PriorityCompanion;
import locationconfig.RequestConfig;

public final class LocationRequestConfig implements RequestConfig {
    public final Priority priority;
    public final long minInterval;
    public final long interval;
    public final long maxWait;
    public final long expire;
    public final int maxEvents;
    public final long sdkMaxElapsedTime;

    public LocationRequestConfig(JsonObject jsonObject) {
        priority = PriorityCompanion.fromValue(jsonObject.get("priority").getAsInt());
        minInterval = jsonObject.get("minInterval").getAsLong();
        interval = jsonObject.get("interval").getAsLong();
        maxWait = jsonObject.get("maxWait").getAsLong();
        expire = jsonObject.get("expire").getAsLong();
        maxEvents = jsonObject.get("maxEvents").getAsInt();

        // Only this key is optional; a present value is used as given, including 0.
        JsonElement maxElapsedTime = jsonObject.get("sdkMaxElapsedTime");
        sdkMaxElapsedTime = maxElapsedTime != null ? maxElapsedTime.getAsLong() : 120000L;
    }

    @Override
    public final long getInterval() {
        return interval;
    }

    @Override
    public final long getSdkMaxElapsedTime() {
        return sdkMaxElapsedTime;
    }

    @Override
    public final Priority getPriority() {
        return priority;
    }

    @Override
    public final int getMaxEvents() {
        return maxEvents;
    }

    @Override
    public final long getExpire() {
        return expire;
    }

    @Override
    public final long getMaxWait() {
        return maxWait;
    }

    @Override
    public final long getMinInterval() {
        return minInterval;
    }

    @Override
    public final String asString() {
        return r4_2.C(this);
    }
}
