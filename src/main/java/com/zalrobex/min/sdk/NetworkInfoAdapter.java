package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Writes a CellServiceSnapshot as a JSON object. Deserializing builds a RemoteSettings from the
 * JSON object.
 */
public final class NetworkInfoAdapter implements JsonTypeAdapter {

    public static final Type integerType;
    public static final un.q_2 typeCache;

    static {
        // Element type used when serializing the bandwidth list.
        Type type = li.a_2.a(Integer.class).b;
        integerType = type;
        unnamed.InstanceFactory factory = new unnamed.InstanceFactory(13);
        typeCache = new un.q_2(factory);
    }


    @Override
    public final JsonElement serialize(Object data, Type type, FlagProvider ctx) {

        CellServiceSnapshot snapshot = (CellServiceSnapshot) data;
        // A null snapshot yields null, not an empty object.
        if (snapshot == null) {
            return null;
        }
        JsonObject root = new JsonObject();
        root.r("duplex_mode", snapshot.getDuplexMode().getValue());
        root.r("channel", snapshot.getChannel());
        root.r("data_radio", snapshot.getDataRadio().getValue());
        root.r("voice_radio", snapshot.getVoiceRadio().getValue());
        root.k("bandwidth_list", SdkCallbacks.getBandwidthGson().m(snapshot.getBandwidthList(), integerType));
        root.l("carrier_aggregation", snapshot.hasCarrierAggregation());
        root.r("data_coverage", snapshot.getDataCoverage().getValue());
        root.r("voice_coverage", snapshot.getVoiceCoverage().getValue());
        root.r("voice_roaming", snapshot.getVoiceRoaming().getValue());
        root.r("data_roaming", snapshot.getDataRoaming().getValue());
        root.r("data_nr_state", snapshot.getDataNrState().getValue());
        root.r("nr_frequency_range", snapshot.getRetryPolicy().getValue());
        NetworkFlags nrInfo = snapshot.getDataNrInfo();
        // The data_nr_info key is written only when the NR info is not metered; otherwise it is
        // absent.
        if (!nrInfo.isMetered()) {
            root.k("data_nr_info", SdkCallbacks.getBandwidthGson().m(nrInfo, NetworkFlags.class));
        }
        return root;
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, FlagProvider ctx) {
        // Non-null input must be a JsonObject; any other element type throws ClassCastException.
        return json != null
                ? new RemoteSettings((JsonObject) json)
                : null;
    }
}
