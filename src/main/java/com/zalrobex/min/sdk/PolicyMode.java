package com.zalrobex.min.sdk;

/** The usage-stats policy a usage-stats error (PolicyBase) was raised under. */
public enum PolicyMode {
    DEFAULT
}
