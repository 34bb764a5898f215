/*
 * Builds a ping result from a JsonObject in one pass. It reads the required url, ip, interval and
 * count, then decodes optional nested packet, latency and jitter objects with the shared Gson. It
 * also maps the exit code to an IntegerState and collects an error message and a list of per-ping
 * CellSignal entries. All fields are set in the constructor, and only the schedule is deferred
 * through a Lazy. Most getters return a stored field. getPolicy instead takes the first ping, and
 * getSessionId serializes the whole object to JSON.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class PingResult4 implements ProfileSource
{
    public final int count;
    public final String errorMessage;
    public final IntegerState exitValue;
    public final DoubleMetrics latency;
    public final Lazy lazySchedule;
    public final long intervalMillis;
    public final JitterMetrics jitter;
    public final ArrayList pings;
    public final PingResult packet;
    public final String ip;
    public final String url;

    public PingResult4(JsonObject jsonObject) {
        super();

        // UNSET stays as the exit state when the exitValue key is absent.
        IntegerState noInfo = IntegerState.UNSET;
        final String key = "url";
        // The input must contain url, ip, interval and count. JsonObject.get returns null for an
        // absent key, so the chained getAs call would throw NullPointerException.
        this.url = jsonObject.get(key).getAsString();
        this.ip = jsonObject.get("ip").getAsString();
        this.intervalMillis = jsonObject.get("interval").getAsLong();
        this.count = jsonObject.get("count").getAsInt();
        final JsonElement packetElement = jsonObject.get("packet");
        PingResult pingResult2 = null;
        // Nested objects are optional: an absent key leaves the matching field null instead of
        // failing.
        if (packetElement != null) {
            Lazy lazy = PingResultSerializer.cachedSerializer;
            pingResult2 = (PingResult) SerializationUtils.getGson().fromJson(packetElement, TypeToken.get(PingResult.class));
        }
        this.packet = pingResult2;
        JsonElement latencyElement = jsonObject.get("latency");
        DoubleMetrics latencyMetrics = null;
        if (latencyElement != null) {
            Lazy lazy2 = PingResultSerializer.cachedSerializer;
            latencyMetrics = (DoubleMetrics) SerializationUtils.getGson().fromJson(latencyElement, TypeToken.get(DoubleMetrics.class));
        }
        this.latency = latencyMetrics;
        JsonElement jitterElement = jsonObject.get("jitter");
        JitterMetrics jitterMetrics = null;
        if (jitterElement != null) {
            Lazy lazy3 = PingResultSerializer.cachedSerializer;
            jitterMetrics = (JitterMetrics) SerializationUtils.getGson().fromJson(jitterElement, TypeToken.get(JitterMetrics.class));
        }
        this.jitter = jitterMetrics;
        JsonElement exitElement = jsonObject.get("exitValue");
        if (exitElement != null) {
            // Trace: exitValue 0 gives NONE, 2 gives INVALID, and 7 gives new IntegerState(7).
            Integer integer = exitElement.getAsInt();
            // 0 and 2 map to fixed states, any other code is kept as is
            IntegerState state = IntegerState.NONE;
            if (!integer.equals(0)) {
                state = IntegerState.INVALID;
                if (!integer.equals(2)) {
                    if (!integer.equals(null)) {
                        noInfo = new IntegerState(integer);
                    }
                } else {
                    noInfo = state;
                }
            } else {
                noInfo = state;
            }
        }
        this.exitValue = noInfo;
        JsonElement errorElement = jsonObject.get("errorMesage");
        String message = null;
        if (errorElement != null)
        {
            message = errorElement.getAsString();
        }
        this.errorMessage = message;
        JsonArray pingArray;
        // A missing ping key yields an empty array, so pings is never null and getPolicy then
        // returns null.
        if (jsonObject.has("ping")) {
            final JsonElement pingElement = jsonObject.get("ping");
            pingArray = pingElement.getAsJsonArray();
        } else {
            pingArray = new JsonArray();
        }
        this.pings = new ArrayList(CollectionsKt.collectionSizeOrDefault(pingArray, 10));
        for (JsonElement element : pingArray) {
            Lazy cachedSerializer3 = PingResultSerializer.cachedSerializer;
            // Elements keep their array order, which getPolicy relies on to pick the first ping.
            final CellSignal cellSignal = (CellSignal) SerializationUtils.getGson().fromJson(element, TypeToken.get(CellSignal.class));
            this.pings.add(cellSignal);
        }
    
        // DispatchingProvider receives this and runs only on the first getSchedule call, by which
        // time every field above is set.
        this.lazySchedule = kotlin.LazyKt.lazy(new DispatchingProvider(this, 14));
    }

    @Override
    public IntegerState getCellInfo() {
        return this.exitValue;
    }

    @Override
    public String getMessage() {
        return this.url;
    }

    @Override
    public CellSignal getPolicy() {
        // Returns null when no pings were parsed.
        return (CellSignal) CollectionsKt.firstOrNull(this.pings);
    }

    @Override
    public long getDurationMillis() {
        return this.intervalMillis;
    }

    @Override
    public List getEntries() {
        return this.pings;
    }

    @Override
    public ScheduleDescriptor getSchedule() {
        return (ScheduleDescriptor)this.lazySchedule.getValue();
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public String getSessionId() {
        // Serializes this whole object through the lazily shared JsonConverter on every call.
        // Nothing is cached, so repeated calls repeat the work.
        final Object value = LazyLookup.lazyCache.getValue();
        final JsonConverter jsonConverter = (JsonConverter)value;
        final String json = jsonConverter.toJson(this);
        return json;
    }

    @Override
    public String getDeviceId() {
        return this.ip;
    }

    @Override
    public String getLabel() {
        return this.errorMessage;
    }
}
