/*
 * Callbacks for an SDK operation's lifecycle: start, progress, completion, cancellation and
 * termination with a reason.
 */
package com.zalrobex.min.sdk;

public interface SdkListener {
    void onTerminated(TerminationReason terminationReason);

    void onStart();

    void onProgress();

    void onComplete();

    void onCancel();
}
