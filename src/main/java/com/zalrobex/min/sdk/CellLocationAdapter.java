package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class CellLocationAdapter implements JsonTypeAdapter {

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {

        NetworkCounts value = (NetworkCounts)src;
        JsonObject json = new JsonObject();
        // "source" is written for every value.
        json.addProperty("source", value.getSource().getCode());

        // A drop count of Integer.MAX_VALUE means the location is absent, and only "source" is
        // written.
        if(value.getDropCount() < Integer.MAX_VALUE) {
            json.addProperty("basestationId", value.getDropCount());
            json.addProperty("latitude", value.getDownCount());
            json.addProperty("longitude", value.getUpCount());
            json.addProperty("networkId", value.getRetryCount());
            json.addProperty("systemId", value.getErrorCount());
            String operatorNameShort = value.getOperatorNameShort();
            // Null or empty operator names are left out of the JSON.
            if(operatorNameShort != null && operatorNameShort.length() > 0) {
                json.addProperty("operatorNameShort", operatorNameShort);
            }

            String operatorNameLong = value.getOperatorNameLong();
            if(operatorNameLong != null && operatorNameLong.length() > 0) {
                json.addProperty("operatorNameLong", operatorNameLong);
            }
        }

        return json;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // No null check here, unlike the other adapters. The element must be a k_2.
        return new CdmaCellInfo((JsonObject) json);
    }
}
