/*
 * StateListener whose callbacks all do nothing; the shared instance can stand in wherever a
 * listener is required but no reaction is wanted.
 */
package com.zalrobex.min.sdk;

public final class NoOpListener2 implements StateListener {
    public static final NoOpListener2 instance = new NoOpListener2();

    @Override
    public final void onConnected() {
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onDataReceived(ResultPayload resultPayload) {
    }

    @Override
    public final void onEventReceived(CellGroup cellGroup) {
    }
}
