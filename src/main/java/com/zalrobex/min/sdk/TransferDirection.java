/*
 * Direction of a data transfer, download or upload, with the Kotlin enum entries cached once at
 * class load.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum TransferDirection {
   Download,
   Upload;

   private static final EnumEntries lookup;

   static {
      TransferDirection[] items = values();
      lookup = kotlin.enums.EnumEntriesKt.enumEntries(items);
   }
}
