package com.zalrobex.min.sdk;

import android.content.Context;

public final class GsonHolder2 {
   public final Context context;
   public final un.q_2 gsonLazy;
   public final com.google.gson.e_2 gsonBuilder;
   public final SdkTaskHolder settingsRepo;
   public final CallbackDispatcher cacheHolder;

   /**
    * Context throws on null. The Gson is not built here; the first getGson call builds it.
    */
   public GsonHolder2(Context context, SdkTaskHolder settingsRepo, com.google.gson.e_2 gsonBuilder) {
      context.getClass();
      this.context = context;
      this.settingsRepo = settingsRepo;
      this.gsonBuilder = gsonBuilder;
      this.gsonLazy = new un.q_2(new ProviderFunction(this, 15));
      this.cacheHolder = new CallbackDispatcher(this, 9);
   }

   /**
    * Every call returns the same lazily built instance.
    */
   public final com.google.gson.d_2 getGson() {
      Object value = this.gsonLazy.getValue();
      value.getClass();
      return (com.google.gson.d_2)value;
   }
}
