/*
 * Reads six policy strings from a Gson JsonObject once, at construction, and serves them through
 * ConnectionKeys getters. Each of the keys default, wifi, coverage2G, coverage3G, coverage4G and
 * coverage5G falls back to a fixed value when the key is absent: "heavy" for wifi and "light" for
 * the other five. describe hands this object, the connection type and the report context to
 * SdkUtils4.getValueForNetwork.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class NetworkPolicyConfig implements ConnectionKeys {
   public final String coverage5gPolicy;
   public final String wifiPolicy;
   public final String defaultPolicy;
   public final String coverage4gPolicy;
   public final String coverage2gPolicy;
   public final String coverage3gPolicy;

   public NetworkPolicyConfig(JsonObject json) {
      super();
      // json.get returns null for a missing key, which leads to the default. A number becomes its
      // text, e.g. 5 reads as "5". An explicit JSON null or a nested object throws from
      // getAsString instead of falling back.
      JsonElement defaultElement = json.get("default");
      String defaultPolicy;
      if (defaultElement == null) {
         defaultPolicy = null;
      } else {
         defaultPolicy = defaultElement.getAsString();
      }

      // Only the missing-key path reaches here with null; e.g. {"wifi":"light"} keeps wifi at
      // light and sets the other five to light by default.
      if (defaultPolicy == null) {
         defaultPolicy = "light";
      }

      this.defaultPolicy = defaultPolicy;
      JsonElement wifiElement = json.get("wifi");
      String wifiPolicy;
      if (wifiElement == null) {
         wifiPolicy = null;
      } else {
         wifiPolicy = wifiElement.getAsString();
      }

      if (wifiPolicy == null) {
         // wifi is the only key whose default is heavy, so an empty object {} yields wifi "heavy"
         // and all five other policies "light".
         wifiPolicy = "heavy";
      }

      this.wifiPolicy = wifiPolicy;
      JsonElement coverage2gElement = json.get("coverage2G");
      String coverage2gPolicy;
      if (coverage2gElement == null) {
         coverage2gPolicy = null;
      } else {
         coverage2gPolicy = coverage2gElement.getAsString();
      }

      if (coverage2gPolicy == null) {
         coverage2gPolicy = "light";
      }

      this.coverage2gPolicy = coverage2gPolicy;
      JsonElement coverage3gElement = json.get("coverage3G");
      String coverage3gPolicy;
      if (coverage3gElement == null) {
         coverage3gPolicy = null;
      } else {
         coverage3gPolicy = coverage3gElement.getAsString();
      }

      if (coverage3gPolicy == null) {
         coverage3gPolicy = "light";
      }

      this.coverage3gPolicy = coverage3gPolicy;
      JsonElement coverage4gElement = json.get("coverage4G");
      String coverage4gPolicy;
      if (coverage4gElement == null) {
         coverage4gPolicy = null;
      } else {
         coverage4gPolicy = coverage4gElement.getAsString();
      }

      if (coverage4gPolicy == null) {
         coverage4gPolicy = "light";
      }

      this.coverage4gPolicy = coverage4gPolicy;
      JsonElement coverage5gElement = json.get("coverage5G");
      String coverage5gPolicy;
      if (coverage5gElement == null) {
         coverage5gPolicy = null;
      } else {
         coverage5gPolicy = coverage5gElement.getAsString();
      }

      if (coverage5gPolicy == null) {
         coverage5gPolicy = "light";
      }

      this.coverage5gPolicy = coverage5gPolicy;
   }

   @Override
   public String describe(ConnectionType ua, ReportContext hb) {
      return SdkUtils4.getValueForNetwork((ConnectionKeys)this, ua, hb);
   }

   /**
    * The getters pair with fields by code, not by name: getAlias gives 3G, getDetail default,
    * getKey 5G, getLabel 4G, getSummary wifi and getTag 2G.
    */
   @Override
   public String getAlias() {
      return this.coverage3gPolicy;
   }

   @Override
   public String getDetail() {
      return this.defaultPolicy;
   }

   @Override
   public String getKey() {
      return this.coverage5gPolicy;
   }

   @Override
   public String getLabel() {
      return this.coverage4gPolicy;
   }

   @Override
   public String getSummary() {
      return this.wifiPolicy;
   }

   @Override
   public String getTag() {
      return this.coverage2gPolicy;
   }
}
