/*
 * Converts neighbour-cell values to JSON under the keys "pci" and "earfcn", and reads them back by
 * wrapping the object in NetworkConfig.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class NeighbourCellAdapter implements JsonTypeAdapter {
    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element != null) {
            return new NetworkConfig((JsonObject) element);
        }
        return null;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        SlotInfoSource slotInfoSource = (SlotInfoSource) obj;
        if (slotInfoSource != null) {
            JsonObject k2 = new JsonObject();
            // The pci key takes getSlotIndex and the earfcn key takes getSubscriptionId. Null
            // input gives null rather than a JSON null.
            k2.addProperty("pci", slotInfoSource.getSlotIndex());
            k2.addProperty("earfcn", slotInfoSource.getSubscriptionId());
            return k2;
        }
        return null;
    }
}
