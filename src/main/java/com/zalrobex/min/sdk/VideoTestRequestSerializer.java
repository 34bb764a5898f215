package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import types.TypeReference;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Converts a VideoTestConfig to JSON and back. A null input gives a null result in both
 * directions.
 */
public final class VideoTestRequestSerializer implements SerializationAdapter {

    public static final Type STRING_TYPE = TypeReference.of(String.class).type;
    public static final com.google.gson.d_2 GSON = new com.google.gson.d_2(new com.google.gson.e_2());

        @Override
        public final com.google.gson.h_2 serialize(Object obj, Type type, FlagProvider context) {
            VideoTestConfig config = (VideoTestConfig) obj;
            com.google.gson.k_2 jsonObject = null;
            if (config != null) {
                jsonObject = new com.google.gson.k_2();
                List videoIdList9 = config.getVideoIdList();
                Type Video3 = STRING_TYPE;
                // The id list is written through the shared GSON instance with STRING_TYPE as the
                // declared type. Both raw-info flags are written as booleans.
                jsonObject.k("videoIdList", GSON.m(videoIdList9, Video3));
                jsonObject.l("throughputIncludeDownloadRawInfo", config.isDownloadRawInfoIncluded());
                jsonObject.l("throughputIncludeUploadRawInfo", config.isUploadRawInfoIncluded());
                return jsonObject;
            }
            return jsonObject;
        }

        @Override
        public final Object deserialize(com.google.gson.h_2 json, Type type, FlagProvider context) {

            JsonVideoTestConfig result = null;
            if (json != null) {
                // A non-null element that is not a k_2 throws ClassCastException here.
                result = new JsonVideoTestConfig((com.google.gson.k_2) json);
                return result;
            }
            return result;
        }
}
