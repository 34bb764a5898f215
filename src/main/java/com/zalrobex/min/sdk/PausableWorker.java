/*
 * Extends ServiceMarker with a single query for whether work is paused.
 */
package com.zalrobex.min.sdk;

public interface PausableWorker extends ServiceMarker {
    boolean isPaused();
}
