/*
 * Parses a network interface description from JSON: its name, its link and DNS address lists, its
 * domains and its MTU. A missing key gives an empty string, an empty list or 0, so no getter
 * returns null. The lists are decoded with LinkPropertiesAdapter's Gson instance and type.
 * Matching against live link properties is delegated to SdkUtils4.matchesConnection. Getter names
 * map loosely to fields: getLabel returns the interface name, getItems the link addresses,
 * getEntries the DNS addresses, getCount the MTU and getId the domains.
 */
package com.zalrobex.min.sdk;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;

public final class VpnInterfaceConfig implements NetworkStatus2 {
   public final List linkAddresses;
   public final List dnsAddresses;
   public final String domains;
   public final int mtu;
   public final String interfaceName;

   public VpnInterfaceConfig(JsonObject json) {
      JsonElement element = json.get("interfaceName");
      String label;
      if (element == null) {
         label = null;
      } else {
         label = element.getAsString();
      }

      String name;
      if (label == null) {
         name = "";
      } else {
         name = label;
      }

      this.interfaceName = name;
      // Kotlin's emptyList is immutable, and this one instance backs both list fields whenever
      // their keys are absent or decode to null.
      List empty = CollectionsKt.emptyList();
      element = json.get("linkAddressList");
      List links;
      if (element == null) {
         links = empty;
      } else {
         // getAsJsonArray throws when the value is not a JSON array, so a malformed list fails
         // construction instead of falling back to the empty list.
         JsonArray array = element.getAsJsonArray();
         links = (List) LinkPropertiesAdapter.gson.fromJson(array, LinkPropertiesAdapter.stringType);
         if (links == null) {
            links = empty;
         }
      }

      this.linkAddresses = links;
      element = json.get("dnsAddressList");
      List dns = empty;
      if (element != null) {
         JsonArray array = element.getAsJsonArray();
         List parsed = (List) LinkPropertiesAdapter.gson.fromJson(array, LinkPropertiesAdapter.stringType);
         if (parsed != null) {
            dns = parsed;
         }
      }

      this.dnsAddresses = dns;
      label = null;
      element = json.get("domains");
      if (element != null) {
         label = element.getAsString();
      }

      if (label == null) {
         label = "";
      }

      this.domains = label;
      element = json.get("mtu");
      int size = 0;
      if (element != null) {
         // getAsInt throws for a non-numeric value, while an absent mtu key leaves 0.
         size = element.getAsInt();
      }

      this.mtu = size;
   }

   @Override
   public String getLabel() {
      return this.interfaceName;
   }

   @Override
   public List getItems() {
      return this.linkAddresses;
   }

   @Override
   public boolean isReady() {
      // Reports not ready unconditionally, whatever the parsed fields hold.
      return false;
   }

   @Override
   public boolean matches(LinkPropertiesWrapper linkProperties) {
      return SdkUtils4.matchesConnection(this, linkProperties);
   }

   @Override
   public int getCount() {
      return this.mtu;
   }

   @Override
   public String getId() {
      return this.domains;
   }

   @Override
   public List getEntries() {
      return this.dnsAddresses;
   }
}
