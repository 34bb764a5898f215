/*
 * Gson adapter between SdkRuntimeContext and JSON: serializing writes its tracker, config and
 * settings under kpi, config and server, each through the shared GsonProvider with an explicit
 * interface type, and deserializing builds a SpeedTestCustomSettings from the object.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SpeedTestCustomSettingsAdapter implements JsonTypeAdapter {
    public static final Lazy providerLazy = kotlin.LazyKt.lazy(new SerializerProvider(1));

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        // A null input yields null rather than an empty object; an input that is not an
        // SdkRuntimeContext throws ClassCastException.
        SdkRuntimeContext context = (SdkRuntimeContext) obj;
        JsonObject jsonObject = null;
        if (context != null) {
            jsonObject = new JsonObject();
            jsonObject.add("kpi", GsonProvider.get().toJsonTree(context.getTracker(), Defaults.class));
            jsonObject.add("config", GsonProvider.get().toJsonTree(context.getConfig(), SdkConfig.class));
            jsonObject.add("server", GsonProvider.get().toJsonTree(context.getSettings(), SpeedTestSettings.class));
        }
        return jsonObject;
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext flagProvider) {
        // A non-object element such as an array throws ClassCastException on the cast.
        if (jsonElement != null) {
            return new SpeedTestCustomSettings((JsonObject) jsonElement);
        }
        return null;
    }
}
