/*
 * Serializes a stored video measurement entity. The static SnapshotSerializer3 writes the common
 * fields, then video-specific fields are added to that same JsonObject. The shared serializer is
 * mutated before each use, with its neighbourLimiter set to the entity's ScanSource, so every call
 * leaves it holding the last entity's source. Nested objects go through a Gson created lazily from
 * ServiceFactory3(6).
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.YoutubeEntity;
import scan.ScanSourceHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;

public final class YoutubeEntitySerializer implements JsonSerializer {

    public static final SnapshotSerializer3 sentinel;
    public static final Lazy gsonLazy;
    static {
        sentinel = new SnapshotSerializer3(-1);
        gsonLazy = kotlin.LazyKt.lazy(new ServiceFactory3(6));
    }

    @Override // JsonSerializer
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        SerializableEntity serializableEntity = (SerializableEntity) obj;
        if (serializableEntity != null) {
            // The input must be a SerializableEntity that is also a ScanSourceHolder and a
            // YoutubeEntity; otherwise a cast throws ClassCastException.
            ScanSourceHolder scanSourceHolder = (ScanSourceHolder) serializableEntity;
            ScanSource scanSource = scanSourceHolder.source;
            SnapshotSerializer3 snapshotSerializer = sentinel;
            snapshotSerializer.getClass();
            // A null ScanSource throws NullPointerException here, before the shared serializer is
            // changed.
            scanSource.getClass();
            snapshotSerializer.neighbourLimiter = scanSource;
            JsonObject json = snapshotSerializer.serialize(serializableEntity);
            // A null base object from SnapshotSerializer3 makes this method return null too.
            if (json != null) {
                YoutubeEntity youtubeEntity = (YoutubeEntity) serializableEntity;
                String hostTestId = youtubeEntity.getHostTestId();
                // hostTestId is written only when non-empty, and it must be non-null or length()
                // throws.
                if (hostTestId.length() > 0) {
                    json.addProperty("hostTestId", hostTestId);
                }
                json.addProperty("origin", youtubeEntity.getOrigin().getCode());
                NetworkIdentity2 opinionScore = youtubeEntity.getOpinionScore();
                if (opinionScore != null) {
                    json.add("opinionScore", ((Gson) gsonLazy.getValue()).toJsonTree(opinionScore, NetworkIdentity2.class));
                }
                json.addProperty("videoId", youtubeEntity.getVideoId());
                // params is always added, while opinionScore, result and playerError are omitted
                // when null.
                json.add("params", ((Gson) gsonLazy.getValue()).toJsonTree(youtubeEntity.getParams(), MeasurementParams.class));
                VideoResult result = youtubeEntity.getResult();
                if (result != null) {
                    json.add("result", ((Gson) gsonLazy.getValue()).toJsonTree(result, VideoResult.class));
                }
                PlayerErrorCode playerError = youtubeEntity.getPlayerError();
                if (playerError != null) {
                    json.addProperty("playerError", playerError.getCode());
                }
                return json;
            }
        }
        return null;
    }
}
