/*
 * Holds one Lazy from SerializerProvider kind 26, created at class initialization and computed on
 * first getValue.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class SingletonHolder {
	
	public static final Lazy cache;
	public static final SingletonHolder INSTANCE = new SingletonHolder();

   static {
      cache = kotlin.LazyKt.lazy(new SerializerProvider(26));
   }
}
