/*
 * Converts a UpnpDevice into a JSON object and reads one back as a UpnpDeviceDescription.
 * Serialization writes the descriptive strings, then a "serviceList" of service type names, then
 * an optional "commonLinkProperties" object. The nested adapter handles IdentifiedSnapshot. It is
 * registered on the shared static Gson, so the outer serializer reaches it through gson.toJsonTree
 * instead of building that object itself. The static block assigns the type and Gson fields before
 * the nested adapter's registration is used.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import kotlin.collections.CollectionsKt;

public final class DeviceInfoJsonAdapter implements JsonTypeAdapter {

    public DeviceInfoJsonAdapter() {
    }

    /**
     * Writes a snapshot's label as "wanAccessType", its timestamp as "layer1UpstreamMaxBitRate"
     * and its duration as "layer1DownstreamMaxBitRate", and reads such JSON back as WanLinkRates.
     * Each key is left out when its getter returns null, so a snapshot with only a label gives a
     * one-key object.
     */
    public static final class CommonLinkPropertiesJsonAdapter implements JsonTypeAdapter {
        public CommonLinkPropertiesJsonAdapter() {
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            IdentifiedSnapshot wlc = (IdentifiedSnapshot) src;
            JsonElement result = null;
            if (wlc != null) {
                JsonObject json = new JsonObject();
                String label = wlc.getLabel();
                if (label != null) {
                    json.addProperty("wanAccessType", label);
                }

                Number timestamp = wlc.getTimestamp();
                if (timestamp != null) {
                    // longValue drops any fraction, so a timestamp of 12.7 is written as 12.
                    long number = timestamp.longValue();
                    json.addProperty("layer1UpstreamMaxBitRate", number);
                }

                Number duration = wlc.getDuration();
                if (duration != null) {
                    long number = duration.longValue();
                    json.addProperty("layer1DownstreamMaxBitRate", number);
                }

                result = json;
            }

            return result;
        }

        @Override
        public Object deserialize(JsonElement src, Type typeOfDst, JsonDeserializationContext context) {
            WanLinkRates wlc = null;
            if (src != null) {
                // Casting to JsonObject means a non-object element throws ClassCastException.
                wlc = new WanLinkRates((JsonObject) src);
            }
            return wlc;
        }
    }

    static {
        Type b = TypeToken.get(String.class).getType();
        if (b == null)
            throw null;
        stringType = b;
        GsonBuilder builder = new GsonBuilder();
        // Registering the nested adapter here is what makes the IdentifiedSnapshot.class call in
        // serialize produce the three renamed keys.
        builder.registerTypeAdapter(IdentifiedSnapshot.class, new DeviceInfoJsonAdapter.CommonLinkPropertiesJsonAdapter());
        gson = builder.create();
    }

    public static final Type stringType;

    public static final Gson gson;

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        JsonElement result = null;
        UpnpDevice device = (UpnpDevice) src;
        if (device != null) {
            JsonObject json = new JsonObject();
            // getDeviceType() is dereferenced for its name, so a device with a null type throws
            // NullPointerException. Null strings in the following properties are written as JSON
            // null.
            json.addProperty("deviceType", device.getDeviceType().getName());
            json.addProperty("friendlyName", device.getFriendlyName());
            json.addProperty("manufacturer", device.getManufacturer());
            json.addProperty("manufacturerUrl", device.getManufacturerUrl());
            json.addProperty("modelName", device.getModelName());
            json.addProperty("modelDescription", device.getModelDescription());
            json.addProperty("modelUrl", device.getModelUrl());
            json.addProperty("modelNumber", device.getModelNumber());

            Iterable serviceTypes = device.getServiceList();
            // The starting capacity is the service list's size when it is a Collection, otherwise
            // 10.
            ArrayList serviceList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceTypes, 10));
            for (UpnpServiceType serviceType : (Iterable<UpnpServiceType>) serviceTypes) {
                serviceList.add(serviceType.getName());
            }
            JsonElement serviceListJson = gson.toJsonTree(serviceList, DeviceInfoJsonAdapter.stringType);
            json.add("serviceList", serviceListJson);

            IdentifiedSnapshot commonLinkProperties = device.getCommonLinkProperties();
            // When the device has no common link properties the key is omitted rather than written
            // as null.
            if (commonLinkProperties != null) {
                JsonElement wlcJson = gson.toJsonTree(commonLinkProperties, IdentifiedSnapshot.class);
                json.add("commonLinkProperties", wlcJson);
            }
            result = json;
        }
        return result;
    }

    @Override
    public Object deserialize(JsonElement src, Type typeOfDst, JsonDeserializationContext context) {
        UpnpDeviceDescription device = null;
        if (src != null) {
            // A non-object element throws ClassCastException on this cast.
            device = new UpnpDeviceDescription((JsonObject) src);
        }

        return device;
    }
}
