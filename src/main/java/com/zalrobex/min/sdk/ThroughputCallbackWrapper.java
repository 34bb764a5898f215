/*
 * Adds no behavior; passes the event key and callback unchanged to ScopedCallback.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function1;


public final class ThroughputCallbackWrapper extends ScopedCallback {
    public ThroughputCallbackWrapper(EventKey eventId, Function1 callback) {
        super(eventId, callback);
    }
}
