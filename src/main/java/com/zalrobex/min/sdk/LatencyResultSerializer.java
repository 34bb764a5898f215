/*
 * Serializes a latency HTTP entity to JSON. A shared base serializer writes the common fields, and
 * the latency-specific fields are then added on top. A null input, or a null base result, gives
 * null. Nested objects are converted with the shared Gson using explicit types.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LatencyHttpEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import entities.BaseEntity;
import unnamed.CacheProvider;
import com.google.gson.JsonSerializer;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;

public final class LatencyResultSerializer implements JsonSerializer {
   public static final SnapshotSerializer3 NO_CACHE = new SnapshotSerializer3(-1);
   public static final Lazy ADAPTER_CACHE;

   static {
      CacheProvider cacheProvider = new CacheProvider(5);
      ADAPTER_CACHE = kotlin.LazyKt.lazy(cacheProvider);
   }

   @Override
   public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      CompositeProvider networkStats = (CompositeProvider)src;
      if(networkStats == null) {
         return null;
      } else {
         ScanSource scanSource = ((BaseEntity)networkStats).scanSource;
         // The scan source is stored on the shared serializer before toJson, so the base JSON is
         // built with this entity's source. The value stays set until the next call replaces it.
         SnapshotSerializer3 serializer = LatencyResultSerializer.NO_CACHE;
         serializer.neighbourLimiter = scanSource;
         JsonObject json = serializer.toJson(networkStats);
         if(json == null) {
            return null;
         } else {
            LatencyHttpEntity latencyHttpEntity = (LatencyHttpEntity)networkStats;
            String hostTestId = latencyHttpEntity.getHostTestId();
            // An empty host test id is left out rather than written as "".
            if(hostTestId.length() > 0) {
               json.addProperty("hostTestId", hostTestId);
            }

            // The origin is written as its code, not as a nested object.
            json.addProperty("origin", latencyHttpEntity.getOrigin().getCode());
            NetworkIdentity2 opinion = latencyHttpEntity.getOpinionScore();
            if(opinion != null) {
               // A missing opinion score is omitted, while testPoint, params and result below are
               // always added.
               json.add("opinionScore", SdkUtils4.getGson().toJsonTree(opinion, NetworkIdentity2.class));
            }

            json.add("testPoint", SdkUtils4.getGson().toJsonTree(latencyHttpEntity.getTestPoint(), NetworkIdentity.class));
            json.add("params", SdkUtils4.getGson().toJsonTree(latencyHttpEntity.getParams(), CellMetrics.class));
            json.add("result", SdkUtils4.getGson().toJsonTree(latencyHttpEntity.getResult(), ContextInfo.class));
            return json;
         }
      }
   }
}
