/*
 * Converts traceroute results to and from JSON with one shared Gson. The static block registers
 * four adapters on that Gson, for ConfigurationSource, NetworkScanResult, StatusReport and
 * Measurement. Nested values are written through the shared Gson with the type passed, which
 * selects the adapter registered for that type. Deserializing builds ResultPayload, TraceHop,
 * PingHostResult and ResultResponse objects directly from each JSON object. The static block runs
 * on first use of the class, including when a nested adapter reads gson.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import serialization.SerializationContext;
import com.google.gson.reflect.TypeToken;

public final class TracerouteJsonAdapter implements JsonConverter {
    /**
     * Set once in the static block and used by the outer and nested adapters to build nested
     * trees.
     */
    public static final Gson gson;
    /**
     * Holds the NetworkScanResult type set in the static block; a scan's items are written with
     * it.
     */
    public static final Type hopListType;
    /**
     * Holds the StatusReport type set in the static block; a hop's items are written with it,
     * which selects ResponseJsonAdapter.
     */
    public static final Type probeListType;

    @Override
    public JsonElement serialize(final Object _obj, final Type type, final SerializationContext context) {
        // A value of another class throws ClassCastException, and null serializes to null.
        final ConfigurationSource tracerouteScan = (ConfigurationSource) _obj;
        if (tracerouteScan != null) {
            JsonObject obj = new JsonObject();
            // destinationName comes from getName and destinationIp from getVersion.
            obj.addProperty("destinationName", tracerouteScan.getName());
            obj.addProperty("destinationIp", tracerouteScan.getVersion());
            obj.add("hops", TracerouteJsonAdapter.gson.toJsonTree(tracerouteScan.getItems(), hopListType));
            return obj;
        }
        return null;
    }

    @Override
    public Object deserialize(final JsonElement value, final Type type, final SerializationContext context) {
        if (value != null) {
            // An element that is not a JSON object throws ClassCastException; type and context are
            // not used.
            return new ResultPayload((JsonObject) value);
        }
        return null;
    }

    public static final class HopJsonAdapter implements JsonConverter {
        @Override
        public JsonElement serialize(final Object _obj, final Type type, final SerializationContext context) {
            final NetworkScanResult hopScan = (NetworkScanResult) _obj;
            if (hopScan != null) {
                JsonObject obj = new JsonObject();
                // hopNumber comes from getCount.
                obj.addProperty("hopNumber", hopScan.getCount());
                obj.add("probes", TracerouteJsonAdapter.gson.toJsonTree(hopScan.getItems(), TracerouteJsonAdapter.probeListType));
                return obj;
            }
            return null;
        }

        @Override
        public Object deserialize(final JsonElement value, final Type type, final SerializationContext context) {
            if (value != null) {
                return new TraceHop((JsonObject) value);
            }
            return null;
        }
    }

    public static final class ProbeJsonAdapter implements JsonConverter {
        @Override
        public JsonElement serialize(final Object _obj, final Type type, final SerializationContext context) {
            final Measurement probe = (Measurement) _obj;
            if (probe != null) {
                JsonObject obj = new JsonObject();
                // The keys name, ip and rtt come from getName, getUnit and getValue.
                obj.addProperty("name", probe.getName());
                obj.addProperty("ip", probe.getUnit());
                obj.addProperty("rtt", probe.getValue());
                return obj;
            }
            return null;
        }

        @Override
        public Object deserialize(final JsonElement value, final Type type, final SerializationContext context) {
            if (value != null) {
                return new PingHostResult((JsonObject) value);
            }
            return null;
        }
    }

    public static final class ResponseJsonAdapter implements JsonConverter {
        @Override
        public JsonElement serialize(final Object _obj, final Type type, final SerializationContext context) {
            final StatusReport resp = (StatusReport) _obj;
            if (resp != null) {
                JsonObject obj = new JsonObject();
                obj.addProperty("success", resp.isValid());
                Measurement ping = resp.getResult();
                // The result key is left out when there is no measurement, so readers must handle
                // its absence. A present measurement is written by ProbeJsonAdapter, the adapter
                // registered for Measurement.
                if (ping != null) {
                    obj.add("result", TracerouteJsonAdapter.gson.toJsonTree(ping, Measurement.class));
                }
                return obj;
            }
            return null;
        }

        @Override
        public Object deserialize(final JsonElement value, final Type type, final SerializationContext context) {
            if (value != null) {
                return new ResultResponse((JsonObject) value);
            }
            return null;
        }
    }

    static {
        final GsonBuilder builder = new GsonBuilder();
        // Each model class is registered with exactly one adapter; the model types are the keys,
        // not the adapter classes.
        builder.registerTypeAdapter(ConfigurationSource.class, new TracerouteJsonAdapter());
        builder.registerTypeAdapter(NetworkScanResult.class, new HopJsonAdapter());
        builder.registerTypeAdapter(StatusReport.class, new ResponseJsonAdapter());
        builder.registerTypeAdapter(Measurement.class, new ProbeJsonAdapter());

        // gson is assigned before the two type fields, all within this static block.
        gson = new Gson(builder);

        Type hopType = TypeToken.get(NetworkScanResult.class).type;
        // getClass serves as a null check on the token's type before it is stored.
        hopType.getClass();
        hopListType = hopType;

        Type probeType = TypeToken.get(StatusReport.class).type;
        probeType.getClass();
        probeListType = probeType;
    }
}
