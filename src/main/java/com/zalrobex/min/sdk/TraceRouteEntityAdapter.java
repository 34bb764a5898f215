/*
 * Serializes a trace route record to a Gson JsonObject. A shared CommonFieldsSerializer writes the
 * common fields first, then trace-specific properties and nested objects from the state Gson are
 * added on top.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.TraceRouteEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import model.BaseEntity;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializer;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;

public final class TraceRouteEntityAdapter implements JsonSerializer {
    /**
     * One static serializer is shared by all calls, and its scanSource is overwritten on each
     * call, so it holds the source of the last object serialized.
     */
    public static final CommonFieldsSerializer unknownSource = new CommonFieldsSerializer(-1);
    public static final Lazy gsonLazy = kotlin.LazyKt.lazy(new ObjectFactory2(9));

    @Override
    public final JsonElement serialize(Object o, Type type, JsonSerializationContext flagProvider) {
        CompositeSettings compositeSettings = (CompositeSettings) o;
        if (compositeSettings != null) {
            // The input must be both a BaseEntity and a TraceRouteEntity; any other
            // CompositeSettings makes one of these casts throw ClassCastException.
            ScanSource source = ((BaseEntity) compositeSettings).scanSource;
            CommonFieldsSerializer serializer = TraceRouteEntityAdapter.unknownSource;
            serializer.scanSource = source;
            JsonObject json = serializer.toJsonObject(compositeSettings);
            // A null result from the common serializer, like a null input, makes the whole call
            // return null.
            if (json != null) {
                TraceRouteEntity entity = (TraceRouteEntity) compositeSettings;
                String hostTestId = entity.getHostTestId();
                // An empty host test id is left out rather than written as an empty string.
                if (hostTestId.length() > 0) {
                    json.addProperty("hostTestId", hostTestId);
                }
                json.addProperty("origin", entity.getOrigin().getCode());
                NetworkIdentity2 opinionScore = entity.getOpinionScore();
                if (opinionScore != null) {
                    json.add("opinionScore", JsonSerializerFactory.getStateGson().toJsonTree(opinionScore, NetworkIdentity2.class));
                }
                json.addProperty("ipVersion", entity.getIpVersion().getValue());
                json.addProperty("destination", entity.getDestination());
                // params is always written, while opinionScore, result, error and analysis appear
                // only when they are non-null.
                json.add("params", JsonSerializerFactory.getStateGson().toJsonTree(entity.getParams(), CellSignal2.class));
                ConfigurationSource result = entity.getResult();
                if (result != null) {
                    json.add("result", JsonSerializerFactory.getStateGson().toJsonTree(result, ConfigurationSource.class));
                }
                ProviderInfo error = entity.getError();
                if (error != null) {
                    json.add("error", JsonSerializerFactory.getStateGson().toJsonTree(error, ProviderInfo.class));
                }
                SampleStatistics analysis = entity.getAnalysis();
                if (analysis != null) {
                    json.add("analysis", JsonSerializerFactory.getStateGson().toJsonTree(analysis, SampleStatistics.class));
                }
                return json;
            }
        }
        return null;
    }
}
