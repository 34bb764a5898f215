/*
 * Lists domain kinds, each with a numeric code and a readable label; Unknown carries the code -1.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum DomainType {
   Unknown(-1, "Unknown"),
   CS(1, "Cell Switch"),
   PS(2, "Packet Switch");

   private static final EnumEntries LOOKUP;
   public static final RadioTypeResolver converter;
   private final int code;
   private final String label;

   private DomainType(int code, String label) {
      this.code = code;
      this.label = label;
   }

   static {
      // Both statics are built once at class load, and LOOKUP holds all three constants in
      // declaration order.
      LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());
      converter = new RadioTypeResolver();
   }

   public final int getCode() {
      return this.code;
   }
}
