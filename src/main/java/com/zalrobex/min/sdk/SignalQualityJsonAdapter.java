package com.zalrobex.min.sdk;

import com.google.gson.h_2;
import com.google.gson.k_2;
import java.lang.reflect.Type;

public final class SignalQualityJsonAdapter implements JsonTypeAdapter {

    @Override
    public final h_2 serialize(Object throttleInfo, Type type, ef.c0_2 jsonSerializationContext) {
        // The key names differ from the getters: rssi holds getCount, rsrp holds getLevel and rsrq
        // holds getLimit.
        ThrottleInfo signalQuality = (ThrottleInfo) throttleInfo;

        h_2 jsonElement2 = null;

        if(signalQuality != null) {

            k_2 jsonObject = new k_2();
            jsonObject.r("rssi", signalQuality.getCount());
            jsonObject.r("rsrp", signalQuality.getLevel());
            jsonObject.r("rsrq", signalQuality.getLimit());

            jsonElement2 = jsonObject;

        }

        return jsonElement2;
    }

    @Override
    public final Object deserialize(h_2 jsonElement, Type type, ef.c0_2 jsonDeserializationContext) {
        // Reads back as a SettingsReader built from the object. Null in gives null out.
        if (jsonElement != null) {
            return new SettingsReader(
                    (k_2) jsonElement);

        } else {
            return null;
        }
    }

}
