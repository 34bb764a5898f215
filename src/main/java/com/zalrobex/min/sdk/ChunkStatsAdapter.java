/*
 * Converts chunk transfer statistics to and from JSON for Gson. serialize copies each ChunkStats
 * getter into a flat JSON object under a fixed key and hands the header list to the class's own
 * static Gson, which the static block builds with HeaderAdapter registered for NameValuePair3.
 * deserialize wraps the incoming object in a JsonChunkStats. The nested HeaderAdapter does the
 * same split for a single header, writing name and value and reading back a BasicHeader.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class ChunkStatsAdapter implements JsonTypeAdapter {
	
   /**
    * Shared by every serialize call; assigned once in the static block, which runs at class
    * initialization before any method can use it.
    */
   public static final Gson gson;
   /**
    * Type passed with the header list to gson.toJsonTree; set in the static block from the
    * NameValuePair3 class.
    */
   public static final Type headerType;

   @Override
   public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      if (json != null) {
         // The element must be a JsonObject; any other JSON kind fails the cast with
         // ClassCastException.
         return new JsonChunkStats((JsonObject)json);
      }
      return null;
   }

   @Override
   public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      JsonElement result = null;
      ChunkStats stats = (ChunkStats)src;
      if (stats != null) {
         JsonObject json = new JsonObject();
         int intValue = stats.getStreamId();
         json.addProperty("streamId", intValue);
         intValue = stats.getChunkId();
         json.addProperty("chunkId", intValue);
         long longValue = stats.getTimeToFirstByte();
         json.addProperty("timeToFirstByte", longValue);
         longValue = stats.getTimeToFirstBodyByte();
         // a negative value means the first body byte was never measured
         if (longValue >= 0L) {
            json.addProperty("timeToFirstBodyByte", longValue);
         }

         longValue = stats.getTimeToLastByte();
         json.addProperty("timeToLastByte", longValue);
         longValue = stats.getBytes();
         json.addProperty("bytes", longValue);
         List headers = stats.getHeaders();
         // Headers go through the static gson rather than the context argument, so only adapters
         // registered in the static block apply to them.
         json.add("headers", gson.toJsonTree(headers, headerType));
         longValue = stats.getHeadersTime();
         json.addProperty("headersTime", longValue);
         longValue = stats.getSlowStartTime();
         json.addProperty("slowStartTime", longValue);
         intValue = stats.getPackagesCount();
         json.addProperty("packagesCount", intValue);
         longValue = stats.getTimeBetweenPackagesSum();
         // The five gap statistics get a Micros suffix in their keys; the getter values are
         // written unchanged, with no unit conversion here.
         json.addProperty("timeBetweenPackagesSumMicros", longValue);
         longValue = stats.getTimeBetweenPackagesAverage();
         json.addProperty("timeBetweenPackagesAverageMicros", longValue);
         longValue = stats.getTimeBetweenPackagesStDev();
         json.addProperty("timeBetweenPackagesStDevMicros", longValue);
         longValue = stats.getTimeBetweenPackagesMin();
         json.addProperty("timeBetweenPackagesMinMicros", longValue);
         longValue = stats.getTimeBetweenPackagesMax();
         json.addProperty("timeBetweenPackagesMaxMicros", longValue);
         result = json;
      }

      return result;
   }

   public static final class HeaderAdapter implements JsonTypeAdapter {

      @Override
      public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
         BasicHeader header = null;
         if (json != null) {
            header = new BasicHeader((JsonObject)json);
         }

         return header;
      }

      @Override
      public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
         JsonObject json = null;
         NameValuePair3 pair = (NameValuePair3)src;
         if (pair != null) {
            json = new JsonObject();
            String name = pair.getName();
            json.addProperty("name", name);
            String value = pair.getValue();
            json.addProperty("value", value);
         }

         return json;
      }
   }

   static {
      // Runs once, when the class is first initialized, so gson and headerType are set before any
      // adapter method executes.
      Type listType = TypeToken.get(NameValuePair3.class).getType();
      headerType = listType;
      GsonBuilder builder = new GsonBuilder();
      builder.registerTypeAdapter(NameValuePair3.class, new HeaderAdapter());
      gson = builder.create();
   }
}
