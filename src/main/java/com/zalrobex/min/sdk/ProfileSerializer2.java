package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Speed-test config adapter. Each nested type gets its own Gson because download and upload
 * profiles share the SpeedTestProfile class but need different defaults. One builder could hold
 * only one adapter for that class.
 */
public final class ProfileSerializer2 implements JsonTypeAdapter {
   public static final com.google.gson.d_2 uploadProfilesGson;
   public static final com.google.gson.d_2 headersGson;
   public static final Type profileListType;
   public static final com.google.gson.d_2 pingGson;
   public static final com.google.gson.d_2 coverageGson;
   public static final com.google.gson.d_2 downloadProfilesGson;
   public static final Type stringType;

   static {
      com.google.gson.e_2 downloadBuilder = new com.google.gson.e_2();
      downloadBuilder.e(SpeedTestProfile.class, new SpeedTestProfileSerializer(DownloadProfileDefaults.INSTANCE));
      downloadProfilesGson = new com.google.gson.d_2(downloadBuilder);
      com.google.gson.e_2 uploadBuilder = new com.google.gson.e_2();
      uploadBuilder.e(SpeedTestProfile.class, new SpeedTestProfileSerializer(UploadProfileDefaults.INSTANCE));
      uploadProfilesGson = new com.google.gson.d_2(uploadBuilder);
      com.google.gson.e_2 pingBuilder = new com.google.gson.e_2();
      pingBuilder.e(MetricSummary.class, new PingConfigSerializer());
      pingGson = new com.google.gson.d_2(pingBuilder);
      com.google.gson.e_2 coverageBuilder = new com.google.gson.e_2();
      coverageBuilder.e(ConnectionKeys.class, new CoverageSerializer());
      coverageGson = new com.google.gson.d_2(coverageBuilder);
      Type profileType = li.a_2.a(SpeedTestProfile.class).b;
      profileType.getClass();
      profileListType = profileType;
      // No adapters are registered, so header lists use plain Gson handling.
      com.google.gson.e_2 headersBuilder = new com.google.gson.e_2();
      headersGson = new com.google.gson.d_2(headersBuilder);
      Type type = li.a_2.a(String.class).b;
      type.getClass();
      stringType = type;
   }

   @Override
   public final Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
      // A null element gives null. Anything else is cast to a JSON object, so a non-object element
      // throws.
      return json != null ? new SpeedTestConfigJson((com.google.gson.k_2)json) : null;
   }

   @Override
   public final com.google.gson.h_2 serialize(Object src, Type typeOfSrc, FlagProvider context) {
      // A null source serializes to null rather than an empty object.
      SdkConfig value = (SdkConfig)src;
      if (value != null) {
         com.google.gson.k_2 json = new com.google.gson.k_2();
         ConnectionKeys info = value.getLocationPolicy();
         com.google.gson.d_2 gson = coverageGson;
         json.k("profileInfo", gson.m(info, ConnectionKeys.class));
         gson = downloadProfilesGson;
         json.k("downloadProfiles", gson.m(value.getAllowedTypes(), profileListType));
         json.k("uploadProfiles", uploadProfilesGson.m(value.getCellTypes(), profileListType));
         json.k("ping", pingGson.m(value.getPingConfig(), MetricSummary.class));
         // The JSON keys are the wire contract, and the getter names do not match them. doPingIcmp
         // comes from isRoaming, doPingHttp from isDebug, doDownload from isEnabled, doUpload from
         // isRunning, and includeRawSnapshotBytes from isSyncing.
         json.l("doPingIcmp", value.isRoaming());
         json.l("doPingHttp", value.isDebug());
         json.l("doDownload", value.isEnabled());
         json.l("doUpload", value.isRunning());
         json.r("waitTimeMillis", value.getTimeoutMillis());
         com.google.gson.d_2 headers = headersGson;
         List names = value.getNames();
         Type type = stringType;
         // Both header lists are written through the same Gson with the same element type.
         json.k("downloadHeaderList", headers.m(names, type));
         json.k("uploadHeaderList", headers.m(value.getTags(), type));
         json.l("includeRawSnapshotBytes", value.isSyncing());
         return json;
      } else {
         return null;
      }
   }

   public static final class CoverageSerializer implements JsonTypeAdapter {
      @Override
      public final Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
         return json != null ? new NetworkPolicyConfig((com.google.gson.k_2)json) : null;
      }

      @Override
      public final com.google.gson.h_2 serialize(Object src, Type typeOfSrc, FlagProvider context) {
         ConnectionKeys value = (ConnectionKeys)src;
         if (value != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            // Each coverage value goes out under a fixed key. Renaming a key breaks readers of
            // stored or sent JSON.
            json.w("default", value.getDetail());
            json.w("wifi", value.getSummary());
            json.w("coverage2G", value.getTag());
            json.w("coverage3G", value.getAlias());
            json.w("coverage4G", value.getLabel());
            json.w("coverage5G", value.getKey());
            return json;
         }
         return null;
      }
   }
}
