/*
 * Supplies one shared, stateless scheduler configuration. Each frequency getter returns a fixed
 * LocationSettings constant, and normal and default frequency both return PRECISE. The two
 * selection methods pass this object, together with the given call, network, coverage and activity
 * state, to NetworkMetricsUtils, which builds the result.
 */
package com.zalrobex.min.sdk;

import location.Frequency;

public final class DefaultSchedulerConfig implements SchedulerConfig {
   public static final DefaultSchedulerConfig INSTANCE = new DefaultSchedulerConfig();

   @Override
   public final Frequency getNormalFrequency() {
      return LocationSettings.PRECISE;
   }

   @Override
   public final Frequency getFastFrequency() {
      return LocationSettings.LOW;
   }

   @Override
   public final ScanIntensity selectScanIntensity(CallState2 stateMap, NetworkTypeState netType, CoverageState signal, ActivityType event) {
      return NetworkMetricsUtils.selectConfig(this, stateMap, netType, signal, event);
   }

   @Override
   public final Frequency getStillFrequency() {
      return LocationSettings.LOW_ALT;
   }

   @Override
   public final Frequency getDefaultFrequency() {
      return LocationSettings.PRECISE;
   }

   @Override
   public final ProfiledLocationSettings createEvaluator(CallState2 stateMap, NetworkTypeState netType, CoverageState signal, ActivityType event) {
      return NetworkMetricsUtils.createSettings(this, stateMap, netType, signal, event);
   }

   /**
    * Every caller gets the same shared DefaultPowerPolicy instance.
    */
   @Override
   public final ThroughputSnapshot getConfig() {
      return DefaultPowerPolicy.INSTANCE;
   }

   @Override
   public final Frequency getSlowFrequency() {
      return LocationSettings.BALANCED;
   }
}
