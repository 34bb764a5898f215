/*
 * Builds a call-session log message when invoked, reading the session's fields at that moment
 * rather than when the supplier is constructed.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

// Supplies log messages about a call session; the kind selects the message.
public final class CallLogSupplier implements Function0 {
    public final int kind;
    public final CallSession call;

    public CallLogSupplier(CallSession callSession, int kind) {
        this.kind = kind;
        this.call = callSession;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the CSFB detection message; every other kind, negative values included,
        // falls back to the new-call message with the roaming flag in parentheses.
        switch (this.kind) {
            case 0:
                return "CSFB detection for " + this.call.callType + " call -> " + this.call.coverageUpgraded;
            default:
                return "(" + this.call.context.isRoaming() + ") New Call -> Type: " + this.call.callType;
        }
    }
}
