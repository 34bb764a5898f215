/*
 * Builds an immutable collection policy from a JSON object, reading each known key and falling
 * back to a fixed default when the key is absent. The getters only return the fields parsed here,
 * and some use names that differ from the JSON keys: the serialization method is returned by
 * getCellIdentity and the neighbouring cells limit by getCellCount. Nothing is parsed lazily, so
 * any bad value surfaces in the constructor.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CollectionPolicyConfig implements CollectionPolicy {
   public final int collectionLimit;
   public final BatchFormat serializationMethod;
   public final int newUserMinutes;
   public final int itemLimit;
   public final long wifiNewUserIntervalMillis;
   public final long networkIntervalMillis;
   public final int neighbouringCellsLimit;
   public final long wifiIntervalMillis;
   public final long networkNewUserIntervalMillis;

   public CollectionPolicyConfig(JsonObject json) {
      JsonElement element = json.get("newUserMinutes");
      // A missing key takes the default, but a key that is present with a non-numeric value makes
      // getAsInt or getAsLong throw, so the whole constructor fails rather than defaulting that
      // field.
      this.newUserMinutes = element != null ? element.getAsInt() : 60;
      element = json.get("timeNetwork");
      // The default intervals are in milliseconds: 86400000 is 24 hours, 21600000 is 6 hours and
      // 3600000 is 1 hour.
      this.networkIntervalMillis = element != null ? element.getAsLong() : 86400000L;
      element = json.get("timeWifi");
      this.wifiIntervalMillis = element != null ? element.getAsLong() : 21600000L;
      element = json.get("timeNetworkNewUser");
      this.networkNewUserIntervalMillis = element != null ? element.getAsLong() : 21600000L;
      element = json.get("timeWifiNewUser");
      this.wifiNewUserIntervalMillis = element != null ? element.getAsLong() : 3600000L;
      element = json.get("itemLimit");
      this.itemLimit = element != null ? element.getAsInt() : 100;
      element = json.get("collectionLimit");
      this.collectionLimit = element != null ? element.getAsInt() : 0;

      element = json.get("serializationMethod");
      BatchFormat format;
      if (element != null) {
         // Linear search over the BatchFormat codes, where the first match wins. A code that
         // matches no constant maps to BatchFormat.Unknown, the same result as a missing key, so
         // the field is never null.
         int code = element.getAsInt();
         BatchFormat[] formats = BatchFormat.values();
         format = null;
         for (BatchFormat candidate : formats) {
            if (candidate.getCode() == code) {
               format = candidate;
               break;
            }
         }

         if (format == null) {
            format = BatchFormat.Unknown;
         }
      } else {
         format = BatchFormat.Unknown;
      }

      this.serializationMethod = format;
      element = json.get("neighbouringCellsLimit");
      // Defaults to 40 when the key is absent.
      this.neighbouringCellsLimit = element != null ? element.getAsInt() : 40;
   }

   @Override
   public BatchFormat getCellIdentity() {
      return this.serializationMethod;
   }

   @Override
   public int getCellCount() {
      return this.neighbouringCellsLimit;
   }

   @Override
   public long getNetworkIntervalMillis() {
      return this.networkIntervalMillis;
   }

   @Override
   public int getCollectionLimit() {
      return this.collectionLimit;
   }

   @Override
   public long getWifiNewUserIntervalMillis() {
      return this.wifiNewUserIntervalMillis;
   }

   @Override
   public int getItemLimit() {
      return this.itemLimit;
   }

   @Override
   public long getNetworkNewUserIntervalMillis() {
      return this.networkNewUserIntervalMillis;
   }

   @Override
   public long getWifiIntervalMillis() {
      return this.wifiIntervalMillis;
   }

   @Override
   public int getNewUserMinutes() {
      return this.newUserMinutes;
   }
}
