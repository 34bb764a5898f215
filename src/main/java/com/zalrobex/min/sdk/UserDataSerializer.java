/*
 * Serializes a UserData record, received as an SdkMarker, into one JSON object with
 * app_instance_id, an optional user_location, device, optional user_properties, events and
 * non_personalized_ads. A shared Gson with adapters for NamedCall, ValueHolder and StringPair
 * converts the nested parts, so changing those adapters changes this output.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import kotlin.collections.CollectionsKt;

public final class UserDataSerializer implements JsonSerializer {

    public static final Gson gson;

    public static final Type eventsType;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(NamedCall.class, new NamedCallAdapter());
        gsonBuilder.registerTypeAdapter(ValueHolder.class, new ValueHolderAdapter());
        gsonBuilder.registerTypeAdapter(StringPair.class, new DeviceInfoSerializer2());
        gson = gsonBuilder.create();
        Type type = TypeToken.get(NamedCall.class).getType();
        eventsType = type;
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        SdkMarker marker = (SdkMarker) src;
        JsonObject sdkMarkerObject = new JsonObject();
        if (marker == null) {
            // A null marker yields an empty object, not JSON null.
            return sdkMarkerObject;
        }
        // Any SdkMarker that is not a UserData throws ClassCastException here.
        UserData userData = (UserData) marker;
        sdkMarkerObject.addProperty("app_instance_id", userData.appInstanceId);
        ValueHolder valueHolder = userData.userLocation;
        // user_location is left out when it is null, but device is always written and becomes JSON
        // null if it is null.
        if (valueHolder != null) {
            sdkMarkerObject.add("user_location", gson.toJsonTree(valueHolder, ValueHolder.class));
        }
        sdkMarkerObject.add("device", gson.toJsonTree(userData.device, StringPair.class));
        // Values are copied into a list in the map's iteration order; the map keys are ignored,
        // and each entry is keyed by its own name.
        List pairs = CollectionsKt.toList(userData.properties.propertyMap.values());
        // An empty property map leaves user_properties out altogether.
        if (!pairs.isEmpty()) {
            JsonObject userProperties = new JsonObject();
            Iterator<TruncatedText> it = pairs.iterator();
            while (it.hasNext()) {
                TruncatedText next = it.next();
                String key = next.name;
                String unsafeValue = next.value;
                JsonObject wrapper = new JsonObject();
                wrapper.addProperty("value", unsafeValue);
                // Each property becomes an object with a single value field; if two entries share
                // a name, only the last remains, because JsonObject.add replaces the key.
                userProperties.add(key, wrapper);
            }
            sdkMarkerObject.add("user_properties", userProperties);
        }
        sdkMarkerObject.add("events", gson.toJsonTree(userData.events, eventsType));
        // non_personalized_ads is always true, whatever the record holds.
        sdkMarkerObject.addProperty("non_personalized_ads", Boolean.TRUE);
        return sdkMarkerObject;
    }



}
