/*
 * Converts NetworkSnapshot9 values to JSON and wraps incoming JSON objects in ChannelInfo.
 * channelWidth and controlChannelCenterFreq are always written. The other two frequency keys are
 * written only when their Number is non-null, and then as the int part.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class WifiChannelSerializer implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        NetworkSnapshot9 channel = (NetworkSnapshot9) src;
        if (channel == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        // getConnectionType() must be non-null, or this throws NullPointerException; its getValue
        // result becomes channelWidth.
        json.addProperty("channelWidth", channel.getConnectionType().getValue());
        json.addProperty("controlChannelCenterFreq", channel.getSignalStrength());
        Number channelNumber = channel.getChannelNumber();
        // A null channel number leaves operatingChannelCenterFreq out, and 5180.0 would be written
        // as 5180.
        if (channelNumber != null) {
            json.addProperty("operatingChannelCenterFreq", channelNumber.intValue());
        }
        Number pci = channel.getPci();
        if (pci != null) {
            json.addProperty("secondarySegmentCenterFreq", pci.intValue());
        }
        return json;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A null element gives null, and an element that is not an object fails the cast with
        // ClassCastException.
        if (json != null) {
            return new ChannelInfo((JsonObject) json);
        }
        return null;
    }
}
