/*
 * Exposes the shared ThroughputSource2 INSTANCE as the interface constant defaults.
 */
package com.zalrobex.min.sdk;

public interface SdkConstants3 {
    ThroughputSource2 defaults = ThroughputSource2.INSTANCE;
}
