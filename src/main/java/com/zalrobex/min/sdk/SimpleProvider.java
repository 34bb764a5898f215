/*
 * SessionProvider that keeps a kind, but every kind behaves the same: both constructor branches
 * store the same fields, and each getter returns the same field in both of its branches.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class SimpleProvider implements SessionProvider {

    public final int kind;
    public final ConnectionProvider2 context;
    public final ZonedMoment cache;

    public SimpleProvider(ConnectionProvider2 sdkConfig, int i) {
        this.kind = i;
        // Each instance gets its own ZonedMoment(true). sdkConfig is kept as given for
        // getSessionConfig.
        switch (i) {
            case 1:{
                this.context = sdkConfig;
                this.cache = new ZonedMoment(true & true);
                return;
            }
            default:
                this.context = sdkConfig;
                this.cache = new ZonedMoment(true & true);
        }
    }

    @Override
    public ConnectionProvider2 getSessionConfig() {
        // Kind 0 and every other value return the same stored config, so kind does not affect the
        // result.
        switch (this.kind) {
            case 0:
                return context;
            default:
                return context;
        }
    }

    @Override
    public ZonedMoment getThroughputStatus() {
        // The same ZonedMoment comes back on every call, so all callers share its state.
        switch (this.kind) {
            case 0:
                return cache;
            default:
                return cache;
        }
    }
}
