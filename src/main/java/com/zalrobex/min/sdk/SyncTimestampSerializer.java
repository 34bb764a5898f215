package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import identity.UuidFactory;

import java.lang.reflect.Type;
import java.security.SecureRandom;

public final class SyncTimestampSerializer
        implements com.google.gson.n_2 {

    public final String timestampKey;

    public final String timezoneKey;


    public SyncTimestampSerializer() {
        // Default keys are "timestamp" and "timezone".
        this("timestamp");
    }

    @Override
    public com.google.gson.h_2 a(Object src, Type typeOfSrc, FlagProvider context) {
        return buildJson((SdkStatusSource) src);
    }

    public SyncTimestampSerializer(String key) {
        this.timestampKey = key;
        this.timezoneKey = "timezone";
    }

    public com.google.gson.k_2 buildJson(SdkStatusSource timedResourceSettings) {
        // A null source serializes to null rather than an empty object.
        if (timedResourceSettings == null) {
            return null;
        }
        com.google.gson.k_2 json = new com.google.gson.k_2();
        Long l = timedResourceSettings.getSampler().timestamp;
        String str = this.timestampKey;
        json.r(str, l);
        String str2 = timedResourceSettings.getSampler().getTimeZone().id;
        String str3 = this.timezoneKey;
        json.w(str3, str2);
        long j = timedResourceSettings.getSampler().getTimeZone().offset;
        // The uuid mixes the time-zone offset with ten fresh random bytes drawn on every call.
        byte[] randomSeed = new SecureRandom().generateSeed(10);
        randomSeed.getClass();
        json.w("uuid", UuidFactory.create(j, randomSeed));
        return json;
    }

    /**
     * The int argument is ignored; this matches the no-argument constructor.
     */
    public SyncTimestampSerializer(int i) {
        this("timestamp");
    }
}
