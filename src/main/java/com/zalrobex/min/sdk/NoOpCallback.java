package com.zalrobex.min.sdk;

/**
 * Callback that ignores both success data and error codes.
 */
public final class NoOpCallback implements RequestCallback {
    @Override // com.zalrobex.min.sdk.RequestCallback
    public final void onError(int code, String desc) {
    }

    @Override // com.zalrobex.min.sdk.RequestCallback
    public final void onSuccess(Object data) {
    }
}
