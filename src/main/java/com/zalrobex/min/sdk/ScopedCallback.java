/*
 * Base type holding an EventKey scope and a one-argument callback, both fixed at construction.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function1;

public abstract class ScopedCallback {
    public final EventKey scope;
    public final Function1 callback;

    public ScopedCallback(EventKey label, Function1 callback) {
        this.scope = label;
        this.callback = callback;
    }
}
