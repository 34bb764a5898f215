/*
 * Reads syncBanTimeMinutes from JSON, using 720 minutes when the key is absent, and reports it
 * through size().
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SyncBanConfig implements Sized {
   public final int syncBanMinutes;

   public SyncBanConfig(JsonObject json) {
      JsonElement value = json.get("syncBanTimeMinutes");
      // A JSON null or a non-numeric value makes getAsInt throw instead of falling back to the
      // default.
      this.syncBanMinutes = value != null ? value.getAsInt() : 720;
   }

   @Override
   public final int size() {
      return this.syncBanMinutes;
   }
}
