/*
 * Serializes a web KPI snapshot to a JSON object: the shared emptyPolicy serializer writes the
 * common fields, then web-specific properties are added.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WebEntity;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;

public final class WebEntitySerializer implements JsonSerializer {
    /**
     * One shared instance is reused by every call, and its neighbourLimiter is overwritten on each
     * serialize. Calls running at the same time therefore share that field.
     */
    public static final SnapshotSerializer3 emptyPolicy = new SnapshotSerializer3(-1);
    public static final Lazy gsonLazy = kotlin.LazyKt.lazy(new SerializerProvider(15));

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        SnapshotSerializer3 serializer;
        WebKpiSnapshot snapshot = (WebKpiSnapshot) obj;
        // A null snapshot produces null instead of a JSON element.
        if (snapshot == null) {
            return null;
        }
        TelephonyUtils.ensureStringNotNullLazy("Serializer", new DeferredLogSupplier(snapshot, 13));
        ScanSource source = ((entity.SerializableEntity) snapshot).source;
        serializer = emptyPolicy;
        serializer.getClass();
        source.getClass();
        serializer.neighbourLimiter = source;
        // If the base serializer returns null, the web fields are not added and null is returned.
        JsonObject json = serializer.toJsonObject(snapshot);

        if (json == null) {
            return null;
        }
        String hostTestId = ((WebEntity) snapshot).getHostTestId();
        // An empty hostTestId is left out of the output, not written as "".
        if (hostTestId.length() > 0) {
            json.addProperty("hostTestId", hostTestId);
        }
        // The origin is written as its numeric code, not as its name.
        json.addProperty("origin", ((WebEntity) snapshot).getOrigin().getCode());
        NetworkIdentity2 opinionScore = ((WebEntity) snapshot).getOpinionScore();
        Lazy lazyGson = gsonLazy;
        if (opinionScore != null) {
            // The opinion score is written only when present. The webAnalysis tree is always
            // written, using the lazily created shared Gson.
            json.add("opinionScore", ((Gson) lazyGson.getValue()).toJsonTree(opinionScore, NetworkIdentity2.class));
        }
        json.add("webAnalysis", ((Gson) lazyGson.getValue()).toJsonTree(((WebEntity) snapshot).getWebAnalysis(), WebResource.class));
        return json;
    }
}
