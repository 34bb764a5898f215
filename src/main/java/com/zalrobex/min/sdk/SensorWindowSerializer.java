/*
 * Converts sensor sampling settings to and from Gson trees. Reading wraps the JsonObject in a
 * ConfigValueReader, and writing copies a SampleSettings into scalar properties plus a list of
 * sensor names. That list goes through a lazily created shared Gson, with String as the declared
 * type.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.ArrayList;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import kotlin.collections.CollectionsKt;

public final class SensorWindowSerializer implements JsonTypeAdapter {
   public static final Lazy gsonLazy;
   public static final Type stringType;

   static {
      // The Gson is created on the first serialize call rather than at class load, while
      // stringType is computed right away.
      GsonSupplier supplier = new GsonSupplier(11);
      gsonLazy = kotlin.LazyKt.lazy(supplier);
      Type type = TypeToken.get(String.class).getType();
      type.getClass();
      stringType = type;
   }

   @Override
   public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      return json != null ? new ConfigValueReader((JsonObject)json) : null;
   }

   @Override
   public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      SampleSettings value = (SampleSettings)src;
      // Null settings serialize to null rather than to an empty object.
      if (value != null) {
         JsonObject json = new JsonObject();
         json.addProperty("windowDurationSeconds", value.getLimit());
         json.addProperty("sensorDelay", value.getCount());
         Object lazyValue = gsonLazy.getValue();
         lazyValue.getClass();
         Gson gson = (Gson)lazyValue;
         Iterable sensors = value.getItems();
         // Capacity is the collection's size when getItems returns a Collection, and 10 otherwise;
         // each SensorType adds its getSensorName in iteration order, so duplicates are kept.
         ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sensors, 10));

         for(SensorType sensorType : (Iterable<SensorType>)sensors) {
            items.add(sensorType.getSensorName());
         }

         json.add("sensorTypeList", gson.toJsonTree(items, stringType));
         json.addProperty("percentileStrictStill", value.getScale());
         json.addProperty("percentileSoftStill", value.getWeight());
         json.addProperty("percentileWalking", value.getRatio());
         return json;
      } else {
         return null;
      }
   }
}
