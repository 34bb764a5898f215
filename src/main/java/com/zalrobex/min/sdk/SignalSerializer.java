/*
 * Gson adapter for CellCounters. serialize always writes source, level and RSSI. It writes PCI,
 * bandwidth, dBm and cell id only when they differ from Integer.MAX_VALUE, and operator names only
 * when they are non-null and non-empty. Each value goes under the JSON key written next to it.
 * deserialize wraps the JSON object in a WcdmaCellInfo2.
 */
package com.zalrobex.min.sdk;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class SignalSerializer implements JsonTypeAdapter {
    @Override
    public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        // The cast throws ClassCastException when Gson passes an object that is not a
        // CellCounters.
        CellCounters cellCounters = (CellCounters) src;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("source", Integer.valueOf(cellCounters.getSource().getValue()));
        jsonObject.addProperty("mcc", Integer.valueOf(cellCounters.getLevel()));
        jsonObject.addProperty("mnc", Integer.valueOf(cellCounters.getRssi()));
        int pci = cellCounters.getPci();
        // Integer.MAX_VALUE marks a missing value and leaves the key out. A PCI of 2147483647 is
        // omitted, while 17 is written as 17.
        if (pci != Integer.MAX_VALUE) {
            jsonObject.addProperty("cid", Integer.valueOf(pci));
        }
        int bandwidth = cellCounters.getBandwidth();
        if (bandwidth != Integer.MAX_VALUE) {
            jsonObject.addProperty("lac", Integer.valueOf(bandwidth));
        }
        int dbm = cellCounters.getDbm();
        if (dbm != Integer.MAX_VALUE) {
            jsonObject.addProperty("psc", Integer.valueOf(dbm));
        }
        int cellId = cellCounters.getCellId();
        if (cellId != Integer.MAX_VALUE) {
            jsonObject.addProperty("uarfcn", Integer.valueOf(cellId));
        }
        String operatorNameShort = cellCounters.getOperatorNameShort();
        // A null or empty name leaves the key out. For example, "" writes nothing.
        if (operatorNameShort != null && operatorNameShort.length() > 0) {
            jsonObject.addProperty("operatorNameShort", operatorNameShort);
        }
        String operatorNameLong = cellCounters.getOperatorNameLong();
        if (operatorNameLong != null && operatorNameLong.length() > 0) {
            jsonObject.addProperty("operatorNameLong", operatorNameLong);
        }
        return jsonObject;
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        // The cast throws ClassCastException when the element is not a JSON object, such as an
        // array or a primitive.
        return new WcdmaCellInfo2((JsonObject) element);
    }
}
