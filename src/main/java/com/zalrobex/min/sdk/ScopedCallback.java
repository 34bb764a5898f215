package com.zalrobex.min.sdk;

/**
 * Pairs a callback with the event key it belongs to.
 */
public abstract class ScopedCallback {
    public final EventKey scope;
    public final jo.l callback;

    public ScopedCallback(EventKey label, jo.l callback) {
        this.scope = label;
        this.callback = callback;
    }
}
