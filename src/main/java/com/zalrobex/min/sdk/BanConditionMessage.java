/*
 * Builds a log line, on demand, saying whether a ban-time condition was met. The line joins the
 * session config's name, the connection type name, an optional entry label and the flag.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class BanConditionMessage implements Function0 {
   public final EventConditionController session;
   public final ConnectionInfo connectionInfo;
   public final boolean isEntry;
   public final boolean hasBanTime;

   public BanConditionMessage(EventConditionController session, ConnectionInfo connectionInfo, boolean isEntry, boolean hasBanTime) {
      this.session = session;
      this.connectionInfo = connectionInfo;
      this.isEntry = isEntry;
      this.hasBanTime = hasBanTime;
   }

   /**
    * Example: config name "A", type name "Wifi", isEntry true and hasBanTime false give "Meet [A]
    * Wifi Entry BanTime Condition false".
    */
   @Override
   public final Object invoke() {
      StringBuilder builder = new StringBuilder("Meet [");
      NamedRetryPolicyConfig config = this.session.config;
      builder.append(config.name);
      builder.append("] ");
      builder.append(this.connectionInfo.getType().getName());
      builder.append(' ');
      String entryLabel;
      // With isEntry false the label is empty, so only the single space from the earlier append
      // comes before "BanTime".
      if (this.isEntry) {
         entryLabel = "Entry ";
      } else {
         entryLabel = "";
      }

      builder.append(entryLabel);
      builder.append("BanTime Condition ");
      builder.append(this.hasBanTime);
      return builder.toString();
   }
}
