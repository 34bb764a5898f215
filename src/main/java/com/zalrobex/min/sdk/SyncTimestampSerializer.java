/*
 * Gson serializer that writes an SdkStatusSource's sampler time as JSON, with the epoch
 * milliseconds under a configurable key, the time-zone id under "timezone" and a freshly generated
 * uuid.
 */
package com.zalrobex.min.sdk;

import identity.UuidFactory;

import java.lang.reflect.Type;
import java.security.SecureRandom;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSerializationContext;

public final class SyncTimestampSerializer
        implements JsonSerializer {

    public final String timestampKey;

    public final String timezoneKey;


    public SyncTimestampSerializer() {
        // Uses "timestamp" as the key, as does the int constructor.
        this("timestamp");
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return buildJson((SdkStatusSource) src);
    }

    public SyncTimestampSerializer(String key) {
        this.timestampKey = key;
        this.timezoneKey = "timezone";
    }

    public JsonObject buildJson(SdkStatusSource timedResourceSettings) {
        // A null source serializes as null rather than an empty object.
        if (timedResourceSettings == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        Long l = timedResourceSettings.getSampler().millis;
        String str = this.timestampKey;
        json.addProperty(str, l);
        String str2 = timedResourceSettings.getSampler().getTimeZone().id;
        String str3 = this.timezoneKey;
        json.addProperty(str3, str2);
        long j = timedResourceSettings.getSampler().getTimeZone().offset;
        // The uuid combines the zone offset with 10 new seed bytes from SecureRandom, so
        // serializing the same source twice yields different JSON.
        byte[] randomSeed = new SecureRandom().generateSeed(10);
        randomSeed.getClass();
        json.addProperty("uuid", UuidFactory.create(j, randomSeed));
        return json;
    }

    public SyncTimestampSerializer(int i) {
        this("timestamp");
    }
}
