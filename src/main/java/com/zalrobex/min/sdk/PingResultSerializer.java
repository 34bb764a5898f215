/*
 * Converts a ProfileSource into a JsonObject of target, timing, summary, per-ping entries and exit
 * data, using the socket Gson for nested parts. deserialize wraps an incoming JsonObject in
 * PingResult4.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.Iterator;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class PingResultSerializer implements JsonTypeAdapter {
    public static final Lazy cachedSerializer = kotlin.LazyKt.lazy(new ServiceFactory3(20));

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // A null src gives a null result; otherwise keys are added one by one, and each optional
        // part is added only when present.
        ProfileSource profileSource = (ProfileSource) src;
        JsonObject jsonObject = null;
        if (profileSource != null) {
            jsonObject = new JsonObject();
            jsonObject.addProperty("url", profileSource.getMessage());
            jsonObject.addProperty("ip", profileSource.getDeviceId());
            jsonObject.addProperty("interval", profileSource.getDurationMillis());
            jsonObject.addProperty("count", profileSource.getCount());
            // Packet, latency and jitter all come from the schedule summary and are omitted
            // together when it is null.
            PingSummary schedule = profileSource.getSchedule();
            if (schedule != null) {
                jsonObject.add("packet", SdkCallbacks.getSocketGson().toJsonTree(schedule.packet, PingResult.class));
                jsonObject.add("latency", SdkCallbacks.getSocketGson().toJsonTree(schedule.latency, DoubleMetrics.class));
                jsonObject.add("jitter", SdkCallbacks.getSocketGson().toJsonTree(schedule.jitter, JitterMetrics.class));
            }
            // The ping array and the response are written only when there are entries, so with an
            // empty entry list even a non-null policy is left out.
            if (!profileSource.getEntries().isEmpty()) {
                JsonArray pingArray = new JsonArray();
                Iterator it = profileSource.getEntries().iterator();
                while (it.hasNext()) {
                    JsonElement element = SdkCallbacks.getSocketGson().toJsonTree((CellSignal) it.next(), CellSignal.class);
                    // A null tree becomes JsonNull, so each entry keeps its index in the array.
                    if (element == null) {
                        element = JsonNull.INSTANCE;
                    }
                    pingArray.elements.add(element);
                }
                jsonObject.add("ping", pingArray);
                CellSignal policy = profileSource.getPolicy();
                if (policy != null) {
                    jsonObject.add("response", SdkCallbacks.getSocketGson().toJsonTree(policy, CellSignal.class));
                }
            }
            // exitValue is written as an int only when the cell info holds a number; getCellInfo
            // itself must not return null.
            Number number = profileSource.getCellInfo().exitValue;
            if (number != null) {
                jsonObject.addProperty("exitValue", number.intValue());
            }
            String label = profileSource.getLabel();
            if (label != null) {
                jsonObject.addProperty("errorMesage", label);
            }
        }
        return jsonObject;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = (JsonObject) json;
        return new PingResult4(jsonObject);
    }
}
