package com.zalrobex.min.sdk;

import enumentries.EnumEntries;
import enumutil.EnumEntriesBuilder;

/**
 * lookup is built once from values() when the class initialises, in declaration order.
 */
public enum TransferDirection {
   Download,
   Upload;

   private static final EnumEntries lookup;

   static {
      TransferDirection[] items = values();
      lookup = EnumEntriesBuilder.entriesOf(items);
   }
}
