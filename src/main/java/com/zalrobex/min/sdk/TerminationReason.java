/*
 * Reasons a run ended, each holding a label string returned by getLabel. valuesMap is the entries
 * list built once in the static block.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;

public enum TerminationReason {
   UNKNOWN("SdkUnknown"),
   ABORTED("SdkAborted"),
   DATA_LIMIT("SdkDataLimit");

   private static final EnumEntries valuesMap;
   private final String label;
   public static final TerminationReasonResolver converter = new TerminationReasonResolver();

   static {
      valuesMap = kotlin.enums.EnumEntriesKt.enumEntries(values());
   }

   private TerminationReason(String label) {
      this.label = label;
   }

   public final String getLabel() {
      return this.label;
   }
}
