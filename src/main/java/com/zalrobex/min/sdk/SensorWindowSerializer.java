package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Sensor window settings adapter. Sensors are written as their names, and a null source gives
 * null.
 */
public final class SensorWindowSerializer implements JsonTypeAdapter {
   public static final un.q_2 gsonLazy;
   public static final Type stringType;

   static {
      GsonSupplier supplier = new GsonSupplier(11);
      gsonLazy = new un.q_2(supplier);
      Type type = li.a_2.a(String.class).b;
      type.getClass();
      stringType = type;
   }

   @Override
   public final Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
      return json != null ? new ConfigValueReader((com.google.gson.k_2)json) : null;
   }

   @Override
   public final com.google.gson.h_2 serialize(Object src, Type typeOfSrc, FlagProvider context) {
      SampleSettings value = (SampleSettings)src;
      if (value != null) {
         com.google.gson.k_2 json = new com.google.gson.k_2();
         json.r("windowDurationSeconds", value.getLimit());
         json.r("sensorDelay", value.getCount());
         Object lazyValue = gsonLazy.getValue();
         lazyValue.getClass();
         com.google.gson.d_2 gson = (com.google.gson.d_2)lazyValue;
         Iterable sensors = value.getItems();
         ArrayList items = new ArrayList<>(vn.p_2.m(sensors, 10));

         // The order of sensor names follows the source iterable.
         for(SensorType sensorType : (Iterable<SensorType>)sensors) {
            items.add(sensorType.getSensorName());
         }

         json.k("sensorTypeList", gson.m(items, stringType));
         // Percentiles use fixed keys. Renaming them breaks stored or sent JSON.
         json.r("percentileStrictStill", value.getScale());
         json.r("percentileSoftStill", value.getWeight());
         json.r("percentileWalking", value.getRatio());
         return json;
      } else {
         return null;
      }
   }
}
