/*
 * Null object for SignalMetrics3 with no fields: every getter returns zero of its type, so callers
 * without measurements can pass the shared instance instead of null. Because counts, durations and
 * totals all read zero, any ratio a caller forms from them, such as totalBytes over
 * durationMillis, needs a zero check.
 */
package com.zalrobex.min.sdk;

public final class EmptyDeviceStats implements SignalMetrics3 {
   /**
    * Since the class holds no state, this one instance can serve every caller.
    */
   public static final EmptyDeviceStats instance = new EmptyDeviceStats();

   @Override
   public double getAverage() {
      return 0.0D;
   }

   @Override
   public double getJitter() {
      return 0.0D;
   }

   @Override
   public int getCount() {
      return 0;
   }

   @Override
   public double getMaxValue() {
      return 0.0D;
   }

   @Override
   public double getMinValue() {
      return 0.0D;
   }

   @Override
   public double getP90() {
      return 0.0D;
   }

   @Override
   public double getP95() {
      return 0.0D;
   }

   @Override
   public double getP99() {
      return 0.0D;
   }

   @Override
   public int getSampleCount() {
      return 0;
   }

   @Override
   public long getStartMillis() {
      return 0L;
   }

   @Override
   public int getStatus() {
      return 0;
   }

   @Override
   public double getStdDev() {
      return 0.0D;
   }

   @Override
   public double getThroughput() {
      return 0.0D;
   }

   @Override
   public double getVariance() {
      return 0.0D;
   }

   @Override
   public int getErrorCount() {
      return 0;
   }

   @Override
   public int getMode() {
      return 0;
   }

   @Override
   public double getLatency() {
      return 0.0D;
   }

   @Override
   public double getMedian() {
      return 0.0D;
   }

   @Override
   public double getRate() {
      return 0.0D;
   }

   @Override
   public double getScore() {
      return 0.0D;
   }

   @Override
   public int getRank() {
      return 0;
   }

   @Override
   public long getDurationMillis() {
      return 0L;
   }

   @Override
   public long getTotalBytes() {
      return 0L;
   }
}
