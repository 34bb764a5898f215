/*
 * Gson adapter that writes a CellSignal as ping-result JSON and reads such JSON back as a
 * PingResult2.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class PingResultJsonAdapter implements JsonTypeAdapter {

    @Override
    public final JsonElement serialize(final Object o, final Type type, final JsonSerializationContext flagProvider) {
        final CellSignal obj = (CellSignal) o;
        // A null value throws NullPointerException, whereas ErrorJsonAdapter returns null.
        obj.getClass();
        final JsonObject jsonObject = new JsonObject();
        // The keys use ping field names, but the values come from CellSignal getters: packetSize
        // from getLevel(), url from getOperatorName(), ip from getCountryCode(), icmpSeq from
        // getDbm(), ttl from getCellId(), time from getLatitude() and truncated from
        // isAvailable().
        jsonObject.addProperty("packetSize", obj.getLevel());
        jsonObject.addProperty("url", obj.getOperatorName());
        jsonObject.addProperty("ip", obj.getCountryCode());
        jsonObject.addProperty("icmpSeq", obj.getDbm());
        jsonObject.addProperty("ttl", obj.getCellId());
        jsonObject.addProperty("time", obj.getLatitude());
        jsonObject.addProperty("truncated", obj.isAvailable());
        return (JsonElement) jsonObject;
    }

    @Override
    public final Object deserialize(final JsonElement json, final Type type, final JsonDeserializationContext flagProvider) {
        json.getClass();
        // A non-object element fails the cast with ClassCastException.
        return new PingResult2((JsonObject) json);
    }
}
