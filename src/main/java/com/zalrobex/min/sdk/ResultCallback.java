package com.zalrobex.min.sdk;

/**
 * Delivers a snapshot and its key together with a one-argument callback.
 */
public interface ResultCallback {
    void onResult(SnapshotData snapshot, String key, functions.Function1 callback);
}
