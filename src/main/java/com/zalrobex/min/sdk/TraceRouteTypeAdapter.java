package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

public final class TraceRouteTypeAdapter implements JsonTypeAdapter {
   @Override
   public final com.google.gson.h_2 serialize(Object src, Type type, ef.c0_2 context) {
      CellSignal2 settings = (CellSignal2) src;
      // Null settings give null, not an empty object.
      if (settings != null) {
         com.google.gson.k_2 json = new com.google.gson.k_2();
         json.r("maxHops", settings.getAsu());
         json.r("probesPerHop", settings.getLevel());
         json.r("probeTimeoutSeconds", settings.getDbm());
         json.r("probeSizeBytes", settings.getBer());
         return json;
      }

      return null;
   }

   @Override
   public final Object deserialize(com.google.gson.h_2 json, Type type, ef.c0_2 context) {
      // A non-null element must be a JSON object, or the cast to k_2 throws.
      if (json != null) {
         return new TracerouteConfig((com.google.gson.k_2) json);
      }

      return null;
   }
}
