package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.VideoEntity;

import java.lang.reflect.Type;

public final class VideoEntityJsonSerializer implements com.google.gson.n_2 {
    public static final SnapshotSerializer3 helper = new SnapshotSerializer3(-1);

    public static final lazy.LazyHolder lazyHolder;

    static {
        ServiceFactory3 factory = new ServiceFactory3(0);
        lazyHolder = new lazy.LazyHolder(factory);
    }

    @Override
    public final com.google.gson.h_2 a(Object t, Type type, app.analytics.FlagProvider ctx) {
        Measurable measurable = (Measurable) t;
        if (measurable != null) {
            // The entity must be a ConfigurableEntity and a VideoEntity; otherwise the casts
            // throw.
            SerializationConfig config = ((entity.ConfigurableEntity) measurable).config;
            SnapshotSerializer3 serializer = VideoEntityJsonSerializer.helper;
            // The shared serializer takes each entity's config just before serializing it.
            serializer.config = config;
            com.google.gson.k_2 json = serializer.serialize(measurable);
            if (json != null) {
                VideoEntity event = (VideoEntity) measurable;
                String hostTestId = event.getHostTestId();
                // hostTestId is written only when it is non-empty.
                if (hostTestId.length() > 0) {
                    json.w("hostTestId", hostTestId);
                }
                json.r("origin", event.getOrigin().getCode());
                NetworkIdentity2 opinionScore = event.getOpinionScore();
                lazy.LazyHolder holder = VideoEntityJsonSerializer.lazyHolder;
                // opinionScore is left out when it is null. The "videoAnalisis" key is always
                // written, spelled as shown.
                if (opinionScore != null) {
                    json.k("opinionScore", ((com.google.gson.d_2) holder.getValue()).m(opinionScore, NetworkIdentity2.class));
                }
                json.k("videoAnalisis", ((com.google.gson.d_2) holder.getValue()).m(event.getVideoAnalysis(), SdkSettings3.class));
                return json;
            }
        }
        return null;
    }
}
