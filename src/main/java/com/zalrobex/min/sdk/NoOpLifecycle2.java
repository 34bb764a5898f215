/*
 * ListeningSource singleton whose first-listener and last-listener hooks do nothing.
 */
package com.zalrobex.min.sdk;

public final class NoOpLifecycle2 extends ListeningSource {
    public static final NoOpLifecycle2 instance = new NoOpLifecycle2();

    @Override
    public final void onFirstListener() {
    }

    @Override
    public final void onLastListener() {
    }

}
