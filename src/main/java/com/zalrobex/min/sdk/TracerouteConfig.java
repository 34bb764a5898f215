/*
 * Traceroute settings read from JSON with per-key defaults and exposed through CellSignal2
 * getters: getAsu maxHops, getLevel probesPerHop, getDbm probeTimeoutSeconds, getBer
 * probeSizeBytes. getOperatorName returns this object serialized by the shared converter.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class TracerouteConfig implements CellSignal2 {

   public final int maxHops;
   public final int probesPerHop;
   public final int probeTimeoutSeconds;
   public final int probeSizeBytes;

   public TracerouteConfig(JsonObject input) {
      // Only an absent key takes its default; {"maxHops":10} gives 10 hops, 3 probes per hop, a 5
      // second timeout and 60 byte probes. A present key must hold a value getAsInt can read.
      JsonElement element = input.get("maxHops");
      int value;
      if (element != null) {
         value = element.getAsInt();
      } else {
         value = 32;
      }

      this.maxHops = value;
      element = input.get("probesPerHop");
      if (element != null) {
         value = element.getAsInt();
      } else {
         value = 3;
      }

      this.probesPerHop = value;
      element = input.get("probeTimeoutSeconds");
      if (element != null) {
         value = element.getAsInt();
      } else {
         value = 5;
      }

      this.probeTimeoutSeconds = value;
      element = input.get("probeSizeBytes");
      if (element != null) {
         value = element.getAsInt();
      } else {
         value = 60;
      }

      this.probeSizeBytes = value;
   }

   @Override
   public final String getOperatorName() {
      return ((JsonConverter) SettingsHolder2.SETTINGS.getValue()).toJson(TracerouteConfig.this);
   }

   @Override
   public final int getAsu() {
      return this.maxHops;
   }

   @Override
   public final int getLevel() {
      return this.probesPerHop;
   }

   @Override
   public final int getDbm() {
      return this.probeTimeoutSeconds;
   }

   @Override
   public final int getBer() {
      return this.probeSizeBytes;
   }
}
