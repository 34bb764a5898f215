/*
 * Keeps one lazily created value from SerializerProvider, which is built on the first getValue and
 * shared afterwards.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class SharedCacheHolder {
   public static final SharedCacheHolder INSTANCE = new SharedCacheHolder();
   public static final Lazy CACHE;

   static {
      SerializerProvider provider = new SerializerProvider(24);
      CACHE = kotlin.LazyKt.lazy(provider);
   }

}
