/*
 * Fixed sync policy singleton: sync every 60 minutes, always enabled and never paused. The next
 * sync date and the trigger check are left to shared helpers, which receive this policy as their
 * input.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class DefaultSyncPolicy implements SyncPolicy {
   public static final DefaultSyncPolicy INSTANCE = new DefaultSyncPolicy();

   @Override
   public final int getSyncIntervalMinutes() {
      return 60;
   }

   @Override
   public final boolean isSyncEnabled() {
      return true;
   }

   @Override
   public final boolean isSyncPaused() {
      return false;
   }

   @Override
   public final ZonedMoment getNextSyncDate(ZonedMoment date) {
      return TelephonyUtils.getNextSyncDate(this, date);
   }

   @Override
   public final boolean canSync(SyncTrigger trigger) {
      return NetworkMetricsUtils.canSync(this, trigger);
   }
}
