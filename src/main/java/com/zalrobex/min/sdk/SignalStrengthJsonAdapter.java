/*
 * Gson adapter for CDMA signal readings. Serialization starts from the common signal JSON and adds
 * only the CDMA and EVDO values that are set. Deserialization wraps the JSON object in a
 * CdmaSignal.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SignalStrengthJsonAdapter implements JsonTypeAdapter {
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        CdmaSignalSource cdmaSignalSource = (CdmaSignalSource) src;
        // The base JSON comes from SignalStrengthSerializer2, so its properties come first and the
        // CDMA values are appended to the same object.
        JsonObject json = new SignalStrengthSerializer2().serialize(cdmaSignalSource, typeOfSrc, context);
        // Integer.MAX_VALUE marks a value as unset, and each check leaves that key out: a CDMA dBm
        // of -95 is written as "cdmadbm": -95, while MAX_VALUE writes nothing. The key cdmadbm is
        // all lower case, unlike the others.
        if (cdmaSignalSource.getCdmaDbm() != Integer.MAX_VALUE) {
            json.addProperty("cdmadbm", Integer.valueOf(cdmaSignalSource.getCdmaDbm()));
        }
        if (cdmaSignalSource.getCdmaEcio() != Integer.MAX_VALUE) {
            json.addProperty("cdmaEcio", Integer.valueOf(cdmaSignalSource.getCdmaEcio()));
        }
        if (cdmaSignalSource.getCdmaLevel() != Integer.MAX_VALUE) {
            json.addProperty("cdmaLevel", Integer.valueOf(cdmaSignalSource.getCdmaLevel()));
        }
        if (cdmaSignalSource.getEvdoDbm() != Integer.MAX_VALUE) {
            json.addProperty("evdoDbm", Integer.valueOf(cdmaSignalSource.getEvdoDbm()));
        }
        if (cdmaSignalSource.getEvdoEcio() != Integer.MAX_VALUE) {
            json.addProperty("evdoEcio", Integer.valueOf(cdmaSignalSource.getEvdoEcio()));
        }
        if (cdmaSignalSource.getEvdoLevel() != Integer.MAX_VALUE) {
            json.addProperty("evdoLevel", Integer.valueOf(cdmaSignalSource.getEvdoLevel()));
        }
        if (cdmaSignalSource.getEvdoSnr() != Integer.MAX_VALUE) {
            json.addProperty("evdoSnr", Integer.valueOf(cdmaSignalSource.getEvdoSnr()));
        }
        return json;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // An element that is not an object throws ClassCastException; no null check is made here.
        return new CdmaSignal((JsonObject) json);
    }
}
