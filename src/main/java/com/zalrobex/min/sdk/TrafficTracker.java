/*
 * Tracks device traffic. On construction it records the current total transmit and receive byte
 * counts, starts in the UNKNOWN detector state and creates a connectivity receiver bound to
 * itself.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.net.TrafficStats;

import java.util.ArrayList;

import receivers.ConnectivityReceiver;

public final class TrafficTracker {
    public final Context context;
    public final ArrayList samples;
    public DetectorType state;
    public long rxBytes;
    public final ConnectivityReceiver listener;
    public long txBytes;
    public boolean tracking;

    public TrafficTracker(Context context) {
        super();
        this.context = context;
        this.samples = new ArrayList();
        this.state = DetectorType.UNKNOWN;
        // TrafficStats totals are cumulative since boot and can be TrafficStats.UNSUPPORTED (-1)
        // on devices without support.
        this.txBytes = TrafficStats.getTotalTxBytes();
        this.rxBytes = TrafficStats.getTotalRxBytes();
        ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(this, 4);
        this.listener = connectivityReceiver;
    }
}
