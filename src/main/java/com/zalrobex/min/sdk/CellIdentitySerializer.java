/*
 * Converts a SignalInfo to a Gson JsonObject, and turns a JsonObject back into a GsmCellData.
 * Serialization always writes the source code and two integer values. It skips each of four
 * optional integers that equal Integer.MAX_VALUE, and skips operator names that are null or empty.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class CellIdentitySerializer implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        SignalInfo signalInfo = (SignalInfo) obj;
        JsonObject jsonObject = new JsonObject();
        // The source enum is written as its numeric code, not its name.
        jsonObject.addProperty("source", signalInfo.getSource().getCode());
        jsonObject.addProperty("mcc", signalInfo.getBer());
        jsonObject.addProperty("mnc", signalInfo.getArfcn());
        int cid = signalInfo.getCid();
        // Integer.MAX_VALUE is the absent marker, so such a value produces no key at all instead
        // of 2147483647.
        if (cid != Integer.MAX_VALUE) {
            jsonObject.addProperty("cid", cid);
        }
        int psc = signalInfo.getPsc();
        if (psc != Integer.MAX_VALUE) {
            jsonObject.addProperty("lac", psc);
        }
        int lac = signalInfo.getLac();
        if (lac != Integer.MAX_VALUE) {
            jsonObject.addProperty("arfcn", lac);
        }
        int rssi = signalInfo.getRssi();
        if (rssi != Integer.MAX_VALUE) {
            jsonObject.addProperty("bsic", rssi);
        }
        String operatorNameShort = signalInfo.getOperatorNameShort();
        // An empty name is treated like null and omitted.
        if (operatorNameShort != null && operatorNameShort.length() > 0) {
            jsonObject.addProperty("operatorNameShort", operatorNameShort);
        }
        String operatorNameLong = signalInfo.getOperatorNameLong();
        if (operatorNameLong != null && operatorNameLong.length() > 0) {
            jsonObject.addProperty("operatorNameLong", operatorNameLong);
        }
        return jsonObject;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext flagProvider) {
        // Unlike the adapters here that check for null, the element is cast and passed straight to
        // GsmCellData; a non-object element fails the cast with ClassCastException.
        return new GsmCellData((JsonObject) jsonElement);
    }
}
