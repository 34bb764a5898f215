/*
 * Enum of signal sources, each carrying a fixed integer code from getCode; codes 0, 1 and 2 follow
 * declaration order.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum SignalSourceType {
   Unknown(0),
   CellInfo(1),
   SignalStrength(2);

   public static final ConnectionTypeLookup converter = new ConnectionTypeLookup();
   private static final EnumEntries codeLookup = kotlin.enums.EnumEntriesKt.enumEntries(values());

   private final int code;

   SignalSourceType(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }
}
