package com.zalrobex.min.sdk;

import com.zalrobex.min.sdk.functions.UnaryFunction;

/**
 * Adds no behaviour to ScopedCallback beyond giving it its own type.
 */
public final class ThroughputCallbackWrapper extends ScopedCallback {
    public ThroughputCallbackWrapper(EventKey eventId, UnaryFunction callback) {
        super(eventId, callback);
    }
}
