/*
 * Pairs a DataActivity with its source provider; the session and throughput getters return the
 * source's context and cache fields. toString renders IN, for example, as "Data Activity: IN (1)".
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class DataActivityInfo implements SessionProvider {
    public final DataActivity activity;
    public final SimpleProvider source;

    public DataActivityInfo(SimpleProvider source, DataActivity activity) {
        this.source = source;
        this.activity = activity;
    }

    @Override
    public final ConnectionProvider2 getSessionConfig() {
        return this.source.context;
    }

    @Override
    public final ZonedMoment getThroughputStatus() {
        return this.source.cache;
    }

    @Override
    public final String toString() {
        DataActivity activity = this.activity;
        return "Data Activity: " + activity + " (" + activity.getValue() + ")";
    }
}
