/*
 * Holds a Context, a settings holder and a GsonBuilder, and exposes a Gson that ProviderFunction
 * supplies lazily on the first getGson call.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Lazy;

public final class GsonHolder2 {
   public final Context context;
   public final Lazy gsonLazy;
   public final GsonBuilder gsonBuilder;
   public final SdkTaskHolder settingsRepo;
   public final CallbackDispatcher cacheHolder;

   public GsonHolder2(Context context, SdkTaskHolder settingsRepo, GsonBuilder gsonBuilder) {
      context.getClass();
      this.context = context;
      this.settingsRepo = settingsRepo;
      this.gsonBuilder = gsonBuilder;
      // Both the lazy and the dispatcher receive this only after the three fields above are set,
      // so anything they read later finds those fields assigned.
      this.gsonLazy = kotlin.LazyKt.lazy(new ProviderFunction(this, 15));
      this.cacheHolder = new CallbackDispatcher(this, 9);
   }

   public final Gson getGson() {
      Object value = this.gsonLazy.getValue();
      // A null lazy result throws NullPointerException here instead of being returned.
      value.getClass();
      return (Gson)value;
   }
}
