/*
 * Gson adapter pair. It writes a UpnpDevice as an object with kpiSettings and params trees, and
 * reads a JSON object into KpiSettingsData.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class KpiSettingsAdapter implements JsonTypeAdapter {

    public static final Lazy gsonCache;

    static {
        // Static lazy holding a converter from ConverterInitializer(21). It is built on first
        // access, and serialize and deserialize here do not read it.
        ConverterInitializer initializer = new ConverterInitializer(21);
        gsonCache = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        UpnpDevice upnpDevice = (UpnpDevice) obj;
        if (upnpDevice != null) {
            JsonObject json = new JsonObject();
            // Both members go through the shared Gson from SdkUtils4 with explicit declared types.
            // The context Gson passes in is not used.
            json.add("kpiSettings", SdkUtils4.getGson().toJsonTree(upnpDevice.getDeviceType(), NetworkSettings.class));
            json.add("params", SdkUtils4.getGson().toJsonTree(upnpDevice.getParams(), KpiParams.class));
            return json;
        }
        // A null device produces null rather than an empty object.
        return null;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null) {
            // Non-object JSON, such as an array or primitive, throws ClassCastException at this
            // cast. Null input returns null.
            return new KpiSettingsData((JsonObject) json);
        }
        return null;
    }
}
