/*
 * Parses a ConnectionInfo7 from raw JSON with a converter that is built on first use and then
 * shared through the static cache.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class CacheLookup {
   public static final CacheLookup INSTANCE = new CacheLookup();
   public static final Lazy cache;

   static {
      ConverterSupplier supplier = new ConverterSupplier(4);
      cache = kotlin.LazyKt.lazy(supplier);
   }

   public static ConnectionInfo7 lookup(String raw) {
      // Null or empty input returns null without creating or touching the converter.
      if (raw != null && raw.length() > 0) {
         return (ConnectionInfo7)((JsonConverter)cache.getValue()).fromJson(raw);
      } else {
         return null;
      }
   }
}
