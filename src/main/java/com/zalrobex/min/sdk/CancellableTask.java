/*
 * A ScopedCallback built from an event key and a callback, adding nothing of its own.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function1;

public final class CancellableTask extends ScopedCallback {
    public CancellableTask(EventKey eventKey, Function1 callback) {
        super(eventKey, callback);
    }
}
