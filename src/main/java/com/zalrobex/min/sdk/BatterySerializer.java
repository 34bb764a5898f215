/*
 * Converts battery records to and from Gson trees. Reading wraps the JsonObject in a BatteryInfo,
 * and writing copies six getters of a NetworkSnapshot8 into named properties.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class BatterySerializer implements JsonTypeAdapter {
   @Override
   public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      json.getClass();
      // An element that is not an object, such as an array or primitive, fails this cast with
      // ClassCastException.
      JsonObject jsonObject = (JsonObject)json;
      return new BatteryInfo(jsonObject);
   }

   @Override
   public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      NetworkSnapshot8 battery = (NetworkSnapshot8)src;
      battery.getClass();
      JsonObject json = new JsonObject();
      json.addProperty("status", battery.getLocation().getCode());
      json.addProperty("temperatureRaw", battery.getCellCount());
      json.addProperty("health", battery.getNetworkType().getCode());
      json.addProperty("pluggedStatus", battery.getConnectionState().getCode());
      json.addProperty("percentage", battery.getSignalQuality());
      Number chargeRate = battery.getDistance();
      // chargeRate is written only when getDistance returns non-null, so a missing rate leaves the
      // key out instead of writing null.
      if (chargeRate != null) {
         json.addProperty("chargeRate", chargeRate.doubleValue());
      }

      return json;
   }
}
