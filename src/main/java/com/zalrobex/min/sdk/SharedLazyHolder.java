package com.zalrobex.min.sdk;

public final class SharedLazyHolder {
   public static final SharedLazyHolder INSTANCE = new SharedLazyHolder();
   public static final un.q_2 sharedLazy;

   static {
      // Created once in the static initializer; every user of sharedLazy shares this one instance.
      ServiceFactory factory = new ServiceFactory(19);
      sharedLazy = new un.q_2(factory);
   }
}
