/*
 * Singleton ThroughputData with fixed answers: three Android sensor type names as samples, 2000
 * download bytes and 20000 upload bytes.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;


public final class SensorConfig implements ThroughputData {
	
	public static final SensorConfig INSTANCE = new SensorConfig();

	@Override
	public final List getSamples() {
      // A new list is built on every call.
      return CollectionsKt.listOf((new String[]{"android.sensor.accelerometer", "android.sensor.proximity", "android.sensor.light"}));
   }

   @Override
   public final long getDownloadBytes() {
      return 2000L;
   }

   @Override
   public final long getUploadBytes() {
      return 20000L;
   }
}
