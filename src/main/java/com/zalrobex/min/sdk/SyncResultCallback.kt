/*
 * Handles the result of an authorization request for a task: success marks the task authorized on
 * a background thread, while an error is mapped to a TerminationReason and either retried with a
 * refreshed request or ends the task through listener callbacks.
 */
package com.zalrobex.min.sdk

import async.doAsync

internal class SyncResultCallback(
    private val task: BaseTask,
    private val argument: Any?) : RequestCallback {


    override fun onSuccess(value: Any?) {
        doAsync {
            task.setAuthorized(true)
        }
    }


    override fun onError(code: Int, reason: String) {
        val outerTaskPropSetter = SdkCallbacks.noOpThree

        // A reason with no matching label becomes UNKNOWN.
        val terminationReason = TerminationReason.values().find { it.getLabel() == reason } ?: TerminationReason.UNKNOWN

        // Reasons 0 and 1 end the task; reason 2 is retried with a refreshed request when one is available
        when (terminationReason.ordinal) {
            0, 1, 2 -> {
                val refreshRequest = if (terminationReason.ordinal == 2) task.getRefreshRequest(argument) else null

                if (refreshRequest != null) {
                    task.buildRequest(refreshRequest)
                        .withCallback(SyncResultCallback(task, refreshRequest))
                        .execute()
                } else {
                    // With no refresh request, authorization for the argument is cleared, and the
                    // listener, or a no-op fallback, gets onAuthError and then onFinished.
                    task.clearAuthorization(argument)
                    (task.listener ?: outerTaskPropSetter).onAuthError(terminationReason)
                    (task.listener ?: outerTaskPropSetter).onFinished()
                }
            }
            else -> {
                com.zalrobex.min.sdk.Logger2.unexpectedBranch()
                return
            }
        }

        // Set for ordinals 0 to 2 even when a retry was issued; any other ordinal returns before
        // this line.
        task.setAuthorized(false)
        TelephonyUtils.logDebug(null) {
            "Auth on failed with code $code: $reason"
        }
    }
}
