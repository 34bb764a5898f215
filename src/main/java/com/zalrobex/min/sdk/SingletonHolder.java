package com.zalrobex.min.sdk;

import lazy.LazyHolder;

public final class SingletonHolder {
	
	public static final LazyHolder cache;
	public static final SingletonHolder INSTANCE = new SingletonHolder();

   static {
      // Created once during class initialization and shared by every caller.
      cache = new LazyHolder(new SerializerProvider(26));
   }
}
