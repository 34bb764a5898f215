/*
 * Gson adapter for traceroute settings: serialize writes four properties from CellSignal2 getters,
 * and deserialize wraps a JSON object in TracerouteConfig. Both return null for null input.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class TraceRouteTypeAdapter implements JsonTypeAdapter {
   @Override
   public final JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
      CellSignal2 settings = (CellSignal2) src;
      if (settings != null) {
         JsonObject json = new JsonObject();
         json.addProperty("maxHops", settings.getAsu());
         json.addProperty("probesPerHop", settings.getLevel());
         json.addProperty("probeTimeoutSeconds", settings.getDbm());
         json.addProperty("probeSizeBytes", settings.getBer());
         return json;
      }

      return null;
   }

   @Override
   public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      if (json != null) {
         // Throws ClassCastException if the element is an array or a primitive rather than an
         // object.
         return new TracerouteConfig((JsonObject) json);
      }

      return null;
   }
}
