/*
 * Converts Wcdma cell data to and from Gson JSON. deserialize wraps the incoming object in
 * WcdmaCellData. serialize starts from the common fields written by SignalStrengthSerializer2,
 * then appends bitErrorRate, rssi, rscp and ecno. Each of those four is left out when it equals
 * Integer.MAX_VALUE.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;
import app.analytics.FlagProvider;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Gson type adapter for Wcdma cell info.
 */
public final class SignalStrengthAdapter implements JsonTypeAdapter {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT,
                                    FlagProvider context) {
        json.getClass();
        typeOfT.getClass();
        context.getClass();
        // The cast is unchecked, so an element that is not a JSON object throws
        // ClassCastException.
        return new WcdmaCellData((JsonObject) json);
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc,
                                               FlagProvider context) {
        WcdmaCellData wcdmaCellData = (WcdmaCellData) src;
        wcdmaCellData.getClass();
        typeOfSrc.getClass();
        context.getClass();
        new SignalStrengthSerializer2();
        JsonObject res = SignalStrengthSerializer2.serialize(wcdmaCellData,
                typeOfSrc, context);

        int bitErrorRate = 0;
        boolean shouldSerialize = false;
        // The data's mode decides which Lazy holds each value. With mode 0, bitErrorRate comes
        // from signalLevel and rssi from asuLevel. With any other mode, bitErrorRate comes from
        // lac and rssi from signalLevel.
        if (wcdmaCellData.mode != 0) {
            bitErrorRate = ((Number) wcdmaCellData.lac.getValue()).intValue();
        } else {
            bitErrorRate = ((Number) wcdmaCellData.signalLevel.getValue()).intValue();
        }
        if (bitErrorRate != Integer.MAX_VALUE) {
            shouldSerialize = true;
        }
        if (shouldSerialize) {
            res.addProperty("bitErrorRate", bitErrorRate);
        }


        int rssi = 0;
        shouldSerialize = false;
        if (wcdmaCellData.mode != 0) {
            rssi = ((Number) wcdmaCellData.signalLevel.getValue()).intValue();
        } else {
            rssi = ((Number) wcdmaCellData.asuLevel.getValue()).intValue();
        }
        if (rssi != Integer.MAX_VALUE) {
            shouldSerialize = true;
        }
        if (shouldSerialize) {
            res.addProperty("rssi", rssi);
        }


        int rscp = wcdmaCellData.getRscp();
        // rscp comes from a getter rather than from a Lazy chosen by mode.
        shouldSerialize = rscp != Integer.MAX_VALUE;
        if (shouldSerialize) {
            res.addProperty("rscp", rscp);
        }


        int ecno = 0;
        shouldSerialize = false;
        // ecno follows the same mode rule: cellIdentity when mode is nonzero, and cellSignal when
        // mode is 0.
        if (wcdmaCellData.mode != 0) {
            ecno = ((Number) wcdmaCellData.cellIdentity.getValue()).intValue();
        } else {
            ecno = ((Number) ((Lazy) wcdmaCellData.cellSignal).getValue()).intValue();
        }
        if (ecno != Integer.MAX_VALUE) {
            shouldSerialize = true;
        }
        if (shouldSerialize) {
            res.addProperty("ecno", ecno);
        }


        return res;
    }
}
