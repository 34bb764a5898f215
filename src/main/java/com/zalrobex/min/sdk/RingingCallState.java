/*
 * Represents a call state fixed to Ringing, with no call type, for one phone id.
 */
package com.zalrobex.min.sdk;

public final class RingingCallState extends CallState {
    public RingingCallState(String phoneId) {
        super(CallState2.Ringing, CallType.None, phoneId);
    }
}
