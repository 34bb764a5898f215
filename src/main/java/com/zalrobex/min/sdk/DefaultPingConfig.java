/*
 * Fixed MetricSummary singleton with a sample count of 56, an average of 0.4 and a rank of 10.
 */
package com.zalrobex.min.sdk;

public final class DefaultPingConfig implements MetricSummary {
   public static final DefaultPingConfig INSTANCE = new DefaultPingConfig();

   @Override
   public int getSampleCount() {
      return 56;
   }

   @Override
   public double getAverageValue() {
      return 0.4;
   }

   @Override
   public int getRank() {
      return 10;
   }
}
