/*
 * Callback receiving a snapshot, a string key and a one-argument function.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function1;

public interface ResultCallback {
    void onResult(SnapshotData snapshot, String key, Function1 callback);
}
