/*
 * Converts socket settings to and from JSON. Serialization writes five named properties read from
 * a SamplingConfig. Deserialization wraps the JSON object in a SocketConfig together with the
 * config given to the constructor.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;


public final class SocketConfigJsonAdapter implements JsonConverter {
    public final SamplingConfig socketConfig;

    public SocketConfigJsonAdapter(SamplingConfig socketConfig) {
        // A null config is rejected here, so deserialize always has one to pass on.
        socketConfig.getClass();
        this.socketConfig = socketConfig;
    }

    public static JsonObject toJsonObject(final SamplingConfig _obj) {
        final SamplingConfig socketConfig = _obj;
        // A null config serializes to null rather than to an empty object.
        final JsonObject obj = socketConfig != null ? (new JsonObject()) : null;
        if (obj != null) {
            // JSON key names differ from the getter names: connectTimeout comes from getMinValue,
            // soTimeout from getStep, recvBuffer from getMaxValue, sendBuffer from getCount and
            // forceIpv4 from isEnabled.
            obj.addProperty("forceIpv4", socketConfig.isEnabled());
            obj.addProperty("connectTimeout", socketConfig.getMinValue());
            obj.addProperty("soTimeout", socketConfig.getStep());
            obj.addProperty("recvBuffer", socketConfig.getMaxValue());
            obj.addProperty("sendBuffer", socketConfig.getCount());
        }
        return obj;
    }

    @Override
    public JsonElement serialize(final Object _obj, final Type type, final JsonSerializationContext context) {
        // The type and context arguments are ignored.
        return toJsonObject((SamplingConfig)_obj);
    }

    @Override
    public Object deserialize(final JsonElement value, final Type type, final JsonDeserializationContext context) {
        if (value != null) {
            // An element that is not a JSON object throws ClassCastException here; a null element
            // gives null.
            return new SocketConfig((JsonObject) value, socketConfig);
        }
        return null;
    }
}
