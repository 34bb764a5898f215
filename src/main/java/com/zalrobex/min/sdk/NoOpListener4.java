/*
 * Listener whose three callbacks do nothing; the shared INSTANCE can be passed wherever an
 * SdkEventListener is required but no reaction is wanted.
 */
package com.zalrobex.min.sdk;

public final class NoOpListener4 implements SdkEventListener {
    public static final NoOpListener4 INSTANCE = new NoOpListener4();

    @Override
    public final void onEvent(SdkCallbacks eventType) {
    }

    @Override
    public final void onCellChanged(CellCoverage coverage) {
    }

    @Override
    public final void onServiceStateChanged(PlayerState serviceState) {
    }
}
