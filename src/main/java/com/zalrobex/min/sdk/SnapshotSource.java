/*
 * Reports the byte counts at start and end, the elapsed milliseconds and a ready flag for one
 * snapshot.
 */
package com.zalrobex.min.sdk;

public interface SnapshotSource {
    long getEndBytes();

    long getStartBytes();

    long getElapsedMillis();

    boolean isReady();
}
