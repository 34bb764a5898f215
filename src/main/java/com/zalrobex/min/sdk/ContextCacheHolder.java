/*
 * Holds a single static Lazy over a ValueFactory, created when the class loads and evaluated on
 * its first getValue.
 */
package com.zalrobex.min.sdk;

import unnamed.ValueFactory;
import kotlin.Lazy;

public final class ContextCacheHolder {
   public static final ContextCacheHolder instance = new ContextCacheHolder();
   public static final Lazy cache;

   static {
      ValueFactory factory = new ValueFactory(24);
      cache = kotlin.LazyKt.lazy(factory);
   }
}
