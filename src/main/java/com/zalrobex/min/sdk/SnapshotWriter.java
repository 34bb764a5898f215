/*
 * Passes one snapshot to the data provider in the task context. When the context source is valid
 * and the provider's validator accepts the snapshot, it is sent as an event; otherwise a rejection
 * is logged. Either way, a ConnectionProvider3 snapshot with a positive timestamp then gets a
 * RequestAction scheduled on SdkExecutor. Any Exception along the way is swallowed.
 */
package com.zalrobex.min.sdk;

import executor.SdkExecutor;

public final class SnapshotWriter {
    public final app.share.SharePlusHolder taskContext;

    public SnapshotWriter(app.share.SharePlusHolder taskContext) {
        this.taskContext = taskContext;
    }

    public final void write(SdkStatusSource sdkStatus, ConnectionProvider2 metricHolder) {
        app.share.SharePlusHolder context = this.taskContext;
        // The context callback must be an SdkDataProvider that is also a BaseDataProvider, because
        // the validator is reached through that cast.
        SdkDataProvider provider = (SdkDataProvider) context.callback;
        // Any Exception from logging, validation, sending or scheduling is caught and dropped, so
        // the caller never sees one.
        try {
            TelephonyUtils.log(null, new GeoFilterLogger(context, 2));
            // Logs a rejection unless the snapshot was accepted and sent.
            sent: {
                // When the source is invalid, the validator is skipped and control drops straight
                // to the rejection log.
                if (((ConnectionProvider2) context.source).isValid()) {
                    boolean accepted = ((BaseDataProvider) provider).getValidator().accepts(sdkStatus);
                    if (!accepted) {
                        // A rejected snapshot gets this log and then also the code 4 log below,
                        // because only the accepted path leaves the block early.
                        TelephonyUtils.log(null, new GeoFilterLogger(context, 1));
                    }
                    if (accepted) {
                        new StringBuilder("Add Snapshot ").append(provider.getConfiguration().name);
                        provider.sendEvent(sdkStatus, metricHolder, new GeoFilterLogger(context, 3));
                        break sent;
                    }
                }
                TelephonyUtils.log(null, new GeoFilterLogger(context, 4));
            }
            // Runs whether or not the snapshot was accepted.
            if (sdkStatus instanceof ConnectionProvider3) {
                long timestamp = ((ConnectionProvider3) sdkStatus).getTimestamp();
                // A zero or negative timestamp skips scheduling.
                if (timestamp > 0L) {
                    executor.SdkExecutor.execute(this, new RequestAction(context, sdkStatus, timestamp, 0));
                }
            }
        } catch (Exception e) {
        }
    }
}
