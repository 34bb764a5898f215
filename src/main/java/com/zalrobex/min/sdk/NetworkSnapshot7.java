/*
 * Holds a network value and a connectivity provider in final fields, plus a ZonedMoment created
 * once in the constructor. getThroughputStatus returns that moment, getSessionConfig returns the
 * provider, and toString prints only the network.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public final class NetworkSnapshot7 implements SessionProvider {

    public final NetworkInfo4 network;

    public final ConnectionProvider2 simInfo;

    public final ZonedMoment retryPolicy;

    public NetworkSnapshot7(NetworkInfo4 network, ConnectionProvider2 connectivityState) {
        // Built once per instance and never replaced, so every call to getThroughputStatus returns
        // the same moment.
        ZonedMoment moment = new ZonedMoment(true);
        this.network = network;
        this.simInfo = connectivityState;
        this.retryPolicy = moment;
    }

    @Override
    public ZonedMoment getThroughputStatus() {
        return this.retryPolicy;
    }

    @Override
    public ConnectionProvider2 getSessionConfig() {
        return this.simInfo;
    }

    public String toString() {
        return "Network: " + this.network;
    }
}
