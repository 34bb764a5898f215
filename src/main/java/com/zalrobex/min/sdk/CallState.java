/*
 * Base for call-state records that carry an account, a call type and an optional call id. toString
 * prints the runtime subclass name, so each subclass reads differently, e.g. "CallState: X,
 * callType: None, callId: 7".
 */
package com.zalrobex.min.sdk;

public abstract class CallState {

    public final CallState2 account;

    public final CallType callType;

    public final String callId;

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder("CallState: ");

        sb.append(this.getClass().getSimpleName());

        sb.append(", callType: ");

        sb.append(this.callType.name());

        String str = this.callId;

        sb.append(str != null ? ", callId: ".concat(str) : "");

        return sb.toString();
    }

    public CallState(CallState2 call, CallType type, int id) {
        // When bit 4 of id is set, the type becomes CallType.None. The id is never used as callId,
        // which stays null.
        this(call, (id & 4) != 0 ? CallType.None : type, null);
    }

    public CallState(CallState2 account, CallType callType, String str) {
        this.account = account;
        this.callType = callType;
        this.callId = str;
    }

}
