/*
 * A listener that ignores every message and event; the shared instance serves wherever one is
 * required.
 */
package com.zalrobex.min.sdk;

public final class NoOpListener3 implements Listener {
    public static final NoOpListener3 instance = new NoOpListener3();

    @Override
    public final void onMessage(String type) {
    }

    @Override
    public final void onEvent(PowerStateSnapshot snapshot) {
    }
}
