/*
 * Singleton holding two process-wide Kotlin lazies, so each value is built by its initializer on
 * the first getValue call rather than at class load.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class ConfigHolder {
   public static final ConfigHolder INSTANCE = new ConfigHolder();
   public static final Lazy lazyDefaults = kotlin.LazyKt.lazy(new ServiceFactory3(9));

   public static final Lazy lazyConfig;

   static {
      ConverterInitializer initializer = new ConverterInitializer(24);
      lazyConfig = kotlin.LazyKt.lazy(initializer);
   }
}
