/*
 * Duplex modes, each carrying an integer code, where SDL uses -1. The static block caches the
 * Kotlin enum entries and creates one shared DuplexModeResolver instance.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum DuplexMode {
   Unknown(0),
   FDD(1),
   TDD(2),
   SDL(-1);

   private static final EnumEntries codeMap;
   public static final DuplexModeResolver parser;
   private final int code;

   static {
      DuplexMode[] values = values();
      codeMap = kotlin.enums.EnumEntriesKt.enumEntries(values);
      parser = new DuplexModeResolver();
   }

   DuplexMode(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }
}
