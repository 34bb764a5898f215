/*
 * Singleton ListeningSource whose first-listener and last-listener hooks both do nothing.
 */
package com.zalrobex.min.sdk;

public final class NoOpTask extends ListeningSource {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void onFirstListener() {
    }

    @Override
    public final void onLastListener() {
    }
}
