/*
 * Builds a sync payload: a base serializer renders the wrapped data, then sections built from the
 * whole CompositeSdkInfo are appended. One static Gson maps five section types to their adapters.
 * The same object is serialized five times under different declared types, so each call picks a
 * different adapter.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;

public final class SyncPayloadSerializer implements JsonSerializer {
    public static final Gson gson;
    public final JsonSerializer delegate;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeHierarchyAdapter(CellInfo2.class, new SdkInfoAdapter());
        builder.registerTypeHierarchyAdapter(ConnectionInfo6.class, new SdkStatusSerializer());
        builder.registerTypeHierarchyAdapter(ScanResultInfo.class, new SimInfoAdapter());
        builder.registerTypeHierarchyAdapter(ConfigDescriptor.class, new AppInfoSerializer());
        builder.registerTypeHierarchyAdapter(ConnectionInfo.class, new DeviceInfoSerializer());
        gson = builder.create();
    }

    public SyncPayloadSerializer(NamedBase base) {
        // The base serializer is resolved once per instance from the registry.
        this.delegate = AdapterRegistry.instance.resolveAdapter(base).serializer;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        CompositeSdkInfo orchestratorConfig = (CompositeSdkInfo) obj;
        JsonElement delegated = this.delegate.serialize(orchestratorConfig.data, type, context);
        // The delegate must produce a JSON object, or this cast throws ClassCastException.
        JsonObject jsonObject = (JsonObject) delegated;
        Gson sharedGson = SyncPayloadSerializer.gson;
        // Sections are appended after the delegate's fields; a key that is already present is
        // replaced.
        jsonObject.add("sdk", sharedGson.toJsonTree(orchestratorConfig, CellInfo2.class));
        jsonObject.add("sync", sharedGson.toJsonTree(orchestratorConfig, ConnectionInfo6.class));
        // When settings exclude the network section, it is left out entirely rather than written
        // as null.
        if (!orchestratorConfig.settings.isNetworkExcluded()) {
            jsonObject.add("network", sharedGson.toJsonTree(orchestratorConfig, ScanResultInfo.class));
        }
        jsonObject.add("app", sharedGson.toJsonTree(orchestratorConfig, ConfigDescriptor.class));
        jsonObject.add("deviceInfo", sharedGson.toJsonTree(orchestratorConfig, ConnectionInfo.class));
        return jsonObject;
    }
}
