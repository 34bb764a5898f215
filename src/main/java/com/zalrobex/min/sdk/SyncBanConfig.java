package com.zalrobex.min.sdk;

public final class SyncBanConfig implements Sized {
   public final int syncBanMinutes;

   public SyncBanConfig(com.google.gson.k_2 json) {
      com.google.gson.h_2 value = json.x("syncBanTimeMinutes");
      // A missing key falls back to 720 minutes, that is 12 hours.
      this.syncBanMinutes = value != null ? value.f() : 720;
   }

   @Override
   public final int size() {
      return this.syncBanMinutes;
   }
}
