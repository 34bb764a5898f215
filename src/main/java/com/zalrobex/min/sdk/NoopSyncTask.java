/*
 * Shared single instance of a ListeningSource whose first- and last-listener hooks do nothing.
 */
package com.zalrobex.min.sdk;

public final class NoopSyncTask extends ListeningSource {
    public static final NoopSyncTask instance = new NoopSyncTask();

    @Override
    public final void onFirstListener() {
    }

    @Override
    public final void onLastListener() {
    }
}
