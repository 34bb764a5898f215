package com.zalrobex.min.sdk;

import time.TimeStamp;

/**
 * Adds an enabled flag and a sampler timestamp to Snapshotable.
 */
public interface SdkStatusSource extends Snapshotable {
    boolean isEnabled();
    TimeStamp getSampler();
}
