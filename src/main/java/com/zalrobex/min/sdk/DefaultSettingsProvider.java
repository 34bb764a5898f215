/*
 * Singleton SdkEnvironment whose two getters return fixed singletons: SensorConfig for throughput
 * data and HourlyInterval for the time source.
 */
package com.zalrobex.min.sdk;

public final class DefaultSettingsProvider implements SdkEnvironment {
	
	public static final DefaultSettingsProvider INSTANCE = new DefaultSettingsProvider();

   @Override
   public final ThroughputData getThroughputData() {
      return SensorConfig.INSTANCE;
   }

   @Override
   public final TimeSource getTimeSource() {
      return HourlyInterval.INSTANCE;
   }
}
