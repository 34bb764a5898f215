/*
 * Gson adapter between JSON objects and the media test configuration. Reading hands the whole JSON
 * object to the TestSettings constructor. Writing builds a new object holding the five per-network
 * URI lists, the battery statuses as integer codes, and three scalar options. Every list goes
 * through the speed-test Gson from JsonSerializerFactory. Java null input gives null in both
 * directions.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import kotlin.collections.CollectionsKt;

public final class MediaConfigSerializer implements JsonTypeAdapter {
    /**
     * Type tokens handed to toJsonTree, one for the battery code list and one for the URI lists.
     */
    public static final Type integerType = TypeToken.get(Integer.class).getType();
    public static final Type stringType = TypeToken.get(String.class).getType();
    public static final Lazy lazyGson = kotlin.LazyKt.lazy(new ServiceFactory3(22));

    @Override // JsonTypeAdapter
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Only Java null is handled; a JsonArray, a primitive or JsonNull fails this cast with
        // ClassCastException.
        JsonObject src2 = (JsonObject) json;
        if (src2 != null) {
            return new TestSettings(src2);
        }
        return null;
    }

    @Override // JsonTypeAdapter
    public final JsonElement serialize(Object obj3, Type type, JsonSerializationContext flagProvider) {
        // Any value that is not a TestConfig fails this cast with ClassCastException.
        TestConfig src = (TestConfig) obj3;
        if (src != null) {
            JsonObject j = new JsonObject();
            Gson gson = JsonSerializerFactory.getSpeedGson();
            j.add("mediaUriList2G", gson.toJsonTree(src.getMediaUriList2G(), stringType));
            j.add("mediaUriList3G", JsonSerializerFactory.getSpeedGson().toJsonTree(src.getMediaUriList3G(), stringType));
            j.add("mediaUriList4G", JsonSerializerFactory.getSpeedGson().toJsonTree(src.getMediaUriList4G(), stringType));
            j.add("mediaUriList5G", JsonSerializerFactory.getSpeedGson().toJsonTree(src.getMediaUriList5G(), stringType));
            j.add("mediaUriListWifi", JsonSerializerFactory.getSpeedGson().toJsonTree(src.getMediaUriListWifi(), stringType));
            Gson gson2 = JsonSerializerFactory.getSpeedGson();
            Iterable<BatteryStatus> batteryStatusList = src.getBatteryStatusList();
            // Each BatteryStatus is reduced to its integer code, so two statuses with codes 2 and
            // 5 are written as [2,5].
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(batteryStatusList, 10));
            for (BatteryStatus batteryStatus : batteryStatusList) {
                arrayList.add(Integer.valueOf(batteryStatus.getCode()));
            }
            j.add("batteryStatusList", gson2.toJsonTree(arrayList, integerType));
            // The scalars go in as plain properties, and the delay stays in minutes without
            // conversion.
            j.addProperty("delayTimeMinutes", Integer.valueOf(src.getDelayTimeMinutes()));
            j.addProperty("finishOnBufferLoad", Boolean.valueOf(src.isFinishOnBufferLoad()));
            j.addProperty("autoTest", Boolean.valueOf(src.isAutoTest()));
            return j;
        }
        return null;
    }
}
