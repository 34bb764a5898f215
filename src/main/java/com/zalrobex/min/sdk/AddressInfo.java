/*
 * Reads a postal address from a Gson object into six string fields and serves them through the
 * AddressData getters. toJson hands the instance to a shared, lazily obtained serializer. Every
 * field falls back to an empty string when its key is absent or yields a null string, so no getter
 * returns null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class AddressInfo implements AddressData {
    public final String adminArea;
    public final String countryCode;
    public final String countryName;
    public final String locality;
    public final String postalCode;
    public final String subAdminArea;

    public AddressInfo(JsonObject json) {
        String value;
        // countryName keeps its own variable preset to the empty string, which gives the same
        // fallback as the other five fields.
        String countryNameValue = "";
        JsonElement adminAreaElement = json.get("adminArea");
        // The assignment inside the condition keeps the parsed string only when the key exists and
        // gives a non-null value. For example, {"locality":"Lyon"} yields locality "Lyon" and
        // empty strings for the other five fields.
        if (adminAreaElement == null || (value = adminAreaElement.getAsString()) == null) {
            value = "";
        }
        this.adminArea = value;
        JsonElement subAdminAreaElement = json.get("subAdminArea");
        if (subAdminAreaElement == null || (value = subAdminAreaElement.getAsString()) == null) {
            value = "";
        }
        this.subAdminArea = value;
        JsonElement localityElement = json.get("locality");
        if (localityElement == null || (value = localityElement.getAsString()) == null) {
            value = "";
        }
        this.locality = value;
        JsonElement postalCodeElement = json.get("postalCode");
        if (postalCodeElement == null || (value = postalCodeElement.getAsString()) == null) {
            value = "";
        }
        this.postalCode = value;
        JsonElement countryCodeElement = json.get("countryCode");
        if (countryCodeElement == null || (value = countryCodeElement.getAsString()) == null) {
            value = "";
        }
        this.countryCode = value;
        JsonElement countryNameElement = json.get("countryName");
        if (countryNameElement != null && (value = countryNameElement.getAsString()) != null) {
            countryNameValue = value;
        }
        this.countryName = countryNameValue;
    }

    @Override
    public String getAdminArea() {
        return this.adminArea;
    }

    @Override
    public String getCountryCode() {
        return this.countryCode;
    }

    @Override
    public String getCountryName() {
        return this.countryName;
    }

    @Override
    public String getLocality() {
        return this.locality;
    }

    @Override
    public String getPostalCode() {
        return this.postalCode;
    }

    @Override
    public String getSubAdminArea() {
        return this.subAdminArea;
    }

    @Override
    public String toJson() {
        // The serializer is fetched through getValue on each call and cast to JsonConverter, so it
        // must hold a JsonConverter.
        return ((JsonConverter) AddressDataDefaults.serializer.getValue()).toJson(this);
    }
}
