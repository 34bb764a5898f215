/*
 * Snapshotable source that also reports an enabled flag and a ZonedMoment sampler.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public interface SdkStatusSource extends Snapshotable {
    boolean isEnabled();
    ZonedMoment getSampler();
}
