/*
 * Listener for Init status events that acts once and then removes itself from the SDK's event
 * registry. Status ordinal 1 runs the task holder's primary deferred message; ordinal 2 maps the
 * integer code to an SdkException, hands it to the secondary runner, and schedules an SdkJobAction
 * on the SDK executor; ordinal 0 only removes the listener. Any other ordinal is logged and the
 * listener stays registered.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.os.Bundle;

import events.EventRegistry;
import app.receiver.SdkJobAction;
import app.share.SharePlusHolder;

import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiver;
import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiverCompanion;

import java.util.ArrayList;
import executor.SdkExecutor;

public final class InitEventHandler implements SdkEventListener {
    public final SharePlusHolder sdk;

    public InitEventHandler(SharePlusHolder sharePlusHolder) {
        this.sdk = sharePlusHolder;
    }

    @Override
    public final void onEvent(Object obj, Integer num, Bundle bundle) {
        OperationStatus status = (OperationStatus) obj;
        SharePlusHolder sdk = this.sdk;
        switch (status.ordinal()) {
            case 1:
                SdkTaskHolder sdkTaskHolder = (SdkTaskHolder) sdk.component;
                // The task holder may be null, in which case the callback is skipped but the
                // listener is still removed.
                if (sdkTaskHolder != null) {
                    ((DeferredLogMessage) sdkTaskHolder.primary).invoke();
                }
                break;
            case 2:
                // num must be non-null here; an unmapped code falls back to UnknownValue.UNKNOWN.
                SdkException sdkException = SdkUtils.toSdkError(num.intValue());
                if (sdkException == null) {
                    sdkException = UnknownValue.UNKNOWN;
                }
                SdkTaskHolder failedTaskHolder = (SdkTaskHolder) sdk.component;
                if (failedTaskHolder != null) {
                    ((SdkTaskRunner) failedTaskHolder.secondary).invoke(sdkException);
                }
                SdkReceiverCompanion receiverCompanion = SdkReceiver.Companion;
                Context context = (Context) sdk.source;
                executor.SdkExecutor.execute(receiverCompanion, new SdkJobAction(context, 1));
                break;
            case 0:
                break;
            default:
                Logger2.unexpectedBranch();
                return;
        }
        // The handler only reacts once, so it unregisters itself
        EventRegistry registry = sdk.getConfig();
        ArrayList listeners = registry.listeners;
        if (listeners.contains(this)) {
            listeners.remove(this);
        }
    }

    @Override
    public final SdkStatusCode getType() {
        return SdkStatusCode.Init;
    }
}
