/*
 * Wraps a single NetworkMonitor reference, stored as given, null included.
 */
package com.zalrobex.min.sdk;

public final class SettingsHolder3 {
   public final NetworkMonitor settingsStore;

   public SettingsHolder3(NetworkMonitor settingsStore) {
      this.settingsStore = settingsStore;
   }
}
