/*
 * Function whose argument is ignored: for kind 0 it tries to run the owning task, and for any
 * other kind it finishes that task. On the run path it builds an argument, checks canRun, tells
 * the listener whether the task started or was skipped, and then starts the task.
 */
package com.zalrobex.min.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionAction implements Function1 {
    public final int kind;
    public final BaseTask owner;

    public SessionAction(BaseTask owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object data) {
        // Any nonzero kind only finishes the owner.
        if (kind != 0) {
            this.owner.finish();
            return Unit.INSTANCE;
        }

        SdkListener modernListener;
        // Fallback used when the owner has no task handle, so the listener calls below never
        // receive null.
        SdkListener sdkListener = SdkCallbacks.noOpThree;
        CompositeCellSource argument = this.owner.createArgument();
        boolean canRun = this.owner.canRun(argument);
        if (canRun) {
            modernListener = this.owner.taskHandle;
            if (modernListener == null) {
                modernListener = sdkListener;
            }
        } else {
            modernListener = this.owner.taskHandle;
            if (modernListener == null) {
                modernListener = sdkListener;
            }
        }

        if (canRun) {
            modernListener.onTaskStarted();
            // The argument that passed canRun is the same one given to startTask and to the
            // callback, so the check and the run use the same input.
            this.owner.startTask(argument).setCallback(new SyncResultCallback(this.owner, argument)).start();
        } else {
            modernListener.onTaskSkipped();
        }
        return Unit.INSTANCE;
    }
}
