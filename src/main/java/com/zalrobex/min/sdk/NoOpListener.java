/*
 * Implements a request callback that ignores both errors and successful results.
 */
package com.zalrobex.min.sdk;

public final class NoOpListener implements RequestCallback {
    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
