/*
 * Makes onFirstListener and onLastListener final no-ops, so subclasses cannot hook listener
 * changes.
 */
package com.zalrobex.min.sdk;

public abstract class NoOpLifecycle extends ListeningSource {
    @Override
    public final void onFirstListener() {
    }

    @Override
    public final void onLastListener() {
    }
}
