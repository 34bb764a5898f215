/*
 * Reports cell id (a nullable Long), cell type, cells, SIM count, duration and timestamp.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface SignalMetrics2 {
    Long getCellId();

    int getCellType();

    List getCells();

    long getDuration();

    int getSimCount();

    long getTimestamp();
}
