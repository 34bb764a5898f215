package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

import app.analytics.FlagProvider;
import com.zalrobex.min.sdk.lazy.LazyHolder;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.YoutubeEntity;
import scan.ScanSourceHolder;

/**
 * Extends the shared snapshot JSON with the entity's video fields. Returns null for null input, or
 * when the base serialization returns null.
 */
public final class YoutubeEntitySerializer implements com.google.gson.n_2 {

    public static final SnapshotSerializer3 sentinel;
    public static final LazyHolder gsonLazy;
    static {
        sentinel = new SnapshotSerializer3(-1);
        gsonLazy = new LazyHolder(new ServiceFactory3(6));
    }

    @Override // com.google.gson.n_2
    public final com.google.gson.h_2 a(Object obj, Type type, FlagProvider context) {
        SerializableEntity serializableEntity = (SerializableEntity) obj;
        if (serializableEntity != null) {
            // The entity must also be a ScanSourceHolder and a YoutubeEntity, otherwise these
            // casts throw ClassCastException.
            ScanSourceHolder scanSourceHolder = (ScanSourceHolder) serializableEntity;
            ScanSource scanSource = scanSourceHolder.source;
            // One static sentinel serializer is shared by every call, and its neighbourLimiter is
            // overwritten here each time.
            SnapshotSerializer3 snapshotSerializer = sentinel;
            snapshotSerializer.getClass();
            scanSource.getClass();
            snapshotSerializer.neighbourLimiter = scanSource;
            com.google.gson.k_2 json = snapshotSerializer.serialize(serializableEntity);
            if (json != null) {
                YoutubeEntity youtubeEntity = (YoutubeEntity) serializableEntity;
                String hostTestId = youtubeEntity.getHostTestId();
                // An empty host test id is left out rather than written as an empty string.
                if (hostTestId.length() > 0) {
                    json.w("hostTestId", hostTestId);
                }
                json.r("origin", youtubeEntity.getOrigin().getCode());
                NetworkIdentity2 opinionScore = youtubeEntity.getOpinionScore();
                // opinionScore, result and playerError are written only when non-null. videoId and
                // params are always written.
                if (opinionScore != null) {
                    json.k("opinionScore", ((com.google.gson.d_2) gsonLazy.getValue()).m(opinionScore, NetworkIdentity2.class));
                }
                json.w("videoId", youtubeEntity.getVideoId());
                json.k("params", ((com.google.gson.d_2) gsonLazy.getValue()).m(youtubeEntity.getParams(), MeasurementParams.class));
                VideoResult result = youtubeEntity.getResult();
                if (result != null) {
                    json.k("result", ((com.google.gson.d_2) gsonLazy.getValue()).m(result, VideoResult.class));
                }
                PlayerErrorCode playerError = youtubeEntity.getPlayerError();
                if (playerError != null) {
                    json.r("playerError", playerError.getCode());
                }
                return json;
            }
        }
        return null;
    }
}
