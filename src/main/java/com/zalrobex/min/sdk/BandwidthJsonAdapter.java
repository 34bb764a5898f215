/*
 * Converts a NetworkLinkCapabilities into a JSON object and reads a JSON object back as a
 * LinkCapabilities. The max count goes under "linkDownstreamBandwidth", the min count under
 * "linkUpstreamBandwidth", and the entries become a "capabilityList" of their integer codes. The
 * list is turned into a JSON tree by a shared Gson that is created lazily on the first
 * serialization. A null input gives a null result in both directions.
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

public final class BandwidthJsonAdapter implements JsonTypeAdapter {

    public static final Type integerType;

    public static final Lazy gsonProvider;

    static {
        Type type = TypeToken.get(Integer.class).getType();
        // A null type makes the class initializer throw NullPointerException, so the adapter class
        // fails to load instead of holding a null type.
        if (type == null)
            throw null;
        integerType = type;

        // The Gson is not built here; lazy defers building it to the first getValue call in
        // serialize, and later calls reuse the same instance.
        LazyInitializer initializer = new LazyInitializer(10);
        gsonProvider = kotlin.LazyKt.lazy(initializer);
    }

    public BandwidthJsonAdapter() {
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        NetworkLinkCapabilities bandwidth = (NetworkLinkCapabilities) src;
        JsonElement jsonElement = null;
        if (bandwidth != null) {
            JsonObject json = new JsonObject();
            json.addProperty("linkDownstreamBandwidth", bandwidth.getMaxCount());
            json.addProperty("linkUpstreamBandwidth", bandwidth.getMinCount());
            Gson gson = (Gson) BandwidthJsonAdapter.gsonProvider.getValue();
            Iterable entries = bandwidth.getEntries();
            // collectionSizeOrDefault gives the entries' size when they form a Collection and 10
            // otherwise, so this is only the starting capacity.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            // Each entry is cast to NetworkCapability, so an entry of any other type throws
            // ClassCastException partway through serialization.
            for (NetworkCapability capability : (Iterable<NetworkCapability>) entries) {
                list.add(Integer.valueOf(capability.getCode()));
            }
            jsonElement = gson.toJsonTree(list, BandwidthJsonAdapter.integerType);
            json.add("capabilityList", jsonElement);
            jsonElement = json;
        }

        return jsonElement;
    }

    @Override
    public Object deserialize(JsonElement src, Type typeOfDst, JsonDeserializationContext context) {
        LinkCapabilities wlc = null;
        if (src != null) {
            // The element is cast to JsonObject, so a JsonArray, primitive or JsonNull input
            // throws ClassCastException instead of returning null.
            wlc = new LinkCapabilities((JsonObject) src);
        }
        return wlc;
    }
}
