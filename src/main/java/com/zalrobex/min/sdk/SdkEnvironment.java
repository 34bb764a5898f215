/*
 * Supplies throughput data and a time source; DEFAULT_SETTINGS is the LazyFactory singleton.
 */
package com.zalrobex.min.sdk;

public interface SdkEnvironment {
   LazyFactory DEFAULT_SETTINGS = LazyFactory.INSTANCE;

   ThroughputData getThroughput();

   TimeSource getTimeSource();
}
