/*
 * Converts LteCell objects to and from Gson JSON trees. Serializing starts from the object built
 * by SignalStrengthSerializer2.serialize and then adds further keys, leaving out any int equal to
 * Integer.MAX_VALUE, which this code treats as "no value". Deserializing wraps the incoming
 * JsonObject in an LteCellSignal. The static Gson instance and the Integer type are set once, when
 * the class loads, and are shared by every call.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.Collection;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class CellSignalSerializer implements JsonTypeAdapter {
    /**
     * Element type given to Gson when the neighbour collection is turned into a JSON array.
     */
    public static final Type intType;
    public static final Gson gsonInstance;

    static {
        Type type = TypeToken.get(Integer.class).getType();
        intType = type;
        GsonBuilder options = new GsonBuilder();
        gsonInstance = options.create();
    }

    /**
     * Writes the property only when v is not Integer.MAX_VALUE: addIfValid(json, "ssRsrp", -95)
     * adds -95, while Integer.MAX_VALUE leaves the key out instead of writing 2147483647.
     */
    public static void addIfValid(JsonObject jsonObject, String name, int v) {
        if (v != Integer.MAX_VALUE) {
            jsonObject.addProperty(name, v);
        }
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        LteCell signal = (LteCell) src;
        if (signal == null) {
            return null;
        }
        new SignalStrengthSerializer2();
        JsonObject json = SignalStrengthSerializer2.serialize(signal, typeOfSrc, context);
        addIfValid(json, "csiRsrp", signal.getBandwidth());
        addIfValid(json, "csiRsrq", signal.getEarfcn());
        addIfValid(json, "csiSinr", signal.getTac());
        addIfValid(json, "csiCqiTableIndex", signal.getCsiCqiTableIndex());
        // An empty collection writes no csiCqiReport key at all rather than an empty array, and a
        // null collection makes isEmpty throw NullPointerException.
        Collection<Integer> neighbours = signal.getNeighbours();
        if (!neighbours.isEmpty()) {
            json.add("csiCqiReport", gsonInstance.toJsonTree(neighbours, intType));
        }
        addIfValid(json, "ssRsrp", signal.getSsRsrp());
        addIfValid(json, "ssRsrq", signal.getSsRsrq());
        addIfValid(json, "ssSinr", signal.getSsSinr());
        // ci may be null, and then the key is left out; otherwise only its int part is written, so
        // 12.7 becomes 12.
        Number ci = signal.getCi();
        if (ci != null) {
            json.addProperty("timingAdvanceMicros", ci.intValue());
        }
        return json;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A null element gives null, and an element that is not a JsonObject fails the cast with
        // ClassCastException.
        if (json != null) {
            return new LteCellSignal((JsonObject) json);
        }
        return null;
    }
}
