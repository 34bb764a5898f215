/*
 * Converts a KPI configuration to and from Gson JSON trees. Writing puts settings and params under
 * two fixed keys; reading wraps the object in JsonKpiConfig.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.lang.reflect.Type;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class KpiSettingsAdapter2 implements JsonTypeAdapter {
    /**
     * The Lazy holder is created at class load, but ServiceFactory(27) supplies its value only
     * when the Lazy is first read.
     */
    public static final Lazy adapter;

    static {
        ServiceFactory serviceFactory = new ServiceFactory(27);
        adapter = kotlin.LazyKt.lazy(serviceFactory);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        KpiConfig kpiConfig = (KpiConfig) obj;
        if (kpiConfig != null) {
            JsonObject json = new JsonObject();
            // Both parts go through the shared Gson with the declared types KpiSettings and
            // KpiParams, so the adapters for those types are used rather than the runtime classes.
            json.add("kpiSettings", GsonProvider.getGson().toJsonTree(kpiConfig.getKpiSettings(), KpiSettings.class));
            json.add("params", GsonProvider.getGson().toJsonTree(kpiConfig.getParams(), KpiParams.class));
            return json;
        }
        return null;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        // Null input gives null, and an element that is not a JSON object fails the JsonObject
        // cast.
        if (element != null) {
            return new JsonKpiConfig((JsonObject) element);
        }
        return null;
    }
}
