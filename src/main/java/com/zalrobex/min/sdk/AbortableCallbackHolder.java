/*
 * Stores one request callback; abort reports error 600 with the ABORTED label to it, and does
 * nothing if no callback is attached. attachRequest wraps the sync callback and action in an
 * SdkTaskHolder and stores that as the callback.
 */
package com.zalrobex.min.sdk;

public final class AbortableCallbackHolder implements AbortableRequest {
    public RequestCallback callback;

    @Override
    public RequestHandle attachCallback(RequestCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public RequestHandle attachRequest(SyncCallback syncCallback, SyncActionFunction syncAction) {
        attachCallback(new SdkTaskHolder(19, syncAction, syncCallback));
        return this;
    }

    @Override
    public void abort() {
        RequestCallback callback = this.callback;
        if (callback != null) {
            callback.onError(600, TerminationReason.ABORTED.getLabel());
        }
    }
}
