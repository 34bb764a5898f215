/*
 * Gson adapter that writes a ConnectionState4 as a JSON object with a base section and five
 * per-network profiles, and reads JSON back as an SdkSettings2 wrapping the object. Nested values
 * are serialized through the shared Gson from SdkUtils4.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class UrlConfigAdapter implements JsonTypeAdapter {
    /**
     * Declared type used when the URL list from getCells is serialized.
     */
    public static final Type STRING_TYPE;
    public static final Lazy serializerLazy;

    static {
        Type type = TypeToken.get(String.class).getType();
        type.getClass();
        STRING_TYPE = type;
        serializerLazy = kotlin.LazyKt.lazy(new ServiceFactory5(5));
    }

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        ConnectionState4 sdkProfile = (ConnectionState4) obj;
        JsonObject json = new JsonObject();
        // A null profile yields an empty object, not JSON null.
        if (sdkProfile != null) {
            JsonObject child = new JsonObject();
            // The child is attached first and filled afterwards; JsonObject keeps the reference,
            // so the later properties still appear under base.
            json.add("base", child);
            child.add("urlList", SdkUtils4.getGson().toJsonTree(sdkProfile.getCells(), STRING_TYPE));
            // banTimeMinutes takes getSignalLevel, and the three booleans take isRoaming, isActive
            // and isConnected, in that order.
            child.addProperty("banTimeMinutes", sdkProfile.getSignalLevel());
            child.addProperty("syncTimingInfo", Boolean.valueOf(sdkProfile.isRoaming()));
            child.addProperty("saveEntryResourceList", Boolean.valueOf(sdkProfile.isActive()));
            child.addProperty("saveErrorUrls", Boolean.valueOf(sdkProfile.isConnected()));
            // The profile sources do not follow accessor-name order: 2g is primary, 3g quinary, 4g
            // secondary, 5g tertiary and Wi-Fi quaternary. Each profile is written with
            // UsageTimeSource as its declared type.
            json.add("profile2g", SdkUtils4.getGson().toJsonTree(sdkProfile.getPrimaryInfo(), UsageTimeSource.class));
            json.add("profile3g", SdkUtils4.getGson().toJsonTree(sdkProfile.getQuinaryInfo(), UsageTimeSource.class));
            json.add("profile4g", SdkUtils4.getGson().toJsonTree(sdkProfile.getSecondaryInfo(), UsageTimeSource.class));
            json.add("profile5g", SdkUtils4.getGson().toJsonTree(sdkProfile.getTertiaryInfo(), UsageTimeSource.class));
            json.add("profileWifi", SdkUtils4.getGson().toJsonTree(sdkProfile.getQuaternaryInfo(), UsageTimeSource.class));
        }
        return json;
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element == null) {
            return null;
        }
        // Any element that is not a JsonObject makes this cast throw ClassCastException.
        return new SdkSettings2((JsonObject) element);
    }
}
