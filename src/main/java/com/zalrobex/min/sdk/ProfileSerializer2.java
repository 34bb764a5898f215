/*
 * Converts a speed test configuration to and from Gson trees. Reading wraps the JsonObject in a
 * SpeedTestConfigJson. Writing takes an SdkConfig apart field by field and uses a separate static
 * Gson for each nested part (coverage policy, download profiles, upload profiles and ping
 * summary), plus a plain Gson for the header lists. The nested CoverageSerializer flattens a
 * ConnectionKeys into six keyed properties.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class ProfileSerializer2 implements JsonTypeAdapter {
   public static final Gson uploadProfilesGson;
   public static final Gson headersGson;
   public static final Type profileListType;
   public static final Gson pingGson;
   public static final Gson coverageGson;
   public static final Gson downloadProfilesGson;
   public static final Type stringType;

   static {
      // Every Gson here is built once at class initialization and shared by all serializer
      // instances; a Gson is thread-safe once created.
      GsonBuilder downloadBuilder = new GsonBuilder();
      // The download and upload Gsons register the same SpeedTestProfileSerializer class and
      // differ only in the defaults object given to it.
      downloadBuilder.registerTypeAdapter(SpeedTestProfile.class, new SpeedTestProfileSerializer(DownloadProfileDefaults.INSTANCE));
      downloadProfilesGson = downloadBuilder.create();
      GsonBuilder uploadBuilder = new GsonBuilder();
      uploadBuilder.registerTypeAdapter(SpeedTestProfile.class, new SpeedTestProfileSerializer(UploadProfileDefaults.INSTANCE));
      uploadProfilesGson = uploadBuilder.create();
      GsonBuilder pingBuilder = new GsonBuilder();
      pingBuilder.registerTypeAdapter(MetricSummary.class, new PingConfigSerializer());
      pingGson = pingBuilder.create();
      GsonBuilder coverageBuilder = new GsonBuilder();
      coverageBuilder.registerTypeAdapter(ConnectionKeys.class, new CoverageSerializer());
      coverageGson = coverageBuilder.create();
      Type profileType = TypeToken.get(SpeedTestProfile.class).getType();
      profileType.getClass();
      // Holds the Type of a single SpeedTestProfile, which is the declared type passed with both
      // profile collections below.
      profileListType = profileType;
      GsonBuilder headersBuilder = new GsonBuilder();
      // No adapters are registered, so the header lists get Gson's default handling, with
      // stringType as the declared type.
      headersGson = headersBuilder.create();
      Type type = TypeToken.get(String.class).getType();
      type.getClass();
      stringType = type;
   }

   @Override
   public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      // A null element yields null, and any element that is not an object fails the cast with
      // ClassCastException.
      return json != null ? new SpeedTestConfigJson((JsonObject)json) : null;
   }

   @Override
   public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      SdkConfig value = (SdkConfig)src;
      // A null config serializes to null rather than to an empty object, and a non-null one always
      // gets every property, false and zero values included.
      if (value != null) {
         JsonObject json = new JsonObject();
         ConnectionKeys info = value.getLocationPolicy();
         Gson gson = coverageGson;
         json.add("profileInfo", gson.toJsonTree(info, ConnectionKeys.class));
         gson = downloadProfilesGson;
         json.add("downloadProfiles", gson.toJsonTree(value.getAllowedTypes(), profileListType));
         json.add("uploadProfiles", uploadProfilesGson.toJsonTree(value.getCellTypes(), profileListType));
         json.add("ping", pingGson.toJsonTree(value.getPingConfig(), MetricSummary.class));
         json.addProperty("doPingIcmp", value.isRoaming());
         json.addProperty("doPingHttp", value.isDebug());
         json.addProperty("doDownload", value.isEnabled());
         json.addProperty("doUpload", value.isRunning());
         json.addProperty("waitTimeMillis", value.getTimeoutMillis());
         Gson headers = headersGson;
         List names = value.getNames();
         Type type = stringType;
         // Both header lists reuse headersGson and stringType; download names come from getNames
         // and upload names from getTags.
         json.add("downloadHeaderList", headers.toJsonTree(names, type));
         json.add("uploadHeaderList", headers.toJsonTree(value.getTags(), type));
         json.addProperty("includeRawSnapshotBytes", value.isSyncing());
         return json;
      } else {
         return null;
      }
   }

   /**
    * Nested adapter for ConnectionKeys: reading wraps the object in a NetworkPolicyConfig, and
    * writing maps each of six getters to its own key, for example getTag to coverage2G.
    */
   public static final class CoverageSerializer implements JsonTypeAdapter {
      @Override
      public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
         return json != null ? new NetworkPolicyConfig((JsonObject)json) : null;
      }

      @Override
      public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
         ConnectionKeys value = (ConnectionKeys)src;
         // As in the outer serializer, null input gives null output rather than an empty object.
         if (value != null) {
            JsonObject json = new JsonObject();
            json.addProperty("default", value.getDetail());
            json.addProperty("wifi", value.getSummary());
            json.addProperty("coverage2G", value.getTag());
            json.addProperty("coverage3G", value.getAlias());
            json.addProperty("coverage4G", value.getLabel());
            json.addProperty("coverage5G", value.getKey());
            return json;
         }
         return null;
      }
   }
}
