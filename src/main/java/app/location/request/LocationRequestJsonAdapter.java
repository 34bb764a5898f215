/*
 * Gson serializer and deserializer pair for RequestConfig, writing and reading the same seven keys
 * that LocationRequestConfig expects. Serialization writes priority as its integer value and the
 * rest as numbers; deserialization hands the element straight to the LocationRequestConfig
 * constructor.
 */
package app.location.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.g_2;
import com.google.gson.n_2;

import java.lang.reflect.Type;

import locationconfig.RequestConfig;

import app.analytics.FlagProvider;

public final class LocationRequestJsonAdapter implements n_2, g_2 {
    @Override
    public final JsonElement a(Object obj, Type type, FlagProvider flagProvider) {
        RequestConfig src = (RequestConfig) obj;

        JsonObject jsonObject = new JsonObject();

        // A null source yields an empty object, which b cannot read back because the required keys
        // are absent.
        if (src != null) {
            jsonObject.addProperty("priority", src.getPriority().getValue());
            jsonObject.addProperty("interval", src.getInterval());
            jsonObject.addProperty("minInterval", src.getMinInterval());
            jsonObject.addProperty("maxWait", src.getMaxWait());
            jsonObject.addProperty("expire", src.getExpire());
            jsonObject.addProperty("maxEvents", src.getMaxEvents());
            jsonObject.addProperty("sdkMaxElapsedTime", src.getSdkMaxElapsedTime());
        }

        return jsonObject;
    }

    @Override
    public final Object b(JsonElement json, Type typeOfT, FlagProvider context) {
        // The element must be a JSON object; any other element type fails the cast with
        // ClassCastException.
        return new LocationRequestConfig((JsonObject) json);
    }
}
