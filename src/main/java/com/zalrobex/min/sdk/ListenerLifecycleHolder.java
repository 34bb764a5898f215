/*
 * Holds one ListenerLifecycle reference, fixed at construction and publicly readable.
 */
package com.zalrobex.min.sdk;

public final class ListenerLifecycleHolder {
    public final ListenerLifecycle source;

    public ListenerLifecycleHolder(ListenerLifecycle source) {
        this.source = source;
    }

}
