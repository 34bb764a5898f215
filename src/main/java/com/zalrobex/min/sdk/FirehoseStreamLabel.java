/*
 * Lazily builds a log label for a stream from its name() and a target string. Variant 0 calls the
 * target a region, and any other variant calls it an endpoint.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class FirehoseStreamLabel implements Function0 {

    public final DeviceInfo stream;
    public final String target;
    public final int variant;

    public FirehoseStreamLabel(DeviceInfo deviceInfo, String target, int variant) {
        this.variant = variant;
        this.stream = deviceInfo;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "FirehoseStream: " + this.stream.name() + ", region: " + this.target;
            default:
                return "FirehoseStream: " + this.stream.name() + ", endpoint: " + this.target;
        }
    }
}
