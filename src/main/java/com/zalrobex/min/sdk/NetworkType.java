/*
 * Network transport kinds, each carrying an int code read through getCode. Unknown is -1 and the
 * rest run 0 to 10 in declaration order; converter is a shared EmptyPlaceholder2.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum NetworkType {
   Unknown(-1),
   Cellular(0),
   Wifi(1),
   Bluetooth(2),
   Ethernet(3),
   Vpn(4),
   WifiAware(5),
   LoWPAN(6),
   Test(7),
   Usb(8),
   Thread(9),
   Satellite(10);

   private static final EnumEntries valuesMap;
   private final int code;
   public static final EmptyPlaceholder2 converter = new EmptyPlaceholder2();

   static {
      valuesMap = kotlin.enums.EnumEntriesKt.enumEntries(values());
   }

   private NetworkType(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }
}
