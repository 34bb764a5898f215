package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import java.lang.reflect.Type;

public final class BatterySerializer implements JsonTypeAdapter {
   @Override
   public Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
      json.getClass();
      com.google.gson.k_2 jsonObject = (com.google.gson.k_2)json;
      return new BatteryInfo(jsonObject);
   }

   @Override
   public com.google.gson.h_2 serialize(Object src, Type typeOfSrc, FlagProvider context) {
      NetworkSnapshot8 battery = (NetworkSnapshot8)src;
      battery.getClass();
      com.google.gson.k_2 json = new com.google.gson.k_2();
      // Enum fields are written as numeric codes, not names.
      json.r("status", battery.getLocation().getCode());
      json.r("temperatureRaw", battery.getCellCount());
      json.r("health", battery.getNetworkType().getCode());
      json.r("pluggedStatus", battery.getConnectionState().getCode());
      json.r("percentage", battery.getSignalQuality());
      // chargeRate is left out entirely when absent rather than written as null.
      Number chargeRate = battery.getDistance();
      if (chargeRate != null) {
         json.r("chargeRate", chargeRate.doubleValue());
      }

      return json;
   }
}
