/*
 * Holds one Lazy built from ServiceFactory(19) when the class loads. The factory's value is
 * produced on the first getValue, under Kotlin's default synchronized lazy mode.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class SharedLazyHolder {
   public static final SharedLazyHolder INSTANCE = new SharedLazyHolder();
   public static final Lazy sharedLazy;

   static {
      ServiceFactory factory = new ServiceFactory(19);
      sharedLazy = kotlin.LazyKt.lazy(factory);
   }
}
