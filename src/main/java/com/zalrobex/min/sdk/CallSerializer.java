/*
 * Serializes a CallRecord into a JsonObject with its date in milliseconds, a numeric call status
 * code and a nested cell snapshot, and rebuilds a CallRecord from a JsonObject when reading. The
 * nested snapshot is written by a separate Gson that is created lazily on first use.
 */
package com.zalrobex.min.sdk;



import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class CallSerializer implements JsonTypeAdapter {

    public static final Lazy gsonLazy;

    static {
        // The Gson is built by ServiceFactory(18) on the first getValue call, and later calls
        // reuse that same instance.
        ServiceFactory gsonProvider = new ServiceFactory(18);
        gsonLazy = kotlin.LazyKt.lazy(gsonProvider);
    }

    @Override
    public JsonElement serialize(Object src, Type originalType, JsonSerializationContext serializer) {
        CallRecord src2 = (CallRecord) src;
        if (src2 != null) {
            JsonObject json = new JsonObject();
            json.addProperty("date", src2.date.millis);
            json.addProperty("call_status", src2.callStatus.getCode());

            Gson gson = (Gson) gsonLazy.getValue();
            // Passing SnapshotBase.class as the declared type makes Gson pick the adapter for the
            // base type, not for the runtime subclass of cell.
            JsonElement cellSnapshot = gson.toJsonTree(src2.cell, SnapshotBase.class);
            json.add("cell", cellSnapshot);
            return json;
        } else {
            return null;
        }
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null) {
            return new CallRecord((JsonObject) json);
        } else {
            return null;
        }
    }
}
