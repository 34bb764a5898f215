/*
 * Serializes a CellInfo2 into a flat Gson JsonObject holding SDK version data plus client, user,
 * temporary and subscription identifiers with their timestamps.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSerializationContext;

public final class SdkInfoAdapter implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object o, Type type, JsonSerializationContext flagProvider) {
        CellInfo2 cellInfo2 = (CellInfo2) o;
        JsonObject json = new JsonObject();
        // A null input yields an empty JsonObject rather than null, so callers always get an
        // object back.
        if (cellInfo2 != null) {
            // Where a getter returns a null String, addProperty stores JsonNull, so the key is
            // still emitted.
            json.addProperty("sdkVersion", cellInfo2.getSdkVersion());
            json.addProperty("sdkVersionName", cellInfo2.getSdkVersionName());
            json.addProperty("rawClientId", cellInfo2.getRawClientId());
            json.addProperty("appUserId", cellInfo2.getAppUserId());
            json.addProperty("tempId", cellInfo2.getTempId());
            json.addProperty("tempIdTimestamp", cellInfo2.getTempIdTimestamp());
            json.addProperty("userAccount", cellInfo2.getUserAccount());
            json.addProperty("userAccountCreationTimestamp", cellInfo2.getUserAccountCreationTimestamp());
            json.addProperty("subId", cellInfo2.getSubId());
            json.addProperty("subIdCreationTimestamp", cellInfo2.getSubIdCreationTimestamp());
        }
        return json;
    }
}
