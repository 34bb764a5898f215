/*
 * Deferred log message that holds a sync decision, the last sync date and a delay. It builds its
 * text only when invoke runs, so the string costs nothing if the message is never requested.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import kotlin.jvm.functions.Function0;

public final class SyncPolicyLogMessage implements Function0 {
   public final boolean canSync;
   public final long delayInMillis;
   public final ZonedMoment lastSyncDate;

   public SyncPolicyLogMessage(boolean canSync, ZonedMoment lastSyncDate, long delayInMillis) {
      super();
      this.canSync = canSync;
      this.lastSyncDate = lastSyncDate;
      this.delayInMillis = delayInMillis;
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder();
      builder = builder.append("CAN SYNC SdkConfigurationSyncPolicy (RemotePolicy) ");
      boolean canSync = this.canSync;
      // lastSyncDate is appended as an Object, so a null date prints as "null" instead of
      // throwing.
      return builder.append(canSync).append(". LastSyncDate: ").append(this.lastSyncDate).append(", delayInMillis: ").append(this.delayInMillis).toString();
   }
}
