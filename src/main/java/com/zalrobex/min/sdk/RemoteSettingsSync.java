/*
 * Decides whether enough time has passed since remote settings were last sent. It uses a stored
 * send moment and a stored delay, each read from preferences once and then cached on the instance,
 * so later preference changes are not seen.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class RemoteSettingsSync implements BooleanProbe {
   public Long cachedDelay;
   public final PreferenceStore preferences;
   public ZonedMoment cachedSettings;

   public RemoteSettingsSync(PreferenceStore preferences) {
      preferences.getClass();
      this.preferences = preferences;
   }

   @Override
   public boolean isAvailable() {
      ZonedMoment lastSettingsSent = this.cachedSettings;
      PreferenceStore remoteSettingsCache = this.preferences;
      if (lastSettingsSent == null) {
         lastSettingsSent = new ZonedMoment(Long.valueOf(remoteSettingsCache.getLong(0L, "send_remote_settings")), null, 2);
         this.cachedSettings = lastSettingsSent;
      }

      Long storedDelay = this.cachedDelay;
      long delayMillis;
      if (storedDelay != null) {
         delayMillis = storedDelay;
      } else {
         // The delay defaults to 86400000 when unset and is raised to at least 3300000, so a
         // stored 1000 becomes 3300000.
         delayMillis = Math.max(3300000L, remoteSettingsCache.getLong(86400000L, "delay_remote_settings"));
         this.cachedDelay = delayMillis;
      }

      // Expired means that the send moment plus the delay, narrowed to int, lies in the past.
      boolean expired = lastSettingsSent.plusMillis((int)delayMillis).isInPast();
      TelephonyUtils.logLazy(null, new ZeroCellReporter(expired, lastSettingsSent, delayMillis));
      return expired;
   }
}
