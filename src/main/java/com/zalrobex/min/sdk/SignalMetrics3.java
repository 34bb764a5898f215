/*
 * Read-only set of aggregate measurement figures: counts and byte totals, timing values, extremes,
 * spread and percentiles, rates such as jitter, latency and throughput, plus status and score.
 */
package com.zalrobex.min.sdk;

public interface SignalMetrics3 {
   int getCount();

   long getDurationMillis();

   double getAverage();

   long getTotalBytes();

   double getMaxValue();

   double getMinValue();

   long getStartMillis();

   double getVariance();

   double getP90();

   double getP95();

   double getP99();

   int getSampleCount();

   double getMedian();

   double getStdDev();

   int getMode();

   double getRate();

   double getJitter();

   double getLatency();

   double getThroughput();

   int getStatus();

   int getErrorCount();

   double getScore();

   int getRank();
}
