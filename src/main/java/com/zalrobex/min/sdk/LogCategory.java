package com.zalrobex.min.sdk;

/**
 * Declaration order fixes each constant's ordinal; lookup is built from values().
 */
public enum LogCategory {
    Unknown,
    Init,
    Debug,
    Auth,
    Analytics,
    SdkConfig,
    KpiSync,
    KpiEnd,
    KpiGen,
    KpiCustom;

    private static final bo.a_2 lookup = k0.d_2.l(values());
}
