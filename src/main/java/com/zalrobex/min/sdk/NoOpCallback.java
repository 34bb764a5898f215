/*
 * RequestCallback whose error and success handlers both do nothing, so every result is discarded.
 */
package com.zalrobex.min.sdk;

public final class NoOpCallback implements RequestCallback {
    @Override // RequestCallback
    public final void onError(int code, String desc) {
    }

    @Override // RequestCallback
    public final void onSuccess(Object data) {
    }
}
