/*
 * Holds one ping reply and exposes its values through the CellSignal getters. It is built either
 * from a JSON object, which sets kind 1, or from explicit values, which sets kind 0; every getter
 * switches on kind but both branches return the same field, so the values read back do not depend
 * on how the object was made.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class PingResult2 implements CellSignal {

   public final int icmpSeq;
   public final String ip;
   public final int packetSize;
   public final double time;
   public final boolean truncated;
   public final String url;
   public final int ttl;
   public final int kind;

   /**
    * packetSize, url, ip, icmpSeq, ttl and time must be present: JsonObject.get returns null for a
    * missing key and the following getAs call then throws NullPointerException. Only truncated is
    * optional.
    */
   public PingResult2(JsonObject input) {
      this.kind = 1;
      this.packetSize = input.get("packetSize").getAsInt();
      String strUrl = input.get("url").getAsString();
      this.url = strUrl;
      String strIp = input.get("ip").getAsString();
      this.ip = strIp;
      this.icmpSeq = input.get("icmpSeq").getAsInt();
      this.ttl = input.get("ttl").getAsInt();
      this.time = input.get("time").getAsDouble();
      JsonElement truncatedElement = input.get("truncated");
      boolean truncatedValue;
      // A missing truncated key is read as false.
      if (truncatedElement != null) {
         truncatedValue = truncatedElement.getAsBoolean();
      } else {
         truncatedValue = false;
      }

      this.truncated = truncatedValue;
   }

   /**
    * Getter-to-field pairs: getOperatorName gives url, getLatitude time, getDbm icmpSeq, getLevel
    * packetSize, isAvailable truncated, getCellId ttl and getCountryCode ip. Callers going through
    * CellSignal receive ping data under these names.
    */
   @Override
   public final String getOperatorName() {
      String kind0;
      switch(this.kind) {
         case 0:
            kind0 = this.url;
            return kind0;
         default:
            kind0 = this.url;
            return kind0;
      }
   }

   @Override
   public final double getLatitude() {
      double kind0;
      switch(this.kind) {
         case 0:
            kind0 = this.time;
            return kind0;
         default:
            kind0 = this.time;
            return kind0;
      }
   }

   @Override
   public final int getDbm() {
      int kind0;
      switch(this.kind) {
         case 0:
            kind0 = this.icmpSeq;
            return kind0;
         default:
            kind0 = this.icmpSeq;
            return kind0;
      }
   }

   @Override
   public final int getLevel() {
      int kind0;
      switch(this.kind) {
         case 0:
            kind0 = this.packetSize;
            return kind0;
         default:
            kind0 = this.packetSize;
            return kind0;
      }
   }

   @Override
   public final boolean isAvailable() {
      boolean kind0;
      switch(this.kind) {
         case 0:
            kind0 = this.truncated;
            return kind0;
         default:
            kind0 = this.truncated;
            return kind0;
      }
   }

   @Override
   public final int getCellId() {
      int kind0;
      switch(this.kind) {
         case 0:
            kind0 = this.ttl;
            return kind0;
         default:
            kind0 = this.ttl;
            return kind0;
      }
   }

   @Override
   public final String getCountryCode() {
      String kind0;
      switch(this.kind) {
         case 0:
            kind0 = this.ip;
            return kind0;
         default:
            kind0 = this.ip;
            return kind0;
      }
   }

   /**
    * Stores the values as given with no checks; truncated is a required argument here, unlike in
    * the JSON form.
    */
   public PingResult2(int packetSize, String url, String ip, int icmpSeq, int ttl, double time, boolean truncated) {
      this.kind = 0;
      this.packetSize = packetSize;
      this.url = url;
      this.ip = ip;
      this.icmpSeq = icmpSeq;
      this.ttl = ttl;
      this.time = time;
      this.truncated = truncated;
   }
}
