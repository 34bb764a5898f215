/*
 * Serializes a video entity by letting a shared snapshot serializer write the common fields, then
 * adding video-specific ones. Before each call, the entity's own config is set on that serializer.
 * Nested objects go through a Gson that is built lazily once and then reused.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.VideoEntity;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;

public final class VideoEntityJsonSerializer implements JsonSerializer {
    /**
     * One instance shared by every call, so its config is replaced at the start of each serialize.
     */
    public static final SnapshotSerializer3 helper = new SnapshotSerializer3(-1);

    public static final Lazy lazyHolder;

    static {
        ServiceFactory3 factory = new ServiceFactory3(0);
        lazyHolder = kotlin.LazyKt.lazy(factory);
    }

    @Override
    public final JsonElement serialize(Object t, Type type, JsonSerializationContext ctx) {
        Measurable measurable = (Measurable) t;
        if (measurable != null) {
            // The entity must also be a ConfigurableEntity, or this cast throws
            // ClassCastException.
            SerializationConfig config = ((entity.ConfigurableEntity) measurable).config;
            SnapshotSerializer3 serializer = VideoEntityJsonSerializer.helper;
            serializer.config = config;
            JsonObject json = serializer.serialize(measurable);
            // If the shared serializer yields null, nothing is added and null is returned.
            if (json != null) {
                // The cast requires the entity to be a VideoEntity.
                VideoEntity event = (VideoEntity) measurable;
                String hostTestId = event.getHostTestId();
                // getHostTestId must not return null, because length is called on it. An empty id
                // leaves the key out of the output.
                if (hostTestId.length() > 0) {
                    json.addProperty("hostTestId", hostTestId);
                }
                // The origin is written as its code and is added on every non-null result.
                json.addProperty("origin", event.getOrigin().getCode());
                NetworkIdentity2 opinionScore = event.getOpinionScore();
                Lazy holder = VideoEntityJsonSerializer.lazyHolder;
                // A null opinion score leaves the key out, while the video analysis is added on
                // every non-null result, even when it is null.
                if (opinionScore != null) {
                    json.add("opinionScore", ((Gson) holder.getValue()).toJsonTree(opinionScore, NetworkIdentity2.class));
                }
                json.add("videoAnalisis", ((Gson) holder.getValue()).toJsonTree(event.getVideoAnalysis(), SdkSettings3.class));
                return json;
            }
        }
        return null;
    }
}
