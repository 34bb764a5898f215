package com.zalrobex.min.sdk;

/**
 * Adds nothing to ScopedCallback. It gives the eventKey and callback pair its own type.
 */
public final class CancellableTask extends ScopedCallback {
    public CancellableTask(EventKey eventKey, functions.Function1 callback) {
        super(eventKey, callback);
    }
}
