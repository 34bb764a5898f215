/*
 * Converts cell and geofence settings to and from Gson JSON trees. Deserializing only wraps the
 * incoming object in a GeofenceConfig. Serializing writes cellList, geofenceBanTime and
 * geofenceList. The two lists are converted through a shared static Gson that has the nested cell
 * and geofence adapters registered. The static block builds that Gson and the type tokens during
 * class initialization, so they are set before any serialize call can run.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class CellGeofenceJsonAdapter implements JsonTypeAdapter {

    /**
     * Type token built from CellRef, passed to toJsonTree when the cell entries are written.
     */
    public static final Type cellListType;

    /**
     * Type token built from SignalMetric, passed to toJsonTree when the geofence entries are
     * written.
     */
    public static final Type geofenceListType;

    public static final Gson gson;

    @Override
    public final Object deserialize(JsonElement object, Type type, JsonDeserializationContext context) {
        if (object == null) {
            return null;
        }
        // A JSON null gives a null result. An element that is not a JsonObject fails the cast with
        // ClassCastException.
        return new GeofenceConfig((JsonObject) object);
    }

    @Override
    public final JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
        if (source == null) {
            return null;
        }
        CellGeofenceSettings settings = (CellGeofenceSettings) source;
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("cellList", gson.toJsonTree(settings.getEntries(), cellListType));
        // geofenceBanTime takes whatever settings.size() returns.
        jsonObject.addProperty("geofenceBanTime", settings.size());
        jsonObject.add("geofenceList", gson.toJsonTree(settings.getKeys(), geofenceListType));
        return jsonObject;
    }


    static {
        Type cellType = TypeToken.get(CellRef.class).getType();
        cellListType = cellType;

        Type geofenceType = TypeToken.get(SignalMetric.class).getType();
        geofenceListType = geofenceType;

        // Registering both nested adapters makes this Gson write each CellRef and SignalMetric
        // through them, rather than by reflection.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(CellRef.class, new CellJsonAdapter());
        builder.registerTypeAdapter(SignalMetric.class, new GeofenceJsonAdapter());

        gson = builder.create();
    }

    /**
     * Writes a cell reference as an object holding only its id. Reading builds an IdentifiedRecord
     * from the object.
     */
    public static final class CellJsonAdapter implements JsonTypeAdapter {

        @Override
        public final Object deserialize(JsonElement object, Type type, JsonDeserializationContext context) {
            if (object == null) {
                return null;
            }
            return new IdentifiedRecord((JsonObject) object);
        }

        @Override
        public final JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
            if (source == null) {
                return null;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", ((CellRef) source).getId());
            return jsonObject;
        }
    }


    /**
     * Writes a SignalMetric as an object with lat, long and radius. Reading builds a GeoFence from
     * the object.
     */
    public static final class GeofenceJsonAdapter implements JsonTypeAdapter {

        @Override
        public final Object deserialize(JsonElement object, Type type, JsonDeserializationContext context) {
            if (object == null) {
                return null;
            }
            return new GeoFence((JsonObject) object);
        }

        @Override
        public final JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
            if (source == null) {
                return null;
            }
            JsonObject jsonObject = new JsonObject();
            SignalMetric geofence = (SignalMetric) source;
            // The three keys are filled from getAverage, getDeviation and getPriority, in that
            // order.
            jsonObject.addProperty("lat", geofence.getAverage());
            jsonObject.addProperty("long", geofence.getDeviation());
            jsonObject.addProperty("radius", geofence.getPriority());
            return jsonObject;
        }
    }
}
