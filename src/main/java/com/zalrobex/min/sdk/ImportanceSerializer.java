package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

public final class ImportanceSerializer implements JsonTypeAdapter {
    @Override  // com.zalrobex.min.sdk.JsonTypeAdapter
    public final com.google.gson.JsonElement serialize(Object obj, Type type, app.analytics.FlagProvider context) {
        ConnectionInfo8 info = (ConnectionInfo8) obj;
        if (info == null) {
            return null;
        }
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        // appImportance comes from getSecondCell and sdkImportance from getFirstCell; swapping the
        // calls would swap the JSON fields.
        json.addProperty("appImportance", info.getSecondCell().getImportance());
        json.addProperty("sdkImportance", info.getFirstCell().getImportance());
        return json;
    }

    @Override  // com.zalrobex.min.sdk.JsonTypeAdapter
    public final Object deserialize(com.google.gson.JsonElement element, Type type, app.analytics.FlagProvider context) {
        // Null maps to null in both directions; an element that is not a JSON object throws
        // ClassCastException here.
        if (element != null) {
            return new ImportanceStatus((com.google.gson.JsonObject) element);
        }
        return null;
    }
}
