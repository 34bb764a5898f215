/*
 * Interface exposing a GeoPoint through getMetrics and TimeMetrics through getSnapshot.
 */
package com.zalrobex.min.sdk;

public interface SnapshotProvider {
     GeoPoint getMetrics();

     TimeMetrics getSnapshot();
}
