/*
 * Converts AddressData to and from Gson JSON trees. Serializing copies six address getters (admin
 * area, sub-admin area, locality, postal code, country code and country name) into same-named
 * properties of a new JsonObject. Deserializing hands the whole object to the AddressInfo
 * constructor.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class AddressSerializer implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object o, final Type typeOfSrc, final JsonSerializationContext context) {
        // The unchecked cast throws ClassCastException for any object that is not AddressData; a
        // null reference passes and yields a null tree.
        final AddressData address = (AddressData)o;
        JsonElement json;
        if (address != null) {
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("adminArea", address.getAdminArea());
            jsonObject.addProperty("subAdminArea", address.getSubAdminArea());
            jsonObject.addProperty("locality", address.getLocality());
            jsonObject.addProperty("postalCode", address.getPostalCode());
            jsonObject.addProperty("countryCode", address.getCountryCode());
            jsonObject.addProperty("countryName", address.getCountryName());
            json = jsonObject;
        }
        else {
            json = null;
        }
        return json;
    }
    
    @Override
    public final Object deserialize(JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        if (json != null) {
            // Gson's JsonNull is a non-null reference, so it reaches this cast and fails, as does
            // any array or primitive element.
            return new AddressInfo((JsonObject)json);
        }
        return null;
    }
}
