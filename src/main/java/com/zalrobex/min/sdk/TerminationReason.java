package com.zalrobex.min.sdk;

/**
 * Each constant carries a fixed label string, returned by getLabel.
 */
public enum TerminationReason {
   UNKNOWN("SdkUnknown"),
   ABORTED("SdkAborted"),
   DATA_LIMIT("SdkDataLimit");

   private static final enumentries.EnumEntryList valuesMap;
   private final String label;
   public static final TerminationReasonResolver converter = new TerminationReasonResolver();

   static {
      // Built once at class load from values(), in declaration order.
      valuesMap = enumfactory.EnumEntriesFactory.create(values());
   }

   private TerminationReason(String label) {
      this.label = label;
   }

   public final String getLabel() {
      return this.label;
   }
}
