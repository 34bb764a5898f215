/*
 * Lets a callback-driven task step be aborted: the callback is stored by setCallback or by
 * execute, which wraps its two arguments in an SdkTaskHolder, and abort reports an error to
 * whichever callback was set last. If no callback was set, abort reports nothing.
 */
package com.zalrobex.min.sdk;

import app.share.SharePlusHolder;

public final class AbortableTask
        implements TaskStep {

    public final SharePlusHolder holder;
    public final DeviceInfo info;
    /**
     * Mutable and replaced on each setCallback or execute call, so only the most recent callback
     * receives the abort error.
     */
    public RequestCallback callback;

    public AbortableTask(DeviceInfo deviceInfo, SharePlusHolder sharePlusHolder) {
        this.info = deviceInfo;
        this.holder = sharePlusHolder;
    }

    @Override
    public final void abort() {
        TelephonyUtils.ensureStringNotNullLazy((String) null, new ProviderFunction(this, 17));
        RequestCallback requestCallback = this.callback;
        if (requestCallback != null) {
            // Reports the fixed code 600 with the ABORTED label.
            requestCallback.onError(600, TerminationReason.ABORTED.getLabel());
        }
    }

    @Override
    public final TaskStepBuilder setCallback(RequestCallback requestCallback) {
        this.callback = requestCallback;
        return this;
    }

    @Override
    public final TaskStepBuilder execute(SyncCallback syncCallback, SyncActionFunction taskAction) {
        setCallback(new SdkTaskHolder(19, taskAction, syncCallback));
        return this;
    }
}
