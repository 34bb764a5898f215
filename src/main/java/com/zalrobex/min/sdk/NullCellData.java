/*
 * Singleton empty ping summary with packet size zero and no hosts. NetworkMetricsUtils computes
 * its interval and round-trip values from this object.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class NullCellData implements PingStatsSummary {
   public static final NullCellData INSTANCE = new NullCellData();

   @Override
   public final int getPacketSize() {
      return 0;
   }

   @Override
   public final double getIntervalSeconds() {
      return NetworkMetricsUtils.getAverage(this);
   }

   @Override
   public final Integer getMinRtt() {
      return NetworkMetricsUtils.getMaxValue(this);
   }

   @Override
   public final Integer getMaxRtt() {
      return NetworkMetricsUtils.getMinValue(this);
   }

   @Override
   public final Double getAvgRtt() {
      return NetworkMetricsUtils.getMedianValue(this);
   }

   @Override
   public final List getHosts() {
      // Kotlin's shared read-only empty list.
      return CollectionsKt.emptyList();
   }
}
