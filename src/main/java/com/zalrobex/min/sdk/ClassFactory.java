/*
 * Creates a new Gson adapter or serializer instance on each invoke, chosen by the fixed index
 * given at construction, and returns it as Object for the caller to cast.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class ClassFactory implements Function0 {
   /**
    * Selector for invoke: each value from 0 through 28 names one adapter class, and every other
    * value, negatives included, goes to the default branch.
    */
   public final int index;

   public ClassFactory(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Nothing is cached, so two invokes on the same factory give two distinct objects; for
      // example, index 11 yields a new PingStatsJsonAdapter each time.
      switch(this.index) {
      case 0:
         return new SpeedTestResultAdapter();
      case 1:
         return new ProfileSerializer2();
      case 2:
         return new MetricsJsonAdapter();
      case 3:
         return new TbJsonAdapter();
      case 4:
         return new ChunkStatsAdapter();
      case 5:
         return new StreamStatsAdapter();
      case 6:
         return new StreamChunkJsonAdapter();
      case 7:
         return new PacketConfigAdapter();
      case 8:
         return new SensorSettingsAdapter();
      case 9:
         return new SensorEventJsonAdapter();
      case 10:
         return new OttBitrateConfigSerializer();
      case 11:
         return new PingStatsJsonAdapter();
      case 12:
         return new PingConfigJsonAdapter();
      case 13:
         return new PingConfigAdapter();
      case 14:
         return new TracerouteJsonAdapter();
      case 15:
         return new TraceRouteJsonAdapter();
      case 16:
         return new TraceRouteTypeAdapter();
      case 17:
         return new ErrorJsonAdapter();
      case 18:
         return new ProbeSerializer();
      case 19:
         return new KpiSettingsAdapter();
      case 20:
         return new TestConfigJsonAdapter();
      case 21:
         return new VideoInfoSerializer();
      case 22:
         return new VideoTestRequestSerializer();
      case 23:
         return new StatsJsonAdapter2();
      case 24:
         return new KpiSettingsAdapter2();
      case 25:
         return new ThroughputStatsSerializer();
      case 26:
         return new CellSettingsAdapter();
      case 27:
         return new ScanSettingsJsonAdapter();
      case 28:
         return new SdkConfigJsonAdapter();
      // Index 29 or any out-of-range value yields a ServerPathSerializer, so an unknown index
      // never throws here.
      default:
         return new ServerPathSerializer();
      }
   }
}
