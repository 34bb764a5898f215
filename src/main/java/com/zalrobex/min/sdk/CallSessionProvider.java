/*
 * Adapts a call's state and a SimpleProvider into a SessionProvider: the session config and
 * throughput status come straight from the provider's context and cache fields, while the call
 * state only feeds the text description.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class CallSessionProvider implements SessionProvider {

    public final SimpleProvider provider;
    public final CallState callState;

    /**
     * Only callState is checked for null; a null simpleProvider is accepted here and throws
     * NullPointerException later, on the first getter or toString call.
     */
    public CallSessionProvider(SimpleProvider simpleProvider, CallState callState) {
        if (callState == null) {
            throw new NullPointerException("callState is marked non-null but is null");
        }
        this.provider = simpleProvider;
        this.callState = callState;
    }

    @Override
    public ConnectionProvider2 getSessionConfig() {
        return this.provider.context;
    }

    @Override
    public ZonedMoment getThroughputStatus() {
        return this.provider.cache;
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(this.callState.account);
        ConnectionProvider2 connectionProvider2 = this.provider.context;
        return "Call " + valueOf + ". Rlp: " + connectionProvider2.getRlp() + ", IccId: " + connectionProvider2.getIccId() + ", mnc: " + connectionProvider2.getMnc() + ", Carrier: " + connectionProvider2.getCarrierName();
    }
}
