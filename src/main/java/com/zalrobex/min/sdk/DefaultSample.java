/*
 * Holds one shared DEFAULT value, built from CallState2.Unknown, no call type and flags 12, all
 * passed straight to CallState.
 */
package com.zalrobex.min.sdk;

public final class DefaultSample extends CallState {
    public static final DefaultSample DEFAULT = new DefaultSample(CallState2.Unknown, null, 12);

    public DefaultSample(CallState2 callState2, CallType callType, int flags) {
        super(callState2, callType, flags);
    }
}
