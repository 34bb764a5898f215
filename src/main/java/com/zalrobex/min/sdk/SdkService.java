/*
 * Describes an SDK service by name, version, measurement parameters and config; INSTANCE points at
 * LazyHolder3.INSTANCE.
 */
package com.zalrobex.min.sdk;

public interface SdkService {
    String getName();
    String getVersion();
    MeasurementParams getParams();
    SdkConfig getConfig();
    public static final LazyHolder3 INSTANCE = LazyHolder3.INSTANCE;
}
