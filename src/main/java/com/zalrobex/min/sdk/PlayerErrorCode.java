/*
 * Player error kinds, each paired with an int code from getCode. Unknown uses -1, and the two
 * embed constants keep the separate codes 101 and 150.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum PlayerErrorCode {
   Unknown(-1),
   ParameterNotValid(2),
   Html5Error(5),
   VideoNotFound(100),
   CantPlayEmbed(101),
   CantPlayEmbed2(150);

   private static final EnumEntries valuesMap;
   private final int code;
   public static final EmptyHolder11 converter = new EmptyHolder11();

   static {
      valuesMap = kotlin.enums.EnumEntriesKt.enumEntries(values());
   }

   private PlayerErrorCode(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }
}
