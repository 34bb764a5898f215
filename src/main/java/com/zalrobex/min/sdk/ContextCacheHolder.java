package com.zalrobex.min.sdk;

import unnamed.ValueFactory;

public final class ContextCacheHolder {
   public static final ContextCacheHolder instance = new ContextCacheHolder();
   public static final un.q_2 cache;

   static {
      ValueFactory factory = new ValueFactory(24);
      // A single cache created once when the class loads and shared by every caller.
      cache = new un.q_2(factory);
   }
}
