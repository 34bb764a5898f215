/*
 * Gson adapter for network info. serialize turns a CellServiceSnapshot into a JsonObject with
 * snake_case keys, using the bandwidth Gson from SdkCallbacks for nested values. deserialize
 * builds a RemoteSettings from a JsonObject. A null input returns null in both directions.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class NetworkInfoAdapter implements JsonTypeAdapter {

    /**
     * Integer type token, passed as the type when the bandwidth list is turned into a JSON tree.
     */
    public static final Type integerType;
    public static final Lazy typeCache;

    static {
        Type type = TypeToken.get(Integer.class).getType();
        integerType = type;
        unnamed.InstanceFactory factory = new unnamed.InstanceFactory(13);
        typeCache = kotlin.LazyKt.lazy(factory);
    }


    @Override
    public final JsonElement serialize(Object data, Type type, JsonSerializationContext ctx) {

        // A null snapshot returns Java null rather than a JsonNull.
        CellServiceSnapshot snapshot = (CellServiceSnapshot) data;
        if (snapshot == null) {
            return null;
        }
        JsonObject root = new JsonObject();
        root.addProperty("duplex_mode", snapshot.getDuplexMode().getValue());
        root.addProperty("channel", snapshot.getChannel());
        root.addProperty("data_radio", snapshot.getDataRadio().getValue());
        root.addProperty("voice_radio", snapshot.getVoiceRadio().getValue());
        root.add("bandwidth_list", SdkCallbacks.getBandwidthGson().toJsonTree(snapshot.getBandwidthList(), integerType));
        root.addProperty("carrier_aggregation", snapshot.hasCarrierAggregation());
        root.addProperty("data_coverage", snapshot.getDataCoverage().getValue());
        root.addProperty("voice_coverage", snapshot.getVoiceCoverage().getValue());
        root.addProperty("voice_roaming", snapshot.getVoiceRoaming().getValue());
        root.addProperty("data_roaming", snapshot.getDataRoaming().getValue());
        root.addProperty("data_nr_state", snapshot.getDataNrState().getValue());
        // The "nr_frequency_range" value is read from getRetryPolicy.
        root.addProperty("nr_frequency_range", snapshot.getRetryPolicy().getValue());
        NetworkFlags nrInfo = snapshot.getDataNrInfo();
        // The "data_nr_info" object is added only when isMetered is false. Otherwise the key is
        // left out entirely.
        if (!nrInfo.isMetered()) {
            root.add("data_nr_info", SdkCallbacks.getBandwidthGson().toJsonTree(nrInfo, NetworkFlags.class));
        }
        return root;
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) {
        // The element is cast to JsonObject, so a non-object JSON value throws ClassCastException.
        return json != null
                ? new RemoteSettings((JsonObject) json)
                : null;
    }
}
